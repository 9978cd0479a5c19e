/*
 * Persists a player's backpack inventory to that player's YAML file and rebuilds it from there.
 * saveBackpack writes each slot under the key "items.<slot>", while loadBackpack creates a fresh
 * inventory sized by SMPEX.backpackSize and copies back any stored stacks for slots within that
 * size. Both get the file from FileManager.getPlayerFile, which creates it if it is missing.
 */
package plugins.levisnyder;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import javax.annotation.Nonnull;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class BackpackManager {

    /**
     * Loads the existing YAML first, so keys other than the item slots survive the save. A null
     * file means the file could not be created, and nothing is written.
     */
    public static void saveBackpack(@Nonnull Inventory inv, @Nonnull UUID uuid) {
        System.out.println("saveBackpack: " + uuid.toString() + "  :  " + inv.toString());
        File playerFile = FileManager.getPlayerFile(uuid);
        if(playerFile != null) {
            YamlConfiguration c = YamlConfiguration.loadConfiguration(playerFile);
            for (int i = 0; i < inv.getSize(); i++) {
                ItemStack is = inv.getItem(i);

                // Setting a key to null removes it, so a slot that was emptied since the last save
                // does not bring its old item back on load.
                if (is != null) {
                    if (is.getType() != Material.AIR) {
                        c.set("items." + i, is);
                        System.out.println("for loop(" + i + ") not air");
                    } else {
                        c.set("items." + i, null);
                    }
                } else {
                    c.set("items." + i, null);

                }
            }

            // An IOException is only printed, and the caller is not told that the save failed.
            try {
                c.save(playerFile);
                System.out.println("Saved Backpack");
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            System.out.println("Error while saving backpack for player: " + uuid.toString());
        }

    }


    public static Inventory loadBackpack(UUID uuid) {

        // Only slots below the current size are read, so if the configured size shrinks, items
        // saved at higher slot numbers stay in the file but are not loaded.
        Inventory inv = Bukkit.createInventory(Bukkit.getPlayer(uuid), SMPEX.backpackSize, "Backpack");

        File playerFile = FileManager.getPlayerFile(uuid);
        // getPlayerFile already creates missing files, so a new player's empty file also yields an
        // empty backpack.
        if (playerFile == null || !playerFile.exists()) {

            return inv;

        } else {
            YamlConfiguration c = YamlConfiguration.loadConfiguration(playerFile);

            for (int i = 0; i < inv.getSize(); i ++) {
                ItemStack item = c.getItemStack("items." + i);
                if (item != null) {
                    inv.setItem(i, item);
                }
            }
        }

        return inv;
    }
}
