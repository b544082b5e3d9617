package com.ralvator.jewelmatch;

import com.ralvator.jewelmatch.sprite.BombSprite;

class DelayedRestartTask implements Runnable {
	final GameBoard board;
	private final BombSprite item;
	
	DelayedRestartTask(GameBoard board, BombSprite item) {
		this.board = board;
		this.item = item;
	}
	
	@Override
	public void run() {
		// Calls q() before a(false) on the same bomb, in that order.
		item.q();
		item.a(false);
	}
}
