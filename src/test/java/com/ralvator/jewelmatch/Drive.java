package com.ralvator.jewelmatch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Drives the app as a player would: taps and drags on the surface view in camera coordinates, and
 * time on the main looper's clock.
 */
final class Drive {
	private Drive() {
	}

	static org.andengine.c.c.e scene(Activity activity) throws Exception {
		Field engine = org.andengine.d.a.b.class.getDeclaredField("R");
		engine.setAccessible(true);
		return ((org.andengine.b.d) engine.get(activity)).getScene();
	}

	static void idle(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
	}

	static View surface(Activity activity) {
		return activity.findViewById(activity instanceof MainActivity ? R.id.main_surface : R.id.andengine_surface);
	}

	/** Sends one touch event at camera coordinates (x, y). */
	static void touch(Activity activity, int action, float x, float y) {
		View view = surface(activity);
		float scaleX = view.getWidth() / (float) MainActivity.screenWidth;
		float scaleY = view.getHeight() / (float) MainActivity.screenHeight;
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x * scaleX, y * scaleY, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	static void tap(Activity activity, float x, float y) {
		touch(activity, MotionEvent.ACTION_DOWN, x, y);
		touch(activity, MotionEvent.ACTION_UP, x, y);
	}

	/** Taps the middle of a sprite. */
	static void tap(Activity activity, org.andengine.c.e.e sprite) {
		tap(activity, sprite.getSceneX() + sprite.b_() / 2, sprite.getSceneY() + sprite.B() / 2);
	}
}
