/*
 * Stand-in for the game engine (org.andengine), not the real library: an update handler, run by
 * its scene at every step of the update loop.
 */
package org.andengine.b.b;

public interface a {
	void a(float secondsElapsed);
}
