/*
 * Base plugin class that adds shared check helpers. Each check messages the player or sender and
 * returns false on failure, so command code can return early. sendHome delegates to
 * TeleportManager.
 */
package plugins.levisnyder;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginBase extends JavaPlugin {

    /**
     * Returns true with no message when the node is granted. Otherwise it tells the player which
     * node is missing.
     */
    public boolean validatePermission(Player p, String permission) {
        if(p.hasPermission(permission)) {
            return true;
        } else {
            p.sendMessage(ChatColor.RED + "Insufficent Permissions! You don't have access to " + '"' + permission + '"');
            return false;
        }
    }

    public void sendHome(Player p) {
        TeleportManager.teleportHome(p);
    }

    /**
     * Tells a sender that is not a player, such as the console, that the command is for players.
     */
    public boolean isPlayer(CommandSender p) {
        if(p instanceof Player) {
            return true;
        } else {
            p.sendMessage(ChatColor.DARK_RED + "Command Sender is not an instance of Player");
            return false;
        }
    }
}
