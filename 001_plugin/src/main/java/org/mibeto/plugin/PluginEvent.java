/*
 * Listens for thrown eggs. When explosions are active and the thrower has EggExplode.use, it
 * explodes the egg's location with the current power and configured fire setting, then logs it.
 */
package org.mibeto.plugin;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEggThrowEvent;

public class PluginEvent implements Listener {

    @EventHandler
    public void onPlayerEggThrowEvent(PlayerEggThrowEvent event) {
        if (event.getPlayer().hasPermission("EggExplode.use")) {
            if (Plugin.isActive()) {
                event.getEgg().getWorld().createExplosion(event.getEgg().getLocation(), Plugin.size, Plugin.con.isFireEnabled());
                Plugin.log.logExplosion(event.getPlayer(), event.getEgg().getLocation());
            }
        }
    }
}
