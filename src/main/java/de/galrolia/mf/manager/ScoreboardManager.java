/*
 * Syncs the scoreboard texts between scoreboard.yml and the fields on Minefighter.ss. Defaults
 * come from the fields, the merged file is saved, and the seven keys are read back, so file values
 * win over built-in ones. The file is read only once, when the object is built, so register sees
 * only edits made before that point.
 */
package de.galrolia.mf.manager;

import de.galrolia.mf.main.Minefighter;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ScoreboardManager {


	public File file = new File("plugins/"+Minefighter.main.getName(), "scoreboard.yml");
	public FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	public void register()
	{
		cfg.options().copyDefaults(true);

		cfg.addDefault("Scoreboard.Name", Minefighter.ss.scoredisplayname);
		cfg.addDefault("Scoreboard.Server", Minefighter.ss.serveripname);
		cfg.addDefault("Scoreboard.Team", Minefighter.ss.teamname);
		cfg.addDefault("Scoreboard.Teams.Blue", Minefighter.ss.team_blue);
		cfg.addDefault("Scoreboard.Teams.Green", Minefighter.ss.team_green);
		cfg.addDefault("Scoreboard.Teams.Red", Minefighter.ss.team_red);
		cfg.addDefault("Scoreboard.Teams.Yellow", Minefighter.ss.team_yellow);

		// Any IOException is printed and swallowed, so the fields are still updated from the
		// in-memory config.
		this.saveCfg();

		Minefighter.ss.scoredisplayname = cfg.getString("Scoreboard.Name");
		Minefighter.ss.serveripname = cfg.getString("Scoreboard.Server");
		Minefighter.ss.teamname = cfg.getString("Scoreboard.Team");
		Minefighter.ss.team_blue = cfg.getString("Scoreboard.Teams.Blue");
		Minefighter.ss.team_green = cfg.getString("Scoreboard.Teams.Green");
		Minefighter.ss.team_red = cfg.getString("Scoreboard.Teams.Red");
		Minefighter.ss.team_yellow = cfg.getString("Scoreboard.Teams.Yellow");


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
