/*
 * Stand-in for the game engine (org.andengine), not the real library: the callback for a populated
 * scene.
 */
package org.andengine.d;

public interface d {
	void a();
}
