/*
 * Rank button placed 20 right of the time mode button. Tapped while menuState is 2, it calls
 * buttonSound.d() if effects are on, then starts a(...) with frames {0, 1, 0} and a
 * TimeRankListener, which opens rank dialog 1.
 */
package com.ralvator.jewelmatch;

import com.ralvator.ui.ButtonSprite;

final class TimeRankButton extends ButtonSprite 
{
	final MainActivity activity;
	
	TimeRankButton(MainActivity act, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, 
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
			
			long[] exitPattern = {50, 50, 50};
			int[] exitFrames = new int[3];
			exitFrames[1] = 1;
			this.a(exitPattern, exitFrames, 0, new TimeRankListener(this));
		}
	}
}
