/*
 * Stand-in for the game engine (org.andengine), not the real library: the texture options.
 */
package org.andengine.opengl.c;

public class f {
	/** The preset that every texture of the game uses. */
	public static final f b = new f();
}
