/*
 * Runs the broadcast plugin on the stub server and checks what it prints and saves. Each test gets
 * a fresh temporary plugins folder and builds the server there, which enables the plugin. It then
 * feeds command lines to run, which disables the plugin when the input ends. System.out is
 * captured into a buffer and restored afterwards. Lines that start with a player's name come from
 * a sender with no permissions.
 */
package net.telbevex.enderscapebroadcast;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.plugin.PluginManager;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	static final String HELP = "§9This server is running SimpleBroadcast v1.0 by Quillmarsh\n§cCommands:\n/simplebcast config <configValue> <value>\n/simplebcast reload\n/bcast <message>\n";
	static final String REFUSED = "Steve: §cYou don't have permission to use this command\n";
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	final PrintStream console = System.out;
	Server server;
	File config;

	@Before
	public void enable() throws Exception {
		// Swapped before the server is built, so output printed while the plugin is enabled is
		// captured as well.
		System.setOut(new PrintStream(out, true));
		server = new Server(folder.getRoot());
		config = new File(folder.getRoot(), "SimpleBroadcast/config.yml");
	}
	@After
	public void restore(){ System.setOut(console); }
	/**
	 * Returns everything printed since setup, not just this call's output; run also disables the
	 * plugin at the end of the input.
	 */
	String type(String lines) throws IOException {
		server.run(new BufferedReader(new StringReader(lines)));
		return out.toString();
	}
	String config() throws IOException { return new String(Files.readAllBytes(config.toPath())); }

	@Test
	public void enableRegistersPermissionsAndWritesConfigAndDisableRemovesThem() throws IOException {
		PluginManager manager = server.getPluginManager();
		assertNotNull(manager.getPermission("bcast.use"));
		assertNotNull(manager.getPermission("bcast.config"));
		assertEquals("prefix: '&6[Broadcast]'\n", config());
		// Empty input only disables the plugin, which must remove both permissions.
		type("");
		assertNull(manager.getPermission("bcast.use"));
		assertNull(manager.getPermission("bcast.config"));
	}
	@Test
	public void broadcastSendsPrefixAndColouredMessage() throws IOException {
		// Ampersand codes turn into section-sign colours, /broadcast works as an alias, and each
		// broadcast ends with a trailing space.
		assertEquals("§6[Broadcast] §cHello §lworld \n§6[Broadcast] hi \n§aCorrect usage: /bcast <message>\nSteve: §cYou don't have permission to use that command.\n",
				type("/bcast &cHello &lworld\n/broadcast hi\n/bcast\nSteve /bcast hi\n"));
	}
	@Test
	public void configPrefixSetsAndSavesThePrefix() throws IOException {
		assertEquals("§aprefix has been set to '§a[News]§a'\n§a[News] hi \n" + REFUSED,
				type("/simplebcast config prefix &a[News]\n/bcast hi\nSteve /simplebroadcast config prefix x\n"));
		assertEquals("prefix: '&a[News]'\n", config());
	}
	@Test
	public void reloadRereadsTheEditedConfig() throws IOException {
		// The file is edited behind the plugin's back; only the console's reload picks it up, not
		// the player's refused one.
		Files.write(config.toPath(), "prefix: '&d<Edited>'\n".getBytes());
		assertEquals(REFUSED + "§aConfig has been reloaded.\n§d<Edited> hi \n", type("Steve /simplebcast reload\n/simplebcast reload\n/bcast hi\n"));
		assertEquals("prefix: '&d<Edited>'\n", config());
	}
	@Test
	public void otherArgumentsShowTheHelp() throws IOException {
		assertEquals(HELP + HELP + HELP, type("/simplebcast\n/simplebcast version\n/simplebcast config colour x\n"));
	}
}
