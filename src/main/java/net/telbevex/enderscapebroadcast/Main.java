package net.telbevex.enderscapebroadcast;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public final Logger logger = Logger.getLogger("Minecraft");
	public String prefix;

	@Override
	public void onEnable(){
		// Save plugin info for use
		PluginDescriptionFile pdf = this.getDescription();
		// Print to console to let user know plugin is running
		logger.info(pdf.getName() + " version " + pdf.getVersion() + " has been enabled");
		// Registers permissions in Bukkit to be used. 
		getServer().getPluginManager().addPermission(new Permissions().use);
		// Each call builds new Permission objects; Bukkit registers, removes and checks them by
		// name, so the node names in Permissions must not change.
		getServer().getPluginManager().addPermission(new Permissions().config);
		loadConfig();
	}
	@Override
	public void onDisable(){
		// Save plugin info for use 
		PluginDescriptionFile pdf = this.getDescription();
		// Print to console to let user know plugin has shutdown
		logger.info(pdf.getName() + " version " + pdf.getVersion() + " has been disabled");
		// Unregisters permissions
		getServer().getPluginManager().removePermission(new Permissions().use);
		getServer().getPluginManager().removePermission(new Permissions().config);
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		// This matches the alias actually typed, not cmd.getName(), so every alias that should
		// work must be listed here.
		if(label.equalsIgnoreCase("broadcast") || label.equalsIgnoreCase("bcast")){
			// Check Permissions
			if (sender.hasPermission(new Permissions().use)){
				// Check if user typed more than just the command. 
				if (args.length != 0){
					// Every word gets a trailing space, so prefix "[B]" with "/bcast hi all" gives
					// "[B] hi all ".
					String msg = prefix + " ";
					// Add each word typed after the cmd to the msg string
					for (String s : args){
						msg = msg + s + " ";
					}
					// Check the msg for color codes that need to be changed
					msg = replaceColor(msg);
					// Use bukkit to broadcast msg to the server
					getServer().broadcastMessage(msg);
				}else{
					sender.sendMessage(ChatColor.GREEN + "Correct usage: /bcast <message>");
				}
			}else{
				sender.sendMessage(ChatColor.RED + "You don't have permission to use that command.");
			}
		}else if (label.equalsIgnoreCase("simplebroadcast") || label.equalsIgnoreCase("simplebcast")){
			// Simple Broadcast has the ability to change the config options
			// Only 1 or 3 args are accepted; anything else shows the help text.
			if (args.length == 3 || args.length == 1){
				if (args.length == 3){
					if (args[0].equalsIgnoreCase("config")){
						if (sender.hasPermission(new Permissions().config)){

							// "prefix" is the only value this command can set; any other name
							// shows the help text.
							if (args[1].equalsIgnoreCase("prefix")){
								// Set config value prefix to string args[2]
								getConfig().set("prefix", args[2]);
								// Reload config to change the prefix to the new prefix
								loadConfig();
								// GREEN after the value stops colour codes in the prefix from
								// tinting the closing quote.
								sender.sendMessage(ChatColor.GREEN + "prefix has been set to '" +replaceColor(args[2])+ ChatColor.GREEN + "'");
							}else{
								sender.sendMessage(ChatColor.BLUE+ "This server is running SimpleBroadcast v" + this.getDescription().getVersion()+" by Quillmarsh");
								sender.sendMessage(ChatColor.RED+"Commands:\n/simplebcast config <configValue> <value>\n/simplebcast reload\n/bcast <message>");
							}
						}else{
							sender.sendMessage(ChatColor.RED+"You don't have permission to use this command");
						}
					}
				}else if (args.length == 1){
					if (args[0].equalsIgnoreCase("reload")){
						if (sender.hasPermission(new Permissions().config)){
							// reloadConfig re-reads the file, and loadConfig then refreshes the
							// cached prefix, which would otherwise stay stale.
							reloadConfig();
							loadConfig();
							sender.sendMessage(ChatColor.GREEN + "Config has been reloaded.");
						}else{
							sender.sendMessage(ChatColor.RED+"You don't have permission to use this command");
						}
					}else{
						sender.sendMessage(ChatColor.BLUE+ "This server is running SimpleBroadcast v" + this.getDescription().getVersion()+" by Quillmarsh");
						sender.sendMessage(ChatColor.RED+"Commands:\n/simplebcast config <configValue> <value>\n/simplebcast reload\n/bcast <message>");
					}
				}
			}else{
				sender.sendMessage(ChatColor.BLUE+ "This server is running SimpleBroadcast v" + this.getDescription().getVersion()+" by Quillmarsh");
				sender.sendMessage(ChatColor.RED+"Commands:\n/simplebcast config <configValue> <value>\n/simplebcast reload\n/bcast <message>");
			}
		}
		// Always true, so Bukkit never prints its own usage text.
		return true;
	}
	// Loads config.
	public void loadConfig(){
		// Config loader.
		getConfig().options().copyDefaults(true);
		saveConfig();
		// Cached with colour codes already converted so each broadcast skips that work.
		prefix = replaceColor(this.getConfig().getString("prefix"));
	}
	/**
	 * Only lowercase codes are converted, so "&C" stays as typed.
	 */
	public String replaceColor(String string){
		if (string.contains("&4"))
			string = string.replace("&4", ChatColor.DARK_RED + "");
		if (string.contains("&c"))
			string = string.replace("&c", ChatColor.RED + "");
		if (string.contains("&6"))
			string = string.replace("&6", ChatColor.GOLD + "");
		if (string.contains("&e"))
			string = string.replace("&e", ChatColor.YELLOW + "");
		if (string.contains("&2"))
			string = string.replace("&2", ChatColor.DARK_GREEN + "");
		if (string.contains("&a"))
			string = string.replace("&a", ChatColor.GREEN + "");
		if (string.contains("&b"))
			string = string.replace("&b", ChatColor.AQUA + "");
		if (string.contains("&3"))
			string = string.replace("&3", ChatColor.DARK_AQUA + "");
		if (string.contains("&1"))
			string = string.replace("&1", ChatColor.DARK_BLUE + "");
		if (string.contains("&9"))
			string = string.replace("&9", ChatColor.BLUE + "");
		if (string.contains("&d"))
			string = string.replace("&d", ChatColor.LIGHT_PURPLE + "");
		if (string.contains("&5"))
			string = string.replace("&5", ChatColor.DARK_PURPLE + "");
		if (string.contains("&f"))
			string = string.replace("&f", ChatColor.WHITE + "");
		if (string.contains("&7"))
			string = string.replace("&7", ChatColor.GRAY + "");
		if (string.contains("&8"))
			string = string.replace("&8", ChatColor.DARK_GRAY + "");
		if (string.contains("&0"))
			string = string.replace("&0", ChatColor.BLACK + "");

		if (string.contains("&l"))
			string = string.replace("&l", ChatColor.BOLD + "");
		if (string.contains("&n"))
			string = string.replace("&n", ChatColor.UNDERLINE + "");
		if (string.contains("&o"))
			string = string.replace("&o", ChatColor.ITALIC + "");
		if (string.contains("&k"))
			string = string.replace("&k", ChatColor.MAGIC + "");
		if (string.contains("&m"))
			string = string.replace("&m", ChatColor.STRIKETHROUGH + "");
		if (string.contains("&r"))
			string = string.replace("&r", ChatColor.RESET + "");
		return string;
	}
}
