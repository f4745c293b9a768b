/*
 * Plays rounds with MySQL switched on against a local database and reads stats and coins back
 * through the commands. Before each test the Stats and Coins tables are dropped, so every count
 * starts from zero, and the plugin has to create the tables again when it is enabled.
 */
package de.galrolia.mf;

import static de.galrolia.mf.Server.READY;
import static de.galrolia.mf.Server.has;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Stats and coins in the MariaDB that .ci/run starts (database, user and password minefighter). */
public class MySQLIT {

	/**
	 * One player per team with MySQL on, READY's locs.yml, and a mysql.yml giving host, database
	 * and login.
	 */
	static final String[] MYSQL = { READY[0], "Minefighter: {isconfigured: true, PlayersPerTeam: 1, MySQL: true}", READY[2], READY[3],
			"mysql.yml", "MySQL: {Hostname: localhost, Database: minefighter, Username: minefighter, Password: minefighter}" };

	@BeforeEach
	public void dropTables() throws Exception {
		try (Connection con = DriverManager.getConnection("jdbc:mysql://localhost:3306/minefighter", "minefighter", "minefighter");
				Statement st = con.createStatement()) {
			// One statement drops both tables; IF EXISTS keeps the first run from failing when
			// they are absent.
			st.executeUpdate("DROP TABLE IF EXISTS Stats, Coins");
		}
	}

	@Test
	public void killsDeathsWinsAndCoinsAreCounted() throws Exception {
		// Alice kills Bob and wins; Bob checks his own stats by name.
		String[] game = GameIT.then(GameIT.game(), "hit Alice Bob 20", "cmd Alice stats", "cmd Alice coins", "cmd Bob stats Bob",
				"cmd Bob money");
		// Alice gets 1 kill, 0 deaths, 1 win and 120 coins for the kill and the win together,
		// while Bob keeps 0 coins. Joining the lines with | checks that the three stat lines come
		// in order.
		has(Server.play(MYSQL, game).replace("\n[", "|["), "[Alice] §bKills » 1|[Alice] §bDeaths » 0|[Alice] §bWins » 1",
				"[Alice] §2Minefighter §b» Du hast §6120§b Coins", "[Bob] §bKills » 0|[Bob] §bDeaths » 1|[Bob] §bWins » 0",
				"[Bob] §2Minefighter §b» Du hast §60§b Coins");
	}

	@Test
	public void statsAnswersForAnUnknownNameAndGivesTheUsage() throws Exception {
		// An unknown name gets the not-found answer, two arguments get the usage, and no argument
		// gives the sender's own stats, all zeros.
		String out = Server.play(MYSQL, "join Alice", "cmd Alice stats Nobody", "cmd Alice stats a b", "cmd Alice stats");
		has(out.replace("\n[", "|["), "[Alice] §b» Spieler wurde nicht gefunden", "[Alice] §» /stats <Spielername>",
				"[Alice] §b» §6Minefighter Stats §b«|[Alice] §bKills » 0|[Alice] §bDeaths » 0|[Alice] §bWins » 0");
	}

	@Test
	public void coinsCoinAndMoneyTellTheBalance() throws Exception {
		String out = Server.play(MYSQL, "join Alice", "cmd Alice coins", "cmd Alice coin", "cmd Alice money");
		has(out, "[Alice] §2Minefighter §b» Du hast §60§b Coins");
		// Each of the three command names must print the balance, which makes three matches.
		assertEquals(3, out.split("Du hast §60§b Coins").length - 1);
	}
}
