package plugins.levisnyder.command;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import plugins.levisnyder.Permissions;
import plugins.levisnyder.SMPEX;

/**
 * Declines the pending teleport request made to this player.
 */
public class CommandTPD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Returning true keeps the usage line from going to a sender that is not a player.
        if (!SMPEX.get().isPlayer(sender)) {
            return true;
        }
        Player p = (Player) sender; // The player declining the request

        // Without the permission the command ends with no message at all.
        if (p.hasPermission(Permissions.SMPEX_TELEPORT_TPD)) {
            // Removing the entry gives back the player who asked, or null when nothing is pending.
            Player requester = CommandTPR.request.remove(p);
            if (requester != null) {
                // Only the asker hears of the decline; the player declining gets no confirmation.
                requester.sendMessage(ChatColor.RED + p.getDisplayName() + " declined your request!");
            } else {
                p.sendMessage(ChatColor.RED + "No pending requests!");
            }
        }

        return true;
    }
}
