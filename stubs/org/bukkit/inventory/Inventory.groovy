// Stand-in for Bukkit's inventories and items.
package org.bukkit.inventory

import org.bukkit.Material
import org.bukkit.inventory.meta.ItemMeta

class Inventory {
	String title
	ItemStack[] contents
	Inventory(int size, String title){ contents = new ItemStack[size]; this.title = title }
	void setItem(int i, ItemStack s){ contents[i] = s }
}

class ItemStack {
	Material type
	ItemMeta itemMeta
	ItemStack(Material type, int amount = 1){ this.type = type }
	boolean hasItemMeta(){ itemMeta != null }
	ItemMeta getItemMeta(){ itemMeta ?: new ItemMeta() }
	String toString(){ itemMeta ? "$type $itemMeta.displayName $itemMeta.lore" : "$type" }
}
