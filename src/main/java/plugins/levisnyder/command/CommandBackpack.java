/*
 * Handles the backpack command by opening the sender's cached inventory from the static map, which
 * SMPEX's join, quit and enable handlers also fill and save. Non-players are turned away through
 * isPlayer. Players without the open permission get no response.
 */
package plugins.levisnyder.command;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

import plugins.levisnyder.BackpackManager;
import plugins.levisnyder.Permissions;
import plugins.levisnyder.SMPEX;

public class CommandBackpack implements CommandExecutor {

    /**
     * Keyed by player UUID. It holds the live inventory, so changes made while it is open are what
     * saveBackpack later writes.
     */
    public static HashMap<UUID, Inventory> map = new HashMap<>();

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!SMPEX.get().isPlayer(sender)) {
            return true;
        }
        Player p = (Player) sender;

        if (p.hasPermission(Permissions.SMPEX_BACKPACK_OPEN)) {
            if (map.containsKey(p.getUniqueId())) {
                p.openInventory(map.get(p.getUniqueId()));
            } else {
                // Load the backpack first, then run the command again to open it
                map.put(p.getUniqueId(), BackpackManager.loadBackpack(p.getUniqueId()));
                // The second run finds the entry just added and takes the open branch.
                p.performCommand("backpack");
            }
        }

        return true;
    }
}
