/*
 * Wraps a Bukkit configuration section with colour-translating string reads, comma-tolerant list
 * reads and a YAML item format. Subsections made by getSubsection remember their parent and file,
 * so saving from any depth climbs to the root and writes the whole document. getItem and setItem
 * share the layout type, damage, unbreakable, hide, custom-model-data, name and lore under an
 * optional path prefix, and hasItem tests for the type key that getItem requires.
 */
package com.weltalin.quickskill.gui;

import com.weltalin.tools.item.ItemBuilder;
import com.weltalin.tools.nbt.api.NBTAPI;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class BukkitConfig
{

    private final ConfigurationSection section;

    /**
     * Target of save(); copied into every subsection so that a nested save writes the same file.
     */
    private File file;

    /**
     * Null for a root wrapper; saveTo follows this chain to reach the section that owns the file.
     */
    private BukkitConfig parent;

    public BukkitConfig(ConfigurationSection configurationSection)
    {
        this.section = configurationSection;
    }


    public List<Map<?, ?>> getMapList(String path)
    {
        return section.getMapList(path);
    }

    public List<?> getList(String path)
    {
        return section.getList(path);
    }

    public ConfigurationSection getSection()
    {
        return section;
    }

    public void save()
    {
        saveTo(getFile());
    }

    public void saveTo(File file)
    {
        Preconditions.checkNotNull(file, "file");
        // Only the root holds the whole document, so nested wrappers delegate upward and only a
        // root that is a FileConfiguration writes anything; a save failure is printed, not thrown.
        if (getParent() == null)
        {
            if (section instanceof FileConfiguration)
            {
                FileConfiguration fileConfiguration = (FileConfiguration) this.section;
                try
                {
                    fileConfiguration.save(file);
                } catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        } else
        {
            getParent().saveTo(file);
        }
    }

    public String getString(String path)
    {
        return getString(path, null);
    }

    public String getString(String path, String def)
    {
        // Colour codes written with & are translated on every read, so callers get display-ready
        // text.
        return ConfigManager.colorize(section.getString(path, def));
    }


    public int getInt(String path)
    {
        return section.getInt(path);
    }

    public int getInt(String path, int def)
    {
        return section.getInt(path, def);
    }


    public boolean getBoolean(String path, boolean def)
    {
        return section.getBoolean(path, def);
    }

    public double getDouble(String path, double def)
    {
        return section.getDouble(path, def);
    }


    public void set(String path, Object txt)
    {
        section.set(path, txt);
    }

    public BukkitConfig getSubsection(String path)
    {
        // A missing section is created in memory rather than returning null, so reading a
        // subsection can add an empty key that is written on the next save.
        ConfigurationSection cs = section.getConfigurationSection(path);
        if (cs == null)
        {
            cs = this.section.createSection(path);
        }
        BukkitConfig bukkitConfig = new BukkitConfig(cs);
        bukkitConfig.setFile(this.getFile());
        bukkitConfig.setParent(this);
        return bukkitConfig;
    }

    public void setFile(File file)
    {
        this.file = file;
    }

    public File getFile()
    {
        return file;
    }

    public boolean contains(String sub)
    {
        return section.contains(sub);
    }


    public BukkitConfig getParent()
    {
        return parent;
    }

    public void setParent(BukkitConfig parent)
    {
        this.parent = parent;
    }

    public Set<String> getKeys(boolean deep)
    {
        return section.getKeys(deep);
    }

    public void setList(String path, List<String> list)
    {
        section.set(path, list);
    }


    public boolean isString(String sub)
    {
        return section.isString(sub);
    }


    public boolean isSection(String sub)
    {
        return section.isConfigurationSection(sub);
    }

    public Object get(String s)
    {
        return section.get(s);
    }


    public boolean isInt(String sub)
    {
        return section.isInt(sub);
    }

    public boolean isBoolean(String s)
    {
        return section.isBoolean(s);
    }

    public List<Integer> getIntegerList(String path)
    {
        return section.getIntegerList(path);
    }

    public boolean isListOrString(String path)
    {
        // True for a YAML list or a plain string, the two shapes getStringList accepts.
        if (!section.isList(path) && !isString(path))
        {
            return false;
        }
        return true;
    }


    public List<String> getStringList(String path)
    {
        List<String> ret = CollectionFactory.newArrayList();
        // A single string is split on commas without trimming, so "a, b" yields "a" and " b"; the
        // whole string is colourised before splitting.
        if (isString(path))
        {
            String value = getString(path);
            String[] split = value.split(",");
            for (String s : split)
            {
                ret.add(s);
            }
        } else if (this.section.isList(path))
        {
            // List entries are colourised one by one; any other value type, or a missing path,
            // gives an empty list.
            for (String s : this.section.getStringList(path))
            {
                ret.add(ConfigManager.colorize(s));
            }
            return ret;
        }
        return ret;
    }

    public long getLong(String s, long def)
    {
        return section.getLong(s, def);
    }

    public long getLong(String s)
    {
        return section.getLong(s);
    }

    @Override
    public String toString()
    {
        return "BukkitConfig [configurationSection=" + section + "]";
    }

    /**
     * A literal placeholder and its text for getItem; the value is colourised when substituted.
     */
    public static class Replacement
    {
        final String target;
        final String value;

        public Replacement(String target, String value)
        {
            this.target = target;
            this.value = value;
        }
    }

    public ItemStack getItem(String path, Replacement... replaces)
    {
        return getItem(path, null, replaces);
    }

    public ItemStack getItem(String path, ItemStack def, Replacement... replaces)
    {
        // An empty or null path reads keys at this level; otherwise keys are read under the path
        // plus a dot.
        if (path == null || path.length() == 0)
        {
            path = "";
        } else
        {
            path = path + ".";
        }
        // No type key or an unknown material yields def, which is null through the shorter
        // overload.
        if (!contains(path + "type"))
        {
            return def;
        }
        String type = getString(path + "type");
        Material material = ItemBuilder.createMaterial(type);
        if (material == null)
        {
            return def;
        }
        int damage = getInt(path + "damage", 0);
        boolean unbreakable = getBoolean(path + "unbreakable", false);
        int hide = getInt(path + "hide", 0);
        ItemStack item = new ItemStack(material);
        // Its result replaces item, so the meta is read only after the unbreakable and hide flags
        // are applied.
        item = NBTAPI.setItemForFlag(item, unbreakable, hide);

        // Custom model data is applied only when the key holds an integer; other values are
        // ignored.
        if (contains(path + "custom-model-data") && isInt(path + "custom-model-data"))
        {
            item = NBTAPI.setItemCustomModelData(item, getInt(path + "custom-model-data", 0));
        }
        // Damage is cast to short, so values outside the short range wrap.
        item.setDurability((short) damage);
        ItemMeta im = item.getItemMeta();
        if (contains(path + "name"))
        {
            String displayName = getString(path + "name");
            // The name is colourised by getString, then each replacement is applied in order, e.g.
            // "&aLv {lvl}" with Replacement("{lvl}","&e5") becomes green "Lv " followed by yellow
            // "5".
            for (Replacement replace : replaces)
            {
                displayName = displayName.replace(replace.target, ConfigManager.colorize(replace.value));
            }
            im.setDisplayName(displayName);
        }
        if (contains(path + "lore"))
        {
            List<String> newLore = CollectionFactory.newArrayList();
            // Lore goes through getStringList, so a comma-separated string becomes several lines
            // before replacements are applied to each.
            for (String s : getStringList(path + "lore"))
            {
                for (Replacement replace : replaces)
                {
                    s = s.replace(replace.target, ConfigManager.colorize(replace.value));
                }
                newLore.add(s);
            }
            im.setLore(newLore);
        }
        item.setItemMeta(im);
        return item;
    }

    /**
     * Falls back to def only when the path is neither a list nor a string.
     */
    public List<String> getStringList(String path, List<String> def)
    {
        if (isListOrString(path))
        {
            return getStringList(path);
        }
        return def;
    }

    public List<Integer> getIntegerList(String path, List<Integer> def)
    {
        if (isListOrString(path))
        {
            return section.getIntegerList(path);
        }
        return def;
    }


    public boolean isDouble(String path)
    {
        return section.isDouble(path);
    }

    public boolean isLong(String path)
    {
        return section.isLong(path);
    }

    /**
     * Writes the layout getItem reads; an absent name and lore are stored as an empty string and
     * an empty list, so those keys always exist afterwards.
     */
    public void setItem(String path, ItemStack item)
    {
        if (path == null || path.length() == 0)
        {
            path = "";
        } else
        {
            path = path + ".";
        }
        set(path + "type", item.getType().toString());
        set(path + "damage", item.getDurability());
        set(path + "unbreakable", NBTAPI.getItemUnbreakable(item));
        set(path + "hide", NBTAPI.getItemFlag(item));
        set(path + "custom-model-data", NBTAPI.getItemCustomModelData(item));
        if (item.hasItemMeta() && item.getItemMeta().hasDisplayName())
        {
            set(path + "name", item.getItemMeta().getDisplayName());
        } else
        {
            set(path + "name", "");
        }
        if (item.hasItemMeta() && item.getItemMeta().hasLore())
        {
            setList(path + "lore", item.getItemMeta().getLore());
        } else
        {
            setList(path + "lore", CollectionFactory.newArrayList());
        }
    }

    public boolean hasItem(String path)
    {
        if (path == null || path.length() == 0)
        {
            path = "";
        } else
        {
            path = path + ".";
        }
        return contains(path + "type");
    }

}
