// Stand-in for Bukkit: an online player, with the permissions it joined with.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender{
	private final String name;
	private final List<String> perms;
	private int level;

	public Player(String name, int level, String... perms){
		this.name = name;
		this.level = level;
		this.perms = List.of(perms);
	}

	public String getName(){
		return name;
	}

	public int getLevel(){
		return level;
	}

	public void setLevel(int level){
		this.level = level;
	}

	public void sendMessage(String message){
		// Prints to standard output, where Bukkit sends the text to the player's client.
		System.out.println("[" + name + "] " + message);
	}

	public boolean hasPermission(String name){
		return perms.contains(name);
	}
}
