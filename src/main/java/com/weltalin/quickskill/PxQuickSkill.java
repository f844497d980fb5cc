package com.weltalin.quickskill;

import com.weltalin.quickskill.gui.BukkitConfig;
import com.weltalin.quickskill.gui.CommandAdapter;
import com.weltalin.quickskill.gui.CommandGroup;
import com.weltalin.quickskill.gui.JoinQuitListener;
import com.weltalin.quickskill.gui.KeyPressListener;
import com.weltalin.quickskill.gui.Messages;
import com.weltalin.quickskill.gui.ConfigManager;
import com.weltalin.quickskill.gui.OpenCommand;
import com.weltalin.quickskill.gui.QuickKeyManager;
import com.weltalin.quickskill.gui.QuickSkillTable;
import com.weltalin.quickskill.gui.ReloadCommand;
import com.weltalin.quickskill.gui.UiManager;
import com.weltalin.quickskill.gui.VexViewMode;
import com.weltalin.tools.encrypt.api.EncryptAPI;
import com.weltalin.tools.sql.api.SQL;

import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point. Keeps a static reference to the instance the server constructs, so other
 * classes can reach it through getInstance.
 */
public class PxQuickSkill extends JavaPlugin {
    private static PxQuickSkill instance;
    private Refreshable refresher;
    private DbProvider dbProvider;

    /**
     * Only the first provider is kept; any later call is ignored while one is already set.
     */
    public void setDbProvider(DbProvider provider) {
        if (dbProvider == null) {
            dbProvider = provider;
        }
    }

    public DbProvider getDbProvider() {
        return dbProvider;
    }

    public PxQuickSkill() {
        instance = this;
    }

    public static PxQuickSkill getInstance() {
        return instance;
    }

    @Override
    public void onDisable() {
        QuickKeyManager.saveAll();
        QuickKeyManager.clearPlayers();
    }

    @Override
    public void onEnable() {
        // Runs before the check so ConfigManager has the plugin when the main config is read later
        // in this method.
        ConfigManager.setPlugin(instance);
        long t = System.currentTimeMillis();
        try {
            // A false result and a thrown exception are handled the same way: a console message,
            // then the plugin disables itself and stops loading.
            if (!EncryptAPI.pxp1_0_0(instance, "1.0.5", "PxQuickSkill")) {
                Messages.sendConsole("插件载入失败!请排查报错!");
                Bukkit.getPluginManager().disablePlugin(this);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Messages.sendConsole("插件载入失败!请排查报错!");
            Bukkit.getPluginManager().disablePlugin(this);
            return;
        }
        start();
        Messages.sendConsole("用户名: {0}", ConfigManager.getMainConfig().getString("pxp.user", ""));
        Messages.sendConsole("欢迎使用PxQuickSkill技能快捷键插件!");
        Messages.sendConsole("如载入插件报错,请查看报错原因,并上传到官网: &chttps://www.plugin-site.example");
        Messages.sendConsole("载入完毕,耗时: {0} ms", (System.currentTimeMillis() - t));
    }

    /**
     * Sets the plug-in going once the check has passed: database, refresher, display mode, keys,
     * listeners and the pxqs command.
     */
    public void start() {
        BukkitConfig mysql = ConfigManager.getMainConfig().getSubsection("mysql");
        SQL sql = new SQL(mysql.getString("host", "localhost"), mysql.getInt("port", 3306), mysql.getString("database", "test"),
                mysql.getString("user", "root"), mysql.getString("password", ""));
        setDbProvider(new QuickSkillTable(sql, mysql.getString("table-prefix", "")));
        setRefresher(new Refreshable() {
            @Override
            public void refresh() {
                ConfigManager.clearCache();
                UiManager.reloadConfig();
                QuickKeyManager.reloadKeys();
            }
        });
        UiManager.register(new VexViewMode());
        refresher.refresh();
        Bukkit.getPluginManager().registerEvents(new JoinQuitListener(), this);
        Bukkit.getPluginManager().registerEvents(new KeyPressListener(), this);
        final CommandGroup root = new CommandGroup("pxqs", "pxqs");
        root.addSubCommand(new CommandAdapter(new OpenCommand()));
        root.addSubCommand(new CommandAdapter(new ReloadCommand()));
        getCommand("pxqs").setExecutor(new CommandExecutor() {
            @Override
            public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
                return root.execute(sender, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(Arrays.asList(args)));
            }
        });
    }

    public void setRefresher(Refreshable refresher) {
        this.refresher = refresher;
    }

    public Refreshable getRefresher() {
        return refresher;
    }
}
