/*
 * Runs the same seed, save and read-back cycle for the four stats labels in stats.yml, moving them
 * between the file and Minefighter.statstrings.
 */
package de.galrolia.mf.manager;

import de.galrolia.mf.main.Minefighter;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class StatsManager {


	public File file = new File("plugins/"+Minefighter.main.getName(), "stats.yml");
	public FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	public void register()
	{
		cfg.options().copyDefaults(true);

	    // Stats.Name pairs with first_row, and the other keys match their field names.
	    cfg.addDefault("Stats.Name", Minefighter.statstrings.first_row);
	    cfg.addDefault("Stats.Kills", Minefighter.statstrings.kills);
	    cfg.addDefault("Stats.Deaths", Minefighter.statstrings.deaths);
	    cfg.addDefault("Stats.Wins", Minefighter.statstrings.wins);
		

		this.saveCfg();

		// Keys already present in the file override the values just offered as defaults.
		Minefighter.statstrings.first_row = cfg.getString("Stats.Name");
		Minefighter.statstrings.kills = cfg.getString("Stats.Kills");
		Minefighter.statstrings.deaths = cfg.getString("Stats.Deaths");
		Minefighter.statstrings.wins = cfg.getString("Stats.Wins");
		

	}

	public void saveCfg()
	{
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}		
	}

}
