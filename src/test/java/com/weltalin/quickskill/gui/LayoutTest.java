package com.weltalin.quickskill.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sucy.skill.SkillAPI;

import java.util.List;

import lk.vexview.gui.components.VexComponents;
import lk.vexview.hud.VexImageShow;
import lk.vexview.hud.VexShow;
import lk.vexview.hud.VexTextShow;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/** SkillGrid and SkillHud: wrapping after line-amount, and the cooldown overlay. */
class LayoutTest {
    static BukkitConfig config(Object... pairs) {
        BukkitConfig config = new BukkitConfig(new YamlConfiguration());
        for (int i = 0; i < pairs.length; i += 2)
            config.set((String) pairs[i], pairs[i + 1]);
        return config;
    }

    @Test
    void skillGridWrapsAfterLineAmount() throws Exception {
        Player p = TestServer.join("Gridder", 0);
        SkillGrid grid = new SkillGrid();
        grid.load(config("w", 10, "h", 10, "space-x", 1, "space-y", 2, "line-amount", 2));
        // Buttons step w 10 + space-x 1 = 11 from x 5, so button 1 is at 16; line-amount 2 wraps
        // button 2 back to x 5 at y 10 + space-y 2 = 12.
        List<VexComponents> buttons = grid.createButtons(p, null, 5, 0);
        assertEquals(16, buttons.get(1).getX());
        assertEquals(0, buttons.get(1).getY());
        assertEquals(5, buttons.get(2).getX());
        assertEquals(12, buttons.get(2).getY());
    }

    @Test
    void skillHudWrapsAndSizesTheCooldownOverlayByTimeLeft() throws Exception {
        Player p = TestServer.join("Cooler", 0, "fireball", 1);
        QuickKeyManager.getData(p).setBind(2, "fireball");
        SkillHud hud = new SkillHud();
        hud.load(config("line-amount", 2, "one-w", 20, "one-h", 20, "space-y", 4, "icon.w", 20, "icon.h", 20));
        // 3 s left of fireball's 6 s cooldown is half, so the 20-high overlay is 10 high and
        // starts 10 down.
        SkillHud.cooldownField.setLong(SkillAPI.getPlayerData(p).getSkill("fireball"), System.currentTimeMillis() + 3000);
        List<VexShow> shows = hud.buildHud(p, 0, 0);
        VexImageShow overlay = (VexImageShow) shows.get(1);
        assertEquals(10, overlay.getY());
        assertEquals(10, overlay.getHeight());
        // The text at index 4 sits on the wrapped line: one-h 20 + space-y 4 = 24.
        assertEquals(24, ((VexTextShow) shows.get(4)).getText().getY());
        SkillHud.cooldownField.setLong(SkillAPI.getPlayerData(p).getSkill("fireball"), 0);
        // An ended cooldown gives a zero-height overlay.
        assertEquals(0, ((VexImageShow) hud.buildHud(p, 0, 0).get(1)).getHeight());
    }
}
