/*
 * Stand-in for the game engine (org.andengine), not the real library: the animated sprite, which
 * shows one tile of a tiled region and plays frame animations in the update loop.
 */
package org.andengine.c.e;

public class a_2 extends e {
	private long[] durations;
	private int[] frames;
	private int loopsLeft;
	private b listener;
	private boolean running;
	private int step;
	private float stepElapsed;

	public a_2(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y, region, vertexBufferObjectManager);
	}

	public a_2(float x, float y, float width, float height, org.andengine.opengl.c.c.c region,
			org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y, width, height, region, vertexBufferObjectManager);
	}

	/** Plays the frames, each for its milliseconds, loopCount more times after the first pass. */
	public void a(long[] frameMs, int[] frames, int loopCount, b listener) {
		this.durations = frameMs;
		this.frames = frames;
		this.loopsLeft = loopCount;
		this.listener = listener;
		step = 0;
		stepElapsed = 0;
		running = true;
		e(frames[0]);
		if (listener != null) {
			listener.a(this, loopCount);
		}
	}

	/** Plays every tile in turn, endlessly. */
	public void a(long frameMs) {
		a(frameMs, true, null);
	}

	/** Plays every tile in turn, endlessly or once. */
	public void a(long frameMs, boolean loop, b listener) {
		int count = getTiledTextureRegion().getTileCount();
		long[] frameDurations = new long[count];
		int[] tiles = new int[count];
		for (int i = 0; i < count; i++) {
			frameDurations[i] = frameMs;
			tiles[i] = i;
		}
		a(frameDurations, tiles, loop ? -1 : 0, listener);
	}

	/** Stops the animation and shows the tile. */
	public void d(int tile) {
		running = false;
		e(tile);
	}

	/** Shows the tile. */
	public void e(int tile) {
		getTiledTextureRegion().setCurrentTile(tile);
	}

	public boolean isAnimationRunning() {
		return running;
	}

	public org.andengine.opengl.c.c.c getTiledTextureRegion() {
		return (org.andengine.opengl.c.c.c) getTextureRegion();
	}

	@Override
	protected void onUpdate(float seconds) {
		if (!running) {
			return;
		}
		stepElapsed += seconds * 1000;
		while (running && stepElapsed >= durations[step]) {
			stepElapsed -= durations[step];
			step++;
			if (step == frames.length) {
				if (loopsLeft == 0) {
					running = false;
					if (listener != null) {
						listener.a(this);
					}
					return;
				}
				if (loopsLeft > 0) {
					loopsLeft--;
				}
				step = 0;
			}
			// Unlike AndEngine, this never calls the listener's frame-change or loop-end methods.
			e(frames[step]);
		}
	}
}
