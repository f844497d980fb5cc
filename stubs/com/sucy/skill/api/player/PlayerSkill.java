// Stand-in for SkillAPI's PlayerSkill: a player's level in a skill and the end of its cooldown.
package com.sucy.skill.api.player;

import com.sucy.skill.api.skills.Skill;

public class PlayerSkill {
    private final PlayerData player;
    private final Skill skill;
    private int level;
    /** When the cooldown ends, in epoch milliseconds. */
    private long cooldown;

    public PlayerSkill(PlayerData player, Skill skill) {
        this.player = player;
        this.skill = skill;
    }

    public Skill getData() {
        return skill;
    }

    public PlayerData getPlayerData() {
        return player;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isMaxed() {
        return level >= skill.getMaxLevel();
    }

    public boolean isOnCooldown() {
        return cooldown > System.currentTimeMillis();
    }

    public void startCooldown() {
        cooldown = System.currentTimeMillis() + (long) (skill.getCooldown(level) * 1000);
    }
}
