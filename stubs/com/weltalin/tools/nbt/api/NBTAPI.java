// Stand-in for the maker's tools library: NBTAPI, reads and writes item NBT tags (unbreakable, hide flags, model data).
package com.weltalin.tools.nbt.api;

import java.util.Map;
import org.bukkit.inventory.ItemStack;

public class NBTAPI {
    public static ItemStack setItemForFlag(ItemStack item, boolean unbreakable, int hide) {
        item.getTag().put("Unbreakable", Boolean.valueOf(unbreakable));
        item.getTag().put("HideFlags", Integer.valueOf(hide));
        return item;
    }

    public static ItemStack setItemCustomModelData(ItemStack item, int data) {
        item.getTag().put("CustomModelData", Integer.valueOf(data));
        return item;
    }

    public static boolean getItemUnbreakable(ItemStack item) {
        Object o = item.getTag().get("Unbreakable");
        return o instanceof Boolean ? (Boolean) o : o instanceof Number && ((Number) o).intValue() != 0;
    }

    public static int getItemFlag(ItemStack item) {
        return getInt(item.getTag(), "HideFlags");
    }

    public static int getItemCustomModelData(ItemStack item) {
        return getInt(item.getTag(), "CustomModelData");
    }

    private static int getInt(Map<String, Object> tag, String key) {
        Object o = tag.get(key);
        return o instanceof Number ? ((Number) o).intValue() : 0;
    }
}
