/*
 * Lets a sender with minefighter.start shorten the lobby countdown held in the shared Countdown
 * object, unless the game is already in progress.
 */
package de.galrolia.mf.cmds;

import de.galrolia.mf.main.Gamestate;
import de.galrolia.mf.main.Minefighter;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Cmd_start implements CommandExecutor{
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("start")){
			if(args.length == 0){
				if(sender.hasPermission("minefighter.start")){
					if(Minefighter.main.state != Gamestate.INGAME){
						// Only a counter of 6 or more is cut to 5, so 40 becomes 5 while 3 is left
						// alone; the lobby task then reaches 0 five runs later.
						if(Minefighter.main.cd.lobby >= 6){
							Minefighter.main.cd.lobby = 5;
						}
					}else{
						sender.sendMessage(Minefighter.ms.start_started);
					}
				}else{
					sender.sendMessage(Minefighter.ms.start_noperm);
				}
			}
		}
		return true;
	}

}
