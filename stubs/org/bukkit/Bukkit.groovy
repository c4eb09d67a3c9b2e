// Stand-in for Bukkit: the server (also the console), its start, colours and materials.
package org.bukkit

import org.bukkit.command.*
import org.bukkit.entity.Player
import org.bukkit.event.*
import org.bukkit.event.block.Action
import org.bukkit.event.inventory.InventoryClickEvent
import org.bukkit.event.player.PlayerInteractEvent
import org.bukkit.inventory.*
import org.yaml.snakeyaml.Yaml

class Bukkit {
	static Server server
	static Inventory createInventory(owner, int size, String title){ new Inventory(size, title) }
	static void main(String[] args){
		server = new Server()
		Map yml = new Yaml().load(Bukkit.getResourceAsStream('/plugin.yml'))
		yml.commands.each{ k, v -> server.commands[k] = new Command(name: k) }
		Class.forName(yml.main).newInstance().onEnable()
		def p = new Player()
		System.in.eachLine{ l ->
			def w = l.split(' ')
			if(l.startsWith('/')) p.performCommand(l.substring(1))
			else if(w[0] == 'click') server.callEvent(new InventoryClickEvent(whoClicked: p, slot: w[1] as int))
			else if(w[0] == 'use'){
				p.itemInHand = new ItemStack(Material.valueOf(w[1]))
				server.callEvent(new PlayerInteractEvent(player: p, action: Action.RIGHT_CLICK_AIR))
			} else server.dispatchCommand(server, l)
		}
	}
}

class Server implements CommandSender {
	Map commands = [:]
	Set channels = []
	List listeners = []
	Server getPluginManager(){ this }
	Server getMessenger(){ this }
	void registerEvents(Listener l, plugin){ listeners << l }
	void registerOutgoingPluginChannel(plugin, String c){ channels << c }
	void callEvent(Event e){
		listeners.each{ l -> l.class.methods.each{ if(it.getAnnotation(EventHandler) && it.parameterTypes[0].isInstance(e)) it.invoke(l, e) } }
		println "cancelled: $e.cancelled"
	}
	boolean dispatchCommand(CommandSender s, String line){
		def a = line.split(' ') as List, c = commands[a[0]]
		c ? c.executor.onCommand(s, c, a[0], a.drop(1) as String[]) : s.sendMessage('Unknown command')
	}
}

class ChatColor {
	static String translateAlternateColorCodes(char c, String t){ t.replaceAll(/(?i)$c(?=[0-9a-fk-or])/, '§') }
	static String stripColor(String t){ t.replaceAll(/(?i)§[0-9a-fk-or]/, '') }
}

enum Material {
	AIR(0), GRASS(2), STAINED_GLASS_PANE(160), IRON_SWORD(267), COMPASS(345)
	int id
	Material(int id){ this.id = id }
	static Material getMaterial(int id){ values().find{ it.id == id } }
}
