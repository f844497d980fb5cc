/*
 * Callbacks for left, right and drop clicks, each receiving the clicking player.
 */
package com.weltalin.quickskill.gui;

import org.bukkit.entity.Player;

public interface ClickHandler {
    void onLeftClick(Player player);

    void onRightClick(Player player);

    void onDropClick(Player player);
}
