// Stand-in for SkillAPI's PlayerData: a player's main class and skills.
package com.sucy.skill.api.player;

import com.sucy.skill.api.skills.Skill;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class PlayerData {
    private final Player player;
    private PlayerClass mainClass = new PlayerClass();
    private final Map<String, PlayerSkill> skills = new LinkedHashMap<>();

    public PlayerData(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public PlayerClass getMainClass() {
        return mainClass;
    }

    /** Null for a player who has joined no class. */
    public void setMainClass(PlayerClass mainClass) {
        this.mainClass = mainClass;
    }

    public Collection<PlayerSkill> getSkills() {
        return skills.values();
    }

    public PlayerSkill getSkill(String name) {
        return skills.get(name.toLowerCase());
    }

    /** Gives the skill at that level, or sets its level when the player has it. */
    public PlayerSkill giveSkill(Skill skill, int level) {
        PlayerSkill ps = skills.get(skill.getKey());
        if (ps == null) {
            ps = new PlayerSkill(this, skill);
            skills.put(skill.getKey(), ps);
        }
        ps.setLevel(level);
        return ps;
    }

    /** Levels put into all skills, one point each. */
    public int getInvestedPoints() {
        int sum = 0;
        for (PlayerSkill ps : skills.values())
            sum += ps.getLevel();
        return sum;
    }

    /** Spends a point to raise the skill one level. */
    public boolean upgradeSkill(Skill skill) {
        PlayerSkill ps = getSkill(skill.getKey());
        if (ps == null || ps.isMaxed() || mainClass.getPoints() < 1 || !skill.hasInvestedEnough(this)
                || !skill.hasDependency(this))
            return false;
        // Every level costs one point here; SkillAPI charges the skill's configured cost for the
        // next level.
        mainClass.setPoints(mainClass.getPoints() - 1);
        ps.setLevel(ps.getLevel() + 1);
        return true;
    }
}
