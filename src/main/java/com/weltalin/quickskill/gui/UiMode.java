/*
 * A display mode: it loads config, opens the GUI, manages HUDs and handles clicks.
 */
package com.weltalin.quickskill.gui;

import org.bukkit.entity.Player;

public interface UiMode extends ClickHandler {
    //隐藏技能列表
    void hide(Player player);

    //移除技能列表
    void remove(Player player);

    void load(BukkitConfig config);

    String getName();

    void openGui(Player player);

    void showHud(Player player);
}
