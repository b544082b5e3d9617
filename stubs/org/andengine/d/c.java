/*
 * Stand-in for the game engine (org.andengine), not the real library: the callback for a created
 * scene.
 */
package org.andengine.d;

public interface c {
	void a(org.andengine.c.c.e scene);
}
