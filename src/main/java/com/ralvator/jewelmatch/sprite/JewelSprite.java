package com.ralvator.jewelmatch.sprite;

/**
 * A pooled jewel on the board. It knows its jewel type, whether the board uses it and the cell it
 * stands on.
 */
public class JewelSprite extends org.andengine.c.e.a_2 {
	/** Carried while the jewel falls; matches are scanned only once no jewel carries it. */
	public static final int FALLING_TAG = 1;

	/**
	 * 0 to 5, one less than the cell state of 1 to 6 the board keeps for the same cell.
	 */
	private int type;
	private boolean inUse;
	/**
	 * Row and column must match the jewel's slot in the board arrays, so they change with every
	 * move.
	 */
	private int row;
	private int column;

	public JewelSprite(float pX, float pY, float pWidth, float pHeight,
			org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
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

	public int getRow() {
		return row;
	}

	public int getColumn() {
		return column;
	}

	/**
	 * Both are set together so that row and column always name the same cell.
	 */
	public void setCell(int row, int column) {
		this.row = row;
		this.column = column;
	}
}
