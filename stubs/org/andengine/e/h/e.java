/*
 * Stand-in for the game engine (org.andengine), not the real library: the modifier interface that
 * modifier listeners receive.
 */
package org.andengine.e.h;

public interface e {
}
