/*
 * Loads config.yml from the plugin's data folder, registers three reply-message defaults and saves
 * the file back so missing keys are written out, then serves values by path for the command
 * replies. A new instance is built on enable and on reload.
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
    public ConfigH(Plugin plugin){
        this.plugin=plugin;
        manage();
    }
    private void manage(){
        File cf = new File(plugin.getDataFolder() + File.separator + "config.yml");
        fc = YamlConfiguration.loadConfiguration(cf);
        // With copyDefaults on, save writes defaults only for keys the file lacks; edited values
        // are kept.
        fc.options().copyDefaults(true);
        fc.addDefault("EggExplosion.lang.enabled","is now enabled!");
        fc.addDefault("EggExplosion.lang.disabled","is now disabled!");
        fc.addDefault("EggExplosion.lang.enabledRange","is now enabled with a range of");
        try {
            fc.save(cf);
        } catch (IOException e) {
            plugin.getLogger().info("Die Configfile konnte nicht erstellt werden! " + e);
        }
    }
    public Object getConfigValue(String path){
        // Returns the raw value, which callers concatenate as text; the three message keys fall
        // back to their defaults if absent.
        return fc.get(path);
    }
}
