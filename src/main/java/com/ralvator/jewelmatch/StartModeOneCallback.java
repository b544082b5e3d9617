/*
 * Listener handed to StartModeOneAction's a call. Its single-argument a starts JewelMatchActivity
 * with the int extra "mode" set to 1, and the other three overloads do nothing.
 */
package com.ralvator.jewelmatch;

import android.content.Intent;

class StartModeOneCallback implements org.andengine.c.e.b {
	final StartModeOneAction action;
	
	StartModeOneCallback(StartModeOneAction action) {
		this.action = action;
	}

	@Override
	public void a(org.andengine.c.e.a_2 arg0) {
		Intent intent = new Intent(action.activity, JewelMatchActivity.class);
		intent.putExtra("mode", 1);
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
