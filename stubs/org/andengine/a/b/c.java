/*
 * Stand-in for the game engine (org.andengine), not the real library: the music manager, which
 * the engine makes only when its options enable music.
 */
package org.andengine.a.b;

public class c {
}
