// Stand-in for the server API; see README.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin {
    private File dataFolder;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private FileConfiguration config;

    /** Host part: hands the plug-in its data folder and the commands that its plugin.yml declares. */
    public void init(File dataFolder, Map<String, Map<String, String>> declared) {
        this.dataFolder = dataFolder;
        declared.forEach((name, d) -> commands.put(name, new PluginCommand(d.get("usage"))));
    }

    public File getDataFolder() { return dataFolder; }

    public PluginCommand getCommand(String name) { return commands.get(name); }

    /** Copies the packed config.yml into the data folder unless one is there. */
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        try (InputStream packed = getClass().getResourceAsStream("/config.yml")) {
            if (!file.exists()) {
                dataFolder.mkdirs();
                Files.copy(packed, file.toPath());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public FileConfiguration getConfig() {
        // Unlike Bukkit, no defaults from the packed config.yml are attached, so a key missing
        // from the file reads as 0 or null.
        if (config == null) config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        return config;
    }

    public void saveConfig() {
        try {
            getConfig().save(new File(dataFolder, "config.yml"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void onLoad() {}

    public void onEnable() {}

    public void onDisable() {}
}
