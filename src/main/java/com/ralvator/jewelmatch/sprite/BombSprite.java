/*
 * Extends the sprite class with a type number and an in-use flag, both private fields reached only
 * through the getters and setters, which store any value as given.
 */
package com.ralvator.jewelmatch.sprite;

/**
 * A pooled explosion, played where a matched jewel was cleared.
 */
public class BombSprite extends org.andengine.c.e.a_2 {
	private int type;
	private boolean inUse;

	public BombSprite(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public boolean isInUse() {
		return inUse;
	}

	public void setInUse(boolean inUse) {
		this.inUse = inUse;
	}
}
