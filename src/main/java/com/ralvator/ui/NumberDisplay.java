/*
 * Shows a non-negative integer as a fixed row of digit sprites, one per position. setValue sets
 * b(false) on unused leading positions, passes each digit to e() on the rest, and then lays them
 * out. attach or attachToLayer must be called to add the sprites to the scene. setPosition sets
 * the base point, and every later setValue lays out again from it.
 */
package com.ralvator.ui;

import org.andengine.c.e.a_2;

public class NumberDisplay {
	private boolean centered;
	private int digits;
	private a_2[] digitSprites;
	private float digitWidth;
	private float height;
	private float width;
	private org.andengine.c.c.e scene;
	private int value;
	private float x;
	private float y;

	public NumberDisplay(int digits, float width, float height, boolean centered, org.andengine.opengl.c.c.f digitAtlas,
			org.andengine.c.c.e scene, org.andengine.d.a.b context) {
		this.digits = digits;
		this.height = height;
		this.width = width;
		this.scene = scene;
		this.x = 0.0F;
		this.y = 0.0F;
		// Each digit gets an equal share of the width: 168 over 6 digits gives 28.
		this.digitWidth = (width / digits);
		this.digitSprites = new a_2[digits];
		for (int i = 0; i < this.digitSprites.length; i++) {
			this.digitSprites[i] = new a_2(0.0F, 0.0F, this.digitWidth, height, digitAtlas.k(),
				context.n());
		}
		this.centered = centered;
		// The display starts at 0, laid out at 0, 0 until setPosition is called.
		setValue(0);
	}

	private void layoutDigits() {
		int i;
		if (this.centered) {
			i = 0;
			int startIndex = 0;
			// Leading sprites whose c_() is false are skipped, and the first remaining one is
			// placed at the base x.
			while ((i < this.digitSprites.length) && (!this.digitSprites[i].c_())) {
				startIndex++;
				i++;
			}
			// Centring shifts the row by half the skipped width: with startIndex 4 and digitWidth
			// 28, the digits sit at x + 56 and x + 84.
			float xBase = this.x + startIndex * this.digitWidth / 2.0F;
			for (i = startIndex; i < this.digits; i++) {
				this.digitSprites[i].a_(xBase + (i - startIndex) * this.digitWidth, this.y);
			}
		} else {
			i = 0;
			int startIndex = 0;
			while ((i < this.digitSprites.length) && (!this.digitSprites[i].c_())) {
				startIndex++;
				i++;
			}
			for (i = startIndex; i < this.digitSprites.length; i++) {
				this.digitSprites[i].a_(this.x + (i - startIndex) * this.digitWidth, this.y);
			}
		}
	}

	public void attach() {
		for (int i = 0; i < this.digitSprites.length; i++) {
			this.scene.b(this.digitSprites[i]);
		}
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
		layoutDigits();
	}

	public void setValue(int value) {
		this.value = value;
		int len;
		// values that need more digits than available are reset to zero
		if ((this.value < 0) || (this.value >= Math.pow(10.0D, this.digits))) {
			this.value = 0;
		}
		String text = String.valueOf(this.value);
		len = text.length();
		int i = 0;
		// Value 42 on six digits gives len 2, so sprites 0 to 3 get b(false), sprite 4 gets e(4)
		// and sprite 5 gets e(2).
		while (i < this.digits - len) {
			this.digitSprites[i].b(false);
			i++;
		}
		i = this.digits - len;
		for (int j = 0; i < this.digits; j++) {
			this.digitSprites[i].b(true);
			this.digitSprites[i].e(Integer.parseInt(String.valueOf(text.charAt(j))));
			i++;
		}
		layoutDigits();
	}

	public int getValue() {
		return this.value;
	}

	public void attachToLayer(int layerId) {
		for (int i = 0; i < this.digitSprites.length; i++) {
			this.scene.c(layerId).b(this.digitSprites[i]);
		}
	}
}
