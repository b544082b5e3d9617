/*
 * Stand-in for the game engine (org.andengine), not the real library: the camera, the part of the
 * scene that the surface view shows. Only its size is used: touches are scaled to it.
 */
package org.andengine.b.a;

public class a_2 {
	private final float width, height;

	public a_2(float x, float y, float width, float height) {
		this.width = width;
		this.height = height;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
