/*
 * Finds which of the four team collections on the main plugin holds the player, adds the player to
 * the matching scoreboard team, and puts that team's prefix before the name. The shared scoreboard
 * is then set again for every online player.
 */
package de.galrolia.mf.scoreboard;

import de.galrolia.mf.main.Minefighter;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Tablist {

	@SuppressWarnings("deprecation")
	public void setPrefix(Player p){
		String team = "";
		if(Minefighter.main.blue.contains(p)){
			team = "00000Blue"; 
			
		}else if(Minefighter.main.green.contains(p)){
			team = "00001Green"; 
		}
		else if(Minefighter.main.red.contains(p)){
			team = "00002Red"; 
		}
		else if(Minefighter.main.yellow.contains(p)){
			team = "00003Yellow"; 
		}
	
			Minefighter.main.sb.getTeam(team).addPlayer(p);
		p.setDisplayName(Minefighter.main.sb.getTeam(team).getPrefix() + p.getName());
		// Setting the scoreboard again for everyone lets all players see the new team entry.
		for(Player all : Bukkit.getOnlinePlayers()){
			all.setScoreboard(Minefighter.main.sb);
		}
		
	}
	
}
