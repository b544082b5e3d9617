/*
 * Stand-in for the game engine (org.andengine), not the real library: the texture manager. There
 * is no GL, so loading a texture only records it here.
 */
package org.andengine.opengl.c;

import java.util.HashSet;

public class e {
	private final HashSet<Object> loadedTextures = new HashSet<>();

	public void load(Object texture) {
		loadedTextures.add(texture);
	}

	public boolean isLoaded(Object texture) {
		return loadedTextures.contains(texture);
	}
}
