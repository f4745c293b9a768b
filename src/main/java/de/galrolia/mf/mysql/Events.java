/*
 * Creates database rows for each joining player through SQL_Utils and Coin_Utils, keyed by the
 * UUID string, and answers the stats command by sending a header line followed by kills, deaths
 * and wins read from SQL_Utils. With no arguments the sender's own stats are shown, with one
 * argument a player name is resolved to a UUID first, and with more a usage line is sent. Senders
 * that are not players get no reply.
 */
package de.galrolia.mf.mysql;

import de.galrolia.mf.api.Coin_Utils;
import de.galrolia.mf.api.SQL_Utils;
import de.galrolia.mf.main.Minefighter;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Events implements Listener,CommandExecutor{


	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		
		Player p = e.getPlayer();
		// Rows are only created while the plugin's MySQL flag is on, so with it off a join touches
		// no database.
		if(Minefighter.main.mysql_en){
			SQL_Utils.createPlayer(p.getUniqueId().toString());
			Coin_Utils.createPlayer(p.getUniqueId().toString());
			}
		}
	public boolean onCommand(CommandSender sender, Command cmd,
			String label, String[] args) {
		if(sender instanceof Player){
			Player p = (Player) sender;
			if(args.length == 0){
				sender.sendMessage(Minefighter.statstrings.first_row);
				sender.sendMessage(Minefighter.statstrings.kills + SQL_Utils.getKills(p.getUniqueId().toString()));
				sender.sendMessage(Minefighter.statstrings.deaths + SQL_Utils.getDeaths(p.getUniqueId().toString()));
				sender.sendMessage(Minefighter.statstrings.wins + SQL_Utils.getWins(p.getUniqueId().toString()));

			}
			else if(args.length == 1){
				// The name lookup runs before the try, so only failures while reading the stats or
				// sending them lead to the not-found message.
				String target = Bukkit.getOfflinePlayer(args[0]).getUniqueId().toString();
				try{
					sender.sendMessage(Minefighter.statstrings.first_row);
					sender.sendMessage(Minefighter.statstrings.kills + SQL_Utils.getKills(target));
					sender.sendMessage(Minefighter.statstrings.deaths + SQL_Utils.getDeaths(target));
					sender.sendMessage(Minefighter.statstrings.wins + SQL_Utils.getWins(target));
					
				}catch(Exception e){
					sender.sendMessage("§b» Spieler wurde nicht gefunden");
					e.printStackTrace();
					
				}

				
				
			}else{
				p.sendMessage("§» /stats <Spielername>");

				
			}
		}
		// Returning true in every branch keeps Bukkit from printing the command's usage text.
		return true;
	}

}
