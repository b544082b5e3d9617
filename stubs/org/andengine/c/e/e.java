/*
 * Stand-in for the game engine (org.andengine), not the real library: the sprite, an entity that
 * shows a texture region at a size and can be a touch area. Nothing is drawn.
 */
package org.andengine.c.e;

public class e extends org.andengine.c.a_2 implements org.andengine.c.c.d {
	private final org.andengine.opengl.c.c.b region;
	private float width, height;

	public e(float x, float y, org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e vertexBufferObjectManager) {
		this(x, y, region.getWidth(), region.getHeight(), region, vertexBufferObjectManager);
	}

	public e(float x, float y, float width, float height, org.andengine.opengl.c.c.b region,
			org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y);
		this.width = width;
		this.height = height;
		this.region = region;
		q = width / 2;
		r = height / 2;
	}

	public float b_() {
		return width;
	}

	public float B() {
		return height;
	}

	public void e(float width) {
		this.width = width;
	}

	@Override
	public boolean a(float x, float y) {
		float left = getSceneX();
		float top = getSceneY();
		// Ignores rotation and scale; AndEngine tests the transformed rectangle.
		return x >= left && x < left + width && y >= top && y < top + height;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 event, float localX, float localY) {
		return false;
	}

	/** Applies the rotation to the model-view matrix while drawing; nothing draws in the stand-in. */
	protected void a(org.andengine.opengl.util.e gl) {
		gl.a(q, r, 0);
		gl.a(p, 0, 0, 1);
		gl.a(-q, -r, 0);
	}

	public org.andengine.opengl.c.c.b getTextureRegion() {
		return region;
	}
}
