/*
 * Creates a texture of the requested format, size and options whose content is a same-sized
 * BlankTextureSource placed at 0, 0.
 */
package com.ralvator.ui;

import org.andengine.opengl.c.a.a.a_2;
import org.andengine.opengl.c.a.a.b;

public class BlankTexture extends a_2 {

	public BlankTexture(org.andengine.opengl.c.e pixelFormat, int pWidth, int pHeight,
			org.andengine.opengl.c.f pTextureOptions) {
		super(pixelFormat, pWidth, pHeight, pTextureOptions);
		b.a(this, new BlankTextureSource(pWidth, pHeight), 0, 0);
		// 0代表X拷贝到的纹理坐标，0代表Y拷贝到的纹理坐标
	}
}
