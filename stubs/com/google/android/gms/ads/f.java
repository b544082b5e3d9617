/*
 * Stand-in for the ads library (com.google.android.gms.ads), not the real library: the banner ad
 * view, an empty view of the ad's size. It keeps its request and state; no ad ever loads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class f extends View {
	private e adSize;
	private b_2 request;
	private boolean paused, destroyed;

	public f(Context context) {
		super(context);
	}

	/** Sets the ad unit; no ad is served to it. */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(e adSize) {
		this.adSize = adSize;
	}

	/** Loads an ad for the request. */
	public void a(b_2 request) {
		this.request = request;
	}

	/** Destroys the view. */
	public void a() {
		destroyed = true;
	}

	/** Pauses. */
	public void b() {
		paused = true;
	}

	/** Resumes. */
	public void c() {
		paused = false;
	}

	public b_2 getRequest() {
		return request;
	}

	public boolean isPaused() {
		return paused;
	}

	public boolean isDestroyed() {
		return destroyed;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(Math.round(adSize.getWidthDp() * density), Math.round(adSize.getHeightDp() * density));
	}
}
