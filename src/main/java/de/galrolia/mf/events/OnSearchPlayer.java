package de.galrolia.mf.events;

import de.galrolia.mf.gui.OpenNavi;
import de.galrolia.mf.main.Gamestate;
import de.galrolia.mf.main.Minefighter;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerToggleSneakEvent;

/**
 * A dead player who starts sneaking during the game gets the teleporter; OnNaviClick handles its
 * clicks.
 */
public class OnSearchPlayer implements Listener{

	@EventHandler
	public void onSneak(PlayerToggleSneakEvent e){
		Player p = e.getPlayer();
		
		if(e.isSneaking() && Minefighter.main.state == Gamestate.INGAME && !Minefighter.main.alive.contains(p)){
			OpenNavi.openNavi(p);
		}
	}
}
