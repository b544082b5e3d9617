/*
 * Stand-in for the game engine (org.andengine), not the real library: the music factory. It opens
 * the track's asset, so a missing file fails as it would in the engine.
 */
package org.andengine.a.b;

import android.content.Context;

import java.io.IOException;

public final class b {
	private static String assetBasePath = "";

	private b() {
	}

	public static void a(String path) {
		assetBasePath = path;
	}

	public static a_2 a(c manager, Context context, String file) throws IOException {
		if (manager == null) {
			throw new IllegalStateException("Music is not enabled in the engine options");
		}
		context.getAssets().open(assetBasePath + file).close();
		return new a_2();
	}
}
