/*
 * Stand-in for the game engine (org.andengine), not the real library: the scale modifier.
 */
package org.andengine.c.a;

public class j extends b {
	private final float from, to;

	public j(float duration, float from, float to) {
		super(duration, null, null);
		this.from = from;
		this.to = to;
	}

	@Override
	protected void apply(float percent, org.andengine.c.a_2 item) {
		item.setScale(between(from, to, percent));
	}
}
