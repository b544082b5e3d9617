/*
 * Stand-in for the game engine (org.andengine), not the real library: math helpers.
 */
package org.andengine.e.g;

import java.util.Random;

public final class a {
	private static final Random RANDOM = new Random();

	private a() {
	}

	/** A random integer from min to max, both included. */
	public static int a(int min, int max) {
		return min + RANDOM.nextInt(max - min + 1);
	}
}
