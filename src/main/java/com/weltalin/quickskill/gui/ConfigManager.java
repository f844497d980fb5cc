/*
 * Keeps a static cache of YAML-backed BukkitConfig wrappers keyed by file name without extension,
 * loaded from the plugin data folder on first request. loadFile copies the bundled default when
 * the file is missing, createFile makes an empty one instead, and clearCache forces the next
 * lookup to read from disk again. setPlugin must be called before any loading, since every file
 * path comes from the plugin.
 */
package com.weltalin.quickskill.gui;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class ConfigManager
{
    public static final String configName = "config";
    public static final String langName = "lang";
    public static final String extension = ".yml";
    private static final Map<String, BukkitConfig> configs = new HashMap<>();
    private static Plugin plugin;

    public static void setPlugin(Plugin instance)
    {
        plugin = instance;
    }


    public static void loadLang()
    {
        loadFile(langName);

    }

    public static void loadConfig()
    {
        loadFile(configName);
    }

    /**
     * Parent folders and an empty file are created if absent, then the result is cached under
     * name, replacing any earlier entry.
     */
    public static void createFile(String name) throws IOException
    {
        File file = new File(plugin.getDataFolder(), name + extension);
        File path = file.getParentFile();
        if (!path.exists())
            path.mkdirs();
        if (!file.exists())
            file.createNewFile();
        YamlConfiguration yaml = YamlConfiguration.loadConfiguration(file);
        BukkitConfig bc = new BukkitConfig(yaml);
        bc.setFile(file);
        configs.put(name, bc);
    }

    public static void loadFile(String name)
    {
        File file = new File(plugin.getDataFolder(), name + extension);
        if (!file.exists())
        {
            // Copies the same-named resource bundled with the plugin; the true flag allows
            // overwriting.
            plugin.saveResource(name + extension, true);
        }
        YamlConfiguration yaml = YamlConfiguration.loadConfiguration(file);
        BukkitConfig bc = new BukkitConfig(yaml);
        bc.setFile(file);
        configs.put(name, bc);
    }

    public static Map<String, BukkitConfig> getConfigs()
    {
        return configs;
    }

    public static BukkitConfig getMainConfig()
    {
        return getConfig(configName);
    }

    /**
     * Any failure is printed and turned into null, so callers must handle a missing config.
     */
    public static BukkitConfig getConfig(String name)
    {
        try
        {
            return resolveConfig(name, false);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only the first lookup per name touches disk; with create set, an absent file is made empty
     * instead of being copied from the plugin's resources.
     */
    public static BukkitConfig resolveConfig(String name, boolean create) throws IOException
    {
        if (!configs.containsKey(name))
        {
            if (create)
            {
                createFile(name);
            } else
            {
                loadFile(name);
            }
        }
        return configs.get(name);
    }


    public static String colorize(String s)
    {
        return ChatColor.translateAlternateColorCodes('&', s);
    }

    public static List<String> colorize(List<String> list)
    {
        List<String> result = new ArrayList<>();
        for (String s : list)
        {
            result.add(colorize(s));
        }
        return result;
    }

    public static BukkitConfig getLang()
    {
        return getConfig(langName);
    }


    /**
     * Reads an arbitrary file without caching it, so each call parses the file again.
     */
    public static BukkitConfig loadConfigFile(File file)
    {
        YamlConfiguration yaml = YamlConfiguration.loadConfiguration(file);
        BukkitConfig config = new BukkitConfig(yaml);
        config.setFile(file);
        return config;
    }


    public static BukkitConfig loadConfigPath(String path)
    {
        return loadConfigFile(new File(path));
    }

    public static void clearCache()
    {
        configs.clear();
    }


}
