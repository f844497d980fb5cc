/*
 * Implements the UI mode on VexView under the name vexview: the main section configures the skill
 * GUI and the hud section configures the HUDs. showHud builds the player's HUDs, sends them, and
 * removes any sent before but not sent again, tracking ids per player UUID. remove takes down the
 * HUDs recorded at the last show. Every click reopens the GUI, with this object passed as the
 * click handler.
 */
package com.weltalin.quickskill.gui;

import static com.weltalin.quickskill.gui.CollectionFactory.newHashMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import lk.vexview.api.VexViewAPI;
import lk.vexview.gui.VexGui;
import lk.vexview.hud.VexShow;

import org.bukkit.entity.Player;

public class VexViewMode implements UiMode {
    private final SkillGui guiSet = new SkillGui();
    private final Map<UUID, List<VexShow>> shownHuds = newHashMap();
    private final HudConfig hudConfig = new HudConfig();

    @Override
    public void hide(Player player) {
    }

    /**
     * Errors from VexViewAPI.removeHUD are ignored, so one failing HUD does not stop the rest. The
     * ids in sentHudIds are left as they are.
     */
    private void removeHuds(Player player) {
        if (!shownHuds.containsKey(player.getUniqueId())) {
            return;
        }
        List<VexShow> list = shownHuds.remove(player.getUniqueId());
        if (list != null) {
            for (VexShow vs : list) {
                try {
                    VexViewAPI.removeHUD(player, vs.getID());
                } catch (Exception ex) {
                }
            }
        }
    }

    @Override
    public void remove(Player player) {
        removeHuds(player);
    }

    /**
     * Static, so these ids are shared by every instance. The per-player lists are
     * CopyOnWriteArrayList.
     */
    private static final Map<UUID, List<String>> sentHudIds = new HashMap<>();

    private void showHuds(Player player) {
        if (!hudConfig.isEnabled()) return;
        List<VexShow> huds = hudConfig.createHuds(player);
        // All created HUDs are recorded for remove, including ones whose send later fails.
        shownHuds.put(player.getUniqueId(), huds);
        if (!sentHudIds.containsKey(player.getUniqueId())) {
            sentHudIds.put(player.getUniqueId(), new CopyOnWriteArrayList<>());
        }
        List<String> lastSent = sentHudIds.get(player.getUniqueId());
        List<String> sendList = new ArrayList<>();
        for (VexShow vs : huds) {
            try {
                VexViewAPI.sendHUD(player, vs);
                sendList.add(vs.getID());
            } catch (Exception e) {

            }
        }
        // remove HUDs sent last time that were not sent again
        lastSent.removeAll(sendList);
        for (String string : lastSent) {
            try {
                VexViewAPI.removeHUD(player, string);
            } catch (Exception e) {

            }
        }
        // Example: last time a and b were sent, now b and c. Then a is removed and the stored list
        // becomes b and c. A HUD whose send threw is left out of sendList, so if it was sent last
        // time it gets removed here.
        lastSent.clear();
        lastSent.addAll(sendList);
    }

    @Override
    public void showHud(Player player) {
        showHuds(player);
    }

    @Override
    public void load(BukkitConfig config) {
        guiSet.load(config.getSubsection("main"));
        hudConfig.load(config.getSubsection("hud"));
    }

    @Override
    public String getName() {
        return "vexview";
    }

    @Override
    public void openGui(Player player) {
        VexGui gui = guiSet.buildGui(player, this);
        if (gui == null) return;
        VexViewAPI.openGui(player, gui);
    }

    @Override
    public void onLeftClick(Player player) {
        openGui(player);
    }

    @Override
    public void onRightClick(Player player) {
        openGui(player);
    }

    @Override
    public void onDropClick(Player player) {
        openGui(player);
    }
}
