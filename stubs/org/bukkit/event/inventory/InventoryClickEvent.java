// Stand-in for Bukkit's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;

public class InventoryClickEvent
{
	private final Player whoClicked;
	private final boolean shiftClick;
	private boolean cancelled;

	/**
	 * Bukkit derives shift-clicks from ClickType; here a flag.
	 */
	public InventoryClickEvent(Player whoClicked, boolean shiftClick)
	{
		this.whoClicked = whoClicked;
		this.shiftClick = shiftClick;
	}

	public Player getWhoClicked() { return whoClicked; }
	public boolean isShiftClick() { return shiftClick; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
