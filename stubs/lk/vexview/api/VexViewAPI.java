// Stand-in for VexView's VexViewAPI (client GUI/HUD mod): remembers what is sent per player; no rendering.
package lk.vexview.api;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import lk.vexview.gui.VexGui;
import lk.vexview.gui.components.ScrollingListComponent;
import lk.vexview.gui.components.VexButton;
import lk.vexview.gui.components.VexComponents;
import lk.vexview.gui.components.VexScrollingList;
import lk.vexview.hud.VexShow;

import org.bukkit.entity.Player;

public final class VexViewAPI {
    private static final Map<UUID, VexGui> OPEN_GUIS = new ConcurrentHashMap<UUID, VexGui>();
    // Each inner map keeps insertion order and is guarded by synchronizing on itself.
    private static final ConcurrentHashMap<UUID, Map<String, VexShow>> HUDS =
            new ConcurrentHashMap<UUID, Map<String, VexShow>>();

    private VexViewAPI() {
    }

    public static void openGui(Player player, VexGui gui) {
        if (gui == null) {
            OPEN_GUIS.remove(player.getUniqueId());
        } else {
            OPEN_GUIS.put(player.getUniqueId(), gui);
        }
    }

    public static void sendHUD(Player player, VexShow show) {
        Map<String, VexShow> map = HUDS.get(player.getUniqueId());
        if (map == null) {
            Map<String, VexShow> created = new LinkedHashMap<String, VexShow>();
            map = HUDS.putIfAbsent(player.getUniqueId(), created);
            if (map == null) {
                map = created;
            }
        }
        synchronized (map) {
            map.put(show.getID(), show);
        }
    }

    public static void removeHUD(Player player, String id) {
        Map<String, VexShow> map = HUDS.get(player.getUniqueId());
        if (map != null) {
            synchronized (map) {
                map.remove(id);
            }
        }
    }

    /** The GUI last opened for the player, or null. */
    public static VexGui getOpenGui(Player player) {
        return OPEN_GUIS.get(player.getUniqueId());
    }

    /** A copy of the player's HUD elements, id to element, in the order first sent. */
    public static Map<String, VexShow> getHuds(Player player) {
        Map<String, VexShow> copy = new LinkedHashMap<String, VexShow>();
        Map<String, VexShow> map = HUDS.get(player.getUniqueId());
        if (map != null) {
            synchronized (map) {
                copy.putAll(map);
            }
        }
        return copy;
    }

    /**
     * Runs the function of the button with this id in the player's open GUI, looking inside
     * scrolling lists too. False if there is no such button or it has no function.
     */
    public static boolean click(Player player, String buttonId) {
        VexGui gui = getOpenGui(player);
        if (gui == null) {
            return false;
        }
        VexButton found = null;
        for (VexComponents c : gui.getComponents()) {
            if (found == null && c instanceof VexButton && ((VexButton) c).getId().equals(buttonId)) {
                found = (VexButton) c;
            }
            if (found == null && c instanceof VexScrollingList) {
                List<ScrollingListComponent> rows = ((VexScrollingList) c).getComponents();
                for (ScrollingListComponent row : rows) {
                    if (found == null && row instanceof VexButton && ((VexButton) row).getId().equals(buttonId)) {
                        found = (VexButton) row;
                    }
                }
            }
        }
        if (found == null || found.getFunction() == null) {
            return false;
        }
        found.getFunction().run(player);
        return true;
    }
}
