/*
 * Stand-in for the game engine (org.andengine), not the real library: a texture atlas whose images
 * are placed at given positions.
 */
package org.andengine.opengl.c.a.a;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class a_2 {
	private final ArrayList<org.andengine.opengl.c.c.d> regions = new ArrayList<>();

	/**
	 * Unlike AndEngine, lets images lie past the edge.
	 */
	public a_2(org.andengine.opengl.c.e textureManager, int width, int height, org.andengine.opengl.c.f options) {
	}

	void add(org.andengine.opengl.c.c.d region) {
		regions.add(region);
	}

	/** The images placed on the texture, in the order they were placed. */
	public List<org.andengine.opengl.c.c.d> getRegions() {
		return Collections.unmodifiableList(regions);
	}

	/** Loads the texture; there is no GL to upload it to. */
	public void f() {
	}

	/** Removes every image from the texture. */
	public void l() {
		regions.clear();
	}
}
