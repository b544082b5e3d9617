/*
 * Touchable quit sprite for JewelMatchActivity. On a touch event whose e() is 0, it calls
 * playSound(4) and starts a(...) with frames {0, 1, 0} and a QuitListener, which sets level to 1
 * and calls startGame. It returns true for every touch.
 */
package com.ralvator.jewelmatch;

final class QuitSprite extends org.andengine.c.e.a_2 
{
	final JewelMatchActivity activity;
	
	QuitSprite(JewelMatchActivity act, float pX, float pY, float pWidth,
			float pHeight, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pSpriteVertexBufferObjectManager) 
	{
		super(pX, pY, pWidth, pHeight, pTextureRegion,	pSpriteVertexBufferObjectManager);
		activity = act;
	}
	
	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		if (pSceneTouchEvent.e() == 0)
		{
			activity.playSound(4);
			long[] quitPattern = {50, 50, 50};
			int[] quitFrames = new int[3];
			quitFrames[1] = 1;
			this.a(quitPattern, quitFrames, 0, new QuitListener(this));
		}
		
		return true;
	}
}
