/*
 * Resolves the per-player file at <data folder>/Users/<uuid>.yml, creating the directory and an
 * empty file on first use. The static fields are set when the class first loads and look up the
 * plugin named "SMPEX", so that plugin must already be registered by then.
 */
package plugins.levisnyder;

import java.io.File;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class FileManager {
    private static Plugin plugin = Bukkit.getPluginManager().getPlugin("SMPEX");
    private static File data = plugin.getDataFolder();
    private static File users = new File(data + File.separator + "Users");

    public static File getPlayerFile(UUID uuid) {
        // Returns null only if creating the file threw, and callers treat null as failure.
        File playerFile = new File(users + File.separator + uuid + ".yml");
        if (!playerFile.exists()) {
            // Creates players .yml file
            try {
                playerFile.getParentFile().mkdirs();
                playerFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return playerFile;
        } else {
            return playerFile;
        }

    }
}
