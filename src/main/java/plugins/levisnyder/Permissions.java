/*
 * Collects the permission node strings that the commands check, grouped by feature as backpack,
 * home, teleport and admin. The nodes follow a dotted "smpex.<feature>.<action>" pattern.
 */
package plugins.levisnyder;

public class Permissions {

    /**
     * Each value is passed to hasPermission, so changing a string changes which granted node
     * unlocks the action.
     */
    public static final String
    // Backpack
    SMPEX_BACKPACK_OPEN = "smpex.backpack.open",
    SMPEX_BACKPACK_CLEAR = "smpex.backpack.clear",

    // Home
    SMPEX_HOME = "smpex.home",
    SMPEX_HOME_TELEPORT = "smpex.home.teleport",
    SMPEX_HOME_TELEPORT_OTHERS = "smpex.home.teleport.others",
    SMPEX_HOME_SET = "smpex.home.set",
    SMPEX_HOME_DEL = "smpex.home.delete",
    SMPEX_HOME_GET = "smpex.home.get",

    // Teleport
    SMPEX_TELEPORT_BACK = "smpex.teleport.back",
    SMPEX_TELEPORT_TPR = "smpex.teleport.request",
    SMPEX_TELEPORT_TPA = "smpex.teleport.accept",
    SMPEX_TELEPORT_TPD = "smpex.teleport.decline",

    // Admin
    SMPEX_ADMIN_FEED = "smpex.admin.feed",
    SMPEX_ADMIN_HEAL = "smpex.admin.heal";

}
