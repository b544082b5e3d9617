package com.ralvator.jewelmatch;

import com.ralvator.jewelmatch.sprite.JewelSprite;

class JewelFallCallback implements org.andengine.c.a.e {
	final GameBoard board;
	/**
	 * The one jewel whose fall this callback ends; each falling jewel has its own.
	 */
	private final JewelSprite jewel;
	
	JewelFallCallback(GameBoard board, JewelSprite jewel) {
		this.board = board;
		this.jewel = jewel;
	}

	/**
	 * The fall has ended: clearing the falling tag lets the board scan for matches again.
	 */
	@Override
	public void a(org.andengine.e.h.e arg0, Object arg1) {
		// A jewel left tagged would hold back every later match scan.
		jewel.b(0);
	}

	@Override
	public void b(org.andengine.e.h.e arg0, Object arg1) {
	}
}
