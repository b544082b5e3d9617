/*
 * Supplies a bitmap sized c by d in which every pixel value is 0, which as an ARGB colour is fully
 * transparent black. The two-argument constructor places it at position 0, 0.
 */
package com.ralvator.ui;

import android.graphics.Bitmap;

public class BlankTextureSource extends org.andengine.opengl.c.a.c.a implements org.andengine.opengl.c.a.a.a.c {

	public BlankTextureSource(int pWidth, int pHeight) {
		this(0, 0, pWidth, pHeight);
	}

	public BlankTextureSource(int pTexturePositionX, int pTexturePositionY,
			int pWidth, int pHeight) {
		super(pTexturePositionX, pTexturePositionY, pWidth, pHeight);
	}

	@Override
	public Bitmap a(Bitmap.Config pBitmapConfig) {
		// The array holds c times d values in row-major order, so pixel x, y sits at y * c + x;
		// with c 4, pixel 1, 2 is index 9.
		int pixels[] = new int[c * d];

		for (int y = 0; y < d; y++) {
			for (int x = 0; x < c; x++) {
				pixels[y * c + x] = 0;
			}
		}

		return Bitmap.createBitmap(pixels, c, d, pBitmapConfig);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "(" + this.c + " x " + this.d + ")";
	}
}
