/*
 * Stand-in for the game engine (org.andengine), not the real library: an ease function that speeds
 * up, then slows down.
 */
package org.andengine.e.h.a;

public class b implements c {
	private static final b INSTANCE = new b();

	public static b a() {
		return INSTANCE;
	}

	@Override
	public float a(float percent) {
		return percent * percent * (3 - 2 * percent);
	}
}
