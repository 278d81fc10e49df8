// Stand-in for Bukkit: the base class of a plug-in.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin{
	private Server server;
	private FileConfiguration config;

	public void init(Server server, Path folder) throws IOException{
		this.server = server;
		config = new FileConfiguration(folder.resolve("config.yml"));
	}

	public void onEnable(){
	}

	public void onDisable(){
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		return false;
	}

	public Server getServer(){
		return server;
	}

	public FileConfiguration getConfig(){
		return config;
	}

	public void saveConfig(){
		try {
			config.save();
		}catch (IOException e){
			// Throws on a failed write, unlike Bukkit, which logs the error and carries on.
			throw new UncheckedIOException(e);
		}
	}
}
