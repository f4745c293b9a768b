/*
 * Loads config.yml from the plugin's folder, fills any missing keys with the current values held
 * on Minefighter.main, writes the merged file back and then copies every setting from the file
 * onto those same fields. Minefighter.main must already be set when this class is constructed,
 * because both fields are built from it.
 */
package de.galrolia.mf.manager;

import de.galrolia.mf.main.Minefighter;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {


	public File file = new File("plugins/"+Minefighter.main.getName(), "config.yml");
	public FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	public void register()
	{
		// copyDefaults lets the save below write each added default into the file, filling missing
		// keys while keeping ones already set.
		cfg.options().copyDefaults(true);

		cfg.addDefault("Minefighter.isconfigured", Minefighter.main.isconfigured);
		cfg.addDefault("Minefighter.MySQL", Minefighter.main.mysql_en);
		cfg.addDefault("Minefighter.PlayersPerTeam", Minefighter.main.ppt);
		cfg.addDefault("Minefighter.FallbackServer", Minefighter.main.fallback);
		cfg.addDefault("Minefighter.PublicChat.Start", Minefighter.main.atall);
		cfg.addDefault("Minefighter.PublicChat.Prefix", Minefighter.main.allprefix);
		cfg.addDefault("Minefighter.Scoreboard.ServerIP", Minefighter.main.serverip);
		

		this.saveCfg();

		Minefighter.main.fallback = cfg.getString("Minefighter.FallbackServer");
		Minefighter.main.isconfigured = cfg.getBoolean("Minefighter.isconfigured");
		Minefighter.main.mysql_en = cfg.getBoolean("Minefighter.MySQL");
		Minefighter.main.atall = cfg.getString("Minefighter.PublicChat.Start");
		Minefighter.main.allprefix = cfg.getString("Minefighter.PublicChat.Prefix");
		Minefighter.main.serverip = cfg.getString("Minefighter.Scoreboard.ServerIP");
		Minefighter.main.ppt = cfg.getInt("Minefighter.PlayersPerTeam");		
		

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
