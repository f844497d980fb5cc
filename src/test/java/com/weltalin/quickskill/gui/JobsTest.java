package com.weltalin.quickskill.gui;

import static com.weltalin.quickskill.gui.TestServer.bindId;
import static com.weltalin.quickskill.gui.TestServer.gui;
import static com.weltalin.quickskill.gui.TestServer.join;
import static com.weltalin.quickskill.gui.TestServer.said;
import static com.weltalin.quickskill.gui.TestServer.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sucy.skill.SkillAPI;
import com.sucy.skill.api.player.PlayerSkill;
import com.sucy.skill.api.skills.Skill;
import com.weltalin.quickskill.PxQuickSkill;
import com.weltalin.tools.sql.api.SQL;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import lk.vexview.api.VexViewAPI;
import lk.vexview.event.KeyBoardPressEvent;
import lk.vexview.gui.VexGui;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

/** One test a job, J1 to J14, driving the plug-in as the stand-in server runs it. */
class JobsTest {
    /**
     * Shared by every test and never cleared here, so checks use contains or compare with a count
     * taken before the action.
     */
    static final List<String> console = Bukkit.getConsoleSender().getMessages();

    /**
     * The stored "data" column for the player's uuid, holding the binds as JSON such as
     * {"2":"fireball"}.
     */
    static String row(Player p) throws Exception {
        return TestServer.start().getDbProvider().getDatabase().where("uuid", "=", p.getUniqueId().toString()).find()
                .getString("data");
    }

    static int count(List<String> messages, String text) {
        // split takes a regular expression and limit -1 keeps trailing empty pieces; "ab ab" split
        // on "ab" gives 3 pieces, so a count of 2.
        return said(messages).split(text, -1).length - 1;
    }

    @Test
    void j1LicenceCheckRefusesAndThePluginDisablesItself() throws Exception {
        // start() runs once per JVM, so this holds whichever test starts the server first: the
        // licence check refuses onEnable and the plug-in turns itself off.
        TestServer.start();
        assertFalse(TestServer.enabledAfterOnEnable);
        assertTrue(said(console).contains("插件载入失败!请排查报错!"));
    }

    @Test
    void j2LoadingBehindTheCheck() throws Exception {
        // Loading then runs behind the check: default files, the table, keys, the command
        // executor, and data and HUD for Early, who was online before loading.
        TestServer.start();
        assertTrue(new File(TestServer.DATA, "config.yml").exists() && new File(TestServer.DATA, "lang.yml").exists());
        assertTrue(new SQL("localhost", 3306, "test", "root", "").getConnection().getMetaData()
                .getTables(null, null, "pxqs_quick_skill", null).next());
        // The key map must iterate its keys in the order 2, 3, 4.
        assertEquals(Arrays.asList(2, 3, 4), Arrays.asList(QuickKeyManager.getKeyMap().keySet().toArray()));
        assertTrue(said(console).contains("注册快捷键数量 3"));
        assertTrue(Bukkit.getPluginManager().getCommand("pxqs").getExecutor() != null);
        Player early = Bukkit.getPlayer("Early");
        assertTrue(QuickKeyManager.getData(early) != null);
        // HUDs appear asynchronously, so waitFor polls for up to about three seconds.
        assertTrue(waitFor(() -> VexViewAPI.getHuds(early).containsKey("pxquickskill-skill-hud-top-" + early.getUniqueId())));
    }

    @Test
    void j3JoinLoadsAndQuitSaves() throws Exception {
        // A first join creates a row with empty binds "{}"; quitting saves, drops the in-memory
        // data and removes the HUDs, and rejoining reads the bind back.
        Player p = join("Joiner", 0, "fireball", 1);
        assertEquals("{}", row(p));
        assertTrue(waitFor(() -> !VexViewAPI.getHuds(p).isEmpty()));
        QuickKeyManager.getData(p).setBind(2, "fireball");
        Bukkit.quit("Joiner");
        assertEquals("{\"2\":\"fireball\"}", row(p));
        assertTrue(said(console).contains("玩家 Joiner 数据保存成功"));
        assertNull(QuickKeyManager.getData(p));
        assertTrue(VexViewAPI.getHuds(p).isEmpty());
        Bukkit.join("Joiner");
        assertEquals("fireball", QuickKeyManager.getData(p).getBind(2));
    }

    @Test
    void j4OpenShowsTheSkillGui() throws Exception {
        // secret gets a url and order but needs the skill.secret permission, nourl gets only an
        // order; neither may get a button.
        BukkitConfig data = ConfigManager.getMainConfig().getSubsection("set.vexview.skill.data");
        data.set("secret.url", "[local]skill/secret.png");
        data.set("secret.order", 3);
        data.set("nourl.order", 4);
        Player p = join("Opener", 1, "heal", 1, "fireball", 1, "secret", 1, "nourl", 1);
        p.performCommand("pxqs open");
        String gui = gui(p);
        assertTrue(gui.startsWith("VexGui url=[local]gui/main.png"));
        // fireball sits above heal although heal was given first, so rows do not follow the
        // player's skill order; rows are 25 apart in y.
        assertTrue(gui.contains("VexButton id=fireball name= url=[local]gui/skill.png/[local]gui/skill_hover.png at 0,0"));
        assertTrue(gui.contains("VexButton id=heal name= url=[local]gui/skill.png/[local]gui/skill_hover.png at 0,25"));
        assertFalse(gui.contains("id=secret") || gui.contains("id=nourl"));
        assertTrue(gui.contains("text=[§6火球术, Fireball, Level: 1/5, Active, Cooldown: 6.0s]"));
        assertTrue(gui.contains("id=pxquickskill-skill-uplevel-" + p.getUniqueId()));
        // One bind slot per key 2 to 4, with index key - 2, so key 3 is slot 1.
        for (int key = 2; key <= 4; key++)
            assertTrue(gui.contains("id=" + bindId(p, key, key - 2)));
        assertTrue(gui.contains("text=[技能点: 1]") && gui.contains("id=custom-0") && gui.contains("[local]gui/logo.png"));
        // "{old}" in a configured text list must expand to the skill indicator's lines, here only
        // the name "Bare".
        data.set("bare.text", Arrays.asList("{old}"));
        SkillAPI.getPlayerData(p).giveSkill(new Skill("Bare", 3, 5, true, null) {
            @Override
            public ItemStack getIndicator(PlayerSkill skill, boolean brief) {
                ItemStack item = new ItemStack(Material.BOOK);
                ItemMeta meta = item.getItemMeta();
                meta.setDisplayName("Bare");
                item.setItemMeta(meta);
                return item;
            }
        }, 1);
        SkillButton.setSelectedSkill(p, "bare");
        p.performCommand("pxqs open");
        assertTrue(gui(p).contains("text=[Bare]"));
        // A player with no skill data, and then one whose main class is null, each get the
        // no-class message instead of a GUI.
        Player classless = Bukkit.join("Classless");
        classless.performCommand("pxqs open");
        assertTrue(said(classless.getMessages()).contains("你没有职业数据,请加入一个职业"));
        SkillAPI.loadPlayerData(classless).setMainClass(null);
        classless.performCommand("pxqs open");
        assertEquals(2, count(classless.getMessages(), "你没有职业数据,请加入一个职业"));
    }

    @Test
    void j5ClickingARowSelectsIt() throws Exception {
        // Clicking a row must open a new GUI showing only that skill, with its button drawn in the
        // hover image.
        Player p = join("Selector", 0, "fireball", 1, "heal", 1);
        p.performCommand("pxqs open");
        VexGui before = VexViewAPI.getOpenGui(p);
        assertTrue(VexViewAPI.click(p, "heal"));
        assertNotSame(before, VexViewAPI.getOpenGui(p));
        assertTrue(gui(p).contains("治疗术") && !gui(p).contains("火球术"));
        assertTrue(gui(p).contains("id=heal name= url=[local]gui/skill_hover.png"));
    }

    @Test
    void j6ClickingAKeySlotBindsTheSelectedSkill() throws Exception {
        // heal is at level 0, so selecting it and clicking a slot must bind nothing.
        Player p = join("Bindr", 0, "fireball", 1, "heal", 0);
        PlayerQuickData pq = QuickKeyManager.getData(p);
        p.performCommand("pxqs open");
        VexViewAPI.click(p, "fireball");
        VexViewAPI.click(p, bindId(p, 2, 0));
        assertEquals("fireball", pq.getBind(2));
        assertTrue(gui(p).contains("id=" + bindId(p, 2, 0) + " name=1 url=[local]skill/fireball.png"));
        // Binding the bound skill to another key moves it; clicking its own slot again clears it.
        VexViewAPI.click(p, bindId(p, 3, 1));
        assertNull(pq.getBind(2));
        assertEquals("fireball", pq.getBind(3));
        VexViewAPI.click(p, bindId(p, 3, 1));
        assertNull(pq.getBind(3));
        VexViewAPI.click(p, "heal");
        VexViewAPI.click(p, bindId(p, 2, 0));
        assertNull(pq.getBind(2));
    }

    @Test
    void j7UpgradeButtonRaisesTheSkill() throws Exception {
        // One point raises fireball from 1 to 2 and reopens the GUI; secret is refused for want of
        // its permission and stays at 1 though a point is given back.
        Player p = join("Upgrader", 1, "fireball", 1, "secret", 1);
        p.performCommand("pxqs open");
        VexViewAPI.click(p, "fireball");
        VexGui before = VexViewAPI.getOpenGui(p);
        VexViewAPI.click(p, "pxquickskill-skill-uplevel-" + p.getUniqueId());
        assertTrue(said(p.getMessages()).contains("技能升级成功"));
        assertEquals(2, SkillAPI.getPlayerData(p).getSkill("fireball").getLevel());
        assertNotSame(before, VexViewAPI.getOpenGui(p));
        SkillAPI.getPlayerData(p).getMainClass().setPoints(1);
        SkillButton.setSelectedSkill(p, "secret");
        p.performCommand("pxqs open");
        VexViewAPI.click(p, "pxquickskill-skill-uplevel-" + p.getUniqueId());
        assertTrue(said(p.getMessages()).contains("你没有权限学习这个技能"));
        assertEquals(1, SkillAPI.getPlayerData(p).getSkill("secret").getLevel());
    }

    @Test
    void j8CustomButtonsRunTheirCommands() throws Exception {
        Player p = join("Commander", 0, "fireball", 1);
        // A plain command runs as the player, "op:" runs as op but must leave the player un-opped,
        // and "con:" runs from the console, which reloads exactly once.
        ConfigManager.getMainConfig().set("set.vexview.main.custom.button.help.cmds",
                Arrays.asList("pxqs open", "op:pxqs reload", "con:pxqs reload"));
        // Reloaded so the new command list is read before the GUI is opened.
        UiManager.reloadConfig();
        p.performCommand("pxqs open");
        VexGui before = VexViewAPI.getOpenGui(p);
        int consoleReloads = count(console, "插件重载完成");
        VexViewAPI.click(p, "custom-0");
        assertNotSame(before, VexViewAPI.getOpenGui(p));
        assertTrue(said(p.getMessages()).contains("插件重载完成"));
        assertFalse(p.isOp());
        assertEquals(consoleReloads + 1, count(console, "插件重载完成"));
    }

    @Test
    void j9BoundKeyCastsTheSkill() throws Exception {
        Player p = join("Caster", 0, "fireball", 1);
        QuickKeyManager.getData(p).setBind(2, "fireball");
        QuickKeyManager.getData(p).setBind(4, "ghost");
        // The false argument and unbound key 3 must send nothing; only true on bound key 2 casts.
        Bukkit.getPluginManager().callEvent(new KeyBoardPressEvent(p, 2, false));
        Bukkit.getPluginManager().callEvent(new KeyBoardPressEvent(p, 3, true));
        assertTrue(p.getMessages().isEmpty());
        Bukkit.getPluginManager().callEvent(new KeyBoardPressEvent(p, 2, true));
        assertTrue(said(p.getMessages()).contains("You cast Fireball"));
        assertTrue(SkillAPI.getPlayerData(p).getSkill("fireball").isOnCooldown());
        assertTrue(said(console).contains("玩家 Caster 触发键值 2"));
        // A bind to a skill the player lacks is kept, and pressing it names the missing skill.
        Bukkit.getPluginManager().callEvent(new KeyBoardPressEvent(p, 4, true));
        assertTrue(said(p.getMessages()).contains("你没有 ghost 技能"));
    }

    @Test
    void j10HudShowsBoundSkillsAndCooldowns() throws Exception {
        Player p = join("Hudder", 0, "fireball", 1);
        String id = p.getUniqueId().toString();
        QuickKeyManager.getData(p).setBind(2, "fireball");
        QuickKeyManager.getData(p).startHud();
        // HUD ids carry the key and uuid; bound key 2 gets icon, cooldown and key parts, unbound
        // keys 3 and 4 only the key part.
        assertTrue(waitFor(() -> VexViewAPI.getHuds(p).keySet().containsAll(Arrays.asList("pxquickskill-skill-hud-top-" + id,
                "pxquickskill-hud-skill-2-" + id, "pxquickskill-hud-skill-cooldown-2-" + id, "pxquickskill-hud-skill-key-2-" + id,
                "pxquickskill-hud-skill-key-3-" + id, "pxquickskill-hud-skill-key-4-" + id))));
        QuickKeyManager.getData(p).setBind(2, null);
        assertTrue(waitFor(() -> !VexViewAPI.getHuds(p).containsKey("pxquickskill-hud-skill-2-" + id)));
        BukkitConfig config = ConfigManager.getMainConfig();
        try {
            // With the HUD switched off, a removed top HUD must not come back; the sleeps give the
            // refresher time to run.
            config.set("set.vexview.hud.enable", false);
            UiManager.reloadConfig();
            Thread.sleep(300);
            VexViewAPI.removeHUD(p, "pxquickskill-skill-hud-top-" + id);
            Thread.sleep(400);
            assertFalse(VexViewAPI.getHuds(p).containsKey("pxquickskill-skill-hud-top-" + id));
            config.set("set.vexview.hud.enable", true);
            UiManager.reloadConfig();
            // With "hud.enable" false a player joining next gets no HUD; finally restores both
            // switches for the tests after this one.
            config.set("hud.enable", false);
            Player hudless = join("Hudless", 0);
            Thread.sleep(400);
            assertTrue(VexViewAPI.getHuds(hudless).isEmpty());
        } finally {
            config.set("hud.enable", true);
            config.set("set.vexview.hud.enable", true);
            UiManager.reloadConfig();
        }
    }

    @Test
    void j11ReloadReadsConfigAgain() throws Exception {
        join("Reloader", 0);
        File file = new File(TestServer.DATA, "config.yml");
        BukkitConfig onDisk = ConfigManager.loadConfigFile(file);
        // Adds key 5 on disk; reload must register 4 keys, save online players and load their data
        // again. finally removes it so later tests see keys 2 to 4.
        onDisk.set("key.5.name", "4");
        onDisk.save();
        try {
            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pxqs reload");
            assertTrue(QuickKeyManager.hasKey(5));
            String said = said(console);
            assertTrue(said.endsWith("插件重载完成") && said.contains("注册快捷键数量 4") && said.contains("玩家 Reloader 数据保存成功"));
            assertTrue(QuickKeyManager.getData(Bukkit.getPlayer("Reloader")) != null);
        } finally {
            onDisk.set("key.5", null);
            onDisk.save();
            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pxqs reload");
        }
    }

    @Test
    void j12HelpAndPermissions() throws Exception {
        Player p = join("Helper", 0);
        p.performCommand("pxqs");
        p.performCommand("pxqs foo");
        // A bare "pxqs" and an unknown sub-command print the same help, listing only what the
        // sender may use; reload shows only for the op.
        assertEquals("[PxQuickSkill] /pxqs open 打开技能界面\n[PxQuickSkill] /pxqs open 打开技能界面", said(p.getMessages()));
        p.performCommand("pxqs reload");
        assertTrue(said(p.getMessages()).endsWith("你没有权限这么做"));
        Player op = join("Opped", 0);
        op.setOp(true);
        op.performCommand("pxqs");
        assertTrue(said(op.getMessages()).contains("/pxqs reload 重载插件"));
    }

    @Test
    void j13DisableSavesPlayersAndStopsHuds() throws Exception {
        PxQuickSkill plugin = TestServer.start();
        Player p = join("Disabler", 0, "fireball", 1);
        QuickKeyManager.getData(p).setBind(3, "fireball");
        assertTrue(waitFor(() -> !VexViewAPI.getHuds(p).isEmpty()));
        // Disabling must save binds and drop data and HUDs; finally re-enables and refreshes so
        // the shared server stays usable.
        Bukkit.getPluginManager().disablePlugin(plugin);
        try {
            assertTrue(said(console).contains("玩家 Disabler 数据保存成功"));
            assertEquals("{\"3\":\"fireball\"}", row(p));
            assertNull(QuickKeyManager.getData(p));
            Thread.sleep(300);
            assertTrue(VexViewAPI.getHuds(p).isEmpty());
        } finally {
            plugin.setEnabled(true);
            plugin.getRefresher().refresh();
        }
    }

    @Test
    void j14MessagesGoThroughLang() throws Exception {
        Player p = join("Talker", 0);
        // The message text is its own lang key: an unknown key is written to lang.yml and sent as
        // is, and a lang entry replaces it while keeping {0}.
        Messages.sendMessage(p, "测试 {0} 次", 3);
        assertTrue(said(p.getMessages()).endsWith("[PxQuickSkill] 测试 3 次"));
        assertTrue(ConfigManager.loadConfigFile(new File(TestServer.DATA, "lang.yml")).contains("测试 {0} 次"));
        ConfigManager.getLang().set("测试 {0} 次", "替换 {0}");
        Messages.sendMessage(p, "测试 {0} 次", 4);
        assertTrue(said(p.getMessages()).endsWith("[PxQuickSkill] 替换 4"));
    }
}
