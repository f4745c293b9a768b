/*
 * Holds the German chat messages as instance fields. Each one opens with a dark green
 * "Minefighter" tag and an aqua "»", using the standard § colour codes. Texts containing %player,
 * %killed or %killer carry tokens that the code sending them must replace.
 */
package de.galrolia.mf.strings;

public class MessageStrings {

	public String team_blau = "§2Minefighter §b» Du bist Team Blau beigetreten";
	
	public String team_green = "§2Minefighter §b» Du bist Team Grün beigetreten";
	
	public String team_red = "§2Minefighter §b» Du bist Team Rot beigetreten";
	
	public String team_yellow = "§2Minefighter §b» Du bist Team Gelb beigetreten";
	
	public String kick_start = "§2Minefighter §b» Das Spiel hat schon begonnen";
	
	public String kick_full = "§2Minefighter §b» Das Spiel ist schon voll";
	
	/**
	 * %player is left as literal text here and must be replaced with the player's name before the
	 * message is sent.
	 */
	public String leave = "§2Minefighter §b» %player hat das Spiel verlassen";
	
	public String join = "§2Minefighter §b» Der Spieler %player hat Minefighter betreten"; 
	
	public String death_noreason = "§2Minefighter §b» %player ist gestorben";
	
	/**
	 * Each death text repeats its team's colour code (§1 dark blue, §2 dark green, §4 dark red, §e
	 * yellow) before every segment, so all parts of the line keep that colour.
	 */
	public String death_blue = "§2Minefighter §b» §1%killed §1 wurde von§1 %killer §1 getötet";

	public String death_green = "§2Minefighter §b» §2%killed §2 wurde von§2 %killer §2 getötet";

	public String death_red = "§2Minefighter §b» §4%killed §4 wurde von§4 %killer §4 getötet";

	public String death_yellow = "§2Minefighter §b» §e%killed §e wurde von §e%killer §e getötet";

	public String start_noperm = "§2Minefighter §b» Um /start zu benutzen brauchst du Premium oder Youtuber Rang";

	public String start_started = "§2Minefighter §b» Der Spiel wurde bereits gestartet";

	public String coutdown_end = "§2Minefighter §b» Das Spiel starte jetzt";
	
	public String blue_won = "§2Minefighter §b» Team Blau hat das Spiel gewonnen";
	
	public String green_won = "§2Minefighter §b» Team Grün hat das Spiel gewonnen";
	
	public String red_won = "§2Minefighter §b» Team Rot hat das Spiel gewonnen";
	
	public String yellow_won = "§2Minefighter §b» Team Gelb hat das Spiel gewonnen";
	
}
