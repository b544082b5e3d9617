/*
 * Stand-in for the game engine (org.andengine), not the real library: a scene laid over the
 * camera's view.
 */
package org.andengine.c.c.b;

public class a_2 extends org.andengine.c.c.e {
	public a_2(org.andengine.b.a.a_2 camera) {
	}
}
