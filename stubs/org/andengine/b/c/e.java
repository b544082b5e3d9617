/*
 * Stand-in for the game engine (org.andengine), not the real library: the screen orientation.
 */
package org.andengine.b.c;

public enum e {
	PORTRAIT_FIXED
}
