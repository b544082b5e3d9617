/*
 * Stand-in for the game engine (org.andengine), not the real library: the frame animation listener.
 */
package org.andengine.c.e;

public interface b {
	/** The animation has finished. */
	void a(a_2 sprite);

	/** The animation has started. */
	void a(a_2 sprite, int loopCount);

	void a(a_2 sprite, int initialLoopCount, int loop);

	void b(a_2 sprite, int initialLoopCount, int loop);
}
