package com.ralvator.jewelmatch;

/**
 * Runs the board's state machine at every step of the engine's update loop.
 */
final class GameUpdateListener implements org.andengine.b.b.a 
{
	final JewelMatchActivity activity;
	
	GameUpdateListener(JewelMatchActivity act)
	{
		activity = act;
	}
	
	@Override
	public void a(float pSecondsElapsed)
	{
		// Called once for each engine step; the elapsed seconds drive the board's timers.
		activity.board.updateGame(pSecondsElapsed);
	}
}
