package com.ralvator.jewelmatch;

/**
 * Only the first callback acts; the second does nothing.
 */
class ClearBoardCallback implements org.andengine.c.a.e {
	final GameBoard board;
	
	ClearBoardCallback(GameBoard board) {
		this.board = board;
	}

	/**
	 * The jewels have slid off the board, so a new set is dealt.
	 */
	@Override
	public void a(org.andengine.e.h.e arg0, Object arg1) {
		board.shuffleBoard();
	}

	/**
	 * Nothing is needed at this point of the modifier.
	 */
	@Override
	public void b(org.andengine.e.h.e arg0, Object arg1) {
	}
}
