// Stand-in for the Bukkit server API, not the real one: only the members called here.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);
}
