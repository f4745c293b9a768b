package de.galrolia.mf.main;

import org.bukkit.entity.Player;

public class Utils {
	
	/**
	 * Resets the player as the lobby countdown does at the game's start: empty inventory and
	 * armour, full health and food, no level or exp.
	 */
	public void clearPlayer(Player p) {
		p.getInventory().clear();
		p.getInventory().setArmorContents(null);
		p.setHealth(20);
		p.setFoodLevel(20);
		p.setLevel(0);
		p.setExp(0);
		
	}

}
