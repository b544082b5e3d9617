/*
 * Runnable that, when run, calls restartGame on the board of the stored JewelMatchActivity.
 */
package com.ralvator.jewelmatch;

final class SceneUpdateRunnable implements Runnable 
{
	final JewelMatchActivity activity;
	
	SceneUpdateRunnable(JewelMatchActivity act)
	{
		activity = act;
	}
	
	@Override
	public void run()
	{
		activity.board.restartGame();
	}
}
