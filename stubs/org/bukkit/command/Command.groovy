// Stand-in for Bukkit's commands.
package org.bukkit.command

class Command { String name; CommandExecutor executor }

interface CommandExecutor { boolean onCommand(CommandSender s, Command c, String label, String[] args) }

trait CommandSender { void sendMessage(String m){ println m } }
