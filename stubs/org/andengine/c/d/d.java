/*
 * Stand-in for the game engine (org.andengine), not the real library: a shape.
 */
package org.andengine.c.d;

public interface d extends org.andengine.c.c_2 {
	/** Sets the colour. */
	void a(float red, float green, float blue);

	/** Sets the alpha. */
	void c(float alpha);

	/** Sets the blend function; nothing is drawn in the stand-in. */
	void b(int source, int destination);
}
