package de.galrolia.mf.events;

import de.galrolia.mf.gui.OpenChooseTeam;
import de.galrolia.mf.main.Minefighter;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * The lobby team picker: the "Teams" bed opens it, a wool click changes the team.
 */
public class OnChooseClick implements Listener{
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e){
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK){
			if(e.getItem() != null && "Teams".equals(e.getItem().getItemMeta().getDisplayName())){
				OpenChooseTeam.openMenü(e.getPlayer());
			}
		}
	}

	@EventHandler
	public void on(InventoryClickEvent e){
		Player p = (Player) e.getWhoClicked();
		
		// Matched by title like the other menus; every click in it is cancelled.
		if(e.getInventory().getName().equalsIgnoreCase("Teams")){
			e.setCancelled(true);
			// An empty slot or a click outside the window has no button.
			if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null){
				return;
			}
			String name = e.getCurrentItem().getItemMeta().getDisplayName();
			if(name.contains("§7Blau")){
				join(p, Minefighter.main.blue, Minefighter.ms.team_blau);
			}else if(name.contains("§7Grün")){
				join(p, Minefighter.main.green, Minefighter.ms.team_green);
			}else if(name.contains("§7Rot")){
				join(p, Minefighter.main.red, Minefighter.ms.team_red);
			}else if(name.contains("§7Gelb")){
				join(p, Minefighter.main.yellow, Minefighter.ms.team_yellow);
			}
		}
	}
	
	/**
	 * Moves the player out of every team into this one while it has fewer than ppt players, then
	 * closes the menu.
	 */
	private void join(Player p, ArrayList<Player> team, String message){
		if(team.size() < Minefighter.main.ppt){
			Minefighter.main.blue.remove(p);
			Minefighter.main.green.remove(p);
			Minefighter.main.red.remove(p);
			Minefighter.main.yellow.remove(p);
			team.add(p);
			p.sendMessage(message);
		}
		p.closeInventory();
	}
}
