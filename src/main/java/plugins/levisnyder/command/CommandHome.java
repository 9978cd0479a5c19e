/*
 * Implements the home command using the player's bed spawn location as the stored home. With no
 * arguments it teleports there, "set" records the current location, and "get" prints the block
 * coordinates. Each branch checks its own permission and does nothing visible if the permission is
 * missing. Any other first argument gets no reply, and a non-player sender only gets the isPlayer
 * message.
 */
package plugins.levisnyder.command;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import plugins.levisnyder.Permissions;
import plugins.levisnyder.SMPEX;

public class CommandHome implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(SMPEX.get().isPlayer(sender)) {
            Player p = (Player) sender;
            if (args.length == 0) { // If no args
                if (p.hasPermission(Permissions.SMPEX_HOME_TELEPORT)) {
                    try {
                        // The null check stops the teleport when the player has no bed spawn, and
                        // sends a message instead.
                        Location home = p.getBedSpawnLocation();
                        if (home == null) {
                            p.sendMessage(ChatColor.RED + "No home location found...");
                            return true;
                        }
                        p.teleport(home);
                        p.sendMessage(ChatColor.YELLOW + "Teleporting home...");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (args[0].equalsIgnoreCase("set")) { // First arg
                if (p.hasPermission(Permissions.SMPEX_HOME_SET)) {
                    try {
                        Location home = p.getLocation();
                        // The true argument forces the location to be stored even with no bed at
                        // that spot, which lets any position act as a home.
                        p.setBedSpawnLocation(home, true);
                        p.sendMessage(ChatColor.GREEN + "New home set!");
                    } catch (Exception e) {
                        e.printStackTrace();
                        p.sendMessage(ChatColor.RED + "Failed to set home location...");
                    }
                }
            } else if (args[0].equalsIgnoreCase("get")) { // First arg
                if (p.hasPermission(Permissions.SMPEX_HOME_GET)) {
                    Location home = p.getBedSpawnLocation();

                    try {
                        if (home != null) {
                            p.sendMessage(ChatColor.YELLOW + "Home Coordinates: ");
                            // Block coordinates are floored, so an X of -3.7 prints as -4 and an X
                            // of 12.9 prints as 12.
                            p.sendMessage(ChatColor.YELLOW + "X: " + home.getBlockX());
                            p.sendMessage(ChatColor.YELLOW + "Y: " + home.getBlockY());
                            p.sendMessage(ChatColor.YELLOW + "Z: " + home.getBlockZ());
                        } else {
                            p.sendMessage(ChatColor.RED + "No home location found...");
                        }
                    } catch (Exception e) {
                        if (home == null) {
                            p.sendMessage(ChatColor.RED + "No home location found...");
                        }
                        e.printStackTrace();
                    }
                }
            }


        }

        // Returning true on every path keeps Bukkit from showing the command's usage text.
        return true;
    }
}
