/* Stand-in for the Bukkit API, which no registry here serves: only what the plug-ins call (see README.md). */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public interface Egg {

    Location getLocation();

    World getWorld();
}
