// Stand-in for Bukkit's InventoryOpenEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.inventory.InventoryView;

/**
 * Bukkit's extends InventoryEvent, not PlayerEvent.
 */
public class InventoryOpenEvent extends PlayerEvent
{
	private final InventoryView view;

	public InventoryOpenEvent(Player player, InventoryView view)
	{
		super(player);
		this.view = view;
	}

	public InventoryView getView() { return view; }
}
