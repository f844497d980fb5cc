package com.weltalin.quickskill.gui;

import lk.vexview.api.VexViewAPI;

import org.bukkit.entity.Player;

/**
 * The HUD id is the given id plus "-" plus the player's UUID, so removal must use the same id that
 * was used when the HUD was added.
 */
public abstract class HudRemover implements Configurable {
    /**
     * 移除hud
     *
     * @param id ID
     * @param p  特定玩家
     */
    public void removeHud(Object id, Player p) {
        VexViewAPI.removeHUD(p, getHudId(id, p));
    }

    public String getHudId(Object id, Player p) {
        return id + "-" + p.getUniqueId().toString();
    }
}
