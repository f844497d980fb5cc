/*
 * Sends colored, prefixed and translated chat messages to a sender, to the console, or to every
 * online player holding a permission. Each message text also serves as its own key in the language
 * config: translate looks it up, falls back to the text itself, and fills {0}-style placeholders
 * with MessageFormat. & color codes are converted after the prefix is added.
 */
package com.weltalin.quickskill.gui;

import java.text.MessageFormat;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Messages {
    public static String colorize(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    public static List<String> colorizeAll(List<String> list) {
        List<String> result = CollectionFactory.newArrayList();
        for (String s : list) {
            result.add(colorize(s));
        }
        return result;
    }

    public static void sendMessage(CommandSender sender, String msg, Object... args) {
        // Empty messages, a null sender and offline players are skipped without output.
        if (msg.length() == 0 || sender == null)
            return;
        if (sender instanceof Player) {
            Player p = (Player)sender;
            if (!p.isOnline())
                return;
        }
        // The prefix is prepended before colorizing, so it may use & codes too.
        String prefix = ConfigManager.getLang().getString("prefix", "&6[&b喇叭&6] &f");
        msg = translate(msg, args);
        sender.sendMessage(colorize(prefix + msg));
    }

    public static void broadcastToPermission(String permission, String msg, Object... args) {
        // The console always gets a copy, whatever the permission.
        sendConsole(msg, args);
        for (Player p : Bukkit.getOnlinePlayers()) {
            if (p.hasPermission(permission))
                sendMessage(p, msg, args);
        }
    }

    public static void sendConsole(String msg, Object... args) {
        sendMessage(Bukkit.getConsoleSender(), msg, args);
    }

    public static String format(String msg, Object... args) {
        return MessageFormat.format(msg, args);
    }

    public static String translate(String msg, Object... args) {
        BukkitConfig lang = ConfigManager.getLang();
        // Dots separate sections in Bukkit config paths, so they become underscores to keep each
        // message a single key.
        String path = msg.replaceAll("\\.", "_");
        String translated = msg;
        if (lang.contains(path)) {
            translated = lang.getString(path);
        } else {
            // A missing message is written under its key with its own text and the file is saved,
            // so each new message appears in the language file on first use.
            lang.set(path, msg);
            lang.save();
        }
        // MessageFormat fills numbered placeholders: "Loaded {0} keys" with 3 becomes "Loaded 3
        // keys"; MessageFormat also treats single quotes as escape characters.
        return format(translated, args);
    }
}
