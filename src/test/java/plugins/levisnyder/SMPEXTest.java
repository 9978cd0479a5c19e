/*
 * Boots the plug-in in the test server before each test and disables it after. Each test drives it
 * through performCommand or dispatch, then checks what each Player recorded (messages, the
 * inventory opened last, location) and the YAML files under DATA. Alex and Sam are ops and pass
 * every permission check; Bob is not. Each test makes new Player objects, and Player keeps Object
 * identity, so requests left in the static CommandTPR.request map by earlier tests never match.
 */
package plugins.levisnyder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs the plug-in in the stand-in server as the console does. FileManager fixes its folder once
 * per JVM, so every test starts from an emptied target/plugins/SMPEX.
 */
class SMPEXTest {
    static final Path DATA = Path.of("target/plugins/SMPEX");
    /**
     * The halves show the flooring in home get: 10.5 floors to 10 and -4.5 to -5.
     */
    static final Location HOME = new Location(10.5, 70, -4.5);
    Server server;
    Player alex, sam;

    @BeforeEach
    void start() throws Exception {
        if (Files.exists(DATA)) {
            try (Stream<Path> files = Files.walk(DATA)) {
                // Reverse order deletes files before the folders holding them, since File.delete
                // leaves a non-empty folder in place.
                files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
            }
        }
        // The plug-in is enabled inside this constructor, so the data folder must already be
        // emptied.
        server = new Server(new File("target/plugins"));
        alex = server.join("Alex");
        sam = server.join("Sam");
        alex.op = sam.op = true;
    }

    @AfterEach
    void stop() {
        server.stop();
    }

    /**
     * Reads the file anew on each call, so it shows only what the plug-in has saved, under keys
     * items.<slot>.
     */
    static YamlConfiguration backpackFile(Player p) {
        return YamlConfiguration.loadConfiguration(DATA.resolve("Users/" + p.getUniqueId() + ".yml").toFile());
    }

    @Test
    void enableWritesDefaultConfigAndEveryCommandAnswers() throws Exception {
        assertEquals(Files.readString(Path.of("src/main/resources/config.yml")), Files.readString(DATA.resolve("config.yml")));
        // Bare home and home get each say no home was found. tpr without a name returns false, so
        // the usage line is sent. tpa and tpd find nothing pending. backpack only opens the
        // inventory.
        for (String command : List.of("backpack", "home", "home get", "tpr", "tpa", "tpd")) {
            alex.performCommand(command);
        }
        assertEquals(27, alex.opened.getSize());
        assertEquals(List.of("No home location found...", "No home location found...", "/tpr <player>", "No pending requests!", "No pending requests!"), alex.messages);
    }

    @Test
    void consoleIsRefusedByEveryCommand() {
        List<String> said = new ArrayList<>();
        // Holds every permission, so any refusal comes from the player check alone.
        CommandSender console = new CommandSender() {
            public void sendMessage(String message) { said.add(message); }

            public boolean hasPermission(String name) { return true; }
        };
        for (String command : List.of("backpack", "home", "tpr Alex", "tpa", "tpd")) {
            server.getPluginManager().dispatch(console, command);
        }
        // endsWith allows for a prefix or colour codes, which this sender keeps, unlike
        // Player.sendMessage.
        assertEquals(5, said.stream().filter(m -> m.endsWith("Command Sender is not an instance of Player")).count());
    }

    @Test
    void backpackSizeAboveSixBecomesTwoRows() throws Exception {
        // Stop first, so the edited file is what the next Server reads on enable.
        server.stop();
        Files.writeString(DATA.resolve("config.yml"), "backpacksize: 7\n");
        server = new Server(new File("target/plugins"));
        // Seven is above six, so the size falls to two rows of nine, 18 slots, and 2 is written
        // back.
        assertEquals(18, SMPEX.backpackSize);
        assertEquals(2, YamlConfiguration.loadConfiguration(DATA.resolve("config.yml").toFile()).getInt("backpacksize"));
    }

    @Test
    void backpackIsSavedOnQuitAndOpensAgainAfterJoin() {
        alex.performCommand("backpack");
        alex.opened.setItem(0, new ItemStack(Material.STONE, 12));
        alex.opened.setItem(4, new ItemStack(Material.DIAMOND, 3));
        server.quit(alex);
        assertEquals(new ItemStack(Material.DIAMOND, 3), backpackFile(alex).getItemStack("items.4"));

        // join finds Alex in the server's map of past players, so the field alex is the same
        // Player, and its opened now holds the reloaded backpack.
        server.join("Alex").performCommand("backpack");
        assertEquals(new ItemStack(Material.STONE, 12), alex.opened.getItem(0));
        // Emptied slots, as air or as nothing, lose their keys.
        alex.opened.setItem(0, new ItemStack(Material.AIR, 1));
        alex.opened.setItem(4, null);
        server.quit(alex);
        assertNull(backpackFile(alex).getItemStack("items.0"));
        assertNull(backpackFile(alex).getItemStack("items.4"));
    }

    @Test
    void stopSavesTheBackpacksOfPlayersOnline() {
        sam.performCommand("backpack");
        sam.opened.setItem(2, new ItemStack(Material.DIRT, 5));
        // No quit happens; disabling alone must write Sam's file.
        server.stop();
        assertEquals(new ItemStack(Material.DIRT, 5), backpackFile(sam).getItemStack("items.2"));
    }

    @Test
    void homeSetThenHomeAndSendHomeGoBackAndGetPrintsBlocks() {
        alex.teleport(HOME);
        alex.performCommand("home set");
        alex.teleport(new Location(0, 64, 0));
        alex.performCommand("home");
        // home restores the exact doubles, while home get prints block coordinates.
        assertEquals(HOME, alex.getLocation());
        alex.performCommand("home get");
        assertEquals(List.of("New home set!", "Teleporting home...", "Home Coordinates: ", "X: 10", "Y: 70", "Z: -5"), alex.messages);

        alex.teleport(new Location(0, 64, 0));
        SMPEX.get().sendHome(alex);
        assertEquals(HOME, alex.getLocation());
    }

    @Test
    void playerWithoutPermissionsGetsNothing() {
        Player bob = server.join("Bob");
        // Gives Bob a pending request, so his tpa and tpd below are refused by permission rather
        // than by an empty map.
        sam.performCommand("tpr Bob");
        for (String command : List.of("backpack", "home set", "home", "home get", "tpr Sam", "tpa", "tpd")) {
            bob.performCommand(command);
        }
        assertNull(bob.opened);
        assertNull(bob.getBedSpawnLocation());
        assertEquals(List.of("Sam wants to teleport to you. Type /tpa to accept or /tpd to decline."), bob.messages);
        assertEquals(List.of("Teleport request sent to Bob!"), sam.messages);

        assertFalse(SMPEX.get().validatePermission(bob, Permissions.SMPEX_HOME));
        // The refusal from validatePermission is Bob's second message, after the request; the
        // spelling must match exactly.
        assertEquals("Insufficent Permissions! You don't have access to \"smpex.home\"", bob.messages.get(1));
    }

    @Test
    void tprThenTpaBringsTheAskerOnce() {
        alex.teleport(HOME);
        // Lower-case alex still resolves, as getPlayer ignores case.
        sam.performCommand("tpr alex");
        alex.performCommand("tpa");
        assertEquals(HOME, sam.getLocation());
        assertEquals(List.of("Teleport request sent to Alex!", "Alex accepted your request!"), sam.messages);
        // The accepted request must be gone, so one request teleports only once.
        alex.performCommand("tpa");
        assertEquals("No pending requests!", alex.messages.get(alex.messages.size() - 1));
    }

    @Test
    void tprThenTpdLeavesTheAskerInPlace() {
        Location before = sam.getLocation();
        alex.teleport(HOME);
        sam.performCommand("tpr Alex");
        alex.performCommand("tpd");
        // The declined request is gone, so this tpa moves no one.
        alex.performCommand("tpa");
        assertEquals(before, sam.getLocation());
        assertEquals(List.of("Teleport request sent to Alex!", "Alex declined your request!"), sam.messages);
    }

    @Test
    void tprToPlayerNotOnlineSaysSo() {
        sam.performCommand("tpr Bob");
        assertEquals(List.of("Bob is not online!"), sam.messages);
    }
}
