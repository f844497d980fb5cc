// Stand-in for the Bukkit API's Bukkit facade and the server behind it: the players, the console,
// the plugin manager and command dispatch.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static final Map<String, Player> players = new ConcurrentHashMap<>();
    private static final ConsoleCommandSender console = new ConsoleCommandSender();
    private static final PluginManager pluginManager = new PluginManager();

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public static Collection<Player> getOnlinePlayers() {
        List<Player> online = new ArrayList<>();
        for (Player p : players.values())
            if (p.isOnline())
                online.add(p);
        return online;
    }

    public static Player getPlayerExact(String name) {
        Player p = players.get(name.toLowerCase());
        return p != null && p.isOnline() ? p : null;
    }

    /** The player of that name, online or not; made the first time the name is seen. */
    public static Player getPlayer(String name) {
        // Unlike Bukkit, which gives only an online player whose name starts with this one, or
        // null, this stub never gives null and makes offline players.
        Player p = players.get(name.toLowerCase());
        if (p == null) {
            p = new Player(name);
            players.put(name.toLowerCase(), p);
        }
        return p;
    }

    public static Player join(String name) {
        Player p = getPlayer(name);
        if (!p.isOnline()) {
            p.setOnline(true);
            pluginManager.callEvent(new PlayerJoinEvent(p));
        }
        return p;
    }

    public static void quit(String name) {
        Player p = getPlayerExact(name);
        if (p != null) {
            pluginManager.callEvent(new PlayerQuitEvent(p));
            p.setOnline(false);
        }
    }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        PluginCommand command = pluginManager.getCommand(words[0]);
        if (command == null || command.getExecutor() == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        try {
            return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            e.printStackTrace();
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            return false;
        }
    }
}
