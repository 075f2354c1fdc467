// Stand-in for Bukkit's Permission: a permission's name.
package org.bukkit.permissions;

public class Permission {
	final String name;

	public Permission(String name){ this.name = name; }
	public String getName(){ return name; }
}
