// Stand-in for a Minecraft server, not the real one: it loads the plug-ins in plugins/, enables them,
// hands them the commands read from standard input and disables them at its end; nothing more.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer {
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, Player> players = new HashMap<>();
	private final PrintStream out;
	private final CommandSender console;

	/** Each player is given as its name, or as name=permission,permission... */
	public StandInServer(PrintStream out, String... playerArgs) {
		this.out = out;
		console = message -> out.println("[console] " + message);
		for (String arg : playerArgs) {
			String[] parts = arg.split("=", 2);
			players.put(parts[0], player(parts[0], parts.length > 1 ? List.of(parts[1].split(",")) : List.of()));
		}
	}

	private Player player(String name, List<String> permissions) {
		return new Player() {
			public String getDisplayName() {
				return name;
			}

			public boolean hasPermission(String permission) {
				return permissions.contains(permission);
			}

			public void sendMessage(String message) {
				out.println("[" + name + "] " + message);
			}
		};
	}

	/** Reads plugin.yml through the loader, loads its main class and enables it. */
	public void enable(ClassLoader loader, File pluginsFolder) throws Exception {
		PluginDescriptionFile description;
		try (InputStream stream = loader.getResourceAsStream("plugin.yml")) {
			description = new PluginDescriptionFile(stream);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, pluginsFolder);
		plugin.onEnable();
		plugins.add(plugin);
	}

	/** Runs a console line: "website" is typed at the console, "Steve: /store" by the player Steve. */
	public void dispatch(String line) {
		CommandSender sender = console;
		int colon = line.indexOf(':');
		if (colon >= 0) {
			String name = line.substring(0, colon).trim();
			sender = players.get(name);
			if (sender == null) {
				out.println("Unknown player: " + name);
				return;
			}
			line = line.substring(colon + 1);
		}
		String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
		if (words[0].isEmpty()) {
			return;
		}
		for (JavaPlugin plugin : plugins) {
			PluginCommand command = plugin.getCommand(words[0]);
			if (command != null) {
				command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		out.println("Unknown command: " + words[0]);
	}

	public void disable() {
		plugins.forEach(JavaPlugin::onDisable);
	}

	/** java -jar this.jar [player[=permission,...]]... in a folder whose plugins/ holds the plug-in jars. */
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8), args);
		File pluginsFolder = new File("plugins");
		File[] jars = pluginsFolder.listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.enable(new URLClassLoader(new URL[] {jar.toURI().toURL()}, StandInServer.class.getClassLoader()), pluginsFolder);
		}
		new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)).lines().forEach(server::dispatch);
		server.disable();
	}
}
