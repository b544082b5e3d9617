/*
 * Stand-in for the game engine (org.andengine), not the real library: the images do not fit in
 * the texture atlas.
 */
package org.andengine.opengl.c.a.b.a;

public class f extends Exception {
	public f(String message) {
		super(message);
	}
}
