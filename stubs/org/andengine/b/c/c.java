/*
 * Stand-in for the game engine (org.andengine), not the real library: the audio options.
 */
package org.andengine.b.c;

public class c {
	private boolean music, sound;

	/** Enables music. */
	public c a(boolean enabled) {
		music = enabled;
		return this;
	}

	/** Enables sound effects. */
	public void b(boolean enabled) {
		sound = enabled;
	}

	public boolean isMusicEnabled() {
		return music;
	}

	public boolean isSoundEnabled() {
		return sound;
	}
}
