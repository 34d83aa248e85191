// Stand-in for Bukkit's InventoryView.
package org.bukkit.inventory;

/**
 * Not constructible in Bukkit.
 */
public class InventoryView
{
	private final String title;

	public InventoryView(String title) { this.title = title; }
	public String getTitle() { return title; }
}
