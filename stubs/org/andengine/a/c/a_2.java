/*
 * Stand-in for the game engine (org.andengine), not the real library: a sound effect. No sound is
 * made; it counts how often it was played.
 */
package org.andengine.a.c;

public class a_2 {
	private final String file;
	private int playCount;

	a_2(String file) {
		this.file = file;
	}

	/** Plays. */
	public void d() {
		playCount++;
	}

	public int getPlayCount() {
		return playCount;
	}

	public String getFile() {
		return file;
	}
}
