/*
 * Defines the two permission nodes: one for broadcasting, one for changing config.
 */
package net.telbevex.enderscapebroadcast;

import org.bukkit.permissions.Permission;

public class Permissions {
	public Permission use = new Permission("bcast.use");
	public Permission config = new Permission("bcast.config");
}
