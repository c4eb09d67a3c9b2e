/*
 * Shows a chest-style server menu built from the config and sends a player to another server when
 * they click its icon. The /servers command, or right-clicking with a compass when that option is
 * on, opens a fresh menu built by getInv from the "servers" section. Clicks in a window whose
 * color-stripped title matches the configured title are matched by display name to a server entry.
 * That entry's "bungee" value goes to BungeeCord.connectToBungeeServer over the "BungeeCord"
 * channel that onEnable registers.
 */
package com.mitedex.bungeeserverselector;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class BungeeServerSelector extends JavaPlugin implements Listener, CommandExecutor {
	
	/**
	 * These four values are read once, when the plugin object is built, so the reload subcommand
	 * does not change them; rows is multiplied by 9 because each row holds nine slots, so 3 rows
	 * gives 27.
	 */
	String title = ChatColor.translateAlternateColorCodes('&', getConfig().getString("title"));
	boolean compass = getConfig().getBoolean("compass");
	boolean fill = getConfig().getBoolean("fillempty");
	int slots = getConfig().getInt("rows")*9;
	
	/**
	 * Set in onEnable, so it is null before the plugin is enabled.
	 */
	private static BungeeServerSelector instance;
	
	public static BungeeServerSelector getInstance(){
		return instance;
	}
	
	/**
	 * Builds a new inventory on every call, with one icon for each server key whose "shown" flag
	 * is true.
	 */
	private Inventory getInv(Player p){
		Inventory inv = Bukkit.createInventory(p, slots, title);
		Set<String> servers = getConfig().getConfigurationSection("servers").getKeys(false);
		for(String server : servers){
			String displayname = ChatColor.translateAlternateColorCodes('&', getConfig().getString("servers."+ server +".name"));
			Material material = Material.getMaterial(getConfig().getInt("servers."+ server +".icon"));
			ItemStack icon = new ItemStack(material, 1);
			boolean shown = getConfig().getBoolean("servers."+ server +".shown");
			List<String> lorelist = getConfig().getStringList("servers."+ server +".lore");
			ArrayList<String> coloredLore = Lists.newArrayList();
			ItemMeta meta = icon.getItemMeta();
			for(String loreLine : lorelist){
				String coloredLine = ChatColor.translateAlternateColorCodes('&', loreLine);
				coloredLore.add(coloredLine);
			}
			
			meta.setDisplayName(displayname);
			meta.setLore(coloredLore);
			icon.setItemMeta(meta);
			int slot = getConfig().getInt("servers."+ server +".slot");
			
			if(shown){
				// Configured slots count from 1 and inventory indexes from 0, so slot 1 goes to
				// index 0 and slot 27 to index 26 in a three-row menu.
				inv.setItem(slot-1, icon);
			}
		}
		if(fill){
			// Empty slots come back as null, so they are filled through the inventory itself
			ItemStack[] contents = inv.getContents();
			for(int i = 0; i < contents.length; i++){
				ItemStack item = contents[i];
				if(item == null || item.getType().equals(Material.AIR)){
					inv.setItem(i, new ItemStack(Material.STAINED_GLASS_PANE));
				}
			}
			return inv;
		} else {
			return inv;
		}
		
	}
	
	public void onEnable(){
		instance = this;	
		getCommand("servers").setExecutor(this);
		getServer().getPluginManager().registerEvents(this, this);
		getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
		setupConfig();
	}
	
	private void setupConfig(){
		// Adds the bundled defaults for any keys missing from config.yml, and saveConfig then
		// writes them to disk.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent e){
		Player p = (Player) e.getWhoClicked();
		// The menu is recognized by its visible title alone, so any window with the same title
		// once colors are stripped is handled here.
		if(ChatColor.stripColor(p.getOpenInventory().getTitle()).equals(ChatColor.stripColor(title))){
			ItemStack clicked = e.getCurrentItem();
			// Empty slots and filler panes have no display name, so the click is only blocked.
			if(clicked == null || !clicked.hasItemMeta() || !clicked.getItemMeta().hasDisplayName()){
				e.setCancelled(true);
				return;
			}
			Set<String> servers = getConfig().getConfigurationSection("servers").getKeys(false);
			for(String server : servers){
				// Both names are compared with colors stripped, and the loop stops at the first
				// match, so of two servers with the same visible name the first one iterated wins.
				if(ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName()).equals(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', getConfig().getString("servers."+ server +".name"))))){
					BungeeCord.connectToBungeeServer(p, getConfig().getString("servers."+ server +".bungee"));
					e.setCancelled(true);
					break;
				} else {
					e.setCancelled(true);
				}
			}
		}
		
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("servers")){
			if(args.length == 0){
				if(sender instanceof Player){
					Player p = (Player) sender;
					p.openInventory(getInv(p));
					return true;
				} else {
					sender.sendMessage("Must be a player.");
					return true;
				}
			} else if(args.length == 1){
				if(args[0].equalsIgnoreCase("reload")){
					reloadConfig();
					return true;
				}
			}
			
			// Any other arguments do nothing, and returning true stops Bukkit from printing the
			// usage text.
			return true;
		}
		return false;
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e){
		Player p = e.getPlayer();
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK){
			if(p.getItemInHand().getType().equals(Material.COMPASS)){
				if(compass){
					// Running the command as the player reuses the menu path, and cancelling the
					// event stops the compass from doing anything else.
					p.performCommand("servers");
					e.setCancelled(true);
				}
			}
		}
	}
}
