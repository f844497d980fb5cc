package com.weltalin.quickskill.gui;

import com.sucy.skill.api.player.PlayerSkill;

import java.util.List;
import java.util.Map;

import lk.vexview.gui.components.ButtonFunction;
import lk.vexview.gui.components.ScrollingListComponent;
import lk.vexview.gui.components.VexButton;
import lk.vexview.gui.components.VexImage;
import lk.vexview.gui.components.VexText;

import org.bukkit.entity.Player;

/**
 * One row of the skill list: a select button, an icon, and cost, name and level texts. Every piece
 * is placed relative to position.
 */
public class SkillButton implements Configurable {

    /**
     * 按钮位置
     */
    Bounds position = new Bounds();

    /**
     * 普通情况
     */
    String normalUrl;
    /**
     * 悬浮情况
     */
    String hoverUrl;

    /**
     * 技能消耗/主动/被动显示
     */
    TextSet costText = new TextSet();
    /**
     * 技能名称显示
     */
    TextSet nameText = new TextSet();
    /**
     * 技能等级显示
     */
    TextSet levelText = new TextSet();

    /**
     * 升级按钮显示
     */
    ButtonConfig upButton = new ButtonConfig();
    /**
     * 图片显示
     */
    Bounds imageBounds = new Bounds();

    /**
     * 消耗/主动 文字
     */
    String activeText;
    /**
     * 被动 文字
     */
    String passiveText;

    /**
     * Selected skill per player UUID. Entries stay here until they are overwritten.
     */
    private static final Map<String, String> selectedSkills = CollectionFactory.newHashMap();

    /**
     * 获取指定玩家当前选择的技能 如果玩家当前未选择 则为null
     *
     * @param p 目标玩家
     * @return 技能名称
     */
    public static String getSelectedSkill(Player p) {
        if (selectedSkills.containsKey(p.getUniqueId().toString())) {
            return selectedSkills.get(p.getUniqueId().toString());
        }
        return null;
    }

    /**
     * 设置玩家当前选中的技能
     *
     * @param p    目标玩家
     * @param name 技能名称
     */
    public static void setSelectedSkill(Player p, String name) {
        selectedSkills.put(p.getUniqueId().toString(), name);
    }

    @Override
    public void load(BukkitConfig config) {
        /**
         * load location
         */
        position.load(config);
        this.normalUrl = config.getString("url1", "");
        this.hoverUrl = config.getString("url2", "");

        // 消耗/主动/被动
        costText.load(config.getSubsection("text-cost-passive"));

        // 技能名称
        nameText.load(config.getSubsection("text-name"));
        // 技能等级
        levelText.load(config.getSubsection("text-level"));
        // 升级按钮
        upButton.load(config.getSubsection("button-up-level"));
        // 技能图标
        imageBounds.load(config.getSubsection("image-skill"));

        // These keys sit inside the "text-cost-passive" section that costText also loads.
        this.activeText = config.getString("text-cost-passive.cost", "主动");
        this.passiveText = config.getString("text-cost-passive.passive", "被动");
    }

    public List<ScrollingListComponent> createComponents(final Player p, final ClickHandler clickHandler, final PlayerSkill ps, String skillIconUrl,
                                                         int offsetX, int offsetY) {
        List<ScrollingListComponent> list = CollectionFactory.newArrayList();
        // 技能按钮
        String skillName = ps.getData().getKey();
        // The selected skill is drawn with the hover image. The name match ignores case.
        String url = getSelectedSkill(p) != null && getSelectedSkill(p).equalsIgnoreCase(skillName) ? this.hoverUrl
                : this.normalUrl;
        VexButton vb = new VexButton(skillName, "", url, this.hoverUrl, position.getX() + offsetX,
                position.getY() + offsetY, position.getWidth(), position.getHeight(), new ButtonFunction() {
            @Override
            public void run(Player player) {
                // Selection is stored for p, the player the list was built for, not the clicking
                // player. clickHandler must not be null here, since it is called without a check.
                setSelectedSkill(p, skillName);
                clickHandler.onLeftClick(p);
            }
        });
        list.add(vb);

        // 图标
        VexImage vi = new VexImage(skillIconUrl, position.getX() + this.imageBounds.getX() + offsetX,
                position.getY() + this.imageBounds.getY() + offsetY, this.imageBounds.getWidth(),
                this.imageBounds.getHeight());
        list.add(vi);

        // 消耗/主动/被动
        VexText consumePassive = costText.createText(p, new TextReplacer() {
            @Override
            public String replace(String text) {
                // Castable skills show activeText and others show passiveText.
                return text.replace("{value}", ps.getData().canCast() ? activeText : passiveText);
            }
        }, offsetX + position.getX(), offsetY + position.getY());
        list.add(consumePassive);

        // 技能名称
        VexText name = this.nameText.createText(p, new TextReplacer() {
            @Override
            public String replace(String text) {
                return text.replace("{value}", ps.getData().getName());
            }
        }, offsetX + position.getX(), offsetY + position.getY());
        list.add(name);

        // 技能等级
        VexText level = this.levelText.createText(p, new TextReplacer() {
            @Override
            public String replace(String text) {
                return text.replace("{value}", Integer.toString(ps.getLevel())).replace("{max}",
                        Integer.toString(ps.getData().getMaxLevel()));
            }
        }, offsetX + position.getX(), offsetY + position.getY());
        list.add(level);

        return list;
    }

    public int getX() {
        return position.getX();
    }

    public int getWidth() {
        return position.getWidth();
    }

    public int getY() {
        return position.getY();
    }

    public int getHeight() {
        return position.getHeight();
    }
}
