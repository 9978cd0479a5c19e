// Stand-in for the server API; see README.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    /** An empty configuration when the file is missing or empty. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration c = new YamlConfiguration();
        try {
            Map<String, Object> read = file.exists() ? new Yaml().load(Files.readString(file.toPath())) : null;
            if (read != null) c.root = read;
        } catch (IOException e) {
            // Bukkit logs read errors and returns an empty configuration instead.
            throw new UncheckedIOException(e);
        }
        return c;
    }
}
