/*
 * Stand-in for the game engine (org.andengine), not the real library: the texture manager. There
 * is no GL, so it has nothing to hold.
 */
package org.andengine.opengl.c;

public class e {
}
