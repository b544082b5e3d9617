/*
 * Callback handed to a(...) by ExitSprite. Its one-argument a method calls finish() on the
 * sprite's JewelMatchActivity, and the other three callbacks do nothing.
 */
package com.ralvator.jewelmatch;

final class ExitListener implements org.andengine.c.e.b
{
	final ExitSprite sprite;
	
	ExitListener(ExitSprite spr)
	{
		sprite = spr;
	}

	@Override
	public void a(org.andengine.c.e.a_2 pSprite) 
	{
		sprite.activity.finish();
	}

	@Override
	public void a(org.andengine.c.e.a_2 pSprite, int pMaximumLoopCount) {}

	@Override
	public void a(org.andengine.c.e.a_2 pSprite, int pInitialLoopCount,	int pLoop) {}

	@Override
	public void b(org.andengine.c.e.a_2 pSprite, int pInitialLoopCount,	int pLoop) {}
}
