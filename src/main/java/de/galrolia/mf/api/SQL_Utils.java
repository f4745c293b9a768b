package de.galrolia.mf.api;

import de.galrolia.mf.main.Minefighter;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Kills, deaths and wins in the table Stats, one row per UUID.
 */
public class SQL_Utils {
	
	/**
	 * A row of zeros, unless the UUID has one already.
	 */
	public static void createPlayer(String uuid) {
		Minefighter.mysql.update("INSERT INTO Stats (UUID, KILLS, DEATHS, WINS, COINS) SELECT ?, 0, 0, 0, 0 FROM DUAL WHERE NOT EXISTS (SELECT UUID FROM Stats WHERE UUID = ?)", uuid, uuid);
	}
	
	public static void addKills(String uuid, int kills) {
		Minefighter.mysql.update("UPDATE Stats SET KILLS = KILLS + ? WHERE UUID = ?", kills, uuid);
	}
	
	public static void addDeaths(String uuid, int deaths) {
		Minefighter.mysql.update("UPDATE Stats SET DEATHS = DEATHS + ? WHERE UUID = ?", deaths, uuid);
	}
	
	public static void addWins(String uuid, int wins) {
		Minefighter.mysql.update("UPDATE Stats SET WINS = WINS + ? WHERE UUID = ?", wins, uuid);
	}
	
	public static int getKills(String uuid) {
		return get(uuid, "KILLS");
	}
	
	public static int getDeaths(String uuid) {
		return get(uuid, "DEATHS");
	}
	
	public static int getWins(String uuid) {
		return get(uuid, "WINS");
	}
	
	/**
	 * Fails for a UUID without a row, so /stats answers that the player was not found.
	 */
	private static int get(String uuid, String column) {
		try (ResultSet rs = Minefighter.mysql.query("SELECT " + column + " FROM Stats WHERE UUID = ?", uuid)) {
			if(!rs.next()) {
				throw new IllegalStateException("No stats for " + uuid);
			}
			return rs.getInt(column);
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

}
