// Stand-in for the Bukkit server API, not the real one: only the members called here.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {

	String getDisplayName();

	boolean hasPermission(String name);
}
