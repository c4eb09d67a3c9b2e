/*
 * Runs the plugin through Bukkit.main with scripted console input, then checks the captured
 * standard output or event state after config edits.
 */
package com.mitedex.bungeeserverselector;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.junit.Test;

public class BungeeServerSelectorTest {
	
	Path config = Paths.get("plugins/BungeeServerSelector/config.yml");
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	
	/**
	 * Deletes the config so the run starts without a saved one; input lines become standard input
	 * and printed text is captured as UTF-8.
	 */
	String start(String input) throws Exception {
		Files.deleteIfExists(config);
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Bukkit.main(new String[0]);
		return out.toString("UTF-8");
	}
	
	@Test
	public void session() throws Exception {
		String pane = ", STAINED_GLASS_PANE";
		String menu = "§8Servers: [GRASS §aLobby [§7The hub]" + pane + pane + pane + ", IRON_SWORD §cPvP [§7Fight]" + pane + pane + pane + pane + "]\n";
		// Expected: the console is refused, the menu opens, clicks are cancelled with one
		// connecting to lobby, and the compass reopens the menu.
		assertEquals("Must be a player.\n" + menu + "cancelled: true\nProxy: connected to lobby\ncancelled: true\n" + menu + "cancelled: true\n", start("servers\n/servers\nclick 1\nclick 0\nuse COMPASS\n"));
	}
	
	@Test
	public void reload() throws Exception {
		start("");
		// Renames the lobby entry and menu title on disk, so the new name appears only after a
		// reload.
		Files.write(config, new String(Files.readAllBytes(config)).replace("&aLobby", "&aHub").replace("&8Servers", "&8Realms").getBytes());
		Bukkit.getServer().dispatchCommand(Bukkit.getServer(), "servers reload");
		Player p = new Player();
		p.performCommand("servers");
		assertTrue(out.toString("UTF-8").contains("§aHub"));
		InventoryClickEvent click = new InventoryClickEvent();
		click.setWhoClicked(p);
		Bukkit.getServer().callEvent(click);
		assertTrue(click.isCancelled());
	}
}
