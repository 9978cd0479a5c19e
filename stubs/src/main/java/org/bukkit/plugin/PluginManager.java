// Stand-in for the server API; see README.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
    private final Map<String, Plugin> plugins = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private JavaPlugin plugin;

    public Plugin getPlugin(String name) { return plugins.get(name); }

    public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

    /** Host part: creates the main class that plugin.yml names, registers it by name, loads and enables it. */
    @SuppressWarnings("unchecked")
    public void enable(File pluginsFolder) throws ReflectiveOperationException {
        Map<String, Object> yml = new Yaml().load(PluginManager.class.getResourceAsStream("/plugin.yml"));
        String name = (String) yml.get("name");
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        plugin.init(new File(pluginsFolder, name), (Map<String, Map<String, String>>) yml.get("commands"));
        plugins.put(name, plugin);
        plugin.onLoad();
        plugin.onEnable();
    }

    /** Host part. */
    public void disable() { plugin.onDisable(); }

    /** Host part: hands the event to each @EventHandler method of the registered listeners that takes it. */
    public void callEvent(Object event) {
        for (Listener l : listeners) {
            for (Method m : l.getClass().getMethods()) {
                try {
                    // Priority is ignored and getMethods order is unspecified; Bukkit runs
                    // handlers from LOWEST to MONITOR.
                    if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) m.invoke(l, event);
                } catch (ReflectiveOperationException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** Host part: runs a command line, without its slash, as the sender. */
    public boolean dispatch(CommandSender sender, String line) {
        String[] words = line.split(" +");
        PluginCommand command = plugin.getCommand(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
