/*
 * Stand-in for the game engine (org.andengine), not the real library: the game activity whose
 * content view is a layout holding the surface view.
 */
package org.andengine.d.a;

public abstract class g extends b {
	/** The layout. */
	protected abstract int b();

	/** The id of the surface view in the layout. */
	protected abstract int c();

	@Override
	protected void onSetContentView() {
		setContentView(b());
		R.setSurfaceView(findViewById(c()));
	}
}
