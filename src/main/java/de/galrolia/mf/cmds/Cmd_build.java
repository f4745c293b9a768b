/*
 * Toggles build mode for a player holding minefighter.admin who gives no arguments, by adding or
 * removing their name in the shared buildon collection and switching their game mode to creative
 * or back to survival to match.
 */
package de.galrolia.mf.cmds;

import de.galrolia.mf.main.Minefighter;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Cmd_build implements CommandExecutor{
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Only a player can be put in build mode; the console gets nothing.
		if(!(sender instanceof Player)){
			return true;
		}
		Player p = (Player) sender;
		if(p.hasPermission("minefighter.admin")){
			if(args.length == 0){
				// Membership is stored by player name. With any arguments, or without the
				// permission, nothing changes and no message is sent.
				if(Minefighter.main.buildon.contains(p.getName())){
					Minefighter.main.buildon.remove(p.getName());
					p.setGameMode(GameMode.SURVIVAL);
					p.sendMessage("§2Du hast den Build Modus verlassen");
				}else{
					Minefighter.main.buildon.add(p.getName());
					p.setGameMode(GameMode.CREATIVE);		
					p.sendMessage("§2Du bist nun im Build Modus");
				}
			}
		}
		return true;
	}

}
