package com.weltalin.quickskill.gui;

import com.sucy.skill.api.player.PlayerSkill;

import java.util.List;

import lk.vexview.gui.components.ScrollingListComponent;
import lk.vexview.gui.components.VexScrollingList;

import org.bukkit.entity.Player;

/**
 * Scrolling list of skill rows. A row is added only for skills the player is allowed to use and
 * that have an icon URL configured.
 */
public class SkillList implements Configurable {
    Bounds bounds = new Bounds();
    int rowHeight;
    int rowSpacing;
    int startX;
    int startY;

    SkillButton skillButton = new SkillButton();

    @Override
    public void load(BukkitConfig config) {
        bounds.load(config);
        skillButton.load(config.getSubsection("skills-set"));
        rowHeight = config.getInt("one-h", 24);
        rowSpacing = config.getInt("space", 1);
        startX = config.getInt("start-x", 0);
        startY = config.getInt("start-y", 0);
    }

    /**
     * 获取技能URL
     *
     * @param key 技能key
     * @return URL
     */
    public static String getSkillUrl(String key) {
        // An unset URL is logged to the console and returned as "", which makes callers skip the
        // skill.
        String url = ConfigManager.getMainConfig().getString("set.vexview.skill.data." + key + ".url", "");
        if (url.trim().length() == 0) {
            Messages.sendConsole("技能 {0} URL未设置,将会跳过", key);
            return url;
        }
        return url;
    }

    public VexScrollingList createList(Player p, final ClickHandler clickHandler, List<PlayerSkill> skills, int offsetX, int offsetY) {
        List<ScrollingListComponent> list = CollectionFactory.newArrayList();
        int maxH = offsetY;
        int count = 0;
        for (int i = 0; i < skills.size(); i++) {
            PlayerSkill ps = skills.get(i);
            // 跳过无权限的技能
            if (!ps.getData().isAllowed(p)) {
                continue;
            }
            String key = ps.getData().getKey(), url = getSkillUrl(key);
            if (url == null || url.trim().length() == 0) {
                continue;
            }
            // Rows are counted only for skills that are shown, so skipped ones leave no gaps.
            // Example: startY 0, height 24, spacing 1, so row 3 is at y 75.
            maxH = startY + (rowHeight + rowSpacing) * (count++);
            list.addAll(skillButton.createComponents(p, clickHandler, ps, url, startX, maxH));
        }

        VexScrollingList vsl = new VexScrollingList(bounds.getX() + offsetX, bounds.getY() + offsetY, bounds.getWidth(),
                bounds.getHeight(), Math.max(maxH + rowHeight + 2, bounds.getHeight() - 4));
        for (ScrollingListComponent s : list) {
            vsl.addComponent(s);
        }
        return vsl;
    }
}
