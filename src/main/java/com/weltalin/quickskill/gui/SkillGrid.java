package com.weltalin.quickskill.gui;

import com.sucy.skill.SkillAPI;
import com.sucy.skill.api.player.PlayerData;
import com.sucy.skill.api.player.PlayerSkill;

import java.util.List;

import lk.vexview.gui.components.ButtonFunction;
import lk.vexview.gui.components.VexButton;
import lk.vexview.gui.components.VexComponents;

import org.bukkit.entity.Player;

/**
 * Lays out one button per quick key in rows of lineAmount, left to right, wrapping to a new row.
 */
public class SkillGrid implements Configurable {

    // 开始的起始位置
    int startX;
    int startY;
    // 按钮长宽
    int buttonWidth;
    int buttonHeight;
    // 自动换行
    int lineAmount;
    // 按钮之间的间隔距离
    int spaceX;
    int spaceY;
    // 无技能的提示信息
    String notSkillName;
    String notSkillUrl;

    @Override
    public void load(BukkitConfig config) {
        startX = config.getInt("start-x", 0);
        startY = config.getInt("start-y", 0);
        buttonWidth = config.getInt("w", 0);
        buttonHeight = config.getInt("h", 0);
        lineAmount = config.getInt("line-amount", 6);
        // Clamped to at least 1. At 0, the wrap check would be true every time and place each key
        // on its own row.
        if (lineAmount < 1) {
            lineAmount = 1;
        }
        spaceX = config.getInt("space-x", 0);
        spaceY = config.getInt("space-y", 0);
        notSkillName = config.getString("not-skill-name", "{value}");
        notSkillUrl = config.getString("not-skill-url", "");
    }

    public List<VexComponents> createButtons(final Player p, final ClickHandler clickHandler, int offsetX, int offsetY) {
        List<VexComponents> list = CollectionFactory.newArrayList();
        int i = 0;
        int line = 0, column = 0;
        for (final QuickKey qk : QuickKeyManager.getKeyMap().values()) {
            if (column >= lineAmount) {
                // 自动换行处理
                line++;
                column = 0;
            }
            // The trailing counter keeps ids unique even if two quick keys share the same key.
            final String id = "pxquick-bind-skill-btn-" + p.getUniqueId().toString() + "-" + qk.getKey() + "-"
                    + (i++);
            final PlayerQuickData pq = QuickKeyManager.getData(p);
            String bindSkill = pq.getBind(qk.getKey());
            final String name = notSkillName.replace("{value}", qk.getName());
            String url;
            if (bindSkill == null || bindSkill.trim().length() == 0) {
                url = notSkillUrl;
            } else {
                url = SkillList.getSkillUrl(bindSkill);
            }
            // Example: with startX 10, width 20, spaceX 4 and column 2, x = 10 + 40 + 8 = 58, plus
            // the offset.
            final int x = startX + column * buttonWidth + (column * spaceX) + offsetX;
            final int y = startY + line * buttonHeight + (line * spaceY) + offsetY;
            VexButton vexButton = new VexButton(id, name, url, url, x, y, buttonWidth, buttonHeight, new ButtonFunction() {
                @Override
                public void run(Player player) {
                    // A binding is made only when the player has selected a skill, SkillAPI data
                    // exists, the skill is owned, can be cast and has level above 0. Otherwise the
                    // click is ignored silently.
                    String select = SkillButton.getSelectedSkill(p);
                    if (select == null) {
                        return;
                    }
                    PlayerData pd = SkillAPI.getPlayerData(p);
                    if (pd == null) {
                        return;
                    }
                    PlayerSkill skill = pd.getSkill(select);
                    if (skill == null) {
                        return;
                    }
                    if (!skill.getData().canCast() || skill.getLevel() <= 0) {
                        return;
                    }
                    pq.setBind(qk.getKey(), select);
                    if (clickHandler != null) {
                        clickHandler.onLeftClick(p);
                    }
                }
            });
            list.add(vexButton);
            column++;
        }
        return list;
    }
}
