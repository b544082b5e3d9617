/*
 * Stand-in for the game engine (org.andengine), not the real library: a tiled texture region; its
 * size is one tile's.
 */
package org.andengine.opengl.c.c;

public interface c extends b {
	int getTileCount();

	int getCurrentTile();

	void setCurrentTile(int tile);
}
