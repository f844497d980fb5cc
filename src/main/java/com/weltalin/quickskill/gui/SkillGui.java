/*
 * Assembles the skill window for a player: the main frame, a sorted skill list, an info panel for
 * one skill, the quick-key grid, a skill-point text and custom components. Each part loads from
 * its own subsection of the config passed to load. buildGui needs that load first and a SkillAPI
 * player with a main class.
 */
package com.weltalin.quickskill.gui;

import static com.weltalin.quickskill.gui.CollectionFactory.copyArrayList;

import com.sucy.skill.SkillAPI;
import com.sucy.skill.api.player.PlayerData;
import com.sucy.skill.api.player.PlayerSkill;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import lk.vexview.gui.VexGui;

import org.bukkit.entity.Player;

public class SkillGui implements Configurable {
    MainGuiConfig mainGui = new MainGuiConfig();
    SkillList skillList = new SkillList();
    SkillItem info = new SkillItem();
    ComponentsConfig custom = new ComponentsConfig();
    TextSet skillPoint = new TextSet();
    SkillGrid quickKey = new SkillGrid();

    @Override
    public void load(BukkitConfig config) {
        mainGui.load(config);
        custom.load(config.getSubsection("custom"));
        skillList.load(config.getSubsection("skills-list"));
        info.load(config.getSubsection("info"));
        skillPoint.load(config.getSubsection("skill-point"));
        quickKey.load(config.getSubsection("quick-key"));
    }

    /**
     * Returns null, after messaging the player, when SkillAPI has no data or main class for them.
     */
    public VexGui buildGui(Player player, ClickHandler handler) {
        PlayerData pd = SkillAPI.getPlayerData(player);
        if (pd == null || pd.getMainClass() == null) {
            Messages.sendMessage(player, "你没有职业数据,请加入一个职业");
            return null;
        }
        final List<PlayerSkill> skills = copyArrayList(pd.getSkills());
        final BukkitConfig config = ConfigManager.getMainConfig().getSubsection("set.vexview.skill.data");
        // Order comes from set.vexview.skill.data.<skill key>.order in the main config, defaulting
        // to 0. With skill A at 2 and B unset, B sorts before A, and ties keep their incoming
        // order because Collections.sort is stable.
        Collections.sort(skills, new Comparator<PlayerSkill>() {
            @Override
            public int compare(PlayerSkill o1, PlayerSkill o2) {
                int oi1 = config.getInt(o1.getData().getKey() + ".order", 0);
                int oi2 = config.getInt(o2.getData().getKey() + ".order", 0);
                return Integer.compare(oi1, oi2);
            }
        });
        final VexGui gui = mainGui.build();
        gui.addComponent(skillList.createList(player, handler, skills, 0, 0));
        String select = SkillButton.getSelectedSkill(player);
        // The info panel shows the first sorted skill unless the player's selected skill key
        // matches one; if several matched, the last match would win. With no skills at all, ps
        // stays null.
        PlayerSkill ps = skills.isEmpty() ? null : skills.get(0);
        if (select != null) {
            for (PlayerSkill ps1 : skills) {
                if (ps1.getData().getKey().equals(select)) {
                    ps = ps1;
                }
            }
        }
        gui.addAllComponents(info.createComponents(player, handler, ps, 0, 0));
        gui.addAllComponents(quickKey.createButtons(player, handler, 0, 0));
        // {value} in the skill-point text becomes the main class's current points, read when the
        // text is created.
        gui.addComponent(skillPoint.createText(player, new TextReplacer() {

            @Override
            public String replace(String text) {
                return text.replace("{value}", Integer.toString(pd.getMainClass().getPoints()));
            }
        }, 0, 0));
        gui.addAllComponents(custom.buildComponents(player));
        return gui;
    }
}
