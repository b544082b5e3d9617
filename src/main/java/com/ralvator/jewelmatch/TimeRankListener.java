/*
 * Callback passed to a(...) by TimeRankButton. Its one-argument a method calls
 * MainActivity.showRankDialog(1), which builds a RankDialog on the UI thread, and the other three
 * callbacks are empty.
 */
package com.ralvator.jewelmatch;

final class TimeRankListener implements org.andengine.c.e.b 
{
	final TimeRankButton sprite;
	
	TimeRankListener(TimeRankButton spr)
	{
		sprite = spr;
	}
	
	@Override
	public void a(org.andengine.c.e.a_2 pSprite)
	{
		sprite.activity.showRankDialog(1);
	}

	@Override
	public void a(org.andengine.c.e.a_2 pSprite, int pMaximumLoopCount) {}

	@Override
	public void a(org.andengine.c.e.a_2 pSprite, int pInitialLoopCount,	int pLoop) {}

	@Override
	public void b(org.andengine.c.e.a_2 pSprite, int pInitialLoopCount,	int pLoop) {}
}
