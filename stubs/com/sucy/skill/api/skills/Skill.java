// Stand-in for SkillAPI's Skill: key, name, max level, cooldown seconds, castable or passive, an
// optional permission, and optional requirements (points spent, another skill's level).
package com.sucy.skill.api.skills;

import com.sucy.skill.api.player.PlayerData;
import com.sucy.skill.api.player.PlayerSkill;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Skill {
    private final String name;
    private final int maxLevel;
    private final double cooldown;
    private final boolean castable;
    private final String permission;
    private int pointsSpentReq;
    private String skillReq;
    private int skillReqLevel;

    public Skill(String name, int maxLevel, double cooldown, boolean castable, String permission) {
        this.name = name;
        this.maxLevel = maxLevel;
        this.cooldown = cooldown;
        this.castable = castable;
        this.permission = permission;
    }

    public String getKey() {
        return name.toLowerCase();
    }

    public String getName() {
        return name;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    /**
     * The level is ignored in this stub, which gives one fixed cooldown; SkillAPI's Skill reads
     * the cooldown setting for the given level.
     */
    public double getCooldown(int level) {
        return cooldown;
    }

    public boolean canCast() {
        return castable;
    }

    public boolean isAllowed(Player player) {
        return permission == null || player.hasPermission(permission);
    }

    public void setPointsSpentReq(int points) {
        pointsSpentReq = points;
    }

    public void setSkillReq(String skill, int level) {
        skillReq = skill;
        skillReqLevel = level;
    }

    /** The player's class holds this skill. */
    public boolean isCompatible(PlayerData data) {
        return data.getSkill(getKey()) != null;
    }

    public boolean hasInvestedEnough(PlayerData data) {
        return data.getInvestedPoints() >= pointsSpentReq;
    }

    public boolean hasDependency(PlayerData data) {
        if (skillReq == null)
            return true;
        PlayerSkill req = data.getSkill(skillReq);
        return req != null && req.getLevel() >= skillReqLevel;
    }

    /** An item named after the skill, its level, type and cooldown in the lore. */
    public ItemStack getIndicator(PlayerSkill skill, boolean brief) {
        ItemStack item = new ItemStack(Material.BOOK);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        meta.setLore(Arrays.asList("Level: " + skill.getLevel() + "/" + maxLevel, castable ? "Active" : "Passive",
                "Cooldown: " + getCooldown(skill.getLevel()) + "s"));
        item.setItemMeta(meta);
        return item;
    }
}
