/*
 * Adapts a CommandNode to the SubCommand tree: execute enforces the permission built from the
 * parent prefixes and the node's sender-type flags before passing the arguments on, and suggest
 * prints a one-line usage hint only to senders holding that permission.
 */
package com.weltalin.quickskill.gui;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class CommandAdapter extends SubCommand
{
    private final CommandNode runner;


    /**
     * Each alias of the node is registered as a suggestion, which suggest later joins with |.
     */
    public CommandAdapter(CommandNode node) {
        runner=node;
        for(String cmd:runner.getNames())
        {
            addSuggestion(cmd);
        }
    }

    @Override
    public boolean execute(CommandSender sender, List<String> permissionList, List<String> oldArgs, List<String> args)
    {

        // Permission node is the parent prefixes joined by dots plus this node's own one, e.g.
        // ["pxqs","admin"] and "open" gives "pxqs.admin.open". An empty or null one skips the
        // check.
        if(getPermission()!=null&&!getPermission().equalsIgnoreCase("")){
            StringBuilder sb = new StringBuilder();
            for (String c1 : permissionList) {
                sb.append(c1).append(".");
            }
            sb.append(getPermission());
            if(!sender.hasPermission(sb.toString()))
            {
                sendNoPermission(sender);
                return true;
            }
        }

        // A hidden node that is not player-only refuses players; a visible player-only node
        // refuses non-player senders. Both refusals, like the permission one, still return true,
        // so the caller treats the command as handled.
        if(sender instanceof Player&&!runner.isPlayerOnly()&&runner.isHidden())
        {
            sendConsoleOnly(sender);
            return true;
        }
        if(sender!=null&&!(sender instanceof Player)&&!runner.isHidden()&&runner.isPlayerOnly())
        {
            sendPlayerOnly(sender);
            return true;
        }
        runner.execute(sender,oldArgs,args);
        return true;
    }


    @Override
    public void suggest(CommandSender sender, List<String> permissionList,List<String> oldArgs)
    {
        if(getPermission()!=null&&!getPermission().equalsIgnoreCase("")){
            StringBuilder sb = new StringBuilder();
            for (String c1 : permissionList) {
                sb.append(c1).append(".");
            }
            sb.append(runner.getPermission());
            if(!sender.hasPermission(sb.toString()))
                return ;
        }
        // Builds e.g. "/pxqs open [page] " plus the description from the typed prefix ["pxqs"],
        // the alias "open" and the usage "page".
        StringBuilder sb=new StringBuilder("/");
        for(String cmd:oldArgs)
        {
            sb.append(cmd).append(" ");
        }
        for(int i=0;i<getSuggestions().size();i++)
        {
            if(i>0)
                sb.append("|");
            sb.append(getSuggestions().get(i));
        }
        sb.append(" ");
        for(String usage:this.runner.getUsages())
            sb.append("[").append(usage).append("] ");
        sb.append(runner.getDescription());
        Messages.sendMessage(sender,sb.toString());
    }

    @Override
    public String getPermission() {
        return runner.getPermission();
    }

}
