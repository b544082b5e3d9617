/*
 * Stand-in for the game engine (org.andengine), not the real library: the engine options.
 */
package org.andengine.b.c;

public class b {
	private final boolean fullscreen;
	private final org.andengine.b.a.a_2 camera;
	private final c audioOptions = new c();

	public b(boolean fullscreen, e orientation, org.andengine.b.c.a.b resolutionPolicy, org.andengine.b.a.a_2 camera) {
		this.fullscreen = fullscreen;
		this.camera = camera;
	}

	public c d() {
		return audioOptions;
	}

	public boolean isFullscreen() {
		return fullscreen;
	}

	public org.andengine.b.a.a_2 getCamera() {
		return camera;
	}
}
