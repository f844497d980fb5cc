/*
 * A command node that groups child subcommands under one or more aliases and routes the first
 * argument to the matching child. Before handing off, each level adds its aliases, joined with
 * '|', to the path of earlier arguments, and adds its own permission to the permission chain, so
 * deeper nodes see the full path. When there are no arguments, no alias matches, or the matched
 * child returns false, the children's suggestions are shown instead. execute returns true in every
 * case.
 */
package com.weltalin.quickskill.gui;

import java.util.List;

import org.bukkit.command.CommandSender;

public final class CommandGroup
  extends SubCommand {
  /**
   * Children in the order added; the first child with a matching alias wins, so a duplicate alias
   * on a later child is never reached.
   */
  private final List<SubCommand> subCommands = CollectionFactory.newArrayList();


  private final String permission;


  /**
   * Each given string is registered as an alias of this group through addSuggestion.
   */
  public CommandGroup(String permission, String... command) {
    this.permission = permission;
    for (String string : command) {
      addSuggestion(string);
    }
  }

  public CommandGroup(String permission, List<String> command) {
    this.permission = permission;
    for (String string : command) {
      addSuggestion(string);
    }
  }

  public void addSubCommand(SubCommand command) {
    this.subCommands.add(command);
  }

  public boolean execute(CommandSender sender, List<String> permissionList, List<String> oldArgs, List<String> args) {
    // Aliases "skill" and "s" become "skill|s", the segment this level adds to oldArgs.
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < getSuggestions().size(); i++) {
      if (i > 0)
        sb.append("|");
      sb.append(getSuggestions().get(i));
    }
    // Copies are made so each level adds its own alias and permission without changing the caller's
    // lists.
    List<String> clonePermissionList = CollectionFactory.copyList(permissionList);
    List<String> cloneOldArgs = CollectionFactory.copyList(oldArgs);
    cloneOldArgs.add(sb.toString());
    clonePermissionList.add(getPermission());
    if (args.size() < 1) {
      for (SubCommand cb : this.subCommands)
        cb.suggest(sender, clonePermissionList, cloneOldArgs);
      return true;
    }
    // Consumes the first argument from the caller's list, so args must be mutable and the child
    // receives only what follows: for ["bind","1"] the child gets ["1"].
    String prefix = args.remove(0);
    for (SubCommand cb : this.subCommands) {
      for (String cmd : cb.getSuggestions()) {
        // Alias comparison ignores case.
        if (cmd.equalsIgnoreCase(prefix.toLowerCase())) {
          // A false result from the child is answered with that child's suggestions.
          if (!cb.execute(sender, clonePermissionList, cloneOldArgs, args)) {
            cb.suggest(sender, clonePermissionList, cloneOldArgs);
            return true;
          }
          return true;
        }
      }
    }
    for (SubCommand cb : this.subCommands) {
      cb.suggest(sender, clonePermissionList, cloneOldArgs);
    }
    return true;
  }

  /**
   * Builds the path and permission chain the same way as execute, then asks every child to show
   * its suggestions.
   */
  public void suggest(CommandSender sender, List<String> permissionList, List<String> oldArgs) {
    List<String> clonePermissionList = CollectionFactory.copyList(permissionList);
    List<String> cloneOldArgs = CollectionFactory.copyList(oldArgs);
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < getSuggestions().size(); i++) {
      if (i > 0)
        sb.append("|");
      sb.append(getSuggestions().get(i));
    }
    clonePermissionList.add(getPermission());
    cloneOldArgs.add(sb.toString());
    for (SubCommand cb : this.subCommands)
      cb.suggest(sender, clonePermissionList, cloneOldArgs);
  }
  
  public String getPermission() {
    return this.permission;
  }
}
