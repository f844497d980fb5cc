package com.weltalin.quickskill;

import com.weltalin.quickskill.gui.Messages;
import com.weltalin.quickskill.gui.ConfigManager;
import com.weltalin.quickskill.gui.QuickKeyManager;
import com.weltalin.tools.encrypt.api.EncryptAPI;

import org.bukkit.Bukkit;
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
    public void setDbProvider(DbProvider iOBuilder) {
        if (dbProvider == null) {
            dbProvider = iOBuilder;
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
        Messages.sendConsole("用户名: {0}", ConfigManager.getMainConfig().getString("pxp.user", ""));
        Messages.sendConsole("欢迎使用PxQuickSkill技能快捷键插件!");
        Messages.sendConsole("如载入插件报错,请查看报错原因,并上传到官网: &chttps://www.plugin-site.example");
        Messages.sendConsole("载入完毕,耗时: {0} ms", (System.currentTimeMillis() - t));
    }

    public void setRefresher(Refreshable refresher) {
        this.refresher = refresher;
    }

    public Refreshable getRefresher() {
        return refresher;
    }
}
