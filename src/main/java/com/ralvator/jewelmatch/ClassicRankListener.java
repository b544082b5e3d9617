/*
 * Callback passed to a(...) by ClassicRankButton. Its one-argument a method calls
 * MainActivity.showRankDialog(0), which builds a RankDialog on the UI thread, and the other three
 * callbacks are empty.
 */
package com.ralvator.jewelmatch;

final class ClassicRankListener implements org.andengine.c.e.b 
{
	final ClassicRankButton sprite;
	
	ClassicRankListener(ClassicRankButton spr)
	{
		sprite = spr;
	}
	
	@Override
	public void a(org.andengine.c.e.a_2 pSprite)
	{
		sprite.activity.showRankDialog(0);
	}

	@Override
	public void a(org.andengine.c.e.a_2 pSprite, int pMaximumLoopCount) {}

	@Override
	public void a(org.andengine.c.e.a_2 pSprite, int pInitialLoopCount,	int pLoop) {}

	@Override
	public void b(org.andengine.c.e.a_2 pSprite, int pInitialLoopCount,	int pLoop) {}
}
