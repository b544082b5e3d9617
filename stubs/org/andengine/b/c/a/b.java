/*
 * Stand-in for the game engine (org.andengine), not the real library: the resolution policy. The
 * surface view keeps its layout size and touches are scaled to the camera.
 */
package org.andengine.b.c.a;

public class b {
}
