/*
 * Contract for a command node: run it for a sender with the accumulated permission and argument
 * path, and report its names, usages, description, permission, and whether it is player-only or
 * hidden.
 */
package com.weltalin.quickskill.gui;

import java.util.List;

import org.bukkit.command.CommandSender;

public interface CommandNode {
  void execute(CommandSender sender, List<String> permissionList, List<String> oldArgs);
  
  List<String> getNames();
  
  List<String> getUsages();
  
  String getDescription();
  
  String getPermission();
  
  boolean isPlayerOnly();
  
  boolean isHidden();
}
