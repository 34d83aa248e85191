// Stand-in for Bukkit's PluginDescriptionFile, read from plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile
{
	private final Map<String, Object> values;

	public PluginDescriptionFile(InputStream stream) { values = new Yaml().load(stream); }

	/**
	 * Missing keys give the text "null"; Bukkit rejects a missing name or main.
	 */
	private String get(String key) { return String.valueOf(values.get(key)); }

	public String getName() { return get("name"); }
	public String getMain() { return get("main"); }
	public String getVersion() { return get("version"); }
	public String getWebsite() { return get("website"); }
	@SuppressWarnings("unchecked")
	public List<String> getAuthors() { return (List<String>) values.get("authors"); }
}
