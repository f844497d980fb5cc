/*
 * Static Bukkit helpers: one returns the online player whose name matches exactly, and the other
 * reports whether an item's lore has a line containing given text.
 */
package com.weltalin.quickskill.gui;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class BukkitUtil {
	public static Player getPlayer(String name){
		return Bukkit.getPlayerExact(name);
	}
	public static boolean hasLoreContaining(ItemStack item,String contains){
		// An item with no meta, or meta with no lore, yields false before any lore is read.
		if(!item.hasItemMeta()) return false;
		ItemMeta im = item.getItemMeta();
		if(!im.hasLore()) return false;
		return StringUtil.containsText(im.getLore(), contains);
	}
}
