/*
 * Listener whose a callback runs onScored. That method raises activity.level and shows it on
 * levelCounter, resets the timer or goal for the current gameMode, then calls
 * levelCompleteSprite.b(false) and activity.sendLoseMessage.
 */
package com.ralvator.jewelmatch;

import org.andengine.c.c_2;

class ScoreUpdateListener implements org.andengine.c.a.e {
	final GameBoard board;
	
	ScoreUpdateListener(GameBoard board) {
		this.board = board;
	}

	@Override
	public void a(org.andengine.e.h.e arg0, Object arg1) {
		onScored(arg0, (c_2) arg1);
	}

	public void onCompleted(org.andengine.e.h.e arg0, c_2 arg1) {
		
	}

	@Override
	public void b(org.andengine.e.h.e arg0, Object arg1) {
		onCompleted(arg0, (c_2) arg1);
	}

	public void onScored(org.andengine.e.h.e arg0, c_2 arg1) {
		board.activity.level++;
		board.levelCounter.setValue(board.activity.level);
		
		if(board.gameMode == 1) {
			board.clearBoardEffect();
			
			// Adds 0.15 per level up to a ceiling of 1.4. Starting from 0, the ninth call gives
			// about 1.35, and the tenth clamps 1.5 down to 1.4.
			board.timeDecrement += 0.15f;
			if(board.timeDecrement >= 1.4f) {
				board.timeDecrement = 1.4f;
			}
			// Time refills only to half of timeTotal, so the bar starts half full.
			board.timeLeft = board.timeTotal / 2.0f;
			
			board.progressBar.e((board.progressWidth * (board.timeLeft / board.timeTotal)));
		}
		else if(board.gameMode == 0) {
			board.clearBoardEffect();
			
			// Each level raises the goal by 10, for example from 30 to 40, and restarts progress
			// at 0.
			board.goalTotal += 10;
			board.goalLeft = 0;
			
			// goalLeft was just zeroed, so the bar width becomes 0.
			board.progressBar.e((board.progressWidth * (board.goalLeft / board.goalTotal)));
		}
		else if(board.gameMode == 2) {
			// Unlike mode 0, this branch skips clearBoardEffect and sets gameState back to 1.
			board.goalTotal += 10;
			board.goalLeft = 0;
			
			board.progressBar.e((board.progressWidth * (board.goalLeft / board.goalTotal)));
			
			board.gameState = 1;
		}
		
		board.levelCompleteSprite.b(false);
		
		board.activity.sendLoseMessage();
	}
}
