/*
 * Breaks the clicked block and drops its items on each left click on a block, but only by a player
 * with NormalDrop.use while Plugin.isActive() is true.
 */
package org.mibeto.plugin;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class PluginEvent implements Listener {

	@EventHandler
	public void onPlayerInteractEvent(PlayerInteractEvent event) {
		if ((event.getAction() == Action.LEFT_CLICK_BLOCK)
				&& (event.getPlayer().hasPermission("NormalDrop.use"))
				&& (Plugin.isActive())) {
			event.getClickedBlock().breakNaturally();
		}
	}
}
