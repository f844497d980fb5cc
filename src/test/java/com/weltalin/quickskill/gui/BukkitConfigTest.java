package com.weltalin.quickskill.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class BukkitConfigTest {
    @Test
    void getStringListSplitsAStringColorizesAListAndIsElseEmpty() {
        // Backed by an empty in-memory YAML, so only the three keys set below exist.
        BukkitConfig config = new BukkitConfig(new YamlConfiguration());
        config.set("string", "a,&6b");
        config.set("list", Arrays.asList("&cx", "y"));
        config.set("number", 5);
        // A string is split on commas and '&' codes become '§'; a number gives an empty list, not
        // its text.
        assertEquals(Arrays.asList("a", "\u00A76b"), config.getStringList("string"));
        assertEquals(Arrays.asList("\u00A7cx", "y"), config.getStringList("list"));
        assertTrue(config.getStringList("number").isEmpty());
    }
}
