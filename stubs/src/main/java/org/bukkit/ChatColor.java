// Stand-in for Bukkit: chat colours, each printing as its colour code.
package org.bukkit;

public enum ChatColor{
	GOLD('6'), YELLOW('e'), RED('c');

	private final char code;

	ChatColor(char code){
		this.code = code;
	}

	public String toString(){
		return "\u00a7" + code;
	}
}
