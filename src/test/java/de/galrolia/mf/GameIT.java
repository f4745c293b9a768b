/*
 * Drives rounds through Server's script lines and checks the printed output. game builds the usual
 * start, then splices more steps after it, and each test asserts which messages must or must not
 * appear. PPT2 raises the team size so that four joiners give two teams of two for the team-mate
 * and chat checks.
 */
package de.galrolia.mf;

import static de.galrolia.mf.Server.READY;
import static de.galrolia.mf.Server.has;
import static de.galrolia.mf.Server.lacks;
import static de.galrolia.mf.Server.play;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Commands, protections, chat and the game from its start to the restart. */
public class GameIT {

	/**
	 * Only config.yml is written, with two players per team; READY's locs.yml is not included in
	 * this file set.
	 */
	static final String[] PPT2 = { READY[0], "Minefighter: {isconfigured: true, PlayersPerTeam: 2}" };

	/** Alice (blue) and Bob (green), or more, in a started game. */
	static String[] game(String... more) {
		// The joins come first so that extra players are already in the lobby when Alice is made
		// op and starts. The "wait 6" lets the countdown run out after start has cut it to 5, as
		// LobbyIT shows.
		return then(then(new String[] { "join Alice", "join Bob" }, more), "op Alice", "cmd Alice start", "wait 6");
	}

	/**
	 * Joins two arrays of script lines and keeps their order.
	 */
	static String[] then(String[] first, String... lines) {
		String[] all = new String[first.length + lines.length];
		System.arraycopy(first, 0, all, 0, first.length);
		System.arraycopy(lines, 0, all, first.length, lines.length);
		return all;
	}

	@Test
	public void buildTogglesBuildModeForAdmins() throws Exception {
		// Bob lacks op, so his build command changes nothing and his break stays refused; Alice
		// switches build mode on and then off again before her last place.
		String out = play(READY, "join Alice", "join Bob", "op Alice", "cmd Bob build", "break Bob", "cmd Alice build", "break Alice",
				"place Alice", "cmd Alice build", "place Alice");
		has(out, "[Bob] break refused", "[Alice] §2Du bist nun im Build Modus", "[Alice] game mode CREATIVE", "[Alice] break allowed",
				"[Alice] place allowed", "[Alice] §2Du hast den Build Modus verlassen", "[Alice] game mode SURVIVAL", "[Alice] place refused");
		lacks(out, "[Bob] §2Du bist");
	}

	@Test
	public void saveSavesEveryWorldAndKeepsTheAutosaveOff() throws Exception {
		Server s = new Server();
		String out = s.run("join Alice", "join Bob", "op Alice", "cmd Alice setup", "click Alice 11", "click Alice 10", "cmd Alice save",
				"cmd Bob save", "cmd Alice save");
		has(out, "world world saved, autosave on\n[Alice] §2Minefighter §b» Alle Welten wurden gespeichert", "world world saved, autosave off");
		// Exactly two "saved" lines must appear, both from Alice, so Bob's save without op saves
		// nothing.
		assertEquals(2, out.split("saved").length - 1);
		s.restart();
		// After the restart the first save already reports the autosave as off, so that state
		// lasts across a restart.
		has(s.run("join Alice", "op Alice", "cmd Alice save"), "world world saved, autosave off");
	}

	@Test
	public void protectionsHoldOutsideTheGameAndTeamMatesCannotHit() throws Exception {
		// Before a game has started every protection refuses, even a hit between Alice (Blau) and
		// Bob (Grün).
		has(play(READY, "join Alice", "join Bob", "break Alice", "place Alice", "pickup Alice", "drop Alice", "hunger Alice",
				"hit Alice Bob"), "[Alice] break refused", "[Alice] place refused", "[Alice] pickup refused", "[Alice] drop refused",
				"[Alice] hunger refused", "[Alice] hits Bob: refused");
		// With two per team Alice and Bob share Blau and Carl is in Grün, so only the hit on Carl
		// lands.
		has(play(PPT2, then(game("join Carl", "join Dora"), "break Alice", "hunger Alice", "hit Alice Carl", "hit Alice Bob")),
				"[Alice] break allowed", "[Alice] hunger allowed", "[Alice] hits Carl: health 16.0", "[Alice] hits Bob: refused");
	}

	@Test
	public void chatGoesToTheTeamOrWithAtAllToEveryone() throws Exception {
		// With two per team Alice and Bob are in Blau and Carl is in Grün. Plain chat reaches only
		// the sender's team, while @all goes to everyone with the Global prefix. The expected text
		// keeps the space that followed @all, which gives two spaces after >>.
		String out = play(PPT2, "join Alice", "join Bob", "join Carl", "chat Alice hallo team", "chat Carl @all hallo alle");
		has(out, "[Alice] §9Alice >> hallo team", "[Bob] §9Alice >> hallo team", "[Alice] §7[§6Global§7] §aCarl >>  hallo alle",
				"[Carl] §7[§6Global§7] §aCarl >>  hallo alle");
		// Carl must not hear Blau's team chat, and the default <name> chat format must never
		// appear.
		lacks(out, "[Carl] §9Alice", "<Alice>");
		// Without any files the plugin is not set up, and chat comes out in the grey §7 form.
		has(play(new String[0], "join Alice", "join Bob", "chat Alice hey"), "[Bob] §7Alice >> hey");
	}

	@Test
	public void aDeadPlayerIsOutHiddenAndRespawnsFlying() throws Exception {
		// Carl is the third joiner with one per team, so he is Rot, and the sidebar shows Rot at 0
		// after his death. Bob's move makes the board refresh before it is read.
		String out = play(READY, then(game("join Carl"), "pickup Carl", "hit Alice Carl 20", "info Carl", "move Bob 1 1 1", "board Bob"));
		has(out, "[Bob] §2Minefighter §b» §4Carl §4 wurde von§4 Alice §4 getötet", "[Carl] hidden from Alice", "[Carl] hidden from Bob",
				"[Carl] died, drops 0 item(s)", "[Carl] §2Minefighter §b» Um den Teleporter zu öffnen sneake kurz",
				"[Carl] health 20.0, food 20, level 0, SURVIVAL, flying true", "[Bob]   §cRot: 0");
		// Blau and Grün both still have players, so no team wins and no restart begins.
		lacks(out, "gewonnen", "Der Server starten");
		// A death in the lobby drops the one item a lobby player holds, the team bed.
		has(play(READY, "join Alice", "die Alice"), "[Alice] §2Minefighter §b» Alice ist gestorben", "[Alice] died, drops 1 item(s)");
	}

	@Test
	public void aDeadPlayerWhoSneaksGetsTheTeleporter() throws Exception {
		// Alice is alive, so her sneak opens nothing; Carl's does. The navigator lists only the
		// living Alice and Bob, in slots 0 and 1, so the click on the empty slot 2 must not throw,
		// and slot 1 takes Carl to Bob at 7 7 7.
		String out = play(READY, then(game("join Carl"), "hit Alice Carl 20", "sneak Alice", "sneak Carl", "move Bob 7 7 7", "click Carl 2", "click Carl 1"));
		has(out, "[Carl] opens Spieler - Navigator", "[Carl]   0: SKULL_ITEM x1 Alice", "[Carl]   1: SKULL_ITEM x1 Bob",
				"[Carl] teleported to world 7.0 7.0 7.0", "[Carl] closes Spieler - Navigator");
		lacks(out, "[Alice] opens Spieler", "[Carl]   2:", "Could not pass");
	}

	@Test
	public void theLastTeamWithPlayersWins() throws Exception {
		String out = play(READY, then(game(), "hit Alice Bob 20", "wait 1"));
		// Bob's death leaves only Blau with players, and the restart countdown starts at 30.
		has(out, "[Alice] §2Minefighter §b» Team Blau hat das Spiel gewonnen", "[Bob] §2Minefighter §b» Team Blau hat das Spiel gewonnen",
				"Der Server starten in§6 30");
	}

	@Test
	public void eachTeamCanWinAndNoTeamLeftEndsWithoutWinner() throws Exception {
		String[] names = { "Alice", "Bob", "Carl", "Dora" };
		String[] teams = { "Blau", "Grün", "Rot", "Gelb" };
		// Four joiners with one per team fill Blau, Grün, Rot and Gelb in join order, so names and
		// teams share an index. In pass 2, Carl hits Dora, Alice and Bob, because (2 + i) % 4
		// gives 3, 0 and 1.
		for (int winner = 0; winner < 4; winner++) {
			String[] lines = game("join Carl", "join Dora");
			for (int i = 1; i < 4; i++) {
				lines = then(lines, "hit " + names[winner] + " " + names[(winner + i) % 4] + " 20");
			}
			has(play(READY, lines), "[Alice] §2Minefighter §b» Team " + teams[winner] + " hat das Spiel gewonnen");
		}
		// This round must end in the restart countdown without any team being named as the winner.
		String out = play(READY, "join Alice", "join Bob", "die Bob", "op Alice", "cmd Alice start", "wait 6", "die Alice", "wait 1");
		has(out, "Der Server starten in§6 30");
		lacks(out, "gewonnen");
	}

	@Test
	public void restartCountdownSendsEveryoneToTheFallbackAndStops() throws Exception {
		// The 31 seconds of waiting cover the 30-second restart countdown; the last ping gets no
		// answer once the server is stopping.
		String out = play(READY, then(game(), "hit Alice Bob 20", "wait 31", "ping"));
		has(out, "starten in§6 30", "starten in§6 25", "starten in§6 20", "starten in§6 15", "starten in§6 5", "starten in§6 1§b",
				"[Alice] plugin message BungeeCord: Connect lobby", "[Bob] plugin message BungeeCord: Connect lobby", "server stopping");
		lacks(out, "starten in§6 10", "ping:");
	}

	@Test
	public void theGameTimerEndsInTheRestart() throws Exception {
		// A single Server keeps its clock between run calls, so the second run continues 1799
		// seconds after the start.
		Server s = new Server(READY);
		lacks(s.run(then(game(), "wait 1799")), "Der Server starten");
		has(s.run("wait 2"), "[Alice] §2Minefighter §b» Der Server starten in§6 30");
	}

	@Test
	public void aPlayerLeavingTheGameLeavesHisTeamAndTheWinCheckRuns() throws Exception {
		// Bob was Grün's only player, so Blau wins as soon as he quits, with no wait needed.
		has(play(READY, then(game(), "quit Bob")), "[Alice] §2Minefighter §b» Bob hat das Spiel verlassen", "Team Blau hat das Spiel gewonnen");
		// After Carl leaves, Blau and Grün both still have players, so neither a win nor a restart
		// follows.
		String out = play(READY, then(game("join Carl"), "quit Carl", "wait 1"));
		has(out, "[Alice] §2Minefighter §b» Carl hat das Spiel verlassen");
		lacks(out, "gewonnen", "Der Server starten");
	}
}
