/*
 * Replaces normal chat with hand-sent team chat. A message that starts with the atall prefix goes
 * to all online players, with the prefix removed, allprefix in front and the sender's name in
 * their team colour. Any other message reaches only the members of the sender's team list. In both
 * cases a sender in no team is shown to everyone in gray with the raw message. Teams are checked
 * in the order blue, green, red, yellow, and the first match wins.
 */
package de.galrolia.mf.listener;

import de.galrolia.mf.main.Minefighter;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener{

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		// Cancelling first stops the server's own broadcast, so every line players see comes from
		// the sendMessage calls below.
		e.setCancelled(true);
			if(e.getMessage().startsWith(Minefighter.main.atall)) {
				if(Minefighter.main.blue.contains(p)) {
							for(Player players : Bukkit.getOnlinePlayers()){
								String message = e.getMessage();
								// replace removes every occurrence of the prefix, not just the
								// leading one: with prefix "!", the message "!go !now" becomes "go
								// now".
								message = message.replace(Minefighter.main.atall, "");
								String msgplayer =  Minefighter.main.allprefix  + ChatColor.BLUE + e.getPlayer().getName() + " >> " + message;
								players.sendMessage(msgplayer);
						}	
					return;
				}else{
					if(Minefighter.main.green.contains(p)) {
		
							for(Player players : Bukkit.getOnlinePlayers()) {
								String message = e.getMessage();
								message = message.replace(Minefighter.main.atall, "");
								String msgplayer =  Minefighter.main.allprefix + ChatColor.GREEN + e.getPlayer().getName() + " >> " + message;
								players.sendMessage(msgplayer);
							}
							return;
					}
					else {
						if(Minefighter.main.red.contains(p)) {
		
								for(Player players : Bukkit.getOnlinePlayers()) {
									String message = e.getMessage();
									message = message.replace(Minefighter.main.atall, "");
									String msgplayer =  Minefighter.main.allprefix + ChatColor.RED + e.getPlayer().getName() + " >> " + message;
									players.sendMessage(msgplayer);
								}
								return;
						} else {
							if(Minefighter.main.yellow.contains(p)) {
								for(Player players : Bukkit.getOnlinePlayers()) {
									String message = e.getMessage();
									message = message.replace(Minefighter.main.atall, "");
									String msgplayer =  Minefighter.main.allprefix + ChatColor.YELLOW + e.getPlayer().getName() + " >> " + message;
									players.sendMessage(msgplayer);
								}
								return;
							}else {
								for(Player players : Bukkit.getOnlinePlayers()) {
								players.sendMessage(ChatColor.GRAY + e.getPlayer().getName() + " >> " + e.getMessage());
							}
						}
					}
				}
				}
							return;
			}
				
				
				// Without the prefix, each loop iterates only the sender's own team list, so other
				// teams never see the message.
				if(Minefighter.main.blue.contains(p)) {
						for(Player players : Minefighter.main.blue) {
						players.sendMessage(ChatColor.BLUE + e.getPlayer().getName() + " >> " + e.getMessage());
					}
					return;
				}else{
					if(Minefighter.main.green.contains(p)) {
							for(Player players : Minefighter.main.green) {
							players.sendMessage(ChatColor.GREEN + e.getPlayer().getName() + " >> " + e.getMessage());
							}
								return;
					}
					else {
						if(Minefighter.main.red.contains(p)) {
							for(Player players : Minefighter.main.red) {
							players.sendMessage(ChatColor.RED + e.getPlayer().getName() + " >> " + e.getMessage());
							}
								return;
						} else {
							if(Minefighter.main.yellow.contains(p)) {
								for(Player all : Minefighter.main.yellow) {
								all.sendMessage(ChatColor.YELLOW + e.getPlayer().getName() + " >> " + e.getMessage());
								}
								return;
							}else {
								for(Player players : Bukkit.getOnlinePlayers()) {
								players.sendMessage(ChatColor.GRAY + e.getPlayer().getName() + " >> " + e.getMessage());
							}
						}
					}
				}
			}	
				return;
		}
}
