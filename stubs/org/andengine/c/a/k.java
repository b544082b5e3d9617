/*
 * Stand-in for the game engine (org.andengine), not the real library: runs modifiers one after the
 * other, then tells its listener.
 */
package org.andengine.c.a;

public class k extends c {
	private final c[] modifiers;
	private int current;

	public k(c... modifiers) {
		this(null, modifiers);
	}

	public k(e listener, c... modifiers) {
		super(listener);
		this.modifiers = modifiers;
	}

	@Override
	protected float onUpdate(float seconds, org.andengine.c.a_2 item) {
		float used = 0;
		while (current < modifiers.length && used < seconds) {
			used += modifiers[current].update(seconds - used, item);
			if (!modifiers[current].isFinished()) {
				break;
			}
			current++;
		}
		if (current == modifiers.length) {
			finish();
		}
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		current = 0;
		for (c modifier : modifiers) {
			modifier.reset();
		}
	}
}
