// Stand-in for the server API; see README.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    /** Everyone who ever joined, so a player who comes back is the same player. */
    private final Map<String, Player> players = new HashMap<>();
    private final List<Player> online = new ArrayList<>();

    /** Host part: starts with the plug-in loaded and enabled, its data under the plugins folder. */
    public Server(File pluginsFolder) throws ReflectiveOperationException {
        Bukkit.server = this;
        pluginManager.enable(pluginsFolder);
    }

    /**
     * The live list is returned; Bukkit gives an unmodifiable view.
     */
    public Collection<Player> getOnlinePlayers() { return online; }

    public PluginManager getPluginManager() { return pluginManager; }

    /** Host part. */
    public Player join(String name) {
        Player p = players.computeIfAbsent(name, Player::new);
        online.add(p);
        System.out.println(name + " joined");
        pluginManager.callEvent(new PlayerJoinEvent(p));
        return p;
    }

    /** Host part. */
    public void quit(Player p) {
        pluginManager.callEvent(new PlayerQuitEvent(p));
        online.remove(p);
        System.out.println(p.getName() + " left");
    }

    /** Host part: disables the plug-in. */
    public void stop() { pluginManager.disable(); }

    /** The console: reads the lines that the README lists until "stop" or the end of input. */
    public static void main(String[] args) throws ReflectiveOperationException {
        Server server = new Server(new File("plugins"));
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop"); ) {
            if (line.isEmpty()) continue;
            String[] w = line.split(" +");
            String name = w[0].matches("quit|op|tp") && w.length > 1 ? w[1] : w[0];
            Player p = Bukkit.getPlayer(name);
            try {
                if (w[0].equals("join")) server.join(w[1]);
                else if (p == null) System.out.println(name + " is not online");
                else if (w[0].equals("quit")) server.quit(p);
                else if (w[0].equals("op")) p.op = true;
                else if (w[0].equals("tp")) p.teleport(new Location(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
                else if (w[1].equals("put")) p.opened.setItem(Integer.parseInt(w[2]), new ItemStack(Material.valueOf(w[3].toUpperCase()), Integer.parseInt(w[4])));
                else p.performCommand(line.substring(w[0].length()).trim().replaceFirst("^/", ""));
            } catch (RuntimeException e) {
                System.out.println("Not done: " + e);
            }
        }
        server.stop();
    }
}
