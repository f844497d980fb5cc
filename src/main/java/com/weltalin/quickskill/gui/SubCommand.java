package com.weltalin.quickskill.gui;

import java.util.List;

import org.bukkit.command.CommandSender;

/**
 * Base class for one sub-command, with its tab suggestions, execution and permission.
 */
public abstract class SubCommand {
    private final List<String> suggestions = CollectionFactory.newArrayList();

    /**
     * 获取当前子指令的所有建议
     *
     * @return 新的缓存列表
     */
    public List<String> getSuggestions() {
        // Returns a copy, so callers can change the result without touching the stored
        // suggestions.
        return CollectionFactory.copyArrayList(suggestions);
    }

    /**
     * 添加一个当前子指令的建议到列表中(不要重复了)
     *
     * @param command 建议
     */
    protected void addSuggestion(String command) {
        // The list does not reject duplicates, so callers must avoid adding the same entry twice.
        suggestions.add(command);
    }

    /**
     * 从列表中移除一个当前子指令的建议
     *
     * @param command 建议
     * @return 是否成功移除
     */
    protected boolean removeSuggestion(String command) {
        // Removes only the first matching entry and returns false when there is none.
        return suggestions.remove(command);
    }

    public abstract boolean execute(CommandSender sender, List<String> permissionList, List<String> oldArgs,
                                    List<String> args);

    /**
     * Prints the help line(s) of this sub-command.
     *
     * @param sender         发送信息的玩家/控制台
     * @param permissionList permission segments of the enclosing groups
     * @param oldArgs        the command path typed so far
     */
    public abstract void suggest(CommandSender sender, List<String> permissionList, List<String> oldArgs);

    /**
     * 当前子指令的权限节点.
     */
    public abstract String getPermission();

    /**
     * 发送指令未授权的消息
     *
     * @param sender 发送人
     */
    public static void sendNoPermission(CommandSender sender) {
        Messages.sendMessage(sender, "你没有权限这么做");
    }

    /**
     * 发送指令只能玩家执行的消息
     *
     * @param sender 发送人
     */
    public static void sendPlayerOnly(CommandSender sender) {
        Messages.sendMessage(sender, "这个指令只能由玩家执行");
    }

    /**
     * 发送指令只能控制台执行的消息
     *
     * @param sender 发送人
     */
    public static void sendConsoleOnly(CommandSender sender) {
        Messages.sendMessage(sender, "这个指令只能由控制台执行");
    }
}
