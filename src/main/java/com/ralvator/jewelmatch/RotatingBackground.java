/*
 * Sprite overriding a. If p is nonzero, it calls arg0.a with (q, r, 0), then (p, 1, 0, 0), then
 * (-q, -r, 0); if p is 0, it calls nothing.
 */
package com.ralvator.jewelmatch;

class RotatingBackground extends org.andengine.c.e.e {
	final GameBoard board;
	
	RotatingBackground(GameBoard board, float arg0, float arg1, org.andengine.opengl.c.c.b arg2, org.andengine.opengl.d.e arg3) {
		super(arg0, arg1, arg2, arg3);
		this.board = board;
	}

	@Override
	protected void a(org.andengine.opengl.util.e arg0) {
		if (this.p != 0) {
			arg0.a(this.q, this.r, 0);
			arg0.a(this.p, 1, 0, 0);
			arg0.a(-this.q, -this.r, 0);
		}
	}
}
