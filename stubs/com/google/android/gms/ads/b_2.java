/*
 * Stand-in for the ads library (com.google.android.gms.ads), not the real library: an ad request.
 */
package com.google.android.gms.ads;

public class b_2 {
	b_2() {
	}
}
