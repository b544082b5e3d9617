/*
 * Stand-in for the game engine (org.andengine), not the real library: the entity interface.
 */
package org.andengine.c;

public interface c_2 {
	/** Attaches a child. */
	void b(c_2 child);

	/** Removes every entity modifier. */
	void r();

	float m();

	float n();

	/** Sets the position (top-left). */
	void a_(float x, float y);

	/** Registers an entity modifier; it runs on this entity in the update loop. */
	void a(org.andengine.c.a.c modifier);
}
