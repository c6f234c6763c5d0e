/*
 * Loads config.yml from the plugin data folder, adds the two default messages and saves the file
 * back. getConfigValue then reads paths from the loaded configuration.
 */
package org.mibeto.plugin.util;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.mibeto.plugin.Plugin;

public class ConfigH {
	Plugin plugin;
	FileConfiguration fc;
	
	public ConfigH(Plugin plugin) {
		this.plugin = plugin;
		manage();
	}
	private void manage() {
		File cf = new File(plugin.getDataFolder() + File.separator + "config.yml");
		fc = YamlConfiguration.loadConfiguration(cf);
		// With copyDefaults enabled, save writes the defaults only for keys the file lacks, and
		// existing values are kept.
		fc.options().copyDefaults(true);
		fc.addDefault("NormalDrop.lang.enabled", "is now enabled!");
		fc.addDefault("NormalDrop.lang.disabled", "is now disabled!");
		try {
			fc.save(cf);
		} catch (IOException e) {
			plugin.getLogger().info("The Configfile couldn't be created! " + e);
		}
	}
	public Object getConfigValue(String path) {
		return fc.get(path);
	}
}
