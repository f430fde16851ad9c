// Stand-in for the Bukkit server API, not the real one: only the members called here.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private PluginDescriptionFile description;
	private File dataFolder;
	private FileConfiguration config;

	/** Called by the server before onEnable: the data folder is pluginsFolder/name. */
	public final void init(PluginDescriptionFile description, File pluginsFolder) {
		this.description = description;
		this.dataFolder = new File(pluginsFolder, description.getName());
		for (String name : description.getCommands().keySet()) {
			commands.put(name, new PluginCommand(name));
		}
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	/** The command that plugin.yml declares under that name, or null. */
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	/** Copies the config.yml in the plug-in's jar to its data folder, unless one is there. */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists()) {
			return;
		}
		try (InputStream stream = getClass().getResourceAsStream("/config.yml")) {
			dataFolder.mkdirs();
			Files.copy(stream, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Loads the data folder's config.yml on the first call and keeps it. */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration(new File(dataFolder, "config.yml"));
		}
		return config;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
