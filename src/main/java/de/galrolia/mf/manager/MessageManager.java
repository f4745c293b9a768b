/*
 * Keeps the plugin's chat, kick and win texts in message.yml. register seeds the file with the
 * current strings on Minefighter.ms and saves it so that missing keys appear. It then reads all
 * twenty keys back into those fields, so texts edited in the file replace the built-in ones. The
 * file is read from disk only once, when the object is built.
 */
package de.galrolia.mf.manager;

import de.galrolia.mf.main.Minefighter;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class MessageManager {


	public File file = new File("plugins/"+Minefighter.main.getName(), "message.yml");
	public FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	public void register()
	{
		// copyDefaults makes the save below write the added defaults into the file, so missing
		// keys are filled in without touching the ones already set.
		cfg.options().copyDefaults(true);

		cfg.addDefault("Team.Blue", Minefighter.ms.team_blau);
		cfg.addDefault("Team.Green", Minefighter.ms.team_green);
		cfg.addDefault("Team.Red", Minefighter.ms.team_red);
		cfg.addDefault("Team.Yellow", Minefighter.ms.team_yellow);
		cfg.addDefault("Kick.Full", Minefighter.ms.kick_full);
		cfg.addDefault("Kick.Start", Minefighter.ms.kick_start);
		cfg.addDefault("Join", Minefighter.ms.join);
		// Key names do not always match the field names: Quit feeds leave, Team.Blue feeds
		// team_blau and Countdown.End feeds coutdown_end.
		cfg.addDefault("Quit", Minefighter.ms.leave);
		cfg.addDefault("Death.NoReason", Minefighter.ms.death_noreason);
		cfg.addDefault("Death.Blue", Minefighter.ms.death_blue);
		cfg.addDefault("Death.Green", Minefighter.ms.death_green);
		cfg.addDefault("Death.Red", Minefighter.ms.death_red);
		cfg.addDefault("Death.Yellow", Minefighter.ms.death_yellow);
		cfg.addDefault("Start.NoPerm", Minefighter.ms.start_noperm);
		cfg.addDefault("Start.Started", Minefighter.ms.start_started);
		cfg.addDefault("Countdown.End", Minefighter.ms.coutdown_end);
		cfg.addDefault("Won.Blue", Minefighter.ms.blue_won);
		cfg.addDefault("Won.Green", Minefighter.ms.green_won);
		cfg.addDefault("Won.Red", Minefighter.ms.red_won);
		cfg.addDefault("Won.Yellow", Minefighter.ms.yellow_won);
		

		this.saveCfg();

		// Read after saving, each getString returns the file's value, or the default added above
		// when the key is absent.
		Minefighter.ms.team_blau = cfg.getString("Team.Blue");
		Minefighter.ms.team_green = cfg.getString("Team.Green");
		Minefighter.ms.team_red = cfg.getString("Team.Red");
		Minefighter.ms.team_yellow = cfg.getString("Team.Yellow");
		Minefighter.ms.kick_full = cfg.getString("Kick.Full");
		Minefighter.ms.kick_start = cfg.getString("Kick.Start");
		Minefighter.ms.join = cfg.getString("Join");
		Minefighter.ms.leave = cfg.getString("Quit");
		Minefighter.ms.death_noreason = cfg.getString("Death.NoReason");
		Minefighter.ms.death_blue = cfg.getString("Death.Blue");
		Minefighter.ms.death_green = cfg.getString("Death.Green");
		Minefighter.ms.death_red = cfg.getString("Death.Red");
		Minefighter.ms.death_yellow = cfg.getString("Death.Yellow");
		Minefighter.ms.start_noperm = cfg.getString("Start.NoPerm");
		Minefighter.ms.start_started = cfg.getString("Start.Started");
		Minefighter.ms.coutdown_end = cfg.getString("Countdown.End");
		Minefighter.ms.blue_won = cfg.getString("Won.Blue");
		Minefighter.ms.green_won = cfg.getString("Won.Green");
		Minefighter.ms.red_won = cfg.getString("Won.Red");
		Minefighter.ms.yellow_won = cfg.getString("Won.Yellow");

	}

	public void saveCfg()
	{
		// A failed save is only printed, and register still goes on to copy values from memory.
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}		
	}

}
