/*
 * Appends one timestamped line per egg explosion to playerlog.log in the plugin data folder.
 * manage must run first to set the file and create it. Each logExplosion opens an append writer,
 * writes one line, and finishes through closeFW. closeFW first truncates the file when the delete
 * flag from the command is set.
 */
package org.mibeto.plugin.util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.mibeto.plugin.Plugin;

public class LoggerH {

    Plugin pl;
    File f;
    Player player;
    Location loc;
    FileWriter fw;
    Date dt = new Date();
    /**
     * Timestamp pattern down to milliseconds; manage sets it to the server's default time zone.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");

    public LoggerH(Plugin pl) {
        this.pl = pl;
    }

    public void manage() {
        f = new File(pl.getDataFolder() + File.separator + "playerlog.log");

        try {
            // Opening in append mode and closing at once creates the file if it is absent, leaving
            // any existing contents untouched.
            fw = new FileWriter(f, true);
            fw.close();
        } catch (IOException ex) {
            System.out.println("Please Report the Following: LH37IO");
        }
        sdf.setTimeZone(TimeZone.getDefault());

    }

    public void closeFW() {
        try {
            // set by the "log delete" command: the log is emptied, then gets the line just written
            if (Plugin.isCreatenewFile()) {
                new FileWriter(f).close();
                // Cleared here so only the first write after "log delete" empties the file.
                Plugin.setCreatenewFile(false);
            }
            fw.flush();
            fw.close();
        } catch (IOException ex) {
            System.out.println("Please Report the Following: LH46IO");
        }
    }

    public void openFW() {
        f = new File(pl.getDataFolder() + "/playerlog.log");
        try {
            fw = new FileWriter(f, true);
        } catch (IOException ex) {
            System.out.println("Please Report the Following: LH55IO");
        }
    }

    public void logExplosion(Player player, Location loc) {
        // A new Date on each call, so each line carries its own explosion time.
        dt = new Date();
        this.loc = loc;
        this.player = player;

        try {
            openFW();
            // X is the exact double coordinate while Y and Z are block coordinates, and Radius is
            // read from Plugin.size at write time.
            fw.write("[" + sdf.format(dt) + "]" + "Player: " + player.getDisplayName() + "  Location: X=" + loc.getX() + " Y=" + loc.getBlockY() + " Z=" + loc.getBlockZ() + " Radius=" + Plugin.size + "\n");
            closeFW();
        } catch (IOException ex) {
            System.out.println("Please Report the Following: LH67IO");
        }
    }
}
