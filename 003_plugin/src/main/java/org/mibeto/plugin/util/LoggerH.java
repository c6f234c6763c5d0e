/*
 * Appends one line per explosion to playerlog.log in the plugin's data folder through a single
 * static FileWriter shared by every call. The constructor must run first, since it stores the
 * plugin and opens the writer in append mode. closeFW and openFW cycle that writer, and closeFW
 * first empties the file when the delete flag is set. Lines may sit in the writer's buffer until
 * it is flushed or closed.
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
    static Plugin pl;
    static File f;
    static Player player;
    static Location loc;
    static FileWriter fw;
    static Date dt = new Date();
    /**
     * S prints milliseconds unpadded, so 5 ms shows as ".5" and 250 ms as ".250".
     */
    static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
    public LoggerH(Plugin pl){
        LoggerH.pl=pl;
        try {
            this.manage();
        } catch (IOException e) {
            pl.getLogger().info("Logfile Couldn't be created!! " + e.toString());
        }
    }
    private void manage()throws IOException{
        f=new File(pl.getDataFolder()+File.separator+"playerlog.log");
        // Append mode keeps earlier entries across server restarts.
        fw=new FileWriter(f,true);
        sdf.setTimeZone(TimeZone.getDefault());
    }

    /**
     * Shut down the filewriter.
     */
    public static void closeFW(){
            try {
                if(Plugin.isCreatenewFile()){
                    // "log delete": empty the log; the lines not yet flushed are then written to it
                    new FileWriter(f).close();
                    Plugin.setCreatenewFile(false);
                }
                fw.flush();
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
    }

    /**
     * Will open the filewriter again.
     */
    public static void openFW(){
        // Same file as manage opens, again in append mode, so after a delete it starts from an
        // empty file.
        f = new File(pl.getDataFolder() + "/playerlog.log");
        try {
            fw = new FileWriter(f,true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Write player, location and radius to the log.
     * @param player Player
     * @param loc Location
     */
    public static void logExplosion(Player player,Location loc){
        dt = new Date();
        LoggerH.loc=loc;
        LoggerH.player=player;

        try {
            // fw stays null if the constructor could not open the file; such explosions then go
            // unlogged.
            if(fw!=null){
                // X is the exact coordinate while Y and Z are block integers, giving for example
                // "X=12.34 Y=64 Z=-8".
                fw.write("[" + sdf.format(dt) + "]" + "Player: " + player.getDisplayName() + "  Location: X=" + loc.getX() + " Y=" + loc.getBlockY() + " Z=" + loc.getBlockZ() + " Radius=" + Plugin.size +"\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
