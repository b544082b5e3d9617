package com.ralvator.jewelmatch;

final class QuitListener implements org.andengine.c.e.b
{
	final QuitSprite sprite;
	
	QuitListener(QuitSprite spr)
	{
		sprite = spr;
	}

	/**
	 * Sets the level to 1 and then restarts the game, in that order.
	 */
	@Override
	public void a(org.andengine.c.e.a_2 pSprite) 
	{
		sprite.activity.level = 1;
		sprite.activity.startGame();
	}

	@Override
	public void a(org.andengine.c.e.a_2 pSprite, int pMaximumLoopCount) {}

	@Override
	public void a(org.andengine.c.e.a_2 pSprite, int pInitialLoopCount,	int pLoop) {}

	@Override
	public void b(org.andengine.c.e.a_2 pSprite, int pInitialLoopCount,	int pLoop) {}
}
