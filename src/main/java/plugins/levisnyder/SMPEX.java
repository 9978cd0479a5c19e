/*
 * Plugin entry point that keeps each online player's backpack inventory in CommandBackpack.map for
 * the whole session. Backpacks are loaded on enable for players already online and on each join.
 * They are saved and removed from the map on quit, and saved for every online player on disable.
 * onEnable runs setupBackpackSize before any load, because loadBackpack sizes new inventories from
 * the static backpackSize. The static instance lets command executors reach the isPlayer helper
 * through get().
 */
package plugins.levisnyder;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

import plugins.levisnyder.command.CommandBackpack;
import plugins.levisnyder.command.CommandHome;
import plugins.levisnyder.command.CommandTPA;
import plugins.levisnyder.command.CommandTPD;
import plugins.levisnyder.command.CommandTPR;

public class SMPEX extends PluginBase implements Listener {

    public static FileConfiguration configFile;
    /**
     * The slot count, computed as the configured number of rows times 9.
     */
    public static int backpackSize;

    private static SMPEX instance;

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();

        CommandBackpack.map.put(p.getUniqueId(), BackpackManager.loadBackpack(p.getUniqueId()));
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerQuit(PlayerQuitEvent e) {
        System.out.println("PlayerQuitEvent");
        Player p = e.getPlayer();

        // Saving must come before removal: once the entry is gone, the inventory and every change
        // made since joining is lost.
        BackpackManager.saveBackpack(CommandBackpack.map.get(p.getUniqueId()), p.getUniqueId());
        CommandBackpack.map.remove(p.getUniqueId());
    }


    public void onDisable() {
        for (Player p : Bukkit.getServer().getOnlinePlayers()) {
            BackpackManager.saveBackpack(CommandBackpack.map.get(p.getUniqueId()), p.getUniqueId());
        }
    }

    public void onEnable() {
        saveDefaultConfig();
        // Must run before the backpack loads below, since they read backpackSize.
        setupBackpackSize();
        instance = this;

        Bukkit.getPluginManager().registerEvents(this, this);

        // Covers players who are already online when the plugin enables, since no join event fires
        // for them.
        if (Bukkit.getOnlinePlayers() != null) {
            for (Player p : Bukkit.getOnlinePlayers()) {
                CommandBackpack.map.put(p.getUniqueId(), BackpackManager.loadBackpack(p.getUniqueId()));
            }
        }

        this.getCommand("backpack").setExecutor(new CommandBackpack());
        this.getCommand("home").setExecutor(new CommandHome());
        this.getCommand("tpr").setExecutor(new CommandTPR());
        this.getCommand("tpa").setExecutor(new CommandTPA());
        this.getCommand("tpd").setExecutor(new CommandTPD());
    }

    public void onLoad() {

    }

    private void setupBackpackSize() {
        int size = getConfig().getInt("backpacksize");

        // Values up to 6 are used as a row count, so 3 gives 3 * 9 = 27 slots. A value of 7 is
        // replaced by 2 rows (18 slots), and the config file is rewritten with 2.
        if (size <= 6) {
            backpackSize = (size * 9);
        } else {
            backpackSize = 18;
            System.out.println("Config value \"backpacksize\" is higher than 6. Changing it to 2.");
            getConfig().set("backpacksize", 2);
            saveConfig();
        }
    }

    /**
     * Returns null until onEnable has run.
     */
    public static SMPEX get() {
        return instance;
    }

}
