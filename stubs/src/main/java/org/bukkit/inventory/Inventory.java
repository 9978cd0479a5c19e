// Stand-in for the server API; see README.
package org.bukkit.inventory;

import java.util.stream.IntStream;

public class Inventory {
    private final String title;
    private final ItemStack[] items;

    public Inventory(String title, int size) {
        this.title = title;
        items = new ItemStack[size];
    }

    public int getSize() { return items.length; }

    public ItemStack getItem(int slot) { return items[slot]; }

    public void setItem(int slot, ItemStack item) { items[slot] = item; }

    /** The title, the size and each filled slot. */
    @Override
    public String toString() {
        return title + " (" + items.length + " slots) "
                + IntStream.range(0, items.length).filter(i -> items[i] != null).mapToObj(i -> i + "=" + items[i]).toList();
    }
}
