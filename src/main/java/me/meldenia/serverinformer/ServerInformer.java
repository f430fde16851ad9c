/*
 * Plugin entry point. On enable it copies the bundled default config into place if none exists
 * yet. It then binds the website, store, teamspeak and ts commands to executors, each of which
 * reads that config every time it runs. On disable it only logs.
 */
package me.meldenia.serverinformer;

import java.util.logging.Logger;

import me.meldenia.serverinformer.cmds.CommandStore;
import me.meldenia.serverinformer.cmds.CommandTeamspeak;
import me.meldenia.serverinformer.cmds.CommandWebsite;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class ServerInformer extends JavaPlugin {

	public final Logger logger = Logger.getLogger("Minecraft");
	public static ServerInformer plugin;

	public void onDisable() {

		PluginDescriptionFile pdfFile = this.getDescription();
		logger.info(pdfFile.getName() + " has been disabled!");
	}


	public void onEnable() {

		PluginDescriptionFile pdfFile = this.getDescription();
		saveDefaultConfig();
		getCommand("website").setExecutor(new CommandWebsite(this));
		getCommand("store").setExecutor(new CommandStore(this));
		getCommand("teamspeak").setExecutor(new CommandTeamspeak(this));
		// The ts alias gets its own CommandTeamspeak instance, and that executor accepts either
		// command name.
		getCommand("ts").setExecutor(new CommandTeamspeak(this));
		logger.info(pdfFile.getName() + " v" + pdfFile.getVersion() + " has been enabled!");
	}
}
