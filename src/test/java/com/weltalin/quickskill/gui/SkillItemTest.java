package com.weltalin.quickskill.gui;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sucy.skill.SkillAPI;
import com.sucy.skill.api.player.PlayerData;
import com.sucy.skill.api.player.PlayerSkill;
import com.sucy.skill.api.skills.Skill;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class SkillItemTest {
    @Test
    void canUpgradeRefusesEachUnmetRule() throws Exception {
        // Climber has 0 points yet Chain passes at the end, so points are not checked here;
        // invested levels are 6, short of Deep's 100.
        Player p = TestServer.join("Climber", 0, "fireball", 5, "heal", 1);
        PlayerData data = SkillAPI.getPlayerData(p);
        assertFalse(SkillItem.canUpgrade(p, new PlayerSkill(data, SkillAPI.getSkill("aura"))));
        Skill deep = new Skill("Deep", 3, 1, true, null);
        deep.setPointsSpentReq(100);
        assertFalse(SkillItem.canUpgrade(p, data.giveSkill(deep, 0)));
        Skill chain = new Skill("Chain", 3, 1, true, null);
        chain.setSkillReq("heal", 2);
        assertFalse(SkillItem.canUpgrade(p, data.giveSkill(chain, 0)));
        // fireball is already at its maximum level 5.
        assertFalse(SkillItem.canUpgrade(p, data.getSkill("fireball")));
        data.giveSkill(SkillAPI.getSkill("heal"), 2);
        assertTrue(SkillItem.canUpgrade(p, data.getSkill("chain")));
    }
}
