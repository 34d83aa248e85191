/*
 * Checks the plug-in through a fresh Server per test: load enables it in a temporary plugins
 * folder, then players join and open, click and close events go through the PluginManager.
 * Outcomes come from a click's cancelled flag, from standard output captured in out, and from the
 * plug-in's logger.
 */
package com.garsatec.antishiftclick;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.*;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.InventoryView;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

// Loads the plug-in as the stand-in server does and fires events through its PluginManager.
class MainTest
{
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	@TempDir
	File plugins;
	Server server = new Server();
	JavaPlugin plugin;

	@BeforeEach
	void load() throws Exception
	{
		// Autoflush sends each println straight into out.
		System.setOut(new PrintStream(out, true));
		plugin = server.load(plugins);
	}

	void fire(Object event) throws Exception
	{
		server.getPluginManager().callEvent(event);
	}

	boolean click(Player player, boolean shift) throws Exception
	{
		InventoryClickEvent click = new InventoryClickEvent(player, shift);
		fire(click);
		return click.isCancelled();
	}

	boolean shiftClickIn(String title, Player player) throws Exception
	{
		fire(new InventoryOpenEvent(player, new InventoryView(title)));
		return click(player, true);
	}

	@Test
	void writesTheDefaultConfigOnlyWhenNoneIsThere() throws Exception
	{
		// Asserts that the default config blocks Furnace; this run also creates the data folder
		// that the write below needs.
		assertTrue(shiftClickIn("Furnace", server.join("Steve")));
		File config = new File(plugins, "AntiShiftClick/config.yml");
		Files.writeString(config.toPath(), "DissallowedBlocks: [Chest]");
		// A new Server brings a new PluginManager, so the first plug-in instance hears nothing
		// more, and load() reads the edited file.
		server = new Server();
		load();
		Player steve = server.join("Steve");
		assertTrue(shiftClickIn("Chest", steve));
		assertFalse(shiftClickIn("Furnace", steve));
		// Enabling again must not overwrite an existing config.
		assertEquals("DissallowedBlocks: [Chest]", Files.readString(config.toPath()));
	}

	@Test
	void cancelsOnlyShiftClicksInAnOpenListedTitle() throws Exception
	{
		Player steve = server.join("Steve");
		// The mixed case expects titles to match regardless of case.
		assertTrue(shiftClickIn("fURNACE", steve));
		assertFalse(click(steve, false));
		// Once the view is closed, the same shift-click passes.
		fire(new InventoryCloseEvent(steve));
		assertFalse(click(steve, true));
	}

	@Test
	void allowHoldersShiftClickAnywhere() throws Exception
	{
		assertFalse(shiftClickIn("Furnace", server.join("Alex", "antishiftclick.allow")));
	}

	@Test
	void tellsSeestuffHoldersTheTitle() throws Exception
	{
		Player alex = server.join("Alex", "antishiftclick.seestuff"), steve = server.join("Steve");
		// Drops the join greetings so only the clicks' output is compared.
		out.reset();
		shiftClickIn("Chest", alex);
		shiftClickIn("Chest", steve);
		assertEquals("[Alex] Chest" + System.lineSeparator(), out.toString());
	}

	@Test
	void greetsWithVersionAuthorsAndWebsite() throws Exception
	{
		server.join("Steve");
		assertTrue(out.toString().contains("(1.0) and is coded by: [garsatec] you can check for updates at: https://example.org/antishiftclick "));
	}

	@Test
	void logsTheGoodbyeWhenDisabled()
	{
		StreamHandler handler = new StreamHandler(out, new SimpleFormatter());
		plugin.getLogger().addHandler(handler);
		plugin.onDisable();
		// StreamHandler buffers records, so flush before reading out.
		handler.flush();
		assertTrue(out.toString().contains("Shop smart. Shop S-Mart."));
	}
}
