/*
 * Stand-in for the game engine (org.andengine), not the real library: the scene touch listener.
 */
package org.andengine.c.c;

public interface c {
	/** A touch that no touch area consumed; true handles it. */
	boolean a(e scene, org.andengine.input.a.a_2 event);
}
