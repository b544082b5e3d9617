/*
 * Stand-in for the game engine (org.andengine), not the real library: the vertex buffer manager
 * that every drawable is given. Nothing is drawn, so it holds nothing.
 */
package org.andengine.opengl.d;

public class e {
}
