/*
 * Handles VexView keyboard events: on each key press, but not on release, it can log the player
 * and key code to the console, then asks QuickKeyManager to cast the skill bound to that key.
 */
package com.weltalin.quickskill.gui;

import lk.vexview.event.KeyBoardPressEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class KeyPressListener implements Listener {
	@EventHandler
	public void onKeyPress(KeyBoardPressEvent e){
		// not press
		if(!e.getEventKeyState()) return;
		// Logging stays on unless set.vexview.key-debug is set to false.
		if(ConfigManager.getMainConfig().getBoolean("set.vexview.key-debug", true))
			Messages.sendConsole("玩家 {0} 触发键值 {1}", e.getPlayer().getName(), e.getKey());
		QuickKeyManager.castBoundSkill(e.getPlayer(),e.getKey());
	}
}
