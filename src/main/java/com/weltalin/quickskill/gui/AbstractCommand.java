/*
 * Gives every sub-command a shared base: the constructor records the first alias and any usage
 * strings, the fluent add methods append more, and the typed argument helpers read optional
 * positional arguments with a fallback. Subclasses implement only execute, description and
 * permission, and may call the send helpers to report refusals.
 */
package com.weltalin.quickskill.gui;

import java.util.List;

import org.bukkit.command.CommandSender;

/**
 * Base for sub-commands: holds alias names and the bracketed usage strings that CommandAdapter
 * prints in help lines; subclasses supply execute, description and permission.
 */
public abstract class AbstractCommand implements CommandNode
{
    /**
     * Aliases in insertion order; the constructor's name is always first, and later addName calls
     * append after it.
     */
    private final List<String> names=CollectionFactory.newList();

    private final List<String> usages;

    @Override
    public List<String> getNames()
    {
        return names;
    }

    @Override
    public List<String> getUsages()
    {
        return usages;
    }

    @Override
    public boolean isPlayerOnly()
    {
        return false;
    }

    @Override
    public boolean isHidden()
    {
        return false;
    }


    public AbstractCommand addName(String cmd)
    {
        names.add(cmd);
        return this;
    }
    /**
     * addName runs before usages is assigned, which works because addName touches only names.
     */
    protected AbstractCommand(String cmd,String ...args)
    {
        addName(cmd);
        usages=CollectionFactory.newList();
        for(int i=0;i<args.length;i++)
        {
            addUsage(args[i]);
        }

    }
    public AbstractCommand addUsage(String txt)
    {
        usages.add(txt);
        return this;
    }

    /**
     * Returns the default whenever idx is at or past the end, e.g. args ["open","3"] gives "3" for
     * idx 1 and def for idx 2.
     */
    protected String getStringArg(List<String> args,int idx,String def)
    {
        if(args.size()>idx)
        {
            return args.get(idx);
        }
        return def;
    }

    /**
     * Only a missing argument yields def; a present but non-numeric one such as "x" throws
     * NumberFormatException to the caller.
     */
    protected long getLongArg(List<String> args,int idx,long def) throws NumberFormatException
    {
        String v=getStringArg(args,idx,null);
        if(v==null)
        {
            return def;
        }
        return Long.parseLong(v);
    }

    protected int getIntArg(List<String> args,int idx,int def) throws NumberFormatException
    {
        String v=getStringArg(args,idx,null);
        if(v==null)
        {
            return def;
        }
        return Integer.parseInt(v);
    }
    /**
     * Never throws: any text other than "true" (ignoring case) reads as false.
     */
    protected boolean getBooleanArg(List<String> args,int idx,boolean def)
    {
        String v=getStringArg(args,idx,null);
        if(v==null)
        {
            return def;
        }
        return Boolean.parseBoolean(v);
    }
    protected double getDoubleArg(List<String> args,int idx,double def) throws NumberFormatException
    {
        String v=getStringArg(args,idx,null);
        if(v==null)
        {
            return def;
        }
        return Double.parseDouble(v);
    }


    protected void sendNoPermission(CommandSender sender)
    {
        Messages.sendMessage(sender,"你没有权限执行这个指令");
    }

    protected void sendPlayerOnly(CommandSender sender)
    {
        Messages.sendMessage(sender,"这个指令只能由玩家执行");
    }

    protected void sendConsoleOnly(CommandSender sender)
    {
        Messages.sendMessage(sender,"这个指令只能由控制台执行");
    }

}
