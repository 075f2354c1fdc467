// Stand-in for Bukkit's CommandSender: the console (no name), an operator with every permission, or a player, who holds none.
package org.bukkit.command;

import org.bukkit.permissions.Permission;

public class CommandSender {
	final String name;

	public CommandSender(String name){ this.name = name; }
	/**
	 * Ignores the argument, unlike Bukkit, which checks it against the sender's grants.
	 */
	public boolean hasPermission(Permission permission){ return name == null; }
	public void sendMessage(String message){ System.out.println(name == null ? message : name + ": " + message); }
}
