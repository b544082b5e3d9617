/*
 * Stand-in for the game engine (org.andengine), not the real library: a touch area.
 */
package org.andengine.c.c;

public interface d {
	/** Whether the point (scene coordinates) lies on the area. */
	boolean a(float x, float y);

	/** The area was touched at the given local point; true consumes the event. */
	boolean a(org.andengine.input.a.a_2 event, float localX, float localY);
}
