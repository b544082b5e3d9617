/*
 * Stand-in for the game engine (org.andengine), not the real library: the rotation modifier.
 */
package org.andengine.c.a;

public class i extends b {
	private final float from, to;

	public i(float duration, float fromDegrees, float toDegrees) {
		super(duration, null, null);
		this.from = fromDegrees;
		this.to = toDegrees;
	}

	@Override
	protected void apply(float percent, org.andengine.c.a_2 item) {
		item.setRotation(between(from, to, percent));
	}
}
