/*
 * Owns the static registry of configured keys and the loaded data of each online player.
 * reloadKeys rebuilds the keys from the key section of the main config and then saves, drops and
 * reloads every player, and castBoundSkill turns a key press into a SkillAPI cast of the bound
 * skill. Players whose data failed to load are absent from the map, so save and cast calls skip
 * them.
 */
package com.weltalin.quickskill.gui;

import com.sucy.skill.SkillAPI;
import com.sucy.skill.api.player.PlayerData;
import com.sucy.skill.api.player.PlayerSkill;

import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class QuickKeyManager
{
    /**
     * A linked map, so keys keep the order they appear in the config.
     */
    private static final Map<Integer, QuickKey> keyMap = CollectionFactory.newLinkedHashMap();

    private static final Map<UUID, PlayerQuickData> playerData = CollectionFactory.newHashMap();


    public static final Map<Integer, QuickKey> getKeyMap()
    {
        return keyMap;
    }


    public static PlayerQuickData getData(Player p)
    {
        return playerData.get(p.getUniqueId());
    }

    public static void clearPlayers()
    {
        playerData.clear();
    }

    /**
     * Each player is saved and their HUD stopped in its own try, so one failure does not stop the
     * rest; the map itself is left intact.
     */
    public static void saveAll()
    {
        for (PlayerQuickData pq : playerData.values())
        {
            try
            {
                pq.save();
                pq.stopHud();
            } catch (Exception e)
            {
                e.printStackTrace();
            }

        }
    }

    public static void loadOnlinePlayers()
    {
        for (Player p : Bukkit.getOnlinePlayers())
        {
            loadPlayer(p);
        }
    }

    public static void unloadPlayer(Player p)
    {
        PlayerQuickData data = playerData.remove(p.getUniqueId());
        if (data != null)
            data.stopHud();
    }

    public static void savePlayer(Player p)
    {
        if (playerData.containsKey(p.getUniqueId()))
            playerData.get(p.getUniqueId()).save();
    }

    /**
     * Data is stored only when load succeeds, and the HUD starts before it is stored.
     */
    public static void loadPlayer(Player p)
    {
        PlayerQuickData playerQuick = new PlayerQuickData(p);
        if (playerQuick.load())
        {
            playerQuick.startHud();
            playerData.put(p.getUniqueId(), playerQuick);
        }
    }

    public static void reloadKeys()
    {
        keyMap.clear();
        BukkitConfig config = ConfigManager.getMainConfig().getSubsection("key");
        for (String ckey : config.getKeys(false))
        {
            int key = -1;
            try
            {
                // Section keys must be integers; others are reported and skipped, and a key's name
                // defaults to an empty string.
                key = Integer.parseInt(ckey);
            } catch (NumberFormatException e)
            {
                Messages.sendConsole("键值只能为数字: {0}", ckey);
                continue;
            }
            QuickKey qk = new QuickKey();
            qk.setKey(key);
            qk.setName(config.getString(key + ".name", ""));
            keyMap.put(key, qk);
        }
        Messages.sendConsole("注册快捷键数量 {0}", keyMap.size());
        saveAll();
        playerData.clear();
        loadOnlinePlayers();

    }

    public static void castBoundSkill(Player p, int key)
    {
        if (playerData.containsKey(p.getUniqueId()))
        {
            String bindSkill = playerData.get(p.getUniqueId()).getBind(key);
            if (bindSkill == null || bindSkill.trim().length() == 0)
            {
                return;
            }
            PlayerData pd = SkillAPI.getPlayerData(p);
            if (pd == null)
            {
                return;
            }
            // Only skills the player owns in SkillAPI are cast; the cast itself runs the class
            // cast command as that player.
            PlayerSkill skill = pd.getSkill(bindSkill);
            if (skill == null)
            {
                Messages.sendMessage(p, "你没有 {0} 技能", bindSkill);
                return;
            }
            p.performCommand("class cast " + bindSkill);
        }
    }

    public static void registerKey(QuickKey qk)
    {
        keyMap.put(qk.getKey(), qk);
    }

    public static boolean hasKey(Integer key)
    {
        return keyMap.containsKey(key);
    }
}
