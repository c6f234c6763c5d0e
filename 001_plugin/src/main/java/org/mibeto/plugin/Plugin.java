/*
 * Bukkit plugin entry point that keeps shared static state: whether eggs explode, their explosion
 * power in size, the config wrapper, and the explosion logger. The egg listener and the logger
 * read this state. On enable it builds the config wrapper first, then the logger, and creates the
 * log file. Only then does it register the egg-throw listener, so con and log are set before any
 * event reads them. The eggExplode command does four jobs: it toggles explosions, sets the power,
 * rebuilds the config wrapper, or flags the log to be emptied at its next write.
 */
package org.mibeto.plugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.mibeto.plugin.util.ConfigH;
import org.mibeto.plugin.util.LoggerH;

public final class Plugin extends JavaPlugin {

    /**
     * Replaced by a new wrapper on reload, and every reader goes through this static field, so
     * messages and the fire setting come from the reloaded file.
     */
    public static ConfigH con;

    /**
     * Static so the listener can read it without a plugin reference; it starts false, so thrown
     * eggs do nothing until the command turns it on.
     */
    public static boolean active = false;
    public static LoggerH log;

    /**
     * Set by "log delete" and then read and cleared by LoggerH.closeFW during the next logged
     * explosion.
     */
    public static boolean createnewFile = false;

    public static boolean isCreatenewFile() {
        return createnewFile;
    }

    public static void setCreatenewFile(boolean createnewFile) {
        Plugin.createnewFile = createnewFile;
    }

    /**
     * Explosion power passed to createExplosion and written as Radius in each log line. A plain
     * enable resets it to 4, and the numeric argument replaces it.
     */
    public static int size = 4;

    @Override
    public void onEnable() {
        this.getLogger().info("has been enabled and will work in a few Seconds! :)");
        con = new ConfigH(this);
        log = new LoggerH(this);
        log.manage();
        this.getServer().getPluginManager()
                .registerEvents(new PluginEvent(), this);
    }

    @Override
    public void onDisable() {
        this.getLogger().info("has been disabled! :(");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label,
            String[] args) {

        // Returning false makes Bukkit show the command's usage text, while true marks the command
        // as handled.
        if (cmd.getName().equalsIgnoreCase("eggExplode")) {

            if (sender.hasPermission("EggExplode.use")) {

                // With no arguments the command toggles: off becomes on with power 4, and on
                // becomes off.
                if (args.length == 0) {

                    if (!active) {
                        setActive(true);
                        size = 4;
                        sender.sendMessage("[Egg Explode] " + con.getConfigValue("EggExplosion.lang.enabled"));
                        return true;

                    } else if (active) {
                        setActive(false);
                        sender.sendMessage("[Egg Explode] " + con.getConfigValue("EggExplosion.lang.disabled"));
                        return true;

                    }

                } else if (args.length == 1) {
                    // With one argument, a number enables explosions at that power when they are
                    // off, or disables them when on, ignoring the number. A non-number throws and
                    // is matched as a subcommand in the catch below.
                    if (sender.hasPermission("EggExplode.use.range")) {
                        try {
                            // For example, "eggExplode 10" while off sets size to 10, while
                            // "eggExplode reload" throws here and is handled in the catch.
                            int range = Integer.parseInt(args[0]);
                            if (!active) {

                                setActive(true);
                                size = range;
                                sender.sendMessage("[Egg Explode] " + con.getConfigValue("EggExplosion.lang.enabledRange") + " " + range);
                                return true;

                            } else if (!active) {
                                return false;
                            } else {
                                setActive(false);
                                sender.sendMessage("[Egg Explode] " + con.getConfigValue("EggExplosion.lang.disabled"));
                                return true;
                            }
                        } catch (NumberFormatException n) {
                            if (args[0].equalsIgnoreCase("reload")) {
                                sender.sendMessage("[Egg Explode] reloading config..");
                                // Messages and the fire flag are read through con rather than the
                                // plugin's own config, so a new ConfigH is built to read
                                // config.yml from disk again.
                                this.reloadConfig();
                                con = new ConfigH(this);
                                sender.sendMessage("[Egg Explode] Done!");
                                return true;
                            } else if (args[0].equalsIgnoreCase("log")) {
                                sender.sendMessage("[EggExplode] This command is now longer needed!");
                                return true;
                            } else {
                                sender.sendMessage("[Egg Explode] Something went wrong.. " + args[0] + "isn't a number! or a valid argument!");
                                return false;
                            }
                        }
                    } else {
                        sender.sendMessage("[Egg Explode] You do not have Permissions! (EggExplode.use.range)");
                    }
                } else if (args.length == 2) {
                    // "log delete" only sets a flag, so the file is emptied when the next
                    // explosion is logged, not now.
                    if (args[0].equalsIgnoreCase("log")) {
                        if (args[1].equalsIgnoreCase("delete")) {
                            setCreatenewFile(true);
                            return true;
                        } else {
                            sender.sendMessage("[Egg Explode] Something went wrong :I");
                        }
                    } else {
                        sender.sendMessage("[Egg Explode] Something went wrong :(");
                    }
                } else {
                    sender.sendMessage("[Egg Explode] Something went wrong.. too many or too few arguments!");
                    return false;
                }
            } else {
                sender.sendMessage("[Egg Explode] You do not have Permissions!");
            }
        }
        return false;
    }

    public static boolean isActive() {
        return active;
    }

    /**
     * An instance method that writes the static flag, so the change is seen by every reader.
     */
    public void setActive(boolean active) {
        Plugin.active = active;
    }
}
