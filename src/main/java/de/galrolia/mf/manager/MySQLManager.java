/*
 * Keeps the database connection settings (hostname, username, database, password) in mysql.yml. It
 * seeds missing keys from the current fields on Minefighter.main, saves the file, then copies the
 * file's values back onto those fields.
 */
package de.galrolia.mf.manager;

import de.galrolia.mf.main.Minefighter;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class MySQLManager {


	public File file = new File("plugins/"+Minefighter.main.getName(), "mysql.yml");
	public FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	public void register()
	{
		cfg.options().copyDefaults(true);

		cfg.addDefault("MySQL.Hostname", Minefighter.main.hostname);
		cfg.addDefault("MySQL.Username", Minefighter.main.username);
		cfg.addDefault("MySQL.Database", Minefighter.main.database);
		cfg.addDefault("MySQL.Password", Minefighter.main.password);
		

		// Saving before reading writes any missing keys, so the file shows every setting that can
		// be edited.
		this.saveCfg();

		Minefighter.main.hostname = cfg.getString("MySQL.Hostname");
		Minefighter.main.username = cfg.getString("MySQL.Username");
		Minefighter.main.database = cfg.getString("MySQL.Database");
		Minefighter.main.password = cfg.getString("MySQL.Password");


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
