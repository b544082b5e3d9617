/*
 * Stand-in for the game engine (org.andengine), not the real library: the base of the modifiers
 * that run for a fixed time and set values between a start and an end.
 */
package org.andengine.c.a;

public abstract class b extends c {
	private final float duration;
	private final org.andengine.e.h.a.c ease;
	private float elapsed;

	protected b(float duration, e listener, org.andengine.e.h.a.c ease) {
		super(listener);
		this.duration = duration;
		this.ease = ease;
	}

	@Override
	protected float onUpdate(float seconds, org.andengine.c.a_2 item) {
		float used = Math.min(seconds, duration - elapsed);
		elapsed += used;
		float percent = elapsed >= duration ? 1 : elapsed / duration;
		apply(ease == null ? percent : ease.a(percent), item);
		if (elapsed >= duration) {
			finish();
		}
		return used;
	}

	/** Sets the values that lie at this share (0 to 1) of the way from start to end. */
	protected abstract void apply(float percent, org.andengine.c.a_2 item);

	@Override
	public void reset() {
		super.reset();
		elapsed = 0;
	}

	protected float getDuration() {
		return duration;
	}

	protected org.andengine.e.h.a.c getEase() {
		return ease;
	}

	protected static float between(float from, float to, float percent) {
		return from + (to - from) * percent;
	}
}
