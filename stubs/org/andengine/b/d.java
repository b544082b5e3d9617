/*
 * Stand-in for the game engine (org.andengine), not the real library: the engine. It renders
 * nothing. Its update loop runs on the main looper at a fixed step while the game is resumed: the
 * runnables queued for the update thread, then the scene. Touches on the surface view reach the
 * scene in camera coordinates.
 */
package org.andengine.b;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class d {
	/** The fixed step of the update loop. */
	public static final long STEP_MILLIS = 16;

	private final org.andengine.b.a.a_2 camera;
	private final org.andengine.opengl.c.e textureManager = new org.andengine.opengl.c.e();
	private final org.andengine.opengl.d.e vertexBufferObjectManager = new org.andengine.opengl.d.e();
	private final org.andengine.a.b.c musicManager;
	private final org.andengine.a.c.c soundManager;
	private final ArrayList<Runnable> updateThreadRunnables = new ArrayList<>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable step = this::onStep;
	private org.andengine.c.c.e scene;
	private boolean running;

	public d(org.andengine.b.c.b options) {
		camera = options.getCamera();
		musicManager = options.d().isMusicEnabled() ? new org.andengine.a.b.c() : null;
		soundManager = options.d().isSoundEnabled() ? new org.andengine.a.c.c() : null;
	}

	/** The texture manager. */
	public org.andengine.opengl.c.e h() {
		return textureManager;
	}

	/** The music manager. */
	public org.andengine.a.b.c j() {
		return musicManager;
	}

	public org.andengine.a.c.c getSoundManager() {
		return soundManager;
	}

	public org.andengine.opengl.d.e getVertexBufferObjectManager() {
		return vertexBufferObjectManager;
	}

	public org.andengine.c.c.e getScene() {
		return scene;
	}

	public void setScene(org.andengine.c.c.e scene) {
		this.scene = scene;
	}

	public void runOnUpdateThread(Runnable runnable) {
		updateThreadRunnables.add(runnable);
	}

	/** Takes the touches of the surface view. */
	public void setSurfaceView(View surfaceView) {
		surfaceView.setOnTouchListener(this::onTouch);
	}

	public void start() {
		if (!running) {
			running = true;
			handler.postDelayed(step, STEP_MILLIS);
		}
	}

	public void stop() {
		running = false;
		handler.removeCallbacks(step);
	}

	private void onStep() {
		ArrayList<Runnable> runnables = new ArrayList<>(updateThreadRunnables);
		updateThreadRunnables.clear();
		for (Runnable runnable : runnables) {
			runnable.run();
		}
		if (scene != null) {
			scene.update(STEP_MILLIS / 1000f);
		}
		if (running) {
			handler.postDelayed(step, STEP_MILLIS);
		}
	}

	private boolean onTouch(View view, MotionEvent event) {
		if (scene != null) {
			float x = event.getX() * camera.getWidth() / view.getWidth();
			float y = event.getY() * camera.getHeight() / view.getHeight();
			scene.onSceneTouchEvent(new org.andengine.input.a.a_2(event.getActionMasked(), x, y));
		}
		return true;
	}
}
