/*
 * Calls the plugin's public fields and helpers directly after a ready server has enabled it: the
 * tab prefix, the shared scoreboard, the kit menu, the kit contents and spawn storage, all in one
 * run.
 */
package de.galrolia.mf;

import static de.galrolia.mf.Server.READY;
import static de.galrolia.mf.Server.has;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

import de.galrolia.mf.kits.KitNames;
import de.galrolia.mf.kits.gui.kitGUI;
import de.galrolia.mf.main.Minefighter;

/** What the plugin offers other code, called in the running server. */
public class CallsIT {

	@Test
	public void tabPrefixKitsAndSpawnsWorkAfterEnable() throws Exception {
		Server s = new Server(READY);
		s.run("join Alice", "join Bob");
		Player bob = Bukkit.getPlayer("Bob");
		Minefighter.main.tabscore.setPrefix(bob);
		// Bob joined second with one player per team, so he is in Grün, whose sidebar colour is
		// also §a.
		assertEquals("§aBob", bob.displayName);
		assertEquals(Minefighter.main.sb, Bukkit.getPlayer("Alice").getScoreboard());
		kitGUI.openKits(bob);
		has(s.output.toString("UTF-8"), "[Bob] opens Minefighter - Kits", "0: STONE_PICKAXE x1 §6Starter Kit");
		assertEquals(Material.STONE_PICKAXE, KitNames.STARTER.getContents()[0].getType());
		// The bow kit's ninth slot must hold a full stack of 64.
		assertEquals(64, KitNames.BOW.getContents()[8].getAmount());
		Minefighter.main.lm.setSpawn(2, new Location(Bukkit.getWorlds().get(0), 1, 2, 3));
		// The Z of 3 stored under index 2 must come back from getSpawn on that same index.
		assertEquals(3.0, Minefighter.main.lm.getSpawn(2).getZ());
	}
}
