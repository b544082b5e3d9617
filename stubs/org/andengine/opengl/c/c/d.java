/*
 * Stand-in for the game engine (org.andengine), not the real library: a texture region, an image
 * of a texture at its size.
 */
package org.andengine.opengl.c.c;

public class d implements b {
	private final String source;
	private final float width, height;

	public d(String source, float width, float height) {
		this.source = source;
		this.width = width;
		this.height = height;
	}

	@Override
	public float getWidth() {
		return width;
	}

	@Override
	public float getHeight() {
		return height;
	}

	/** The size of the whole image, whatever part of it the region shows. */
	public float getImageWidth() {
		return width;
	}

	public float getImageHeight() {
		return height;
	}

	@Override
	public String getSource() {
		return source;
	}

	/** A copy of the region. */
	public d j() {
		return new d(source, width, height);
	}
}
