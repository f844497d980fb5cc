/*
 * Holds the layout of one top HUD image, loaded from config with display time and z both
 * defaulting to 0, and builds that image for a player. The shorter createHud overloads fill in the
 * loaded z and time. The getters expose the layout's position and size to other code.
 */
package com.weltalin.quickskill.gui;

import lk.vexview.hud.VexImageShow;

import org.bukkit.entity.Player;

public class TopHud implements Configurable {
	ImageConfig layout = new ImageConfig();
	int time;
	int zIndex;
	public int getOffsetX(){
		return layout.getX();
	}
	public int getOffsetY(){
		return layout.getY();
	}
	public int getWidth(){
		return layout.getWidth();
	}
	public int getHeight(){
		return layout.getHeight();
	}
	@Override
	public void load(BukkitConfig config) {
		layout.load(config);
		time = config.getInt("time",0);
		zIndex = config.getInt("z",0);
	}
	public VexImageShow createHud(Player p){
		return createHud(p, zIndex, time);
	}
	public VexImageShow createHud(Player p,int z){
		return createHud(p, z, time);
	}
	public VexImageShow createHud(Player p,int z,int time){
		// The id depends only on the player's UUID, so each player has a single top-image id.
		return new VexImageShow("pxquickskill-skill-hud-top-"+p.getUniqueId().toString(), layout.getImageUrl(), layout.getX(), 
				layout.getY(), z, layout.getWidth(), layout.getHeight(), layout.getExtraX(), layout.getExtraY(), time);
	}

}
