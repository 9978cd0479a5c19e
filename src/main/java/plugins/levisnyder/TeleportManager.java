/*
 * Teleports a player to their bed spawn location, which CommandHome also treats as the player's
 * home.
 */
package plugins.levisnyder;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class TeleportManager {

    public static void teleportHome(Player p) {

        Location playerHome = p.getBedSpawnLocation();
        p.teleport(playerHome);

    }

}
