/*
 * Sends a player to a named proxy server through a plugin message on the BungeeCord channel.
 */
package com.mitedex.bungeeserverselector;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import org.bukkit.entity.Player;

public class BungeeCord {
	
	public static void connectToBungeeServer(Player p, String server){
		ByteArrayDataOutput out = ByteStreams.newDataOutput();
		// Subchannel name goes first, then the target server name.
		out.writeUTF("Connect");
		out.writeUTF(server);
		p.sendPluginMessage(BungeeServerSelector.getInstance(), "BungeeCord", out.toByteArray());
	}
}
