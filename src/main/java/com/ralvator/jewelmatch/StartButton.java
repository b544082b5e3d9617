/*
 * Start button on the main page. It reacts only while menuState is 1: it calls buttonSound.d() if
 * effects are on, then starts a(...) with frames {0, 1, 0} and a StartListener, which slides to
 * the mode page through switchScene.
 */
package com.ralvator.jewelmatch;

import com.ralvator.ui.ButtonSprite;

final class StartButton extends ButtonSprite 
{
	final MainActivity activity;
	
	StartButton(MainActivity act, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, 
			org.andengine.opengl.d.e pSpriteVertexBufferObjectManager) 
	{
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObjectManager);
		activity = act;
	}
	
	@Override
	public void onTap()
	{
		if (activity.menuState == 1)
		{
			if (MainActivity.effectEnabled)
			{
				MainActivity.buttonSound.d();
			}
			
			long[] quitPattern = {50, 50, 50};
			int[] quitFrames = new int[3];
			quitFrames[1] = 1;
			this.a(quitPattern, quitFrames, 0, new StartListener(this));
		}		
	}
}
