package com.garsatec.antishiftclick;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Tracks, by player name, the title of the inventory each player has open. Shift clicks are
 * cancelled while that title matches an entry in DissallowedBlocks, unless the player has
 * antishiftclick.allow.
 */
public class Main extends JavaPlugin implements Listener {
		
	// dictionary that has players name as string for the key and inventory he has opened as string for the value
	private HashMap<String, String> playerItemMap; 
	// list of things we don't want players to shift click to transfer items
	private List< String> dissalowedItemsList; 

	
	@Override
	public void onEnable()
	{
		try
		{
			// register this class as an Listener for listeners
			  this.getServer().getPluginManager().registerEvents(this, this);
			  // init our map that holds players and their inventories
			  playerItemMap = new HashMap<String, String>();
			  
			  // load the disallow list from config.yml or create it
			  // if the config.yml file doesnt exist, write the default one
			  loadDissalowList();
			  
		}
		catch (Exception e)
		{
			 this.getLogger().log(Level.SEVERE, "error in onEnable of anti shift click");
			 this.getLogger().log(Level.SEVERE, e.toString());
		}
	}

	@Override
	public void onDisable()
	{
	  // final goodby string printed to console !!
	  try
	  {
		  this.getLogger().log(Level.INFO, " That's right. Shop smart. Shop S-Mart. You got that?");
	  }
	  catch (Exception e)
	  {
		  this.getLogger().log(Level.SEVERE, "error in onDisable of anti shift click");
		  this.getLogger().log(Level.SEVERE, e.toString());
	  }
	}
	
	
	@EventHandler  // used to call a function when a player opens (interacts) with a in-game inventory
	public void inventoryOpenEvent(InventoryOpenEvent e)
	{  
		try	
		{
			Player tmpPlayer = (Player)e.getPlayer();
			String EventPlayerName = tmpPlayer.getName(); // get players name
			
			// The title is the key the config is matched against. Echoing it to
			// antishiftclick.seestuff holders lets them copy exact titles into config.yml.
			String EventInventoryName = e.getView().getTitle();
			playerItemMap.put(EventPlayerName, EventInventoryName); // add player & item to dictionary
			
			//tell player Name of inventory they are in IF they have permission: antishiftclick.seestuff
			if (tmpPlayer.hasPermission("antishiftclick.seestuff"))
				tmpPlayer.sendMessage(e.getView().getTitle());
		}
		catch (Exception er)
		{
			this.getLogger().log(Level.SEVERE, er.toString());
		}
			
	}
	// close activities
	@EventHandler //used to call a function when a player closes an in-game inventory
	public void inventoryCloseEvent(InventoryCloseEvent e)
	{
		try
		{
			Player tmpPlayer = (Player)e.getPlayer();
			String EventPlayerName = tmpPlayer.getName();
			// Reset on close, so shift clicks in the player's own inventory are not judged by the
			// last container's title.
			playerItemMap.put(EventPlayerName, "-1");
		}
		catch (Exception er)
		{
			this.getLogger().log(Level.SEVERE, er.toString());
		}
	}
	
	@EventHandler(priority = EventPriority.LOWEST) // used to call a function when a player connects (loads) to the server
	  public void OnPlayerJoin(PlayerJoinEvent e)
	  {
	    try
	    {
	    	Player p = e.getPlayer();
	    	p.sendMessage("§9 this server is running Anti-ShiftClick version: (" + this.getDescription().getVersion() + ") and is coded by: " + this.getDescription().getAuthors() + " you can check for updates at: " + this.getDescription().getWebsite() + " and also post bugs there aswell");
	    }
	    catch (Exception q)
	    {
	    	this.getLogger().log(Level.SEVERE, "error in onplayer joine event for anti shift click");
	    	this.getLogger().log(Level.SEVERE, q.toString());
	    }
	  }
	
	  @EventHandler(priority = EventPriority.LOWEST)
	  public void OnLogin(PlayerLoginEvent e)
	  {
	    try
	    {
	      String loginPlayerName = e.getPlayer().getName();
	      // "-1" marks a player with no inventory open, so their clicks match no titled entry
	      // until an open event records one.
	      playerItemMap.put(loginPlayerName, "-1"); // player is -1 as he just joined the server thats all this event does, it doesnt load the inventory he now has to manually open himself
	    }
	    catch (Exception q)
	    {
	      this.getLogger().log(Level.SEVERE, "error in loginEventHandler in anti shift click");
	      this.getLogger().log(Level.SEVERE, q.toString());
	    }
	  }

	  @EventHandler(priority = EventPriority.LOWEST)
	  public void OnLogout(PlayerQuitEvent e)
	  {
	    try
	    {
	      String playerNameThatQuit = e.getPlayer().getName();
	      // Removing on quit keeps the map limited to players who are online.
	      this.playerItemMap.remove(playerNameThatQuit);
	    }
	    catch (Exception q)
	    {
	      this.getLogger().log(Level.SEVERE, "error in onLogoutEventHandler in anti shift click");
	      this.getLogger().log(Level.SEVERE, q.toString());
	    }
	  }
	  
	
	/**
	 * HIGHEST runs after the lower priorities, so this cancel overrides their decisions on the
	 * same click.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onShiftClick(InventoryClickEvent e) // used to call a function when a player clicks on an in-game inventory
		
	{
		
		//if this is a shift click then continue
		try
		{
			// Only shift clicks are checked; ordinary clicks and drags always pass through.
			if (e.isShiftClick()){
				Player tmpPlayer = (Player)e.getWhoClicked();
				
				// check if they have permission,,,, if player has access perm then allow use of shift click in any inventory!
			
				

			String openInventoryTitle = this.playerItemMap.getOrDefault(tmpPlayer.getName(), "-1");
			
			// check if player is in a 'bad' item
			for(String s : this.dissalowedItemsList){
				// Matches the recorded view title, ignoring case, so config entries must be
				// inventory titles rather than item names. The "-1" marker only matches if "-1" is
				// itself listed.
				if(openInventoryTitle.equalsIgnoreCase(s)){
					// item is one that is disallowed, but if the player has permission to shift click inside of them then its allowed
					if (!tmpPlayer.hasPermission("antishiftclick.allow")) {
					e.setCancelled(true);
					return;
					}
					}
				}
			}
			
		}
		catch (Exception eX)
		{
			this.getLogger().log(Level.SEVERE, "error in OnShiftClickEventHandler in shiftClick");
			this.getLogger().log(Level.SEVERE, eX.toString());
		}
	}
	
	
	public void loadDissalowList()
	{
		try
		{
			File dataFolder = this.getDataFolder();
			File configFile = new File(dataFolder, "config.yml");
			    // Write the default config.yml if the data folder or the file doesn't exist
			    if ((!dataFolder.exists()) || (!configFile.exists())) {
			     this.saveDefaultConfig();
			     // File should now be created!
			     this.dissalowedItemsList = this.getConfig().getStringList("DissallowedBlocks");
			    }
			    else
			    {
			    	// saveDefaultConfig leaves an existing config.yml untouched, so both branches
			    	// load the file as it is on disk.
			    	this.saveDefaultConfig();
			    	// file already exists .. load config
			    	dissalowedItemsList = this.getConfig().getStringList("DissallowedBlocks");
			    	
			    	
			    }
		}
		catch (Exception e)
		{
			this.getLogger().log(Level.SEVERE, "error in loadDissalowList() in antishiftClick");
			this.getLogger().log(Level.SEVERE, e.toString());
		}
	}
	
	
	
	
}
