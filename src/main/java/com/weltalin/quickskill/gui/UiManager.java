/*
 * A static registry of UI modes keyed by lower-cased name. It loads each mode's config and
 * forwards open, HUD, hide and remove calls for a player to the active mode. Modes must be
 * registered before reloadConfig for their settings to load. The active mode is looked up from
 * display-type on every call, defaulting to vexview.
 */
package com.weltalin.quickskill.gui;

import static com.weltalin.quickskill.gui.CollectionFactory.newHashMap;

import java.util.Map;

import org.bukkit.entity.Player;

public class UiManager {
    private static final Map<String, UiMode> modes = newHashMap();

    public static void register(UiMode ui) {
        modes.put(ui.getName().toLowerCase(), ui);
    }

    public static void reloadConfig() {
        //加载配置
        BukkitConfig config = ConfigManager.getMainConfig();
        for (Map.Entry<String, UiMode> entry : modes.entrySet()) {
            // Each mode reads set.<lower-cased name>, so the vexview mode reads set.vexview.
            BukkitConfig section = config.getSubsection("set." + entry.getKey());
            entry.getValue().load(section);
        }
    }

    private static UiMode getActive() {
        String displayType = ConfigManager.getMainConfig().getString("display-type", "vexview").toLowerCase();
        UiMode ui;
        if (modes.containsKey(displayType)) {
            ui = modes.get(displayType);
        } else {
            Preconditions.checkArgument(modes.keySet().isEmpty(), "没有任何模式可用");
            // The fallback takes whichever key the HashMap yields first, which need not be the
            // first one registered.
            ui = modes.get(modes.keySet().iterator().next());
            Messages.sendConsole("未找到选择的模式: {0},将选取第一个可用的模式: {1}", displayType, ui.getName());
        }
        return ui;
    }

    public static void open(Player player) {
        getActive().openGui(player);
    }

    public static void showHud(Player player) {
        getActive().showHud(player);
    }

    public static void hide(Player player) {
        getActive().hide(player);
    }
    
    public static void remove(Player player){
        getActive().remove(player);
    }
}
