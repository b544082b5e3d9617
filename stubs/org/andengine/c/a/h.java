/*
 * Stand-in for the game engine (org.andengine), not the real library: runs modifiers side by side
 * and finishes when the last of them has.
 */
package org.andengine.c.a;

public class h extends c {
	private final c[] modifiers;

	public h(c... modifiers) {
		super(null);
		this.modifiers = modifiers;
	}

	@Override
	protected float onUpdate(float seconds, org.andengine.c.a_2 item) {
		float used = 0;
		boolean finished = true;
		for (c modifier : modifiers) {
			used = Math.max(used, modifier.update(seconds, item));
			finished &= modifier.isFinished();
		}
		if (finished) {
			finish();
		}
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		for (c modifier : modifiers) {
			modifier.reset();
		}
	}
}
