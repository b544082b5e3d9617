/*
 * Listener that binds one BombSprite to a GameBoard, so that when this callback fires the board is
 * told which bomb it concerns.
 */
package com.ralvator.jewelmatch;

import com.ralvator.jewelmatch.sprite.BombSprite;

class DelayedStartCallback implements org.andengine.c.e.b {
	final GameBoard board;
	/**
	 * Set once in the constructor, so each bomb needs its own callback instance.
	 */
	private final BombSprite item;
	
	DelayedStartCallback(GameBoard board, BombSprite item) {
		this.board = board;
		this.item = item;
	}

	@Override
	public void a(org.andengine.c.e.a_2 arg0) {
		// Only the completion overload acts, passing the bomb on to board.removeBomb.
		board.removeBomb(item);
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
