// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin
{
	private Server server;
	private File dataFolder;
	private PluginDescriptionFile description;
	private Logger logger;

	public void init(Server server, File dataFolder, PluginDescriptionFile description)
	{
		this.server = server;
		this.dataFolder = dataFolder;
		this.description = description;
		logger = Logger.getLogger(description.getName());
	}

	public void onEnable() { }
	public void onDisable() { }

	public Server getServer() { return server; }
	public Logger getLogger() { return logger; }
	public File getDataFolder() { return dataFolder; }
	public PluginDescriptionFile getDescription() { return description; }

	public void saveDefaultConfig() throws IOException
	{
		File file = new File(dataFolder, "config.yml");
		if (!file.exists())
		{
			dataFolder.mkdirs();
			try (InputStream stream = getClass().getResourceAsStream("/config.yml"))
			{
				Files.copy(stream, file.toPath());
			}
		}
	}

	public FileConfiguration getConfig() throws IOException
	{
		// Rereads the file on each call and throws if it is absent; Bukkit caches the config and
		// falls back to bundled defaults.
		return new FileConfiguration(new File(dataFolder, "config.yml"));
	}
}
