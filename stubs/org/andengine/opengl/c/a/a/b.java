/*
 * Stand-in for the game engine (org.andengine), not the real library: makes texture regions from
 * the images in the assets. A region takes its size from the width and height in the image's PNG
 * header; the image is not decoded.
 */
package org.andengine.opengl.c.a.a;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class b {
	private static String assetBasePath = "";

	private b() {
	}

	/** Sets the asset folder of the images. */
	public static void a(String path) {
		// Unlike AndEngine, accepts a path not ending in a slash.
		assetBasePath = path;
	}

	public static org.andengine.opengl.c.c.d a(c atlas, Context context, String file) {
		int[] size = readSize(context, file);
		org.andengine.opengl.c.c.d region = new org.andengine.opengl.c.c.d(assetBasePath + file, size[0], size[1]);
		atlas.add(region);
		return region;
	}

	/** Adds an image split into columns and rows of tiles. */
	public static org.andengine.opengl.c.c.f a(c atlas, Context context, String file, int columns, int rows) {
		int[] size = readSize(context, file);
		org.andengine.opengl.c.c.f region = new org.andengine.opengl.c.c.f(assetBasePath + file, size[0], size[1], columns, rows);
		atlas.add(region);
		return region;
	}

	/** Places an image at (x, y) of the texture. */
	public static org.andengine.opengl.c.c.d a(a_2 texture, Context context, String file, int x, int y) {
		int[] size = readSize(context, file);
		org.andengine.opengl.c.c.d region = new org.andengine.opengl.c.c.d(assetBasePath + file, size[0], size[1]);
		texture.add(region);
		return region;
	}

	/** Places a texture source at (x, y) of the texture. */
	public static void a(a_2 texture, org.andengine.opengl.c.a.a.a.c source, int x, int y) {
		texture.add(new org.andengine.opengl.c.c.d(source.toString(), source.getWidth(), source.getHeight()));
	}

	private static int[] readSize(Context context, String file) {
		// Reads only PNG sizes; AndEngine decodes any format BitmapFactory reads.
		try (InputStream in = context.getAssets().open(assetBasePath + file)) {
			byte[] header = new byte[24];
			new DataInputStream(in).readFully(header);
			// The PNG signature (8 bytes) and the IHDR chunk's length and type (8 bytes) come first.
			return new int[] { ByteBuffer.wrap(header).getInt(16), ByteBuffer.wrap(header).getInt(20) };
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot read the image " + assetBasePath + file, e);
		}
	}
}
