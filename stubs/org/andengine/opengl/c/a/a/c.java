/*
 * Stand-in for the game engine (org.andengine), not the real library: a texture atlas that its
 * builder packs with every image added to it.
 */
package org.andengine.opengl.c.a.a;

import java.util.ArrayList;

public class c {
	private final int width, height;
	private final ArrayList<org.andengine.opengl.c.c.d> regions = new ArrayList<>();

	public c(org.andengine.opengl.c.e textureManager, int width, int height, org.andengine.opengl.c.f options) {
		this.width = width;
		this.height = height;
	}

	void add(org.andengine.opengl.c.c.d region) {
		regions.add(region);
	}

	/** Packs every image added so far. */
	public void a(org.andengine.opengl.c.a.b.a.a builder) throws org.andengine.opengl.c.a.b.a.f {
		builder.pack(width, height, regions);
	}

	/** Loads the texture; there is no GL to upload it to. */
	public void f() {
	}
}
