/*
 * Callback that StartButton hands to a(...). Its one-argument a method calls switchScene, which at
 * menuState 1 slides layer 1 left by screenWidth. The other three callbacks do nothing.
 */
package com.ralvator.jewelmatch;

final class StartListener implements org.andengine.c.e.b
{
	final StartButton sprite;
	
	StartListener(StartButton spr)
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
