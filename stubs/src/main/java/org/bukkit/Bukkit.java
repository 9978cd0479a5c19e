// Stand-in for the server API; see README.
package org.bukkit;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    static Server server;

    public static Server getServer() { return server; }

    public static PluginManager getPluginManager() { return server.getPluginManager(); }

    public static Collection<Player> getOnlinePlayers() { return server.getOnlinePlayers(); }

    /** The online player with this id, else null. */
    public static Player getPlayer(UUID id) {
        return server.getOnlinePlayers().stream().filter(p -> p.getUniqueId().equals(id)).findFirst().orElse(null);
    }

    /** The online player with this name in any case, else null. */
    public static Player getPlayer(String name) {
        // Only whole names match here; Bukkit also accepts a unique name prefix.
        return server.getOnlinePlayers().stream().filter(p -> p.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public static Inventory createInventory(InventoryHolder holder, int size, String title) { return new Inventory(title, size); }
}
