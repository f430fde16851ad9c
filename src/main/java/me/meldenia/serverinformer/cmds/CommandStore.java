/*
 * Handles the store command by reading the store section of the plugin config on every call, so
 * config edits take effect without rebinding. A player is checked first against the enabled flag
 * and then against the si.player.store permission, while the console skips the permission check.
 * Each reply has its placeholders filled, its '&' colour codes translated, and is sent back.
 */
package me.meldenia.serverinformer.cmds;

import me.meldenia.serverinformer.ServerInformer;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandStore implements CommandExecutor {
	private final ServerInformer plugin;

	public CommandStore(ServerInformer plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("store")) {
			if (sender instanceof Player) {
				Player player = (Player) sender;
				// The enabled flag is checked before the permission, so a disabled feature shows
				// its notice even to players who lack the permission.
				if (!plugin.getConfig().getBoolean("store.enabled")) {
					String notenabled = plugin.getConfig().getString("store.messages.notenabled");
					notenabled = notenabled.replace("%player%", player.getDisplayName());
					// Placeholders are replaced before translation, so an '&' code inside a
					// display name also becomes a colour; for example, '&cSorry %player%' for a
					// player shown as Sam becomes '§cSorry Sam'.
					notenabled = ChatColor.translateAlternateColorCodes('&', notenabled);
					player.sendMessage(notenabled);
					// Returning false makes Bukkit also send the command's usage text after this
					// message.
					return false;
				} else {
					if (!player.hasPermission("si.player.store")) {
						String noperm = plugin.getConfig().getString("store.messages.nopermission");
						noperm = noperm.replace("%player%", player.getDisplayName());
						noperm = ChatColor.translateAlternateColorCodes('&', noperm);
						player.sendMessage(noperm);
						return false;
					}
					String store = plugin.getConfig().getString("store.messages.commanduse");
					store = store.replace("%player%", player.getDisplayName())
						.replace("%link%", plugin.getConfig().getString("store.link"));
					store = ChatColor.translateAlternateColorCodes('&', store);
					player.sendMessage(store);
					return true;
				}
			} else {
				if (!plugin.getConfig().getBoolean("store.enabled")) {
					String notenabled = plugin.getConfig().getString("store.messages.notenabled");
					// The console has no display name, so %player% becomes the literal word
					// console.
					notenabled = notenabled.replace("%player%", "console");
					notenabled = ChatColor.translateAlternateColorCodes('&', notenabled);
					sender.sendMessage(notenabled);
					return false;
				} else {
					String store = plugin.getConfig().getString("store.messages.commanduse");
					store = store.replace("%player%", "console")
						.replace("%link%", plugin.getConfig().getString("store.link"));
					store = ChatColor.translateAlternateColorCodes('&', store);
					sender.sendMessage(store);
					return true;
				}
			}
		}
		return false;
	}
}
