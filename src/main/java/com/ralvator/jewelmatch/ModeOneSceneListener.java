/*
 * Listener whose a callback sets the activity's menuState to 1, the value that EffectToggleButton,
 * MusicToggleButton, ModeOneFinishAction and ModeOneRetryAction require before acting. Its b
 * callback reaches only the empty onCompleted.
 */
package com.ralvator.jewelmatch;

import org.andengine.c.c_2;

class ModeOneSceneListener implements org.andengine.c.a.e {
	final MainActivity activity;

	ModeOneSceneListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void a(org.andengine.e.h.e arg0, Object arg1) {
		setModeOne(arg0, (c_2) arg1);
	}

	public void onCompleted(org.andengine.e.h.e arg0, c_2 arg1) {
	
	}

	@Override
	public void b(org.andengine.e.h.e arg0, Object arg1) {
		onCompleted(arg0, (c_2) arg1);
	}
	
	public void setModeOne(org.andengine.e.h.e arg0, c_2 arg1) {
		activity.menuState = 1;
	}
}
