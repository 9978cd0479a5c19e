// Stand-in for the server API; see README.
package org.bukkit.inventory;

import org.bukkit.Material;

public record ItemStack(Material type, int amount) {
    public Material getType() { return type; }
}
