/*
 * Holds one player's key-to-skill bindings, persisted as a JSON object in a database row keyed by
 * the player's UUID, plus the repeating task that redraws their HUD. load must succeed before
 * save, because it fetches or inserts the row that save writes back. setBind keeps each skill on
 * at most one key and toggles a binding off when the same pair is set again.
 */
package com.weltalin.quickskill.gui;

import com.weltalin.quickskill.PxQuickSkill;
import com.weltalin.tools.json.simple.JSONObject;
import com.weltalin.tools.json.simple.parser.JSONParser;
import com.weltalin.tools.json.simple.parser.ParseException;
import com.weltalin.tools.sql.model.DB;
import com.weltalin.tools.sql.model.Model;

import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class PlayerQuickData
{
    private final Player player;
    private Model model;
    /**
     * Timer started by startHud; cancelled and replaced on each restart.
     */
    private BukkitRunnable task;
    /**
     * Key number to skill name; load rebuilds it from the row's JSON, where keys are stored as
     * strings.
     */
    private final Map<Integer, String> bindings = CollectionFactory.newHashMap();

    PlayerQuickData(Player player)
    {
        this.player = player;
    }

    public void stopHud()
    {
        if (task != null)
        {
            try
            {
                task.cancel();
            } catch (Exception e)
            {

            }
        }
        UiManager.remove(this.getPlayer());
    }

    public void startHud()
    {
        if (!ConfigManager.getMainConfig().getBoolean("hud.enable", true))
            return;
        stopHud();
        // A new task each start; Bukkit does not let a cancelled runnable be scheduled again.
        task = new BukkitRunnable()
        {
            @Override
            public void run()
            {
                UiManager.showHud(player);
            }
        };

        // Period in ticks from hud.refresh, default 5, raised to at least 1 so a zero or negative
        // value is never passed to the scheduler.
        long refresh = Math.max(1, ConfigManager.getMainConfig().getLong("hud.refresh", 5));
        task.runTaskTimerAsynchronously(PxQuickSkill.getInstance(), refresh, refresh);
    }

    public Player getPlayer()
    {
        return player;
    }

    public String getBind(int key)
    {
        return bindings.get(key);
    }

    /**
     * With {1:"fire"}, setBind(2,"fire") moves it to {2:"fire"}; calling it again removes it; a
     * null name clears key 2; a different skill already on key 2 is simply overwritten.
     */
    public void setBind(int key, String skillName)
    {
        if (skillName == null)
        {
            bindings.remove(key);
            return;
        }
        if (bindings.containsKey(key) && bindings.get(key).equals(skillName))
        {
            bindings.remove(key);
            return;
        }
        unbindSkill(skillName);
        bindings.put(key, skillName);
    }

    /**
     * Returns -1 when the skill is unbound, the value unbindSkill checks for.
     */
    public int findKey(String skillName)
    {
        for (Map.Entry<Integer, String> e : bindings.entrySet())
        {
            if (e.getValue().equals(skillName))
            {
                return e.getKey();
            }
        }
        return -1;
    }

    public void unbindSkill(String skillName)
    {
        if (skillName == null)
            return;
        int skillBindKey = findKey(skillName);
        if (skillBindKey != -1)
        {
            bindings.remove(skillBindKey);
        }
    }

    public boolean load()
    {
        // The row is looked up once and cached, so later loads only re-parse its data; a new
        // player gets a row holding an empty JSON object.
        if (model == null)
        {
            DB db = PxQuickSkill.getInstance().getDbProvider().getDatabase();
            Model row = db.where("uuid", "=", getPlayer().getUniqueId().toString()).find();
            if (row == null)
            {
                row = db.set("uuid", getPlayer().getUniqueId().toString()).set("data", new JSONObject().toString()).insert();
                if (row == null)
                {
                    Messages.sendConsole("玩家数据插入数据库失败 {0}", getPlayer().getName());
                    return false;
                }
            }
            model = row;
        }
        bindings.clear();
        String s = model.getString("data");
        if (s.trim().length() > 0)
        {
            try
            {
                JSONObject json = (JSONObject) new JSONParser().parse(s);
                for (Map.Entry<String, Object> e : json.entrySet())
                {
                    try
                    {
                        // Entries whose key is not an integer are printed and skipped; a malformed
                        // document leaves bindings empty, but load still reports success.
                        bindings.put(Integer.parseInt(e.getKey()), e.getValue().toString());
                    } catch (NumberFormatException e2)
                    {
                        e2.printStackTrace();
                    }
                }

            } catch (ParseException e)
            {
                e.printStackTrace();
            }
        }
        return true;
    }

    public void save()
    {
        JSONObject json = new JSONObject();
        for (Map.Entry<Integer, String> e : bindings.entrySet())
        {
            json.put(e.getKey().toString(), e.getValue());
        }
        model.set("data", json.toString());
        if (model.save())
        {
            Messages.sendConsole("玩家 {0} 数据保存成功", this.getPlayer().getName());
        }
    }

}
