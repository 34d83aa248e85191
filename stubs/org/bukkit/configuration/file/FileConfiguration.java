// Stand-in for Bukkit's FileConfiguration, read with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
	private final Map<String, Object> values;

	public FileConfiguration(File file) throws IOException
	{
		Map<String, Object> loaded = new Yaml().load(Files.readString(file.toPath()));
		values = loaded == null ? Map.of() : loaded;
	}

	public List<String> getStringList(String path)
	{
		// Only top-level keys resolve here; Bukkit also follows dotted paths like a.b.
		return values.get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
	}
}
