/*
 * Accepts a pending teleport request. The accepting player is looked up in CommandTPR.request, and
 * the player stored for them is teleported to the accepter, told of the acceptance, and the entry
 * is removed. The shared static flag requestAccepted is set to true on each acceptance.
 */
package plugins.levisnyder.command;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import plugins.levisnyder.Permissions;
import plugins.levisnyder.SMPEX;

public class CommandTPA implements CommandExecutor {

    public static boolean requestAccepted;

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!SMPEX.get().isPlayer(sender)) {
            return true;
        }
        Player p = (Player) sender; // The player accepting the request

        if (p.hasPermission(Permissions.SMPEX_TELEPORT_TPA)) {
            // The map is keyed by the player receiving the request, and its value is the
            // requester, who moves to the receiver's location.
            if (CommandTPR.request.get(p) != null) {
                requestAccepted = true;
                CommandTPR.request.get(p).teleport(p);
                CommandTPR.request.get(p).sendMessage(ChatColor.GREEN + p.getDisplayName() + " accepted your request!");
                // Removing the entry means a second accept reports that there are no pending
                // requests.
                CommandTPR.request.remove(p);
            } else {
                p.sendMessage(ChatColor.RED + "No pending requests!");
            }
        }

        return true;
    }
}
