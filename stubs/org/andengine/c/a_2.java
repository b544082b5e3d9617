/*
 * Stand-in for the game engine (org.andengine), not the real library: the entity, a node of the
 * scene tree with a position, visibility, alpha, scale, rotation, tag, children and modifiers.
 */
package org.andengine.c;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class a_2 implements c_2 {
	/** Rotation in degrees, and its centre. */
	protected float p, q, r;
	private float x, y;
	private float alpha = 1;
	private float scale = 1;
	private boolean visible = true;
	private int tag;
	private a_2 parent;
	private final ArrayList<a_2> children = new ArrayList<>();
	private final ArrayList<org.andengine.c.a.c> modifiers = new ArrayList<>();

	public a_2() {
	}

	public a_2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public void b(c_2 child) {
		a_2 entity = (a_2) child;
		entity.q();
		entity.parent = this;
		children.add(entity);
	}

	/** Detaches this entity from its parent. */
	public void q() {
		if (parent != null) {
			parent.children.remove(this);
			parent = null;
		}
	}

	public void b(boolean visible) {
		this.visible = visible;
	}

	public boolean c_() {
		return visible;
	}

	public void b(int tag) {
		this.tag = tag;
	}

	public int f() {
		return tag;
	}

	public float o() {
		return alpha;
	}

	@Override
	public void r() {
		modifiers.clear();
	}

	@Override
	public float m() {
		return x;
	}

	@Override
	public float n() {
		return y;
	}

	@Override
	public void a_(float x, float y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public void a(org.andengine.c.a.c modifier) {
		modifiers.add(modifier);
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	public float getScale() {
		return scale;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public float getRotation() {
		return p;
	}

	public void setRotation(float degrees) {
		p = degrees;
	}

	public a_2 getParent() {
		return parent;
	}

	public List<a_2> getChildren() {
		return Collections.unmodifiableList(children);
	}

	/** x in scene coordinates: the offsets of the parents included. */
	public float getSceneX() {
		return parent == null ? x : parent.getSceneX() + x;
	}

	public float getSceneY() {
		return parent == null ? y : parent.getSceneY() + y;
	}

	/** One step of the update loop: the modifiers, this entity's own update, then the children. */
	public void update(float seconds) {
		for (org.andengine.c.a.c modifier : new ArrayList<>(modifiers)) {
			// A listener may have cleared the modifiers during this step.
			if (modifiers.contains(modifier)) {
				modifier.update(seconds, this);
				if (modifier.isFinished() && modifier.isRemovedWhenFinished()) {
					modifiers.remove(modifier);
				}
			}
		}
		onUpdate(seconds);
		for (a_2 child : new ArrayList<>(children)) {
			if (child.parent == this) {
				child.update(seconds);
			}
		}
	}

	protected void onUpdate(float seconds) {
	}
}
