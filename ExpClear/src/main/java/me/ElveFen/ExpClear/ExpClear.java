/*
 * Bukkit plugin that resets a player's experience level through the expclear command, using chat
 * messages whose texts come from the plugin config. On enable, loadConfig writes default message
 * texts. Then each command reads them and branches on the argument count and the sender's
 * permissions.
 */
package me.ElveFen.ExpClear;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class ExpClear extends JavaPlugin{
	
	public void onEnable(){
		loadConfig();
		System.out.println("[ExpClear] by ExampleAuthor enabled.");
	}

	public void onDisable(){
		System.out.println("[ExpClear] disabled.");
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args){
		// Console and other non-player senders get false, so nothing is cleared for them.
		if (!(sender instanceof Player))
			return false;
		Player p = (Player) sender;
	if(cmd.getName().equalsIgnoreCase("expclear")){
	String Clearing = getConfig().getString("Config.messages.clearing");
	String ExpLevels = getConfig().getString("Config.messages.explevels");
	String ExpCleared = getConfig().getString("Config.messages.expcleared");
	String Fail = getConfig().getString("Config.messages.wrong");
	String Args = getConfig().getString("Config.messages.toomuchargs");
	String PExpCleared = getConfig().getString("Config.messages.playersexpcleared");
		// This branch takes zero or two-plus arguments under expclear.use, so with two arguments
		// the sender still sees the clearing message with their level before the
		// too-many-arguments reply.
		if (args.length != 1 && p.hasPermission("expclear.use")){
		// The level is read before it is reset, so the messages report how many levels were
		// cleared.
		int explevel = p.getLevel();
			p.sendMessage(ChatColor.GOLD + "[ExpClear] " + ChatColor.YELLOW + Clearing + " " + explevel + " " + ExpLevels + "...");
		if (args.length == 0){
			// Only the level is set, and the progress toward the next level, which Bukkit keeps
			// separately, is left unchanged.
			p.setLevel(0);
			// Reading the level back checks that the reset took effect and picks the success or
			// failure message.
			if (p.getLevel() == 0){
				p.sendMessage(ChatColor.GOLD + "[ExpClear] " + ChatColor.YELLOW + ExpCleared);
			}else
				p.sendMessage(ChatColor.GOLD + "[ExpClear] " + ChatColor.RED + Fail);
		}else if (args.length > 1){
			p.sendMessage(ChatColor.RED + Args);
			return false;
			}
		} else if (args.length == 1 && p.hasPermission("expclear.use.others")){
			Player ziel = getServer().getPlayer(args[0]);
			// A name that matches no online player returns false with no clearing.
			if (ziel == null)
				return false;
			int zielexplevel = ziel.getLevel();
			p.sendMessage(ChatColor.GOLD + "[ExpClear] " + ChatColor.YELLOW + Clearing + " " + zielexplevel + " " + ExpLevels + "...");
			ziel.setLevel(0);
			if (ziel.getLevel() != 0){
				p.sendMessage(ChatColor.RED + "[ExpClear] " + ChatColor.RED + Fail);
			}else {
				// The name is echoed as typed, not the matched player's name.
				p.sendMessage(ChatColor.GOLD + "[ExpClear] " + ChatColor.YELLOW + args[0] + PExpCleared);
				ziel.sendMessage(ChatColor.GOLD + "[ExpClear] " + ChatColor.YELLOW + ExpCleared + " (" + zielexplevel + " " + ExpLevels + ")");
			}
			}
}
	return true;
	}
	
	private void loadConfig(){
		String path1 = "Config.messages.clearing";
		String path2 = "Config.messages.explevels";
		String path3 = "Config.messages.expcleared";
		String path4 = "Config.messages.wrong";
		String path5 = "Config.messages.toomuchargs";
		String path6 = "Config.messages.playersexpcleared";
		getConfig().addDefault(path1, "Clearing");
		getConfig().addDefault(path2, "Exp-Levels");
		getConfig().addDefault(path3, "Your experience has been cleared.");
		getConfig().addDefault(path4, "Something is wrong...");
		getConfig().addDefault(path5, "ExpClear failed. Too much arguments.");
		// This text is appended directly after the player name, so a player named Alex gives
		// "Alexs experience cleared."
		getConfig().addDefault(path6, "s experience cleared.");
		// This writes any missing keys into the config before saving, so existing edited values
		// stay. It runs in onEnable, before any command reads these paths.
		getConfig().options().copyDefaults(true);
		saveConfig();
		
	}

}
