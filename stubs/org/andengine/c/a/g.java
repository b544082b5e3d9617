/*
 * Stand-in for the game engine (org.andengine), not the real library: the move modifier.
 */
package org.andengine.c.a;

public class g extends b {
	private final float fromX, toX, fromY, toY;

	public g(float duration, float fromX, float toX, float fromY, float toY) {
		this(duration, fromX, toX, fromY, toY, null, null);
	}

	public g(float duration, float fromX, float toX, float fromY, float toY, org.andengine.e.h.a.c ease) {
		this(duration, fromX, toX, fromY, toY, null, ease);
	}

	public g(float duration, float fromX, float toX, float fromY, float toY, e listener,
			org.andengine.e.h.a.c ease) {
		super(duration, listener, ease);
		this.fromX = fromX;
		this.toX = toX;
		this.fromY = fromY;
		this.toY = toY;
	}

	@Override
	protected void apply(float percent, org.andengine.c.a_2 item) {
		item.a_(between(fromX, toX, percent), between(fromY, toY, percent));
	}

	/** A fresh copy, so a kept modifier can be registered again. */
	public g a() {
		return new g(getDuration(), fromX, toX, fromY, toY, getListener(), getEase());
	}
}
