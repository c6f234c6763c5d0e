/*
 * Main Bukkit plugin class. On enable it registers the egg-throw listener. The EggTP command flips
 * a static on/off flag, and that listener reads the flag to decide whether throwers get
 * teleported. The flag lives only in memory and starts off each time the class loads.
 */
package org.mibeto.plugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public final class Plugin extends JavaPlugin{

	/**
	 * Static, so PluginEvent can read it through isActive() without holding a plugin reference.
	 */
	public static boolean active = false;
	
   @Override
public void onEnable(){
	   
	 getLogger().info("has been enabled and will work in a few Seconds! :)");
	   
	 getServer().getPluginManager().registerEvents(new PluginEvent(), this);
	 
   }
 
   @Override
public void onDisable(){
	   
	 getLogger().info("has been disabled! :(");
	 
   }
   @Override
   public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
	   if(cmd.getName().equalsIgnoreCase("EggTP")){
		   if(sender.hasPermission("EggTP.use")){
			   // Only a bare EggTP toggles. With any argument the method skips to return false.
			   if(args.length==0){
				   if(!isActive()){
					   setActive(true);
					   
					   sender.sendMessage("[EggTP] EggTP is now enabled! have fun :)");
					   
                       return true;					   
				   } else if(isActive()){
					   setActive(false);
					   
					   sender.sendMessage("[EggTP] EggTP is now disabled!");
					   
				       return true;
				   }
				   
			   }
		   } else {
			   
			   sender.sendMessage("[EggTP] You do not have Permissions!");
			   
		   }
	   }
	   
	    	   
	   // Reached for other commands, missing permission, or arguments given.
	   return false;
	   
   }
public static boolean isActive() {
	return active;
}
/**
 * Instance method, but it writes the static field, so the change is seen everywhere.
 */
public void setActive(boolean active) {
	Plugin.active = active;
}
}
