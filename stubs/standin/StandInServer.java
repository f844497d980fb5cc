// Stand-in for the Minecraft server that hosts the plug-in: loads plugin.yml, enables the plug-in
// (its licence check refuses), begins behind the check, then reads console lines from standard
// input. See the README for the lines it takes.
package standin;

import com.sucy.skill.SkillAPI;
import com.sucy.skill.api.player.PlayerData;
import com.sucy.skill.api.skills.Skill;
import com.sucy.skill.cmd.CmdCast;
import com.weltalin.quickskill.PxQuickSkill;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import lk.vexview.api.VexViewAPI;
import lk.vexview.event.KeyBoardPressEvent;
import lk.vexview.gui.VexGui;
import lk.vexview.hud.VexShow;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer {
    private static JavaPlugin plugin;

    /** Registers SkillAPI's command, loads the plug-in into the data folder and enables it. */
    public static JavaPlugin load(File dataFolder) throws ReflectiveOperationException {
        PluginCommand cast = new PluginCommand("class");
        cast.setExecutor(new CmdCast());
        Bukkit.getPluginManager().registerCommand(cast);
        plugin = Bukkit.getPluginManager().loadPlugin(dataFolder);
        Bukkit.getPluginManager().enablePlugin(plugin);
        return plugin;
    }

    /** What a server could do only once the licence check passed: the plug-in's start. */
    public static void beginBehindCheck(JavaPlugin plugin) {
        plugin.setEnabled(true);
        ((PxQuickSkill) plugin).start();
    }

    public static void main(String[] args) throws Exception {
        load(new File(args.length > 0 ? args[0] : "target/server/plugins/PxQuickSkill"));
        System.out.println("[Server] " + plugin.getName() + (plugin.isEnabled() ? " enabled" : " refused by its licence check and disabled"));
        System.out.println("[Server] beginning behind the licence check");
        beginBehindCheck(plugin);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null)
            if (!handle(line.trim()))
                return;
        handle("stop");
    }

    /** Runs one console line; false once the server stops. */
    public static boolean handle(String line) throws InterruptedException {
        String[] w = line.split(" +");
        PluginManager pm = Bukkit.getPluginManager();
        if (line.isEmpty() || line.startsWith("#"))
            return true;
        System.out.println("> " + line);
        boolean playerLine = Arrays.asList("op", "perm", "as", "click", "key", "gui", "hud", "points", "level").contains(w[0]);
        Player p = playerLine && w.length > 1 ? Bukkit.getPlayer(w[1]) : null;
        switch (w[0]) {
            case "join":
                Bukkit.join(w[1]);
                break;
            case "quit":
                Bukkit.quit(w[1]);
                break;
            case "op":
                p.setOp(true);
                break;
            case "perm":
                p.addPermission(w[2]);
                break;
            case "as":
                p.performCommand(line.split(" +", 3)[2]);
                break;
            case "click":
                if (!VexViewAPI.click(p, w[2]))
                    System.out.println("no button " + w[2] + " in " + w[1] + "'s GUI");
                break;
            case "key":
                pm.callEvent(new KeyBoardPressEvent(p, Integer.parseInt(w[2]), w.length < 4 || !w[3].equals("up")));
                break;
            case "gui":
                VexGui gui = VexViewAPI.getOpenGui(p);
                System.out.println(gui == null ? "no GUI open" : String.join("\n", gui.describe()));
                break;
            case "hud":
                for (VexShow show : VexViewAPI.getHuds(p).values())
                    System.out.println(show);
                break;
            case "wait":
                Thread.sleep(Long.parseLong(w[1]));
                break;
            case "skill": // skill NAME MAX-LEVEL COOLDOWN active|passive [PERMISSION]
                SkillAPI.registerSkill(new Skill(w[1], Integer.parseInt(w[2]), Double.parseDouble(w[3]),
                        w[4].equals("active"), w.length > 5 ? w[5] : null));
                break;
            case "points": // points PLAYER N
                SkillAPI.loadPlayerData(p).getMainClass().setPoints(Integer.parseInt(w[2]));
                break;
            case "level": // level PLAYER SKILL N
                PlayerData data = SkillAPI.loadPlayerData(p);
                data.giveSkill(SkillAPI.getSkill(w[2]), Integer.parseInt(w[3]));
                break;
            case "stop":
                pm.disablePlugin(plugin);
                return false;
            default:
                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), line);
        }
        return true;
    }
}
