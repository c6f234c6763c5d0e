/*
 * Keeps an append-mode writer to playerlog.log plus the last player, location and timestamp. Call
 * manage or openFW before using fw, since the writer is null until one of them succeeds.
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
	 * The single S prints milliseconds, for example 2 ms as ".2".
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
	
	public LoggerH(Plugin pl) {
		this.pl = pl;
	}
	public void manage(){
		f = new File(pl.getDataFolder() + File.separator + "playerlog.log");
		try {
			// Append mode keeps earlier log contents. If opening fails, fw keeps its previous
			// value.
			fw = new FileWriter(f,true);
		} catch (IOException e) {
			System.out.println("Please Report the Following: LH37IO");
		}
		sdf.setTimeZone(TimeZone.getDefault());
		
	}
	public void openFW(){
		f = new File(this.pl.getDataFolder()+"/playerlog.log");
		try {
			fw = new FileWriter(f,true);
		} catch (IOException e) {
			System.out.println("Please Report the Following: LH55IO");
		}
	}
	
	/**
	 * Resets dt, so the stored time marks this call rather than construction.
	 */
	public void setPlayer(Player player, Location loc){
		dt = new Date();
		this.loc=loc;
		this.player=player;
		
		
	}
}
