/*
 * Sprite that calls onTap on a touch with action 0; onTap is empty here, so subclasses override it
 * to act.
 */
package com.ralvator.ui;

import org.andengine.c.e.a_2;

public class ButtonSprite extends a_2 {

	public ButtonSprite(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, vertexBufferObjectManager);
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (pSceneTouchEvent.e() == 0) {
			onTap();
		}
		// True is returned for every action, not only the one that triggers onTap.
		return true;
	}

	public void onTap() {

	}
}
