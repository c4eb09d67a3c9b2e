// Stand-in for Bukkit's player interaction.
package org.bukkit.event.player

import org.bukkit.entity.Player
import org.bukkit.event.Event
import org.bukkit.event.block.Action

class PlayerInteractEvent extends Event { Player player; Action action }
