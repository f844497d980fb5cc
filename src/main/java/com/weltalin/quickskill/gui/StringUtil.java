/*
 * String helpers for joining, splitting, substring search and color codes. Colorizing converts &
 * codes with Bukkit's ChatColor. translate and translateList choose their path by the
 * base.enable-PlaceholderAPI flag in the main config.
 */
package com.weltalin.quickskill.gui;

import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class StringUtil {
    /**
     * The joined order is the set's iteration order, and a HashSet gives no fixed order.
     */
    public static String join(Set<String> list) {
        return join(list, ",");
    }

    public static String join(Set<String> list, String split) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (String s : list) {
            if (i != 0)
                sb.append(split); 
            sb.append(s);
            i++;
        } 
        return sb.toString();
    }

    public static Set<String> splitToSet(String line, String split) {
        // split takes a regular expression, so separators such as "." or "|" must be escaped, and
        // trailing empty parts are dropped.
        String[] parts = line.split(split);
        // Duplicates collapse: "a,b,a" with "," gives {a, b}.
        Set<String> set = CollectionFactory.newHashSet();
        for (int i = 0; i < parts.length; i++) {
            set.add(parts[i]);
        }
        return set;
    }

    public static boolean containsText(String text, String contains) {
        return text.contains(contains);
    }

    public static boolean containsText(List<String> text, String contains) {
        // An exact element match is tried first; otherwise any element that contains the text
        // counts, so ["Damage +5"] matches "Damage".
        if (text.contains(contains))
            return true;
        for (String string : text) {
            if (containsText(string, contains))
                return true;
        }
        return false;
    }

    public static String join(List<String> list) {
        return join(list, ",");
    }

    /**
     * ["a","b","c"] with "," gives "a,b,c".
     */
    public static String join(List<String> list, String split) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i != 0)
                sb.append(split);
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    public static List<String> splitToList(String line, String split) {
        // Unlike splitToSet, this keeps order and duplicates.
        String[] parts = line.split(split);
        List<String> list = CollectionFactory.newArrayList();
        for (int i = 0; i < parts.length; i++) {
            list.add(parts[i]);
        }
        return list;
    }

    public static List<String> colorizeList(List<String> text) {
        List<String> loc = CollectionFactory.newArrayList();
        for (String string : text)
            loc.add(colorize(string));
        return loc;
    }

    public static String colorize(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    public static String stripColors(String text) {
        return ChatColor.stripColor(text);
    }

    public static String translate(Player p, String text) {
        if (ConfigManager.getMainConfig().getBoolean("base.enable-PlaceholderAPI", false))
            return applyPlaceholders(p, text);
        return colorize(text);
    }

    public static List<String> translateList(Player p, List<String> texts) {
        if (ConfigManager.getMainConfig().getBoolean("base.enable-PlaceholderAPI", false))
            return applyPlaceholdersList(p, texts);
        return colorizeList(texts);
    }

    public static String applyPlaceholders(Player p, String text) {
        // the result of this check is not used; the text is only colorized
        Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI");
        return colorize(text);
    }

    public static List<String> applyPlaceholdersList(Player p, List<String> texts) {
        // the result of this check is not used; the texts are only colorized
        Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI");
        return colorizeList(texts);
    }
}
