/*
 * Stand-in for the game engine (org.andengine), not the real library: the alpha modifier.
 */
package org.andengine.c.a;

public class a extends b {
	private final float from, to;

	public a(float duration, float from, float to) {
		super(duration, null, null);
		this.from = from;
		this.to = to;
	}

	@Override
	protected void apply(float percent, org.andengine.c.a_2 item) {
		item.setAlpha(between(from, to, percent));
	}
}
