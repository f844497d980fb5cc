package com.weltalin.quickskill.gui;

import static com.weltalin.quickskill.gui.CollectionFactory.newArrayList;

import java.util.List;

import lk.vexview.hud.VexShow;

import org.bukkit.entity.Player;

/**
 * HUD settings: one top HUD plus the skill-list HUDs placed relative to it.
 */
public class HudConfig implements Configurable {
    boolean enabled;
    TopHud topHud = new TopHud();
    SkillHud skillListHud = new SkillHud();

    @Override
    public void load(BukkitConfig config) {
        // HUDs are shown unless "enable" is set to false.
        enabled = config.getBoolean("enable", true);
        topHud.load(config);
        skillListHud.load(config.getSubsection("skill-list"));
    }

    public List<VexShow> createHuds(Player player) {
        List<VexShow> list = newArrayList();
        list.add(topHud.createHud(player));
        // Skill-list HUDs are laid out from the top HUD's x and y offsets, so they move with
        // it.
        list.addAll(skillListHud.buildHud(player, topHud.getOffsetX(), topHud.getOffsetY()));
        return list;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
