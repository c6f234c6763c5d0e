/* Stand-in for the Bukkit API, which no registry here serves: only what the plug-ins call (see README.md). */
package org.bukkit.event.player;

import org.bukkit.entity.Egg;
import org.bukkit.entity.Player;

/** A thrown egg has landed. */
public class PlayerEggThrowEvent {

    private final Player player;
    private final Egg egg;

    public PlayerEggThrowEvent(Player player, Egg egg) {
        this.player = player;
        this.egg = egg;
    }

    public Player getPlayer() {
        return player;
    }

    public Egg getEgg() {
        return egg;
    }
}
