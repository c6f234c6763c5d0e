/* Stand-in for the Bukkit API, which no registry here serves: only what the plug-ins call (see README.md). */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {

    String getDisplayName();

    boolean teleport(Location location);
}
