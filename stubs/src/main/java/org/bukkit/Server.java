// Stand-in for the Bukkit server: enables the plugin that plugin.yml names, hands it the commands typed on standard input and disables it at the end.
package org.bukkit;

import java.io.*;
import java.util.Arrays;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	final PluginManager pluginManager = new PluginManager();
	final JavaPlugin plugin;

	public Server(File pluginsFolder) throws ReflectiveOperationException {
		PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(pluginsFolder, description.getName()));
		plugin.onEnable();
	}
	public PluginManager getPluginManager(){ return pluginManager; }
	public void broadcastMessage(String message){ System.out.println(message); }

	// "/label args…" is typed by the console, "Name /label args…" by player Name
	public void run(BufferedReader input) throws IOException {
		for (String line; (line = input.readLine()) != null;){
			String[] words = line.trim().split(" +");
			int at = words[0].startsWith("/") ? 0 : 1;
			if (words.length <= at) continue;
			CommandSender sender = new CommandSender(at == 0 ? null : words[0]);
			String label = words[at].substring(1);
			// A false return sends "/label" in this stub; Bukkit sends the command's usage text
			// from plugin.yml instead.
			if (plugin.getDescription().getCommands().containsKey(label)){ if (!plugin.onCommand(sender, new Command(), label, Arrays.copyOfRange(words, at + 1, words.length))) sender.sendMessage("/" + label); }
			else sender.sendMessage("Unknown command");
		}
		plugin.onDisable();
	}
	public static void main(String[] args) throws Exception {
		new Server(new File("plugins")).run(new BufferedReader(new InputStreamReader(System.in)));
	}
}
