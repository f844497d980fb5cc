/*
 * Ties per-player quick-key data to the session: joining loads the bindings and hides the UI, and
 * quitting saves before unloading, since savePlayer only finds data still held by QuickKeyManager.
 */
package com.weltalin.quickskill.gui;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinQuitListener implements Listener {
    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        QuickKeyManager.loadPlayer(e.getPlayer());
        UiManager.hide(e.getPlayer());
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        QuickKeyManager.savePlayer(e.getPlayer());
        QuickKeyManager.unloadPlayer(e.getPlayer());
        UiManager.remove(e.getPlayer());
    }
}
