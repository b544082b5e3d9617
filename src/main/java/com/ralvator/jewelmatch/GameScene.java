/*
 * Reacts to touches on a sprite: an event whose e() is 0 plays sound 4 and starts a three-step
 * frame sequence, and every event returns true, so each one counts as handled.
 */
package com.ralvator.jewelmatch;

/**
 * The submit button of the results overlay: a touch-down plays sound 4 and the press frames.
 */
final class GameScene extends org.andengine.c.e.a_2 
{
	final JewelMatchActivity activity;
	
	GameScene(JewelMatchActivity act, float pX, float pY, float pWidth,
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
			long[] submitPattern = {50, 50, 50};
			// A new int array starts zeroed, so setting index 1 gives frames 0, 1, 0 against the
			// three 50s.
			int[] submitFrames = new int[3];
			submitFrames[1] = 1;
			this.a(submitPattern, submitFrames, 0, new EmptyModifierListener(this));
		}
		
		return true;
	}
}
