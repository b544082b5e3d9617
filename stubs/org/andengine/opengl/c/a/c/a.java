/*
 * Stand-in for the game engine (org.andengine), not the real library: the base of texture sources,
 * with their size in c (width) and d (height).
 */
package org.andengine.opengl.c.a.c;

public abstract class a {
	protected int c;
	protected int d;

	protected a(int x, int y, int width, int height) {
		c = width;
		d = height;
	}

	public int getWidth() {
		return c;
	}

	public int getHeight() {
		return d;
	}
}
