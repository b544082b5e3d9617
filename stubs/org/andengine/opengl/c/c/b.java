/*
 * Stand-in for the game engine (org.andengine), not the real library: a texture region.
 */
package org.andengine.opengl.c.c;

public interface b {
	float getWidth();

	float getHeight();

	/** The image the region shows: its asset path, or the name of its texture source. */
	String getSource();
}
