/*
 * Covers a server before the round starts: the files written on enable, the setup menus that store
 * the lobby and spawns, how joins fill teams and start the lobby countdown, and how login and ping
 * reflect the state. Each Server deletes the plugin folder first, so no files carry over between
 * tests.
 */
package de.galrolia.mf;

import static de.galrolia.mf.Server.READY;
import static de.galrolia.mf.Server.has;
import static de.galrolia.mf.Server.lacks;
import static de.galrolia.mf.Server.play;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

/** Enable, setup, joining and the lobby countdown. */
public class LobbyIT {

	@Test
	public void enableWritesTheFilesAndAnEditedValueWinsAtTheNextStart() throws Exception {
		// With no files given, the plugin writes its own defaults, which set three players per
		// team.
		Server s = new Server();
		for (String name : new String[] { "config.yml", "locs.yml", "message.yml", "scoreboard.yml", "stats.yml", "mysql.yml" }) {
			assertTrue(new File(Server.DATA, name).isFile(), name);
		}
		has(Server.read("config.yml"), "PlayersPerTeam: 3");
		Server.write("message.yml", Server.read("message.yml").replace("Der Spieler %player hat Minefighter betreten", "Hallo %player"));
		Server.write("config.yml", Server.read("config.yml").replace("PlayersPerTeam: 3", "PlayersPerTeam: 2"));
		s.restart();
		// Two per team across four teams gives max players 8, and the edited join text shows
		// message.yml was read again after the restart.
		has(s.run("join Alice", "ping"), "[Alice] §2Minefighter §b» Hallo Alice", "max players 8");
	}

	@Test
	public void setupOpensTheMenuForAdminsOnly() throws Exception {
		// Alice is op and Bob is not; the buttons listed at slots 11, 13, 15 and 26 are the ones
		// the later tests click.
		String out = play(READY, "join Alice", "join Bob", "op Alice", "cmd Alice setup", "cmd Bob setup");
		has(out, "[Alice] opens Minefighter - Setup", "[Alice]   11: BED x1 §7Teams", "[Alice]   13: EMERALD x1 §7Lobby",
				"[Alice]   15: FIREWORK x1 §7Check", "[Alice]   26: FIREBALL x1 §7Schließen");
		lacks(out, "[Bob] opens");
	}

	@Test
	public void setupMenuSetsTheLobbyChecksTheSpawnsAndCloses() throws Exception {
		Server s = new Server();
		// Check (15) reports the missing spawns, Lobby (13) stores Alice's spot at 5 70 5,
		// Schließen (26) closes the menu, and Teams (11) opens the spawn menu.
		String out = s.run("join Alice", "op Alice", "move Alice 5 70 5", "cmd Alice setup", "click Alice 15", "click Alice 13",
				"click Alice 26", "cmd Alice setup", "click Alice 11");
		has(out, "Du hast noch nicht alle Spawns gesetzt", "Du hast erfolgreich die Lobby gesetzt", "[Alice] closes Minefighter - Setup",
				"[Alice] opens Minefighter - Teams");
		has(Server.read("config.yml"), "isconfigured: true");
		s.restart();
		// The stored lobby survives the restart: Bob is sent to 5 70 5 and put in Blau.
		has(s.run("join Bob"), "[Bob] teleported to world 5.0 70.0 5.0", "Du bist Team Blau beigetreten");
	}

	@Test
	public void spawnMenuStoresEachTeamSpawnAndGoesBack() throws Exception {
		Server s = new Server();
		// In the spawn menu, slots 10, 12, 14 and 16 store Blau, Grün, Rot and Gelb at Alice's
		// current spot; 26 goes back, and Check then finds every spawn set.
		String out = s.run("join Alice", "op Alice", "cmd Alice setup", "click Alice 11", "move Alice 1 64 0", "click Alice 10",
				"move Alice 2 64 0", "click Alice 12", "move Alice 3 64 0", "click Alice 14", "move Alice 4 64 0",
				"click Alice 16", "click Alice 26", "click Alice 15");
		has(out, "Spawn für Team Blau gesetzt", "Spawn für Team Grün gesetzt", "Spawn für Team Rot gesetzt",
				"Spawn für Team Gelb gesetzt", "Du hast das Setup komplett");
		// The setup menu must reopen after the last spawn message, which is what the back button
		// does.
		assertTrue(out.lastIndexOf("[Alice] opens Minefighter - Setup") > out.indexOf("Gelb gesetzt"));
		// Whitespace is collapsed so the nested YAML can be matched as one line, for example
		// "blue: world: world X: 1.0".
		has(Server.read("locs.yml").replaceAll("\\s+", " "), "blue: world: world X: 1.0", "green: world: world X: 2.0",
				"red: world: world X: 3.0", "yellow: world: world X: 4.0");
	}

	@Test
	public void joinBeforeSetupSendsToTheWorldSpawn() throws Exception {
		// With no files there is no lobby, so the join falls back to the world spawn at 0 64 0.
		has(play(new String[0], "join Alice"), "[Alice] teleported to world 0.0 64.0 0.0", "Du musst das Spiel mit /setup einstellen");
	}

	@Test
	public void joinInTheLobbyGivesATeamTheBedAndTheLobbyAndStartsTheCountdownAtMin() throws Exception {
		// A lone player's level is still 0 after two seconds, so the countdown waits for a second
		// player; one second after Bob joins, the level shows 60.
		String out = play(READY, "join Alice", "wait 2", "info Alice", "join Bob", "wait 1", "info Bob");
		has(out, "[Alice] §2Minefighter §b» Der Spieler Alice hat Minefighter betreten", "[Alice] §2Minefighter §b» Du bist Team Blau beigetreten",
				"[Alice] teleported to world 0.0 70.0 0.0", "items [BED x1 Teams]", "[Bob] §2Minefighter §b» Du bist Team Grün beigetreten",
				"[Alice] health 20.0, food 20, level 0", "[Bob] health 20.0, food 20, level 60");
	}

	@Test
	public void teamsFillInOrderUpToPlayersPerTeam() throws Exception {
		// With two per team, A and B fill Blau, C and D fill Grün, E and F fill Rot, and G goes to
		// Gelb.
		String[] files = { READY[0], "Minefighter: {isconfigured: true, PlayersPerTeam: 2}" };
		String out = play(files, "join A", "join B", "join C", "join D", "join E", "join F", "join G");
		has(out, "[A] §2Minefighter §b» Du bist Team Blau", "[B] §2Minefighter §b» Du bist Team Blau", "[C] §2Minefighter §b» Du bist Team Grün",
				"[D] §2Minefighter §b» Du bist Team Grün", "[E] §2Minefighter §b» Du bist Team Rot", "[G] §2Minefighter §b» Du bist Team Gelb");
	}

	@Test
	public void loginIsRefusedWhenFullOrStarted() throws Exception {
		// Four teams of one make four players the limit, so E is refused; after 61 seconds the
		// 60-second countdown has started the game, so C is refused.
		has(play(READY, "join A", "join B", "join C", "join D", "join E"), "[E] login refused: §2Minefighter §b» Das Spiel ist schon voll");
		has(play(READY, "join A", "join B", "wait 61", "join C"), "[C] login refused: §2Minefighter §b» Das Spiel hat schon begonnen");
	}

	@Test
	public void pingShowsTheStateAndTheRoundSize() throws Exception {
		// Ping shows Lobby before the start and Ingame after the countdown, and after Bob's quit
		// ends the round it shows Restarting.
		String out = play(READY, "ping", "join A", "join B", "wait 61", "ping", "quit B", "ping");
		has(out, "ping: §2Minefighter §b» Lobby | max players 4", "ping: §2Minefighter §b» Ingame | max players 4",
				"ping: §2Minefighter §b» Restarting | max players 4");
	}

	@Test
	public void theBedOpensTheTeamPickerAndAClickChangesTheTeam() throws Exception {
		// Alice already fills Blau at one per team, so Bob's click on slot 1 only closes the menu
		// and he stays in Grün; slot 5 moves him to the empty Rot. The wool amount matches the
		// team's size, so Rot shows x0.
		String out = play(READY, "join Alice", "join Bob", "use Bob", "click Bob 1", "use Bob", "click Bob 5", "info Bob",
				"move Bob 1 1 1", "board Bob");
		has(out, "[Bob] opens Teams", "[Bob]   1: WOOL x1 §7Blau", "[Bob]   3: WOOL x1 §7Grün", "[Bob]   5: WOOL x0 §7Rot",
				"[Bob] §2Minefighter §b» Du bist Team Rot beigetreten", "[Bob] closes Teams", "[Bob]   §cRot: 1", "[Bob]   §aGrün: 0");
		lacks(out, "[Bob] takes", "[Bob] §2Minefighter §b» Du bist Team Blau");
	}

	@Test
	public void lobbyCountdownStartsTheGameWithEnoughPlayers() throws Exception {
		// The level counts down one per second from 60, so after 59 more seconds Bob's level is 2.
		// The chat announces 30, 15 and 1 but not 20 or 11, and the players reach the Blau and
		// Grün spawns at x 10 and 20.
		String out = play(READY, "join Alice", "join Bob", "wait 59", "info Bob", "wait 2", "ping");
		has(out, "Das Spiel starte in §630§b Sekunden", "Das Spiel starte in §615§b Sekunden", "Das Spiel starte in §61§b Sekunden",
				"[Bob] health 20.0, food 20, level 2", "[Alice] §2Minefighter §b» Das Spiel starte jetzt",
				"[Alice] teleported to world 10.0 64.0 0.0", "[Bob] teleported to world 20.0 64.0 0.0", "Ingame");
		lacks(out, "§620§b", "§611§b");
	}

	@Test
	public void lobbyCountdownWithTooFewPlayersStartsTheRestart() throws Exception {
		// Bob leaves at once, so the countdown ends with a single player and the server restarts
		// instead of starting a game.
		String out = play(READY, "join Alice", "join Bob", "quit Bob", "wait 62");
		has(out, "[Alice] §2Minefighter §b» Der Server starten in§6 30§b Sekunden neu");
		lacks(out, "Das Spiel starte jetzt");
	}

	@Test
	public void startShortensTheCountdown() throws Exception {
		// Bob lacks op and is told so. Alice's start sets the countdown straight to 5 without
		// passing 6, so "wait 6" starts the game, and her second start is refused.
		String out = play(READY, "join Alice", "join Bob", "op Alice", "cmd Bob start", "cmd Alice start", "wait 6", "cmd Alice start");
		has(out, "[Bob] §2Minefighter §b» Um /start zu benutzen", "Das Spiel starte in §65§b", "Das Spiel starte jetzt",
				"[Alice] §2Minefighter §b» Der Spiel wurde bereits gestartet");
		lacks(out, "§66§b");
	}

	@Test
	public void theLastPlayerLeavingTheLobbyResetsTheCountdown() throws Exception {
		// Both players leaving empties the lobby; one second after they rejoin, the level is back
		// at 60, so the 10 seconds already counted are gone.
		String out = play(READY, "join Alice", "join Bob", "wait 10", "quit Bob", "quit Alice", "join Alice", "join Bob", "wait 1",
				"info Alice");
		has(out, "[Alice] health 20.0, food 20, level 60");
	}

	@Test
	public void sidebarShowsTheTeamCountsAndFollowsMovesAndSneaks() throws Exception {
		// The header lines carry scores 100 down to 97 above the team counts. Bob's join alone
		// leaves Grün at 0; Alice's sneak refreshes the board to 1.
		String out = play(READY, "join Alice", "join Bob", "board Alice", "sneak Alice", "board Alice");
		has(out, "[Alice] board §b >> §l§6Minefighter\n[Alice]   §6Server-IP: 100\n[Alice]   spigotmc.org: 99\n[Alice]   : 98\n"
				+ "[Alice]   §b >> §6Teams: 97\n[Alice]   §9Blau: 1\n[Alice]   §aGrün: 0", "[Alice]   §9Blau: 1\n[Alice]   §aGrün: 1");
	}
}
