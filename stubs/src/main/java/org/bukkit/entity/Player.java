// Stand-in for the server API; see README.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class Player implements CommandSender, InventoryHolder {
    private final String name;
    private final UUID id;
    private Location location = new Location(0, 64, 0);
    private Location bedSpawn;
    /** Host part: an op holds every permission node, other players none. */
    public boolean op;
    /** Host part: what the player was sent, colour codes stripped, and the inventory open last. */
    public final List<String> messages = new ArrayList<>();
    public Inventory opened;

    public Player(String name) {
        this.name = name;
        id = UUID.nameUUIDFromBytes(name.getBytes());
    }

    public UUID getUniqueId() { return id; }

    public String getName() { return name; }

    public String getDisplayName() { return name; }

    /**
     * Ignores the node and answers op alone, unlike Bukkit, where non-ops hold nodes that default
     * to true.
     */
    public boolean hasPermission(String node) { return op; }

    public void sendMessage(String message) {
        String plain = ChatColor.stripColor(message);
        messages.add(plain);
        System.out.println("[" + name + "] " + plain);
    }

    public void openInventory(Inventory inventory) {
        opened = inventory;
        System.out.println(name + " opens " + inventory);
    }

    public boolean performCommand(String line) { return Bukkit.getPluginManager().dispatch(this, line); }

    public Location getLocation() { return location; }

    public boolean teleport(Location to) {
        if (to == null) throw new IllegalArgumentException("location");
        location = to;
        System.out.println(name + " is teleported to " + to);
        return true;
    }

    public boolean teleport(Player to) { return teleport(to.getLocation()); }

    public Location getBedSpawnLocation() { return bedSpawn; }

    /**
     * force is ignored here; in Bukkit, false sets the location only where a bed is.
     */
    public void setBedSpawnLocation(Location location, boolean force) { bedSpawn = location; }
}
