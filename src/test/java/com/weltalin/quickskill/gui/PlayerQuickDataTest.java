package com.weltalin.quickskill.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class PlayerQuickDataTest {
    @Test
    void setBindTogglesKeepsOneKeyPerSkillAndNullClears() {
        PlayerQuickData pq = new PlayerQuickData(new Player("Binder"));
        pq.setBind(2, "fireball");
        pq.setBind(3, "fireball");
        assertNull(pq.getBind(2));
        assertEquals("fireball", pq.getBind(3));
        pq.setBind(3, "fireball");
        assertNull(pq.getBind(3));
        pq.setBind(4, "heal");
        pq.setBind(4, null);
        assertNull(pq.getBind(4));
    }
}
