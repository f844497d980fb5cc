package com.weltalin.quickskill.gui;

import com.sucy.skill.SkillAPI;
import com.sucy.skill.api.player.PlayerData;
import com.sucy.skill.api.skills.Skill;
import com.weltalin.quickskill.PxQuickSkill;
import com.weltalin.tools.sql.api.SQL;
import com.weltalin.tools.sql.api.SQLUtil;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import lk.vexview.api.VexViewAPI;
import lk.vexview.gui.VexGui;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import standin.StandInServer;

/** Starts the stand-in server once, the plug-in refused by its check, then begun behind it. */
final class TestServer {
    /**
     * Emptied on the first start() of each JVM so files from an earlier run cannot leak in.
     */
    static final File DATA = new File("target/test-server/plugins/PxQuickSkill");
    static boolean enabledAfterOnEnable;
    static PxQuickSkill plugin;

    /**
     * synchronized and guarded by plugin == null, so the server starts once per JVM and every test
     * shares one server, database and set of players.
     */
    static synchronized PxQuickSkill start() throws Exception {
        if (plugin == null) {
            if (DATA.exists())
                try (Stream<Path> files = Files.walk(DATA.toPath())) {
                    // Reverse order deletes files before their folders, as File.delete fails on a
                    // non-empty folder.
                    files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
                }
            // Dropped so the plug-in must create the table again, which j2 checks.
            SQLUtil.updata(new SQL("localhost", 3306, "test", "root", ""), "DROP TABLE IF EXISTS pxqs_quick_skill");
            SkillAPI.registerSkill(new Skill("Fireball", 5, 6, true, null));
            SkillAPI.registerSkill(new Skill("Heal", 3, 10, true, null));
            SkillAPI.registerSkill(new Skill("Aura", 3, 0, false, null));
            SkillAPI.registerSkill(new Skill("Secret", 3, 5, true, "skill.secret"));
            SkillAPI.registerSkill(new Skill("Nourl", 3, 5, true, null));
            // Online before the plug-in loads, so loading must pick up players already on the
            // server.
            Bukkit.join("Early");
            JavaPlugin loaded = StandInServer.load(DATA);
            // Read right after load and before beginBehindCheck, so it records the licence
            // refusal.
            enabledAfterOnEnable = loaded.isEnabled();
            StandInServer.beginBehindCheck(loaded);
            plugin = (PxQuickSkill) loaded;
        }
        return plugin;
    }

    /** A player with class points and skills given as name, level pairs, joined. */
    static Player join(String name, int points, Object... skillLevels) throws Exception {
        start();
        // Skill data is filled before the join so the plug-in sees it then; pairs must be String
        // name, Integer level, and an unregistered name gives null.
        PlayerData data = SkillAPI.loadPlayerData(Bukkit.getPlayer(name));
        data.getMainClass().setPoints(points);
        for (int i = 0; i < skillLevels.length; i += 2)
            data.giveSkill(SkillAPI.getSkill((String) skillLevels[i]), (Integer) skillLevels[i + 1]);
        return Bukkit.join(name);
    }

    static String said(List<String> messages) {
        // Strips colour codes so tests can match plain text.
        return ChatColor.stripColor(String.join("\n", messages));
    }

    static String gui(Player p) {
        VexGui gui = VexViewAPI.getOpenGui(p);
        // No open GUI gives an empty string, so contains checks simply fail.
        return gui == null ? "" : String.join("\n", gui.describe());
    }

    static String bindId(Player p, int key, int index) {
        return "pxquick-bind-skill-btn-" + p.getUniqueId() + "-" + key + "-" + index;
    }

    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 50 ms up to 60 times, about 3 s, then tests once more so a late success
        // still counts.
        for (int i = 0; i < 60 && !condition.getAsBoolean(); i++)
            Thread.sleep(50);
        return condition.getAsBoolean();
    }
}
