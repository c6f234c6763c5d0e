/* Stand-in for the Bukkit API, which no registry here serves: only what the plug-ins call (see README.md). */
package org.bukkit.block;

public interface Block {

    /** Breaks the block and drops its item, as if mined. */
    boolean breakNaturally();
}
