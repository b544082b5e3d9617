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
		// Detaches the bomb, then frees it for the pool, in that order.
		item.q();
		item.setInUse(false);
	}
}
