/*
 * Listener handed to ModeOneRetryAction's a call. Its single-argument a calls openMarketPage on
 * the button's activity, and the other three overloads do nothing.
 */
package com.ralvator.jewelmatch;

class ModeOneRetryCallback implements org.andengine.c.e.b {
	final ModeOneRetryAction action;
	
	ModeOneRetryCallback(ModeOneRetryAction action) {
		this.action = action;
	}

	@Override
	public void a(org.andengine.c.e.a_2 arg0) {
		action.activity.openMarketPage();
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
