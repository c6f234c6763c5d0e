/*
 * Stand-in for a Minecraft server, which is not rebuilt here (see README.md): it loads plug-ins by their
 * plugin.yml and lets one player type commands, throw eggs and click blocks from standard input, and the console
 * run commands. Its world holds no blocks; it prints what is done to it.
 */
package org.mibeto.standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class StandInServer implements Server, PluginManager {

    private record Registered(Command command, JavaPlugin plugin) {
    }

    private record Handler(Listener listener, Method method) {
    }

    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<String, Registered> commands = new HashMap<>();
    private final List<Handler> handlers = new ArrayList<>();
    private final World world = new StandInWorld();
    private final StandInPlayer player = new StandInPlayer();
    /** The server's console, which holds every permission. */
    private static final CommandSender CONSOLE = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            System.out.println(message);
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };

    /** Each argument is a plug-in jar, or a folder of its classes with plugin.yml. */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer();
        for (String arg : args) {
            server.load(new File(arg));
        }
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = console.readLine()) != null && !line.strip().equals("stop");) {
            try {
                server.handle(line.strip().split("\\s+"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        for (JavaPlugin plugin : server.plugins) {
            plugin.onDisable();
        }
    }

    /** Loads a plug-in by its plugin.yml; its data folder is named after it, beside the jar. */
    @SuppressWarnings("unchecked")
    private void load(File file) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this, new File(file.getAbsoluteFile().getParentFile(), name), name);
        ((Map<String, Map<String, String>>) description.getOrDefault("commands", Map.of())).forEach((label, properties) ->
                commands.put(label.toLowerCase(), new Registered(new Command(label, properties.get("usage")), plugin)));
        plugins.add(plugin);
        plugin.onEnable();
    }

    private void handle(String[] words) throws Exception {
        if (words[0].startsWith("/")) {
            command(player, words);
            return;
        }
        switch (words[0]) {
            case "console" -> command(CONSOLE, Arrays.copyOfRange(words, 1, words.length));
            case "perm" -> player.permissions.add(words[1].toLowerCase());
            case "egg" -> {
                Location location = location(words);
                call(new PlayerEggThrowEvent(player, new Egg() {
                    @Override
                    public Location getLocation() {
                        return location;
                    }

                    @Override
                    public World getWorld() {
                        return world;
                    }
                }));
            }
            case "click", "use" -> {
                Location location = location(words);
                // Breaking only prints a line and always returns true, unlike Bukkit, where
                // breakNaturally removes the block and drops its items.
                Block block = () -> {
                    System.out.println("world: the block at " + place(location) + " breaks, dropping its item");
                    return true;
                };
                call(new PlayerInteractEvent(player, words[0].equals("click") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK, block));
            }
            case "" -> {
            }
            default -> System.out.println("Type /<command> [args], console <command> [args], perm <node>, egg|click|use <x> <y> <z>, or stop");
        }
    }

    /** Runs /label args, or label args, as the sender; its usage is sent back when the plug-in refuses it. */
    private void command(CommandSender sender, String[] words) {
        String label = words[0].replaceFirst("^/", "");
        Registered registered = commands.get(label.toLowerCase());
        if (registered == null) {
            System.out.println("Unknown command: /" + label);
        } else if (!registered.plugin.onCommand(sender, registered.command, label, Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(registered.command.getUsage().replace("<command>", label));
        }
    }

    private static Location location(String[] words) {
        return new Location(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
    }

    private static String place(Location location) {
        return number(location.getX()) + " " + number(location.getY()) + " " + number(location.getZ());
    }

    /** The number as typed: 3 for 3.0. */
    private static String number(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    private void call(Object event) throws ReflectiveOperationException {
        for (Handler handler : handlers) {
            if (handler.method.getParameterTypes()[0].isInstance(event)) {
                handler.method.invoke(handler.listener, event);
            }
        }
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.add(new Handler(listener, method));
            }
        }
    }

    private static final class StandInWorld implements World {

        @Override
        public boolean createExplosion(Location location, float power) {
            return createExplosion(location, power, false);
        }

        @Override
        public boolean createExplosion(Location location, float power, boolean setFire) {
            // Only prints the explosion and always returns true, unlike Bukkit, whose
            // createExplosion damages blocks and entities around the location.
            System.out.println("world: explosion at " + place(location) + ", power " + number(power) + ", fire " + setFire);
            return true;
        }
    }

    /** The one player; it starts with no permission. */
    private static final class StandInPlayer implements Player {

        private final Set<String> permissions = new HashSet<>();

        @Override
        public void sendMessage(String message) {
            System.out.println(message);
        }

        @Override
        public boolean hasPermission(String name) {
            return permissions.contains(name.toLowerCase());
        }

        @Override
        public String getDisplayName() {
            return "Steve";
        }

        @Override
        public boolean teleport(Location location) {
            // Only prints the place and returns true, unlike Bukkit, which moves the player there.
            System.out.println("world: " + getDisplayName() + " is teleported to " + place(location));
            return true;
        }
    }
}
