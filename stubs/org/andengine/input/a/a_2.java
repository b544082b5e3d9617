/*
 * Stand-in for the game engine (org.andengine), not the real library: a touch event in scene
 * coordinates.
 */
package org.andengine.input.a;

public class a_2 {
	private final int action;
	private final float x, y;

	public a_2(int action, float x, float y) {
		this.action = action;
		this.x = x;
		this.y = y;
	}

	/** The action: 0 down, 1 up, 2 move. */
	public int e() {
		return action;
	}

	public float b() {
		return x;
	}

	public float c() {
		return y;
	}
}
