/*
 * Loads config.yml from the plugin's data folder, adds default keys, and writes the merged result
 * back. The constructor does this at once, so the getters work right after construction.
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
	
	private void manage(){
		File cf = new File(plugin.getDataFolder() + File.separator + "config.yml");
		fc=YamlConfiguration.loadConfiguration(cf);
		// With copyDefaults on, save writes out any missing default keys and keeps values that
		// already exist.
		fc.options().copyDefaults(true);
		fc.options().copyHeader(true);
		fc.options().header("EggExplode by SampleDev");
		fc.addDefault("EggExplosion.lang.enabled", "is now enabled!");
		fc.addDefault("EggExplosion.lang.disabled", "is now disabled!");
		fc.addDefault("EggExplosion.lang.enabledRange", "is now enabled with a range of");
		fc.addDefault("EggExplosion.fire.enablefire", false);
		fc.addDefault("EggExplosion.radius.max", 20);
		try {
			// On failure only a message is logged. The loaded values stay usable in memory.
			fc.save(cf);
		} catch (IOException e) {
			plugin.getLogger().info("Please report the following: CHIO29");
		}
	}
	
	public Object getConfigValue(String path){
		return fc.get(path);
	}
	
	public boolean isFireEnabled(){
		
		return fc.getBoolean("EggExplosion.fire.enablefire");
	}
	
	/**
	 * Yields 20 unless the file overrides it. Gives 0 if the value is not a number.
	 */
	public int maxRange(){
		return fc.getInt("EggExplosion.radius.max");
	}
}
