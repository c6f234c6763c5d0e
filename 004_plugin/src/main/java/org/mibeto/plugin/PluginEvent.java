/*
 * Teleports an egg thrower to the egg's location, but only when they hold EggTP.use and the shared
 * toggle is on.
 */
package org.mibeto.plugin;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEggThrowEvent;

public class PluginEvent implements Listener{

	@EventHandler
	public void onPlayerEggThrowEvent(PlayerEggThrowEvent event){
		
		if(event.getPlayer().hasPermission("EggTP.use")){
			if(Plugin.isActive()){
			event.getPlayer().teleport(event.getEgg().getLocation());
			}
		}
	}
}
