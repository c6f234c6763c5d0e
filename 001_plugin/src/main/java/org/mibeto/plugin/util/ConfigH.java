/*
 * Loads config.yml from the plugin data folder into its own YAML object, adds default message
 * texts and the fire flag, and saves the file so missing keys appear on disk. Values are read live
 * from that object.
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
        this.manage();
    }

    private void manage() {
        File cf = new File(plugin.getDataFolder() + File.separator + "config.yml");
        // A missing file loads as an empty configuration, so the defaults below supply every key.
        fc = YamlConfiguration.loadConfiguration(cf);


        // With copyDefaults on, save writes any missing defaults into the file and keeps values
        // already set there.
        fc.options().copyDefaults(true);

        fc.addDefault("EggExplosion.lang.enabled", "is now enabled!");
        fc.addDefault("EggExplosion.lang.disabled", "is now disabled!");
        fc.addDefault("EggExplosion.lang.enabledRange", "is now enabled with a range of");

        fc.addDefault("EggExplosion.fire.enablefire", false);

        try {
            fc.save(cf);
        } catch (IOException ex) {
            plugin.getLogger().info("Please report the following: CHIO29");
        }
    }

    public Object getConfigValue(String path) {
        // Returns the raw stored object, which the command joins into its chat messages.
        return fc.get(path);
    }
    public boolean isFireEnabled() {
        return fc.getBoolean("EggExplosion.fire.enablefire");
    }
}
