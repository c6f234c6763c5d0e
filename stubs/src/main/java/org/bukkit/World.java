/* Stand-in for the Bukkit API, which no registry here serves: only what the plug-ins call (see README.md). */
package org.bukkit;

public interface World {

    boolean createExplosion(Location location, float power);

    boolean createExplosion(Location location, float power, boolean setFire);
}
