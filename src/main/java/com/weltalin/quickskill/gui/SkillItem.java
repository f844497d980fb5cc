package com.weltalin.quickskill.gui;

import com.sucy.skill.SkillAPI;
import com.sucy.skill.api.player.PlayerData;
import com.sucy.skill.api.player.PlayerSkill;
import com.sucy.skill.api.skills.Skill;

import java.util.List;

import lk.vexview.gui.components.ButtonFunction;
import lk.vexview.gui.components.VexButton;
import lk.vexview.gui.components.VexComponents;

import org.bukkit.entity.Player;

/**
 * Detail panel for one skill: its description text plus an optional upgrade button.
 */
public class SkillItem implements Configurable {

    /**
     * 技能说明显示位置 使用相对位置
     */
    Position position = new Position();
    SkillDescription description = new SkillDescription();
    ButtonConfig upButton = new ButtonConfig();

    @Override
    public void load(BukkitConfig config) {
        position.load(config);
        description.load(config.getSubsection("description"));
        upButton.load(config.getSubsection("button-up-level"));
    }

    /**
     * Checks, in order, class compatibility, points invested, dependencies and the level cap. The
     * first check that fails returns false.
     */
    public static boolean canUpgrade(Player p, PlayerSkill s) {
        final Skill d = s.getData();
        PlayerData pd = SkillAPI.getPlayerData(p);
        if (!d.isCompatible(pd)) {
            return false;
        }

        if (!d.hasInvestedEnough(pd)) {
            return false;
        }

        // Must have all dependencies met
        if (!d.hasDependency(pd)) {
            return false;
        }

        // Cannot level past skill cap
        if (s.isMaxed()) {
            return false;
        }

        return true;
    }

    /**
     * 创建技能相关组件
     *
     * @param p          目标玩家
     * @param clickHandler   点击回调
     * @param s          目标技能
     * @param offsetX    横坐标偏移量
     * @param offsetY    纵坐标偏移量
     * @return
     */
    public List<VexComponents> createComponents(final Player p, final ClickHandler clickHandler, final PlayerSkill s, int offsetX,
                                                int offsetY) {
        List<VexComponents> list = CollectionFactory.newArrayList();
        // A null skill gives an empty list instead of failing.
        if (s == null) {
            return list;
        }
        // 技能介绍文本
        list.add(description.createText(p, clickHandler, s, position.getX() + offsetX, position.getY() + offsetY));
        final PlayerData pd = SkillAPI.getPlayerData(p);
        // 升级按钮 可选
        if (canUpgrade(p, s)) {
            VexButton vb = upButton.buildButton("pxquickskill-skill-uplevel-" + p.getUniqueId().toString(),
                    position.getX() + offsetX, position.getY() + offsetY, new ButtonFunction() {
                @Override
                public void run(Player player) {
                    if (s.getData().isAllowed(p)) {
                        // The success message and the refresh happen only when SkillAPI reports
                        // the upgrade succeeded.
                        if (pd.upgradeSkill(s.getData())) {
                            Messages.sendMessage(p, "技能升级成功");
                            if (clickHandler != null) {
                                clickHandler.onLeftClick(p);
                            }
                        }
                    } else {
                        Messages.sendMessage(p, "你没有权限学习这个技能");
                    }
                }
            });
            list.add(vb);
        }
        return list;
    }
}
