package plugins.levisnyder.command;

import java.util.HashMap;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import plugins.levisnyder.Permissions;
import plugins.levisnyder.SMPEX;

/**
 * Asks another player to let this player teleport to them.
 */
public class CommandTPR implements CommandExecutor {

    /**
     * Keyed by the player asked and holding the player who asked; CommandTPA and CommandTPD answer it.
     */
    public static HashMap<Player, Player> request = new HashMap<>();

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!SMPEX.get().isPlayer(sender)) {
            return true;
        }
        Player p = (Player) sender; // The player asking to teleport

        // A player lacking the permission gets no reply.
        if (p.hasPermission(Permissions.SMPEX_TELEPORT_TPR)) {
            // Without a name the server shows the usage line.
            if (args.length == 0) {
                return false;
            }
            // Null when no online player matches the first argument; any further arguments are
            // ignored.
            Player target = Bukkit.getPlayer(args[0]);
            if (target != null) {
                // Put replaces any earlier asker for the same target, so only the latest request
                // can be accepted or declined.
                request.put(target, p);
                p.sendMessage(ChatColor.GREEN + "Teleport request sent to " + target.getDisplayName() + "!");
                target.sendMessage(ChatColor.YELLOW + p.getDisplayName() + " wants to teleport to you. Type /tpa to accept or /tpd to decline.");
            } else {
                p.sendMessage(ChatColor.RED + args[0] + " is not online!");
            }
        }

        return true;
    }
}
