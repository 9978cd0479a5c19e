// Stand-in for the server API; see README.
package org.bukkit.command;

public class PluginCommand extends Command {
    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String usage) { this.usage = usage; }

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    /** Host part: runs the executor; when it returns false the sender gets the usage line from plugin.yml. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        boolean done = executor.onCommand(sender, this, label, args);
        // Usage is sent raw; Bukkit replaces <command> with the label.
        if (!done && usage != null) sender.sendMessage(usage);
        return done;
    }
}
