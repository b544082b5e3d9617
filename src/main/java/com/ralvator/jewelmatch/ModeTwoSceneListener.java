/*
 * Listener whose a callback sets the activity's menuState to 2, the value that
 * StartModeZeroAction, StartModeOneAction and StartModeTwoAction require before acting. Its b
 * callback reaches only the empty onCompleted.
 */
package com.ralvator.jewelmatch;

import org.andengine.c.c_2;

class ModeTwoSceneListener implements org.andengine.c.a.e {
	final MainActivity activity;

	ModeTwoSceneListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void a(org.andengine.e.h.e arg0, Object arg1) {
		setModeTwo(arg0, (c_2) arg1);
	}

	public void onCompleted(org.andengine.e.h.e arg0, c_2 arg1) {
		
	}

	@Override
	public void b(org.andengine.e.h.e arg0, Object arg1) {
		onCompleted(arg0, (c_2) arg1);
	}

	public void setModeTwo(org.andengine.e.h.e arg0, c_2 arg1) {
		activity.menuState = 2;
	}
}
