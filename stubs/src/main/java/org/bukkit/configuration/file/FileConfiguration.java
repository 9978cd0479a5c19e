// Stand-in for the server API; see README.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.Yaml;

/** Values under dotted paths in nested maps; an item is kept as its type and amount. */
public class FileConfiguration {
    Map<String, Object> root = new LinkedHashMap<>();

    private Object get(String path) {
        Object o = root;
        for (String key : path.split("\\.")) o = o instanceof Map<?, ?> m ? m.get(key) : null;
        return o;
    }

    public int getInt(String path) { return get(path) instanceof Number n ? n.intValue() : 0; }

    public ItemStack getItemStack(String path) {
        // Items come back only from the type-and-amount map that set writes, unlike Bukkit, which
        // stores a serialized item with its metadata.
        return get(path) instanceof Map<?, ?> m ? new ItemStack(Material.valueOf((String) m.get("type")), (Integer) m.get("amount")) : null;
    }

    /** A null value removes the key. */
    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> m = root;
        for (int i = 0; i < keys.length - 1; i++) m = (Map<String, Object>) m.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
        String last = keys[keys.length - 1];
        if (value == null) m.remove(last);
        else m.put(last, value instanceof ItemStack is ? Map.of("type", is.getType().name(), "amount", is.amount()) : value);
    }

    public void save(File file) throws IOException { Files.writeString(file.toPath(), new Yaml().dump(root)); }
}
