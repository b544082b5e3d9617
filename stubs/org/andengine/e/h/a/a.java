/*
 * Stand-in for the game engine (org.andengine), not the real library: an ease function that slows
 * down towards the end.
 */
package org.andengine.e.h.a;

public class a implements c {
	private static final a INSTANCE = new a();

	public static a a() {
		return INSTANCE;
	}

	@Override
	public float a(float percent) {
		return 1 - (1 - percent) * (1 - percent);
	}
}
