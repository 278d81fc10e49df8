/*
 * Bukkit plugin whose command handler resets a player's experience level to zero, either the
 * sender's own with no arguments or a named player's with one, under separate permissions, then
 * re-reads the level to confirm.
 */
package me.ElveFen.ExpClear;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class ExpClear extends JavaPlugin
{	
	@Override
	public void onEnable()
	{
		System.out.println("ExpClear by ExampleAuthor enabled.");
	}
	
	@Override
	public void onDisable()
	{
		System.out.println("ExpClear disabled.");
	}

	/**
	 * Returning false makes Bukkit show the command's usage; a sender lacking the needed
	 * permission gets true and no message.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args)
	{
		if(!(sender instanceof Player))
			return false;
		Player p = (Player) sender;
		if(cmd.getName().equalsIgnoreCase("expclear"))
		{
			// Zero or two-plus arguments land here, while exactly one is left for the branch
			// below.
			if(args.length!=1 && p.hasPermission("expclear.use"))
			{						
				// Read before clearing, so a level of 12 prints "Clearing 12 Exp-Levels...".
				int explevel = p.getLevel();
				p.sendMessage(ChatColor.GOLD + "[ExpClear] " + ChatColor.YELLOW + "Clearing " + explevel + " Exp-Levels...");	
					if(args.length==0)
					{
						p.setLevel(0);
						if(p.getLevel()==0)
							p.sendMessage(ChatColor.GOLD + "[ExpClear] " + ChatColor.YELLOW + "Your experience has been cleared.");
						else
							p.sendMessage(ChatColor.GOLD + "[ExpClear] " + ChatColor.RED + "Something is wrong...");
					}
					else if (args.length > 1)
					{
						p.sendMessage(ChatColor.RED + "ExpClear failed. Too much arguments.");
						return false;
					}		
			}	
			else if(args.length==1 && p.hasPermission("expclear.use.others"))
			{
				Player ziel = this.getServer().getPlayer(args[0]);
				// An unmatched name yields null, returning false.
				if(ziel==null)
					return false;
				ziel.setLevel(0);
				if(ziel.getLevel()!=0)
					p.sendMessage(ChatColor.RED + "[ExpClear] " + ChatColor.RED + "Something is wrong...");
				else
				{
					p.sendMessage(ChatColor.GOLD + "[ExpClear] " + ChatColor.YELLOW + args[0] + "s experience cleared.");
					ziel.sendMessage(ChatColor.GOLD + "[ExpClear] " + ChatColor.YELLOW + "Your exp has been cleared.");
				}
			}							
		}	
		return true;	
	}	
}
