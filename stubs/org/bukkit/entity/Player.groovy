// Stand-in for Bukkit's player; its plug-in messages reach a stand-in for the proxy.
package org.bukkit.entity

import org.bukkit.*
import org.bukkit.command.CommandSender
import org.bukkit.inventory.*

class Player implements CommandSender {
	Inventory openInventory = new Inventory(36, 'Inventory')
	ItemStack itemInHand = new ItemStack(Material.AIR)
	void openInventory(Inventory i){ openInventory = i; println "$i.title: $i.contents" }
	boolean performCommand(String line){ Bukkit.server.dispatchCommand(this, line) }
	void sendPluginMessage(plugin, String c, byte[] b){
		if(!(c in Bukkit.server.channels)) throw new IllegalArgumentException("Unregistered channel $c")
		def d = new DataInputStream(new ByteArrayInputStream(b))
		if(d.readUTF() == 'Connect') println "Proxy: connected to ${d.readUTF()}"
	}
}
