// Stand-in for Bukkit's JavaPlugin: the plugin's description, its server and its config.yml in plugins/<name>/.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	Server server;
	PluginDescriptionFile description;
	File configFile;
	FileConfiguration config;

	public void init(Server server, PluginDescriptionFile description, File dataFolder){
		this.server = server;
		this.description = description;
		configFile = new File(dataFolder, "config.yml");
	}
	public PluginDescriptionFile getDescription(){ return description; }
	public Server getServer(){ return server; }
	public FileConfiguration getConfig(){
		if (config == null) reloadConfig();
		return config;
	}
	public void reloadConfig(){ config = new FileConfiguration(configFile, getClass().getResourceAsStream("/config.yml")); }
	/**
	 * Write failures escape as UncheckedIOException in this stub; Bukkit's saveConfig logs them
	 * instead.
	 */
	public void saveConfig(){ getConfig().save(configFile); }
	public void onEnable(){}
	public void onDisable(){}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){ return false; }
}
