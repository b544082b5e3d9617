/*
 * Callback passed to a(...) by InfinityRankButton. Its one-argument a method calls
 * MainActivity.showRankDialog(2), which builds a RankDialog on the UI thread, and the other three
 * callbacks are empty.
 */
package com.ralvator.jewelmatch;

final class InfinityRankListener implements org.andengine.c.e.b 
{
	final InfinityRankButton sprite;
	
	InfinityRankListener(InfinityRankButton spr)
	{
		sprite = spr;
	}
	
	@Override
	public void a(org.andengine.c.e.a_2 pSprite)
	{
		sprite.activity.showRankDialog(2);
	}

	@Override
	public void a(org.andengine.c.e.a_2 pSprite, int pMaximumLoopCount) {}

	@Override
	public void a(org.andengine.c.e.a_2 pSprite, int pInitialLoopCount,	int pLoop) {}

	@Override
	public void b(org.andengine.c.e.a_2 pSprite, int pInitialLoopCount,	int pLoop) {}
}
