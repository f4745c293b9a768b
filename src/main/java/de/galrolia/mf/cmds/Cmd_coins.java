/*
 * Reads the balance by the sender's UUID string, so it throws for a player without a Coins row;
 * any other sender gets no reply.
 */
package de.galrolia.mf.cmds;

import de.galrolia.mf.api.Coin_Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /coins, /coin and /money: tells a player his coin balance.
 */
public class Cmd_coins implements CommandExecutor{
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player){
			Player p = (Player) sender;
			p.sendMessage("§2Minefighter §b» Du hast §6" + Coin_Utils.getCoins(p.getUniqueId().toString()) + "§b Coins");
		}
		// Returning true keeps Bukkit from printing the command's usage text.
		return true;
	}

}
