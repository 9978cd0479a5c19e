// Stand-in for the server API; see README.
package org.bukkit;

public enum Material { AIR, STONE, DIRT, COBBLESTONE, OAK_LOG, DIAMOND }
