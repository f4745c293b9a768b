/*
 * Keeps one coin balance per UUID in the Coins table through the shared Minefighter.mysql
 * connection. createPlayer must run first, since addCoins only updates an existing row and
 * getCoins throws when no row is found.
 */
package de.galrolia.mf.api;

import de.galrolia.mf.main.Minefighter;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Coins in the table Coins, one row per UUID.
 */
public class Coin_Utils {
	
	public static void createPlayer(String uuid) {
		// The NOT EXISTS guard makes a repeated call for the same UUID insert nothing, so an
		// existing balance is kept.
		Minefighter.mysql.update("INSERT INTO Coins (UUID, COINS) SELECT ?, 0 FROM DUAL WHERE NOT EXISTS (SELECT UUID FROM Coins WHERE UUID = ?)", uuid, uuid);
	}
	
	public static void addCoins(String uuid, int coins) {
		Minefighter.mysql.update("UPDATE Coins SET COINS = COINS + ? WHERE UUID = ?", coins, uuid);
	}
	
	public static int getCoins(String uuid) {
		try (ResultSet rs = Minefighter.mysql.query("SELECT COINS FROM Coins WHERE UUID = ?", uuid)) {
			if(!rs.next()) {
				throw new IllegalStateException("No coins for " + uuid);
			}
			return rs.getInt("COINS");
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

}
