/*
 * Stand-in for the game engine (org.andengine), not the real library: the scene, the root entity
 * with its update handlers, touch areas, touch listener and an optional child scene.
 */
package org.andengine.c.c;

import java.util.ArrayList;

public class e extends org.andengine.c.a_2 {
	private final ArrayList<org.andengine.b.b.a> updateHandlers = new ArrayList<>();
	private final ArrayList<d> touchAreas = new ArrayList<>();
	private c touchListener;
	private e childScene;

	/** Whether the background is drawn; nothing is drawn in the stand-in. */
	public void a(boolean enabled) {
	}

	/** The child at that index. */
	public org.andengine.c.c_2 c(int index) {
		return getChildren().get(index);
	}

	public void a(d area) {
		touchAreas.add(area);
	}

	public void a(c listener) {
		touchListener = listener;
	}

	/** Binds a pressed touch area to the whole touch; only taps on touch-down are used here. */
	public void c(boolean bind) {
	}

	public void a(org.andengine.b.b.a handler) {
		updateHandlers.add(handler);
	}

	public void b(org.andengine.b.b.a handler) {
		updateHandlers.remove(handler);
	}

	/** Sets a modal child scene, which takes the touches and is updated after this scene. */
	public void a(e scene) {
		childScene = scene;
	}

	public void c() {
		childScene = null;
	}

	public e getChildScene() {
		return childScene;
	}

	@Override
	public void update(float seconds) {
		for (org.andengine.b.b.a handler : new ArrayList<>(updateHandlers)) {
			if (updateHandlers.contains(handler)) {
				handler.a(seconds);
			}
		}
		super.update(seconds);
		if (childScene != null) {
			childScene.update(seconds);
		}
	}

	/** Hands a touch (scene coordinates) to the child scene, else to the touch areas, else to the listener. */
	public boolean onSceneTouchEvent(org.andengine.input.a.a_2 event) {
		// Every child scene takes all touches here; AndEngine's one-argument setChildScene is not
		// modal, so touches its child leaves unhandled reach this scene.
		if (childScene != null) {
			return childScene.onSceneTouchEvent(event);
		}
		for (d area : new ArrayList<>(touchAreas)) {
			org.andengine.c.a_2 entity = (org.andengine.c.a_2) area;
			if (area.a(event.b(), event.c())
					&& area.a(event, event.b() - entity.getSceneX(), event.c() - entity.getSceneY())) {
				return true;
			}
		}
		return touchListener != null && touchListener.a(this, event);
	}
}
