// Stand-in for the server API; see README.
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {
    File getDataFolder();
}
