/*
 * Holds the stats header and labels, each label ending in "» " so the value can be appended
 * directly.
 */
package de.galrolia.mf.strings;

public class StatStrings {

	
	public String first_row = "§b» §6Minefighter Stats §b«";
	
	public String kills = "§bKills » ";
	
	public String deaths = "§bDeaths » ";
	
	public String wins = "§bWins » ";
	
	
}
