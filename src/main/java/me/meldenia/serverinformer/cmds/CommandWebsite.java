/*
 * Replies to the website command with the configured website link, reading the website section of
 * the plugin config on each call. Players must pass the enabled check and then the
 * si.player.website permission, while other senders only need the enabled check. Each message is
 * built by filling %player% and %link%, then turning '&' colour codes into section-sign codes.
 */
package me.meldenia.serverinformer.cmds;

import me.meldenia.serverinformer.ServerInformer;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandWebsite implements CommandExecutor {
	private final ServerInformer plugin;

	public CommandWebsite(ServerInformer plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("website")) {
			if (sender instanceof Player) {
				Player player = (Player) sender;
				if (!plugin.getConfig().getBoolean("website.enabled")) {
					String notenabled = plugin.getConfig().getString("website.messages.notenabled");
					notenabled = notenabled.replace("%player%", player.getDisplayName());
					notenabled = ChatColor.translateAlternateColorCodes('&', notenabled);
					player.sendMessage(notenabled);
					return false;
				} else {
					if (!player.hasPermission("si.player.website")) {
						String noperm = plugin.getConfig().getString("website.messages.nopermission");
						noperm = noperm.replace("%player%", player.getDisplayName());
						noperm = ChatColor.translateAlternateColorCodes('&', noperm);
						player.sendMessage(noperm);
						return false;
					}
					// Worked example: with commanduse set to '&9Site: %link%' and website.link set
					// to the text W, the player receives '§9Site: W' in blue.
					String website = plugin.getConfig().getString("website.messages.commanduse");
					website = website.replace("%player%", player.getDisplayName())
						.replace("%link%", plugin.getConfig().getString("website.link"));
					website = ChatColor.translateAlternateColorCodes('&', website);
					player.sendMessage(website);
					// Returning true tells Bukkit the command was handled, so no usage text
					// follows.
					return true;
				}
			} else {
				if (!plugin.getConfig().getBoolean("website.enabled")) {
					String notenabled = plugin.getConfig().getString("website.messages.notenabled");
					// %player% is filled with console, since non-player senders have no display
					// name.
					notenabled = notenabled.replace("%player%", "console");
					notenabled = ChatColor.translateAlternateColorCodes('&', notenabled);
					sender.sendMessage(notenabled);
					return false;
				} else {
					String website = plugin.getConfig().getString("website.messages.commanduse");
					website = website.replace("%player%", "console")
						.replace("%link%", plugin.getConfig().getString("website.link"));
					website = ChatColor.translateAlternateColorCodes('&', website);
					sender.sendMessage(website);
					return true;
				}
			}
		}
		// This is reached only when the command name is not website.
		return false;
	}
}
