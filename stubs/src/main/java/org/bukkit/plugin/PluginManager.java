/* Stand-in for the Bukkit API, which no registry here serves: only what the plug-ins call (see README.md). */
package org.bukkit.plugin;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public interface PluginManager {

    /** From now on each @EventHandler method of the listener is called for every event of its parameter's type. */
    void registerEvents(Listener listener, JavaPlugin plugin);
}
