/*
 * Stand-in for the game engine (org.andengine), not the real library: the timer callback.
 */
package org.andengine.b.b.b;

public interface a {
	void a(b timer);
}
