// Stand-in for Bukkit's PluginManager: the server's permissions by name.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.permissions.Permission;

public class PluginManager {
	final Map<String, Permission> permissions = new HashMap<>();

	/**
	 * A duplicate name is replaced here; Bukkit throws IllegalArgumentException instead.
	 */
	public void addPermission(Permission permission){ permissions.put(permission.getName(), permission); }
	public void removePermission(Permission permission){ permissions.remove(permission.getName()); }
	public Permission getPermission(String name){ return permissions.get(name); }
}
