/*
 * Stand-in for the game engine (org.andengine), not the real library: the sound manager, which
 * the engine makes only when its options enable sound effects.
 */
package org.andengine.a.c;

public class c {
}
