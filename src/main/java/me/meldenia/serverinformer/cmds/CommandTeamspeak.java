/*
 * Handles both the teamspeak command and its ts alias with one flow. It reads the teamspeak config
 * section at call time and checks the enabled flag. For players it then checks the
 * si.player.teamspeak permission. It sends a colour-translated message with %player% and %link%
 * filled in.
 */
package me.meldenia.serverinformer.cmds;

import me.meldenia.serverinformer.ServerInformer;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandTeamspeak implements CommandExecutor {
	private final ServerInformer plugin;

	public CommandTeamspeak(ServerInformer plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Matching on the command name rather than the typed label lets this one executor serve
		// both registrations.
		if (cmd.getName().equalsIgnoreCase("teamspeak") || cmd.getName().equalsIgnoreCase("ts")) {
			if (sender instanceof Player) {
				Player player = (Player) sender;
				if (!plugin.getConfig().getBoolean("teamspeak.enabled")) {
					String notenabled = plugin.getConfig().getString("teamspeak.messages.notenabled");
					notenabled = notenabled.replace("%player%", player.getDisplayName());
					notenabled = ChatColor.translateAlternateColorCodes('&', notenabled);
					player.sendMessage(notenabled);
					return false;
				} else {
					// This is only reached when the feature is enabled; a denied player gets the
					// nopermission text and the method returns false.
					if (!player.hasPermission("si.player.teamspeak")) {
						String noperm = plugin.getConfig().getString("teamspeak.messages.nopermission");
						noperm = noperm.replace("%player%", player.getDisplayName());
						noperm = ChatColor.translateAlternateColorCodes('&', noperm);
						player.sendMessage(noperm);
						return false;
					}
					String teamspeak = plugin.getConfig().getString("teamspeak.messages.commanduse");
					// The link is inserted after %player% is replaced, so a display name that
					// contains the text %link% would itself be replaced by the link.
					teamspeak = teamspeak.replace("%player%", player.getDisplayName())
						.replace("%link%", plugin.getConfig().getString("teamspeak.link"));
					teamspeak = ChatColor.translateAlternateColorCodes('&', teamspeak);
					player.sendMessage(teamspeak);
					return true;
				}
			} else {
				// Console and other non-player senders skip the permission check and are gated
				// only by the enabled flag.
				if (!plugin.getConfig().getBoolean("teamspeak.enabled")) {
					String notenabled = plugin.getConfig().getString("teamspeak.messages.notenabled");
					notenabled = notenabled.replace("%player%", "console");
					notenabled = ChatColor.translateAlternateColorCodes('&', notenabled);
					sender.sendMessage(notenabled);
					return false;
				} else {
					String teamspeak = plugin.getConfig().getString("teamspeak.messages.commanduse");
					teamspeak = teamspeak.replace("%player%", "console")
						.replace("%link%", plugin.getConfig().getString("teamspeak.link"));
					teamspeak = ChatColor.translateAlternateColorCodes('&', teamspeak);
					sender.sendMessage(teamspeak);
					return true;
				}
			}
		}
		// Any other command name that reaches this executor yields false and no message.
		return false;
	}
}
