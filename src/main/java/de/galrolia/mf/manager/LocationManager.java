/*
 * Stores named positions and numbered spawns in locs.yml and turns them back into Bukkit
 * locations. Each setter writes the world name, coordinates, yaw and pitch as separate keys under
 * one path and saves at once. The getters read the same keys back. The four team methods teleport
 * every player in a team collection on Minefighter.main to the location stored under that colour.
 */
package de.galrolia.mf.manager;

import de.galrolia.mf.main.Minefighter;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class LocationManager {


	public File file = new File("plugins/"+Minefighter.main.getName(), "locs.yml");
	public FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);


	/**
	 * For name "blue" this writes blue.world, blue.X, blue.yaw and so on. The world is stored by
	 * name, so loc must carry a world.
	 */
	public void setLocation(String name, Location loc)
	{
		cfg.set(name+".world", loc.getWorld().getName());
		cfg.set(name+".X", loc.getX());
		cfg.set(name+".Z", loc.getZ());
		cfg.set(name+".Y", loc.getY());
		cfg.set(name+".yaw", loc.getYaw());
		cfg.set(name+".pitch", loc.getPitch());
		this.saveCfg();
	}

	public Location getLocation(String name)
	{
		Location loc;
		try
		{
			World w = Bukkit.getWorld(cfg.getString(name+".world"));
			double x = cfg.getDouble(name+".X"); double z = cfg.getDouble(name+".Z");
			double y = cfg.getDouble(name+".Y");
			loc = new Location(w, x, y, z);
			loc.setYaw((float) cfg.getDouble(name+".yaw"));
			loc.setPitch((float) cfg.getDouble(name+".pitch"));
		}
		catch (Exception ex)
		{
			// Any exception while building the location falls back to 0,0,0 in the first loaded
			// world. Missing numeric keys alone read as 0 and do not reach this branch.
			loc = new Location(Bukkit.getWorlds().get(0), 0, 0, 0);
		}
		return loc;
	}

	public void setSpawn(int num, Location loc)
	{
		String name = "Spawn";
		// For num 2 the keys become Spawn.2.world, Spawn.2.X and so on.
		cfg.set(name+"."+num+".world", loc.getWorld().getName());
		cfg.set(name+"."+num+".X", loc.getX());
		cfg.set(name+"."+num+".Z", loc.getZ());
		cfg.set(name+"."+num+".Y", loc.getY());
		cfg.set(name+"."+num+".yaw", loc.getYaw());
		cfg.set(name+"."+num+".pitch", loc.getPitch());
		this.saveCfg();
	}

	public Location getSpawn(int num)
	{
		String name = "Spawn";
		// Unlike getLocation there is no fallback here, so any exception from the lookup reaches
		// the caller.
		World w = Bukkit.getWorld(cfg.getString(name+"."+num+".world"));
		double x = cfg.getDouble(name+"."+num+".X"); double z = cfg.getDouble(name+"."+num+".Z");
		double y = cfg.getDouble(name+"."+num+".Y");
		Location loc = new Location(w, x, y, z);
		loc.setYaw((float) cfg.getDouble(name+"."+num+".yaw"));
		loc.setPitch((float) cfg.getDouble(name+"."+num+".pitch"));
		return loc;
	}

	public void saveCfg()
	{
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}		
	}

	public void MapTeleportBlue()
	{
		for(Player all : Minefighter.main.blue)
		{
			// The location is looked up again for each player.
			all.teleport(Minefighter.main.lm.getLocation("blue"));
		}
	}

	public void MapTeleportGreen()
	{
		for(Player all : Minefighter.main.green)
		{
			all.teleport(Minefighter.main.lm.getLocation("green"));
		}
	}

	public void MapTeleportRed()
	{
		for(Player all : Minefighter.main.red)
		{
			all.teleport(Minefighter.main.lm.getLocation("red"));
		}
	}

	public void MapTeleportYellow()
	{
		for(Player all : Minefighter.main.yellow)
		{
			all.teleport(Minefighter.main.lm.getLocation("yellow"));
		}
	}

}
