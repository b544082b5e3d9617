/*
 * Stand-in for the ads library (com.google.android.gms.ads), not the real library: an ad size.
 */
package com.google.android.gms.ads;

public class e {
	/** The banner, 320 x 50 dp. */
	public static final e a = new e(320, 50);

	private final int widthDp, heightDp;

	private e(int widthDp, int heightDp) {
		this.widthDp = widthDp;
		this.heightDp = heightDp;
	}

	public int getWidthDp() {
		return widthDp;
	}

	public int getHeightDp() {
		return heightDp;
	}
}
