/*
 * Stand-in for the game engine (org.andengine), not the real library: a sound effect. No sound is
 * made.
 */
package org.andengine.a.c;

public class a_2 {
	a_2() {
	}

	/** Plays. */
	public void d() {
	}
}
