/*
 * Button sprite that acts only while menuState is 1. It calls buttonSound.d if effectEnabled is
 * set, then passes times, frames, 0 and a ModeOneRetryCallback to a, and that callback later calls
 * openMarketPage.
 */
package com.ralvator.jewelmatch;

import com.ralvator.ui.ButtonSprite;

class ModeOneRetryAction extends ButtonSprite {
	final MainActivity activity;
	
	ModeOneRetryAction(MainActivity activity, float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e manager) {
		super(x, y, region, manager);
		this.activity = activity;
	}

	@Override
	public void onTap() {
		if(activity.menuState == 1) {
			if(MainActivity.effectEnabled)
				MainActivity.buttonSound.d();
			
			long[] times = {50, 50, 50};
			int[] frames = {0, 1, 0};
			
			this.a(times, frames, 0, new ModeOneRetryCallback(this));
		}
	}
}
