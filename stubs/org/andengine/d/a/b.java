/*
 * Stand-in for the game engine (org.andengine), not the real library: the game activity. onCreate
 * builds the engine from the options of a(), sets the content view, then creates the resources,
 * the scene and its contents through the callbacks, and starts that scene. The update loop runs
 * from e() (on resume) to f() (on pause).
 */
package org.andengine.d.a;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

public abstract class b extends Activity {
	/** The engine. */
	protected org.andengine.b.d R;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		org.andengine.b.c.b options = a();
		R = new org.andengine.b.d(options);
		// Always portrait; AndEngine applies the options' orientation.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		if (options.isFullscreen()) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		onSetContentView();
		// AndEngine runs these once the GL surface exists, not in onCreate.
		a((org.andengine.d.b) () -> a((org.andengine.d.c) scene -> a(scene, () -> R.setScene(scene))));
	}

	@Override
	protected void onResume() {
		super.onResume();
		e();
	}

	@Override
	protected void onPause() {
		super.onPause();
		f();
	}

	protected abstract void onSetContentView();

	/** Creates the engine options. */
	public abstract org.andengine.b.c.b a();

	/** Creates the resources, then calls the callback. */
	public abstract void a(org.andengine.d.b callback);

	/** Creates the scene, then hands it to the callback. */
	public abstract void a(org.andengine.d.c callback);

	/** Fills the scene, then calls the callback. */
	public abstract void a(org.andengine.c.c.e scene, org.andengine.d.d callback);

	/** The game resumes: the update loop runs. */
	public void e() {
		R.start();
	}

	/** The game pauses: the update loop stops. */
	public void f() {
		R.stop();
	}

	public org.andengine.opengl.d.e n() {
		return R.getVertexBufferObjectManager();
	}

	public org.andengine.opengl.c.e o() {
		return R.h();
	}

	public org.andengine.a.c.c p() {
		return R.getSoundManager();
	}

	/** Runs the runnable on the update thread, at the next step of the update loop. */
	public void a(Runnable runnable) {
		R.runOnUpdateThread(runnable);
	}
}
