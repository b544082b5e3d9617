/*
 * Stand-in for the game engine (org.andengine), not the real library: a filled rectangle. Nothing
 * is drawn, so its size and colour are not kept.
 */
package org.andengine.c.b;

public class a_2 extends org.andengine.c.a_2 implements org.andengine.c.d.d {
	public a_2(float x, float y, float width, float height, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y);
	}

	@Override
	public void a(float red, float green, float blue) {
	}

	@Override
	public void c(float alpha) {
		setAlpha(alpha);
	}

	@Override
	public void b(int source, int destination) {
	}
}
