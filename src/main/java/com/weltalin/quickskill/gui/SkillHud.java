/*
 * Builds a player's quick-key HUD as a list of VexView elements laid out in a grid, with one cell
 * per key from QuickKeyManager. Every cell gets a key label. A cell also shows the bound skill's
 * icon, with a cooldown overlay sized by the time left, but only when the player has a binding for
 * the key, SkillAPI has the skill, and SkillList has an icon URL for it. Layout values come from
 * load, so load must run before buildHud. The time left is read from PlayerSkill's cooldown field
 * through reflection, and the static block finds that field once.
 */
package com.weltalin.quickskill.gui;

import com.sucy.skill.SkillAPI;
import com.sucy.skill.api.player.PlayerData;
import com.sucy.skill.api.player.PlayerSkill;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import lk.vexview.hud.VexImageShow;
import lk.vexview.hud.VexShow;

import org.bukkit.entity.Player;

public class SkillHud implements Configurable {
	/**
	 * Set by the static block when a declared field named cooldown is found, and left null
	 * otherwise.
	 */
	static Field cooldownField;
	Position origin = new Position();
	int lineAmount;
	int spaceX;
	int spaceY;
	int keyHeight;
	int keyWidth;
	int zLevel;
	KeyTextHud keyText = new KeyTextHud();
	Bounds icon = new Bounds();
	String cooldownUrl;
	// reflective access to PlayerSkill's private cooldown field
	static {
		try{
			for(Field f:PlayerSkill.class.getDeclaredFields()){
				if(f.getName().equals("cooldown")){
					f.setAccessible(true);
					cooldownField = f;
				}
			}
		}catch(SecurityException e){
			e.printStackTrace();
		}
	}
	@Override
	public void load(BukkitConfig config) {
		origin.load(config);
		// Keys per row; the grid wraps to the next row after this many columns.
		lineAmount = config.getInt("line-amount", 1);
		spaceX = config.getInt("space-x", 0);
		spaceY = config.getInt("space-y", 4);
		keyHeight = config.getInt("one-h",20);
		keyWidth = config.getInt("one-w",20);
		zLevel = config.getInt("z",0);
		keyText.load(config.getSubsection("key"));
		icon.load(config.getSubsection("icon"));
		cooldownUrl = config.getString("cooldown-url","");
	}
	public List<VexShow> buildHud(Player p,int offsetX,int offsetY){
		List<VexShow> list = CollectionFactory.newArrayList();
		Map<Integer, QuickKey> allKeys = QuickKeyManager.getKeyMap();
		PlayerQuickData pq = QuickKeyManager.getData(p);
		// Each added element takes the next z value, so the overlay sits above the icon and the
		// label above both.
		int locZ = zLevel;
		// With no SkillAPI data the list stays empty, with not even key labels.
		if(!SkillAPI.hasPlayerData(p)) return list;
		PlayerData pd = SkillAPI.getPlayerData(p);
		int line=0,column=0;
		for(QuickKey qk:allKeys.values()){
			// With lineAmount 3, the fourth key starts row 1 at column 0.
			if(column>=lineAmount){
				line++;
				column=0;
			}
			// With keyWidth 20 and spaceX 0, column 2 sits 40 pixels right of origin.getX() plus
			// offsetX; rows step by keyHeight + spaceY, which is 24 with the defaults.
			int startX = origin.getX()+column*(keyWidth+spaceX)+offsetX;
			int startY = origin.getY()+line*(keyHeight+spaceY)+offsetY;
			String bindSkill = pq.getBind(qk.getKey());
			if(bindSkill!=null){
				PlayerSkill skill = pd.getSkill(bindSkill);
				if(skill!=null){
					String skillUrl = SkillList.getSkillUrl(bindSkill);
					if(skillUrl!=null){
						int iconx = icon.getX()+startX;
						int icony = icon.getY()+startY;
						// The id includes the key and the player's UUID, so each element differs
						// per key and per player.
						String id = "pxquickskill-hud-skill-"+qk.getKey()+"-"+p.getUniqueId().toString();
						VexImageShow vis = new VexImageShow(id, skillUrl, iconx, icony, locZ++, icon.getWidth(),
								icon.getHeight(), icon.getWidth(), icon.getHeight(), 0);
						list.add(vis);
						//draw cooldown
						double maxCooldown = skill.getData().getCooldown(skill.getLevel()) * 1000.0d;
						double cooldown = 0d;
						try{
							// Time left is the stored value minus now, and it turns negative once
							// the cooldown has passed.
							cooldown = cooldownField.getLong(skill)-System.currentTimeMillis();
						}catch(IllegalArgumentException e){
							e.printStackTrace();
						}catch(IllegalAccessException e){
							e.printStackTrace();
						}
						// Fraction of the cooldown still remaining, clamped to 0..1.
						double pro = Math.min(1,Math.max(cooldown/maxCooldown,0));
						int sub = 0;
						// Height of the part the overlay leaves uncovered: with icon height 20 and
						// pro 0.25, coolh = (int)(20 * 0.75) = 15, so the overlay is 5 high and
						// starts 15 below the icon top, filling from the bottom.
						int coolh = (int)(icon.getHeight()*(1-Math.max(pro, 0)));
						if(pro<1){
							sub = coolh;
						}
						int coolx = iconx;
						int cooly = icony + sub;
						String id1 = "pxquickskill-hud-skill-cooldown-"+qk.getKey()+"-"+p.getUniqueId().toString();
						VexImageShow vis1 = new VexImageShow(id1, cooldownUrl, coolx, cooly, locZ++, icon.getWidth(),
								icon.getHeight()-coolh, icon.getWidth(), icon.getHeight()-coolh, 0);
						list.add(vis1);
					}
					
				}
			}
			// KeyTextHud appends the player's UUID to this id.
			String id1 = "pxquickskill-hud-skill-key-"+qk.getKey()+"-";
			// The label replaces {value} in the layout text with the key's name and is created
			// with time 0.
			list.add(keyText.createText(id1, p, new TextReplacer() {
				@Override
				public String replace(String text) {
					return text.replace("{value}", qk.getName());
				}
			}, startX, startY, locZ++, 0));
			column++;
		}
		return list;
	}
}
