// Stand-in for the server API; see README.
package org.bukkit.command;

public abstract class Command {
}
