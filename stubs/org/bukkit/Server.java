// Stand-in for a Bukkit server: loads the plug-in; console lines act as players.
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.InventoryView;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit declares Server as an interface implemented by the server software; this class is
 * concrete and adds load, join and a console main that Bukkit's Server lacks.
 */
public class Server
{
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() { return pluginManager; }

	public JavaPlugin load(File pluginsFolder) throws Exception
	{
		PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, description.getName()), description);
		plugin.onEnable();
		return plugin;
	}

	public Player join(String name, String... permissions) throws ReflectiveOperationException
	{
		Player player = new Player(name, permissions);
		pluginManager.callEvent(new PlayerLoginEvent(player));
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public static void main(String[] args) throws Exception
	{
		Server server = new Server();
		JavaPlugin plugin = server.load(new File("plugins"));
		PluginManager events = server.pluginManager;
		Map<String, Player> players = new HashMap<String, Player>();
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = console.readLine()) != null && !line.trim().equals("stop");)
		{
			String[] words = line.trim().split(" +", 3);
			String name = words.length > 1 ? words[1] : "", rest = words.length > 2 ? words[2] : "";
			Player player = players.get(name);
			if (words[0].equals("join"))
				players.put(name, server.join(name, rest.split(" +")));
			else if (player == null)
				System.out.println(name + " has not joined.");
			else
				switch (words[0])
				{
					case "open" -> events.callEvent(new InventoryOpenEvent(player, new InventoryView(rest)));
					case "click", "shiftclick" -> {
						InventoryClickEvent click = new InventoryClickEvent(player, words[0].equals("shiftclick"));
						events.callEvent(click);
						System.out.println(click.isCancelled() ? "cancelled" : "allowed");
					}
					case "close" -> events.callEvent(new InventoryCloseEvent(player));
					case "quit" -> {
						events.callEvent(new PlayerQuitEvent(player));
						players.remove(name);
					}
					default -> System.out.println("Unknown command: " + words[0]);
				}
		}
		plugin.onDisable();
	}
}
