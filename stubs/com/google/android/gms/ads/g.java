/*
 * Stand-in for the ads library (com.google.android.gms.ads), not the real library: the
 * interstitial ad. It keeps its requests; no ad ever loads, so it is never shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class g {
	private b_2 request;

	public g(Context context) {
	}

	/** Sets the ad unit; no ad is served to it. */
	public void a(String adUnitId) {
	}

	/** Loads an ad for the request. */
	public void a(b_2 request) {
		this.request = request;
	}

	/** Whether an ad has loaded. */
	public boolean a() {
		return false;
	}

	/** Shows the loaded ad; none ever loads, so nothing shows. */
	public void b() {
	}

	public b_2 getRequest() {
		return request;
	}
}
