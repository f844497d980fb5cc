/*
 * Builds VexView text elements from a loaded text layout, using a display time and a z value read
 * from config, which default to 5 and 0. The overloads pass calls to one another, filling in a
 * null replacer, zero offsets and the loaded z and time, until the seven-argument form creates the
 * element.
 */
package com.weltalin.quickskill.gui;

import lk.vexview.hud.VexTextShow;

import org.bukkit.entity.Player;

public class KeyTextHud implements Configurable {
	TextSet layout = new TextSet();
	int time;
	int zIndex;
	@Override
	public void load(BukkitConfig config) {
		layout.load(config);
		time = config.getInt("time",5);
		zIndex = config.getInt("z",0);
	}
	public VexTextShow createText(Object id,Player p,TextReplacer replaces,int offsetX,int offsetY,int z,int time){
		// The given id is suffixed with the player's UUID, so one id gives a distinct element per
		// player; the replacer and the offsets go to the layout.
		return new VexTextShow(id+p.getUniqueId().toString(),layout.createText(p, replaces, offsetX, offsetY),time);
	}
	public VexTextShow createText(Object id,Player p,TextReplacer replaces){
		return createText(id,p,replaces,0,0);
	}
	public VexTextShow createText(Object id,Player p,int offsetX,int offsetY){
		return createText(id,p,null,offsetX,offsetY);
	}
	public VexTextShow createText(Object id,Player p){
		return createText(id,p,0,0);
	}
	public VexTextShow createText(Object id,Player p,TextReplacer replaces,int x,int y){
		return createText(id, p, replaces, x, y, zIndex, time);
	}
}
