/*
 * Stand-in for the game engine (org.andengine), not the real library: a texture region split
 * evenly into columns and rows of tiles, which keeps the tile it shows.
 */
package org.andengine.opengl.c.c;

public class f extends d implements c {
	private final int columns, rows;
	private int currentTile;

	public f(String source, float width, float height, int columns, int rows) {
		super(source, width, height);
		this.columns = columns;
		this.rows = rows;
	}

	@Override
	public float getWidth() {
		return getImageWidth() / columns;
	}

	@Override
	public float getHeight() {
		return getImageHeight() / rows;
	}

	@Override
	public int getTileCount() {
		return columns * rows;
	}

	@Override
	public int getCurrentTile() {
		return currentTile;
	}

	@Override
	public void setCurrentTile(int tile) {
		currentTile = tile;
	}

	/** A copy of the region, so each sprite keeps its own tile. */
	public f k() {
		return new f(getSource(), getImageWidth(), getImageHeight(), columns, rows);
	}
}
