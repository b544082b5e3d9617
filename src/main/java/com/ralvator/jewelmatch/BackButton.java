/*
 * Back button on the mode selection page. When tapped while menuState is 2, it calls
 * buttonSound.d() if effects are on, then hands a(...) a BackListener, which calls switchScene.
 */
package com.ralvator.jewelmatch;

import com.ralvator.ui.ButtonSprite;

final class BackButton extends ButtonSprite 
{
	final MainActivity activity;
	
	BackButton(MainActivity act, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, 
			org.andengine.opengl.d.e pSpriteVertexBufferObjectManager) 
	{
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObjectManager);
		activity = act;
	}
	
	@Override
	public void onTap()
	{
		if (activity.menuState == 2)
		{
			if (MainActivity.effectEnabled)
			{
				MainActivity.buttonSound.d();
			}		
			
			long[] quitPattern = {50, 50, 50};
			// Frames come out as {0, 1, 0}: the array starts zeroed and only index 1 is set.
			int[] quitFrames = new int[3];
			quitFrames[1] = 1;
			this.a(quitPattern, quitFrames, 0, new BackListener(this));
		}
	}
}
