/*
 * Stand-in for the game engine (org.andengine), not the real library: the base of every entity
 * modifier. It tells its listener when it starts and when it finishes.
 */
package org.andengine.c.a;

public abstract class c implements org.andengine.e.h.e {
	private final e listener;
	private boolean started;
	private boolean finished;
	private boolean removedWhenFinished;

	protected c(e listener) {
		this.listener = listener;
	}

	/** Runs the modifier for up to the given seconds on the entity; returns the seconds used. */
	public final float update(float seconds, org.andengine.c.a_2 item) {
		if (finished) {
			return 0;
		}
		if (!started) {
			started = true;
			if (listener != null) {
				listener.b(this, item);
			}
		}
		float used = onUpdate(seconds, item);
		if (finished && listener != null) {
			listener.a(this, item);
		}
		return used;
	}

	protected abstract float onUpdate(float seconds, org.andengine.c.a_2 item);

	protected void finish() {
		finished = true;
	}

	public boolean isFinished() {
		return finished;
	}

	/** Makes the modifier run again from its start. */
	public void reset() {
		started = false;
		finished = false;
	}

	/** Whether the entity drops the modifier once it has finished. */
	public void a(boolean removedWhenFinished) {
		this.removedWhenFinished = removedWhenFinished;
	}

	public boolean isRemovedWhenFinished() {
		return removedWhenFinished;
	}

	protected e getListener() {
		return listener;
	}
}
