/*
 * Stand-in for the game engine (org.andengine), not the real library: the GL state's model-view
 * matrix. Nothing is drawn in the stand-in, so nothing makes one.
 */
package org.andengine.opengl.util;

import android.opengl.Matrix;

public class e {
	private final float[] modelView = new float[16];

	public e() {
		Matrix.setIdentityM(modelView, 0);
	}

	/** Translates the model-view matrix. */
	public void a(float x, float y, float z) {
		Matrix.translateM(modelView, 0, x, y, z);
	}

	/** Rotates the model-view matrix about an axis. */
	public void a(float degrees, float axisX, float axisY, float axisZ) {
		Matrix.rotateM(modelView, 0, degrees, axisX, axisY, axisZ);
	}
}
