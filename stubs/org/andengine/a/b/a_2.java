/*
 * Stand-in for the game engine (org.andengine), not the real library: a music track. No sound is
 * made; it keeps whether it plays.
 */
package org.andengine.a.b;

public class a_2 {
	private boolean playing;

	a_2() {
	}

	/** Sets looping; nothing plays, so it changes nothing. */
	public void a(boolean looping) {
	}

	/** Plays or resumes. */
	public void d() {
		playing = true;
	}

	/** Pauses. */
	public void e() {
		playing = false;
	}

	public boolean i() {
		return playing;
	}
}
