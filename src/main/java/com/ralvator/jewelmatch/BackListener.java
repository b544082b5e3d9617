/*
 * Callback that BackButton hands to a(...). Its one-argument a method calls switchScene on the
 * button's activity to slide the menu layer, and its other three callbacks do nothing.
 */
package com.ralvator.jewelmatch;

final class BackListener implements org.andengine.c.e.b
{
	final BackButton sprite;
	
	BackListener(BackButton spr)
	{
		sprite = spr;
	}

	@Override
	public void a(org.andengine.c.e.a_2 pSprite) 
	{
		sprite.activity.switchScene();
	}

	@Override
	public void a(org.andengine.c.e.a_2 pSprite, int pMaximumLoopCount) {}

	@Override
	public void a(org.andengine.c.e.a_2 pSprite, int pInitialLoopCount,	int pLoop) {}

	@Override
	public void b(org.andengine.c.e.a_2 pSprite, int pInitialLoopCount,	int pLoop) {}
}
