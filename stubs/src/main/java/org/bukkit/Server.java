// Stand-in for Bukkit: the server, hosting one plug-in and the players typed on its console.
package org.bukkit;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server{
	private final Map<String, Object> desc;
	private final JavaPlugin plugin;
	private final Map<String, Player> players = new LinkedHashMap<>();

	public Server(ClassLoader loader, Path plugins) throws Exception{
		desc = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) loader.loadClass((String) desc.get("main")).getConstructor().newInstance();
		plugin.init(this, plugins.resolve((String) desc.get("name")));
		plugin.onEnable();
	}

	/**
	 * Matches only the whole name, ignoring case, unlike the Bukkit server, which also matches a
	 * player by the start of the name.
	 */
	public Player getPlayer(String name){
		return players.get(name.toLowerCase());
	}

	public Player join(String name, int level, String... perms){
		Player p = new Player(name, level, perms);
		players.put(name.toLowerCase(), p);
		return p;
	}

	public void dispatch(Player p, String label, String... args){
		try {
			if (!plugin.onCommand(p, new Command(label), label, args))
				p.sendMessage(((Map<String, Map<String, String>>) desc.get("commands")).get(label).get("usage").replace("<command>", label));
		}catch (Exception e){
			e.printStackTrace();
			p.sendMessage("An internal error occurred while attempting to perform this command");
		}
	}

	public void stop(){
		plugin.onDisable();
		players.values().forEach(p -> System.out.println(p.getName() + ": level " + p.getLevel()));
	}

	public static void main(String[] args) throws Exception{
		Server s = new Server(new URLClassLoader(new URL[] {Path.of(args[0]).toUri().toURL()}, Server.class.getClassLoader()), Path.of("plugins"));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()){
			String[] w = in.nextLine().trim().split(" +");
			if (w[0].equals("stop"))
				break;
			if (w[0].equals("join"))
				s.join(w[1], Integer.parseInt(w[2]), Arrays.copyOfRange(w, 3, w.length));
			else if (w.length > 1)
				s.dispatch(s.getPlayer(w[0]), w[1].substring(1), Arrays.copyOfRange(w, 2, w.length));
		}
		s.stop();
	}
}
