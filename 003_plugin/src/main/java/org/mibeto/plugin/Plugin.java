/*
 * Turns thrown eggs into explosions while one global switch is on, and handles the eggExplode
 * command that flips that switch, sets the explosion power, reloads the message config and cycles
 * or empties the explosion log. The public static fields active, size and createnewFile are the
 * shared state: PluginEvent reads the first two on every egg throw, and LoggerH reads size and
 * consumes createnewFile. onEnable must run before any command or event, because it builds the
 * config reader and opens the log writer those paths use.
 */
package org.mibeto.plugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.mibeto.plugin.util.ConfigH;
import org.mibeto.plugin.util.LoggerH;

/**
 * EggExplode
 *
 */
public final class Plugin extends JavaPlugin {
    ConfigH con;
    LoggerH log;
    /**
     * Static, so it is one switch for every player, read by PluginEvent through isActive.
     */
    public static boolean active = false;
    /**
     * Set only by "log delete" and cleared by LoggerH.closeFW, so the log is emptied only at the
     * next "log" command or when the plugin is disabled.
     */
    public static boolean createnewFile=false;

    public static boolean isCreatenewFile() {
        return createnewFile;
    }

    public static void setCreatenewFile(boolean createnewFile) {
        Plugin.createnewFile = createnewFile;
    }

    /**
     * Explosion power handed to createExplosion and written as Radius in the log; a bare toggle
     * resets it to 4.
     */
    public static int size = 4;

    public void onEnable() {
        getLogger().info("has been enabled and will work in a few Seconds! :)");

        this.con = new ConfigH(this);
        // Stores this plugin in LoggerH's static field and opens the writer that the static log
        // methods use.
        log = new LoggerH(this);
        getServer().getPluginManager().registerEvents(new PluginEvent(), this);

    }

    public void onDisable() {
        getLogger().info("has been disabled! :(");
        LoggerH.closeFW();
    }

    /**
     * Returning false makes Bukkit show the command's usage text, so the permission-denied and
     * error paths that fall through to the end also show it.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("eggExplode")) {
            if (sender.hasPermission("EggExplode.use")) {
                if (args.length == 0) {
                    if (!active) {
                        this.setActive(true);
                        size=4;
                        sender.sendMessage("[Egg Explode] " + con.getConfigValue("EggExplosion.lang.enabled"));
                        return true;
                    } else if (active) {
                        this.setActive(false);
                        sender.sendMessage("[Egg Explode] " + con.getConfigValue("EggExplosion.lang.disabled"));
                        return true;
                    }
                } else if (args.length == 1) {
                    if (sender.hasPermission("EggExplode.use.range")) {
                        try {
                            // A word such as "reload" throws NumberFormatException here, so the
                            // word subcommands are handled in the catch block; "/eggExplode 10"
                            // while off sets size to 10.
                            int range = Integer.parseInt(args[0]);
                            if (!active) {
                                this.setActive(true);
                                size=range;
                                sender.sendMessage("[Egg Explode] " + con.getConfigValue("EggExplosion.lang.enabledRange") + " " + range);
                                return true;
                            } else if (active) {
                                if (!active) {
                                    return false;
                                } else {
                                    this.setActive(false);
                                    sender.sendMessage("[Egg Explode] " + con.getConfigValue("EggExplosion.lang.disabled"));
                                    return true;
                                }
                            } else if (!active) {
                                return false;
                            }
                        } catch (NumberFormatException ex) {
                            if(args[0].equalsIgnoreCase("reload")){
                                sender.sendMessage("[Egg Explode] reloading config..");
                                this.reloadConfig();
                                // reloadConfig alone does not change the replies, because they
                                // come from ConfigH, which reads config.yml itself; a new instance
                                // re-reads it.
                                this.con = new ConfigH(this);
                                sender.sendMessage("[Egg Explode] Done!");
                                return true;
                            }else if(args[0].equalsIgnoreCase("log")){
                                sender.sendMessage("[EggExplode] Closing Stream..");
                                // Closing flushes pending lines and applies a pending "log
                                // delete"; reopening appends again.
                                LoggerH.closeFW();
                                LoggerH.openFW();
                                sender.sendMessage("[EggExplode] Logfile is reloaded!");
                                return true;

                            }else {
                                sender.sendMessage("[Egg Explode] Something went wrong.. " + args[0] +"isn't a number! or a command");
                                return false;
                            }
                        }
                        return false;
                    }else{
                        sender.sendMessage("[Egg Explode] You do not have Permissions! (EggExplode.use.range)");
                    }
                }else if(args.length==2){
                    if(args[0].equalsIgnoreCase("log")){
                        if(args[1].equalsIgnoreCase("delete")){
                            // Sends no reply; the log is only emptied at the next close.
                            createnewFile=true;
                            return true;
                        }else{
                            sender.sendMessage("[Egg Explode] Something went wrong :I");
                        }
                    }else{
                        sender.sendMessage("[Egg Explode] Something went wrong :(");
                    }
                } else {
                    sender.sendMessage("[Egg Explode] Something went wrong.. too many or too few arguments!");
                    return false;
                }
            }else{
                sender.sendMessage("[Egg Explode] You do not have Permissions!");
            }
        }
        return false;
    }

    public static boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        Plugin.active = active;
    }
}
