/*
 * Main plugin class. When enabled, it registers PluginEvent and loads the message config. The
 * NormalDrop command lets holders of NormalDrop.use toggle the static active flag, which
 * PluginEvent checks on every left click.
 */
package org.mibeto.plugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.mibeto.plugin.util.ConfigH;

public final class Plugin extends JavaPlugin {

	ConfigH con;
	/**
	 * Static so PluginEvent can read it through isActive.
	 */
	public static boolean active = false;
	public static boolean createnewFile = false;

	public static boolean isCreatenewFile() {
		return createnewFile;
	}

	public static void setCreatenewFile(boolean createnewFile) {
		Plugin.createnewFile = createnewFile;
	}

	public static int size = 4;

	@Override
	public void onEnable() {
		getLogger().info(
				"has been enabled and will work in a few Seconds! :)");

		getServer().getPluginManager().registerEvents(new PluginEvent(), this);
		// ConfigH writes the default lang messages to config.yml during construction, so they
		// exist before any command reads them.
		con = new ConfigH(this);
	}

	@Override
	public void onDisable() {
		getLogger().info("has been disabled! :(");
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (cmd.getName().equalsIgnoreCase("NormalDrop")) {
			if (sender.hasPermission("NormalDrop.use")) {
				// Only the bare command toggles the flag. Any argument gets the usage message and
				// returns false, which makes Bukkit also show the command usage.
				if (args.length == 0) {
					if (!active) {
						setActive(true);
						size = 4;
						// getConfigValue returns Object, so if the key were absent the
						// concatenation would show "null".
						sender.sendMessage("[Normal Drop] "
								+ con.getConfigValue("NormalDrop.lang.enabled"));
						return true;
					} else if (active) {
						setActive(false);
						sender.sendMessage("[Normal Drop] "
								+ con.getConfigValue("NormalDrop.lang.disabled"));
						return true;
					}
				} else {
					sender.sendMessage("[Normal Drop] Too Many or too low arguments!");
					return false;
				}
			} else {
				sender.sendMessage("[Egg Explode] You do not have Permissions! (EggExplode.use.range)");
			}
		}
		return false;
	}

	public static boolean isActive() {
		return active;
	}

	/**
	 * This is an instance setter, but it writes the static field, so every reader sees the change.
	 */
	public void setActive(boolean active) {
		Plugin.active = active;
	}
}
