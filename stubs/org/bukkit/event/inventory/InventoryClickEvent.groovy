// Stand-in for Bukkit's inventory click.
package org.bukkit.event.inventory

import org.bukkit.entity.Player
import org.bukkit.event.Event
import org.bukkit.inventory.ItemStack

class InventoryClickEvent extends Event {
	Player whoClicked
	int slot
	ItemStack getCurrentItem(){ whoClicked.openInventory.contents[slot] }
}
