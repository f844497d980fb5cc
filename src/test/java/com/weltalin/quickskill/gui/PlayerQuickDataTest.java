package com.weltalin.quickskill.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.weltalin.tools.sql.model.DB;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class PlayerQuickDataTest {
    @Test
    void setBindTogglesKeepsOneKeyPerSkillAndNullClears() {
        // A skill is bound to at most one key: binding it elsewhere moves it, binding it to its
        // own key again unbinds, and null clears the key.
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

    @Test
    void loadSkipsNonNumericKeysAndLeavesBlankDataUnbound() throws Exception {
        DB db = TestServer.start().getDbProvider().getDatabase();
        Player p = Bukkit.getPlayer("Loader"), blank = Bukkit.getPlayer("Blank");
        // The non-numeric key "x" must be skipped while "2" still loads; blank data loads without
        // error and binds nothing.
        db.set("uuid", p.getUniqueId().toString()).set("data", "{\"x\":\"heal\",\"2\":\"fireball\"}").insert();
        db.set("uuid", blank.getUniqueId().toString()).set("data", " ").insert();
        PlayerQuickData pq = new PlayerQuickData(p);
        assertTrue(pq.load());
        assertEquals("fireball", pq.getBind(2));
        assertEquals(-1, pq.findKey("heal"));
        PlayerQuickData none = new PlayerQuickData(blank);
        assertTrue(none.load());
        assertNull(none.getBind(2));
    }
}
