package com.ralvator.jewelmatch.sprite;

/**
 * The animated arrow that points at a legal swap.
 */
public class HintSprite extends org.andengine.c.e.a_2 {

	/**
	 * No width or height is given, so the size comes from the texture region.
	 */
	public HintSprite(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}
}
