package com.weltalin.quickskill.gui;

import java.util.List;
import java.util.Map;

import lk.vexview.gui.components.ButtonFunction;
import lk.vexview.gui.components.VexButton;
import lk.vexview.gui.components.VexComponents;

import org.bukkit.entity.Player;

/**
 * A button whose image switches to optionalUrl while the player's toggle for the given id is on.
 * State is kept in memory only, per player UUID.
 */
public class ToggleButton extends ButtonConfig {

    public static final String OPTIONAL_SUFFIX = "optional";
    /**
     * 当数据被标记时使用的URL
     */
    String optionalUrl;

    // 在内存中缓存所有玩家的开关状态
    private static final Map<String, ToggleState> states = CollectionFactory.newConcurrentMap();

    public static void clearAll() {
        states.clear();
    }

    private static class ToggleState {
        Map<String, Boolean> toggles = CollectionFactory.newHashMap();
    }

    /**
     * Does nothing if the player has no state yet. This is a no-op removal, not an error.
     */
    public void resetState(Player p, String id) {
        if (states.get(p.getUniqueId().toString()) == null) {
            return;
        }
        final String sid = id + p.getUniqueId().toString();
        states.get(p.getUniqueId().toString()).toggles.remove(sid);
    }

    void toggleState(Player p, Object id) {
        if (!states.containsKey(p.getUniqueId().toString())) {
            states.put(p.getUniqueId().toString(), new ToggleState());
        }
        final ToggleState data = states.get(p.getUniqueId().toString());

        final String sid = id + p.getUniqueId().toString();
        // A missing entry counts as false, so the first toggle turns it on.
        if (!data.toggles.containsKey(sid)) {
            data.toggles.put(sid, false);
        }
        data.toggles.put(sid, !data.toggles.get(sid));
    }

    public static boolean isToggled(Player p, Object id) {
        final String key = p.getUniqueId().toString();
        final String sid = id + p.getUniqueId().toString();
        // True only when an entry exists and is set. A player or id never seen reads as off.
        if (states.containsKey(key) && states.get(key).toggles.containsKey(sid)
                && states.get(key).toggles.get(sid) == true) {
            return true;
        }
        return false;
    }

    @Override
    public void load(BukkitConfig config) {
        super.load(config);
        // Image used for both normal and hover while toggled. It is empty when "url3" is missing.
        this.optionalUrl = config.getString("url3", "");
    }

    /**
     * 返回的列表包含一个按钮
     *
     * @param p       目标玩家
     * @param id      ID
     * @param name    文字替换
     * @param bf      点击更新
     * @param offsetX 横坐标偏移量
     * @param offsetY 纵坐标偏移量
     * @return
     */
    public List<VexComponents> createButtons(Player p, Object id, TextReplacer name, Refreshable bf, int offsetX,
                                             int offsetY) {
        final List<VexComponents> loc = CollectionFactory.newArrayList();
        /******** 一个必须的按钮 由玩家进行标记 *************/
        String sid = id + "-" + OPTIONAL_SUFFIX + p.getUniqueId().toString();
        // The button id includes the "-optional" suffix, but the toggle key uses the raw id, so
        // both must be built the same way to stay in sync.
        final int x = this.layout.x + offsetX;
        final int y = this.layout.y + offsetY;
        VexButton vb = new VexButton(sid, name == null ? this.label : name.replace(this.label),
                isToggled(p, id) ? this.optionalUrl : this.imageUrl, isToggled(p, id) ? this.optionalUrl : this.hoverUrl,
                x, y, this.layout.width, this.layout.height, new ButtonFunction() {
            @Override
            public void run(Player player) {
                // Toggles the clicking player, then lets the owner rebuild the view through the
                // callback, if one is given.
                toggleState(player, id);
                if (bf != null) {
                    bf.refresh();
                }
            }
        });
        loc.add(vb);

        return loc;
    }

    @Override
    public VexButton buildButton(Object id) {
        return buildButton(id, 0, 0);
    }
}
