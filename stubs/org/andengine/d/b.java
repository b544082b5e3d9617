/*
 * Stand-in for the game engine (org.andengine), not the real library: the callback for created
 * resources.
 */
package org.andengine.d;

public interface b {
	void a();
}
