/*
 * Takes the same steps as ResourceLoadedListener: gameState becomes 1, arg0 goes to scene.b, then
 * r runs on scene.c(2) and then scene.c(1).
 */
package com.ralvator.jewelmatch;

import org.andengine.b.b.b.a;

class ResourceReadyListener implements a{
	final GameBoard board;
	
	ResourceReadyListener(GameBoard board) {
		this.board = board;
	}
	
	@Override
	public void a(org.andengine.b.b.b.b arg0) {
		board.gameState = 1;			
		
		board.scene.b(arg0);
		board.scene.c(2).r();
		board.scene.c(1).r();
	}
}
