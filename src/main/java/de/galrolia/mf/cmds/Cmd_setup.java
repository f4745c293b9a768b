package de.galrolia.mf.cmds;

import de.galrolia.mf.gui.OpenSetup;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Opens the setup menu for admins; others get nothing.
 */
public class Cmd_setup implements CommandExecutor{
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Only a player can be shown the menu; the console gets nothing.
		if(!(sender instanceof Player)){
			return true;
		}
		Player p = (Player) sender;
		if(p.hasPermission("minefighter.admin")){
			OpenSetup.openMenü(p);
		}
		return true;
	}

}
