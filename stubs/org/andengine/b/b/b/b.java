/*
 * Stand-in for the game engine (org.andengine), not the real library: a timer that calls its
 * callback once its seconds have passed.
 */
package org.andengine.b.b.b;

public class b implements org.andengine.b.b.a {
	private final float seconds;
	private final a callback;
	private float elapsed;
	private boolean done;

	public b(float seconds, a callback) {
		this.seconds = seconds;
		this.callback = callback;
	}

	@Override
	public void a(float secondsElapsed) {
		if (done) {
			return;
		}
		elapsed += secondsElapsed;
		if (elapsed >= seconds) {
			done = true;
			callback.a(this);
		}
	}
}
