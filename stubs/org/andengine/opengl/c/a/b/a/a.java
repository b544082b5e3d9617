/*
 * Stand-in for the game engine (org.andengine), not the real library: the atlas builder. It packs
 * the images in rows, left to right, and fails when they do not fit.
 */
package org.andengine.opengl.c.a.b.a;

import java.util.List;

public class a {
	private final int border, spacing, padding;

	public a(int border, int spacing, int padding) {
		this.border = border;
		this.spacing = spacing;
		this.padding = padding;
	}

	public void pack(int width, int height, List<org.andengine.opengl.c.c.d> regions) throws f {
		int x = border, y = border, rowHeight = 0;
		for (org.andengine.opengl.c.c.d region : regions) {
			int w = (int) Math.ceil(region.getImageWidth()) + 2 * padding;
			int h = (int) Math.ceil(region.getImageHeight()) + 2 * padding;
			if (x + w > width - border) {
				x = border;
				y += rowHeight + spacing;
				rowHeight = 0;
			}
			if (x + w > width - border || y + h > height - border) {
				throw new f("No room for " + region.getSource() + " in the " + width + "x" + height + " atlas");
			}
			x += w + spacing;
			rowHeight = Math.max(rowHeight, h);
		}
	}
}
