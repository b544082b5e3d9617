/*
 * Stand-in for the game engine (org.andengine), not the real library: an ease function.
 */
package org.andengine.e.h.a;

public interface c {
	/** Maps the share of the time gone (0 to 1) to the share of the way gone. */
	float a(float percent);
}
