// Stand-in for the Bukkit server API, not the real one: only the members called here.
package org.bukkit.command;

public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/**
	 * Hands a typed command, by the label typed and the words after it, to the executor; when it returns
	 * false, the sender is shown the command's usage, which is /label as plugin.yml sets none.
	 */
	public boolean execute(CommandSender sender, String label, String[] args) {
		boolean handled = executor != null && executor.onCommand(sender, this, label, args);
		if (!handled) {
			sender.sendMessage("/" + label);
		}
		return handled;
	}
}
