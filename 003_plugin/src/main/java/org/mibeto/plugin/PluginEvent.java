/*
 * Listens for egg throws and, while the global switch is on and the thrower has EggExplode.use,
 * explodes the egg's location with power Plugin.size and logs it.
 */
package org.mibeto.plugin;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.mibeto.plugin.util.LoggerH;

public class PluginEvent implements Listener{

    @EventHandler
    public void onPlayerEggThrowEvent(PlayerEggThrowEvent event) {
        if (event.getPlayer().hasPermission("EggExplode.use") && Plugin.isActive()) {
            event.getEgg().getWorld().createExplosion(event.getEgg().getLocation(), Plugin.size);
            LoggerH.logExplosion(event.getPlayer(),event.getEgg().getLocation());
        }
    }
}
