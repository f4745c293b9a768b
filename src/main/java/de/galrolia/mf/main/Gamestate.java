/*
 * The three match phases that every listener branches on.
 */
package de.galrolia.mf.main;

public enum Gamestate {
	LOBBY, INGAME, RESTARTING;
	
}
