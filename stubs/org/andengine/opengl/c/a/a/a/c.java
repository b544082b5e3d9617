/*
 * Stand-in for the game engine (org.andengine), not the real library: a bitmap texture source.
 */
package org.andengine.opengl.c.a.a.a;

import android.graphics.Bitmap;

public interface c {
	/** Makes the source's bitmap. */
	Bitmap a(Bitmap.Config config);

	int getWidth();

	int getHeight();
}
