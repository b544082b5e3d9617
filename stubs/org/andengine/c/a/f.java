/*
 * Stand-in for the game engine (org.andengine), not the real library: repeats a modifier, forever
 * or a number of times (at least once) before it tells its listener.
 */
package org.andengine.c.a;

public class f extends c {
	private final c modifier;
	private final int count;
	private int done;

	public f(c modifier) {
		this(modifier, -1, null);
	}

	public f(c modifier, int count, e listener) {
		super(listener);
		this.modifier = modifier;
		this.count = count;
	}

	@Override
	protected float onUpdate(float seconds, org.andengine.c.a_2 item) {
		float used = 0;
		while (used < seconds) {
			used += modifier.update(seconds - used, item);
			if (!modifier.isFinished()) {
				break;
			}
			done++;
			if (count >= 0 && done >= Math.max(count, 1)) {
				finish();
				break;
			}
			modifier.reset();
		}
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		done = 0;
		modifier.reset();
	}
}
