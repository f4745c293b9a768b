/*
 * Builds and refreshes a per-player sidebar showing server details and the member count of four
 * teams. sendScoreboard gives the player a fresh board with fixed header rows and team rows;
 * updateScoreboard later rewrites only the team rows on whatever board the player holds, so it
 * relies on sendScoreboard having run first.
 */
package de.galrolia.mf.scoreboard;

import de.galrolia.mf.main.Minefighter;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class MinefighterScoreboard {

	public static void sendScoreboard(Player player) {
		Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();

		// A brand-new board has no objectives, so this branch always registers "aaa" here.
		Objective obj = board.getObjective("aaa") != null ? board.getObjective("aaa")
				: board.registerNewObjective("aaa", "dummy");
		obj.setDisplayName(Minefighter.ss.scoredisplayname);
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		Score serverIpNameScore = obj.getScore(Minefighter.ss.serveripname);
		// Header scores 100 down to 97 keep those rows above the team rows in the descending
		// sidebar while every team has under 97 members.
		serverIpNameScore.setScore(100);
		Score serverIpScore = obj.getScore(Minefighter.main.serverip);
		serverIpScore.setScore(99);
		Score spacerScore = obj.getScore("");
		spacerScore.setScore(98);
		Score teamNameScore = obj.getScore(Minefighter.ss.teamname);
		teamNameScore.setScore(97);
		Score blueScore = obj.getScore(Minefighter.ss.team_blue);
		// A team row's score is its list size, e.g. three blue members show 3.
		blueScore.setScore(Minefighter.main.blue.size());
		Score greenScore = obj.getScore(Minefighter.ss.team_green);
		greenScore.setScore(Minefighter.main.green.size());
		Score redScore = obj.getScore(Minefighter.ss.team_red);
		redScore.setScore(Minefighter.main.red.size());
		Score yellowScore = obj.getScore(Minefighter.ss.team_yellow);
		yellowScore.setScore(Minefighter.main.yellow.size());

		player.setScoreboard(board);
	}

	public static void updateScoreboard(Player player) {
		if (player.getScoreboard() != null) {
			// If the player's board lacks "aaa", the objective registered here gets no display
			// slot, so nothing appears in the sidebar.
			Objective obj = player.getScoreboard().getObjective("aaa") != null ? player.getScoreboard().getObjective("aaa")
					: player.getScoreboard().registerNewObjective("aaa", "dummy");
			Score blueScore = obj.getScore(Minefighter.ss.team_blue);
			blueScore.setScore(Minefighter.main.blue.size());
			Score greenScore = obj.getScore(Minefighter.ss.team_green);
			greenScore.setScore(Minefighter.main.green.size());
			Score redScore = obj.getScore(Minefighter.ss.team_red);
			redScore.setScore(Minefighter.main.red.size());
			Score yellowScore = obj.getScore(Minefighter.ss.team_yellow);
			yellowScore.setScore(Minefighter.main.yellow.size());
		}
	}

}
