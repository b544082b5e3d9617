/*
 * Listener handed to StartModeZeroAction's a call. Its single-argument a starts JewelMatchActivity
 * with the int extra "mode" set to 0, and the other three overloads do nothing.
 */
package com.ralvator.jewelmatch;

import android.content.Intent;

class StartModeZeroCallback implements org.andengine.c.e.b {
	final StartModeZeroAction action;
	
	StartModeZeroCallback(StartModeZeroAction action) {
		this.action = action;
	}

	@Override
	public void a(org.andengine.c.e.a_2 arg0) {
		Intent intent = new Intent(action.activity, JewelMatchActivity.class);
		intent.putExtra("mode", 0);
		action.activity.startActivity(intent);
	}

	@Override
	public void a(org.andengine.c.e.a_2 arg0, int arg1, int arg2) {
	}

	@Override
	public void a(org.andengine.c.e.a_2 arg0, int arg1) {
	}

	@Override
	public void b(org.andengine.c.e.a_2 arg0, int arg1, int arg2) {
	}
}
