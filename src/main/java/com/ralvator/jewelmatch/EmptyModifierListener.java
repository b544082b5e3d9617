/*
 * Listener whose four callbacks all have empty bodies, so whatever invokes them sees no effect. It
 * keeps the GameScene given to its constructor in gameScene.
 */
package com.ralvator.jewelmatch;

final class EmptyModifierListener implements org.andengine.c.e.b
{
	final GameScene gameScene;
	
	EmptyModifierListener(GameScene scene)
	{
		gameScene = scene;
	}

	@Override
	public void a(org.andengine.c.e.a_2 pSprite) 
	{
	
	}

	@Override
	public void a(org.andengine.c.e.a_2 pSprite, int pMaximumLoopCount) 
	{
		
	}

	@Override
	public void a(org.andengine.c.e.a_2 pSprite, int pInitialLoopCount,	int pLoop) 
	{
		
	}

	@Override
	public void b(org.andengine.c.e.a_2 pSprite, int pInitialLoopCount,	int pLoop) 
	{
		
	}
}
