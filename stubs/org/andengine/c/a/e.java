/*
 * Stand-in for the game engine (org.andengine), not the real library: the entity modifier listener.
 */
package org.andengine.c.a;

public interface e {
	/** The modifier has finished on the item (an entity). */
	void a(org.andengine.e.h.e modifier, Object item);

	/** The modifier has started on the item. */
	void b(org.andengine.e.h.e modifier, Object item);
}
