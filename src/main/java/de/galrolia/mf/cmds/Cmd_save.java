/*
 * Saves every loaded world when a sender with minefighter.admin gives no arguments, then turns off
 * autosave for the world named under blue.world in the location config.
 */
package de.galrolia.mf.cmds;

import de.galrolia.mf.main.Minefighter;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Cmd_save implements CommandExecutor{
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender.hasPermission("minefighter.admin")){
			if(args.length == 0){
				for(World worlds : Bukkit.getWorlds()){
					worlds.save();
					// This runs inside the loop, so the sender gets this message once per loaded
					// world, and the autosave step below also repeats per world.
					sender.sendMessage("§2Minefighter §b» Alle Welten wurden gespeichert");
					
					if(Minefighter.main.lm.cfg.getString("blue.world") != null){
						Bukkit.getWorld(Minefighter.main.lm.cfg.getString("blue.world")).setAutoSave(false);
					}
				}
			}else{
				return true;
			}
		}else{
			return true;
		}
		return true;
	}

}
