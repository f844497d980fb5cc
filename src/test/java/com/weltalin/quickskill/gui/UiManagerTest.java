package com.weltalin.quickskill.gui;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import lk.vexview.api.VexViewAPI;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class UiManagerTest {
    @Test
    @SuppressWarnings("unchecked")
    void unknownDisplayTypeFallsBackAndNoModeThrows() throws Exception {
        Player p = TestServer.join("Moder", 0, "fireball", 1);
        // An unknown type falls back to the first registered mode with a console notice; with no
        // modes open throws.
        ConfigManager.getMainConfig().set("display-type", "chat");
        Field field = UiManager.class.getDeclaredField("modes");
        field.setAccessible(true);
        Map<String, UiMode> modes = (Map<String, UiMode>) field.get(null);
        // The static registry is copied and restored in finally, since every test shares it.
        Map<String, UiMode> registered = new HashMap<>(modes);
        try {
            UiManager.open(p);
            assertTrue(VexViewAPI.getOpenGui(p) != null);
            assertTrue(TestServer.said(Bukkit.getConsoleSender().getMessages()).contains("未找到选择的模式: chat,将选取第一个可用的模式: vexview"));
            modes.clear();
            assertThrows(IllegalArgumentException.class, () -> UiManager.open(p));
        } finally {
            modes.putAll(registered);
            ConfigManager.getMainConfig().set("display-type", "vexview");
        }
    }
}
