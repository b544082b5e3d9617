/*
 * Listener whose a callback casts arg1 to c_2 and runs endGame, which calls timeUpSprite.b(false)
 * and sets the board's gameState to 9. Its b callback reaches only the empty onCompleted.
 */
package com.ralvator.jewelmatch;

import org.andengine.c.c_2;

class EndGameSceneListener implements org.andengine.c.a.e {
	final GameBoard board;

	EndGameSceneListener(GameBoard board) {
		super();
		this.board = board;
	}

	@Override
	public void a(org.andengine.e.h.e arg0, Object arg1) {
		this.endGame(arg0, (c_2) arg1);
	}

	public void onCompleted(org.andengine.e.h.e arg0, c_2 arg1) {
		
	}

	@Override
	public void b(org.andengine.e.h.e arg0, Object arg1) {
		onCompleted(arg0, (c_2) arg1);
	}

	public void endGame(org.andengine.e.h.e arg0, c_2 arg1) {
		board.timeUpSprite.b(false);			
		board.gameState = 9;
	}
}
