// Stand-in for Bukkit's PluginDescriptionFile: the plugin's name, version, main class and commands from plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	final Map<String, Object> yaml;

	public PluginDescriptionFile(InputStream stream){ yaml = new Yaml().load(stream); }
	/**
	 * Missing key: NullPointerException here, InvalidDescriptionException in Bukkit.
	 */
	public String getName(){ return yaml.get("name").toString(); }
	public String getVersion(){ return yaml.get("version").toString(); }
	public String getMain(){ return yaml.get("main").toString(); }
	public Map<?, ?> getCommands(){ return (Map<?, ?>) yaml.get("commands"); }
}
