/*
 * Stand-in for the game engine (org.andengine), not the real library: a music track. No sound is
 * made; it keeps whether it plays.
 */
package org.andengine.a.b;

public class a_2 {
	private final String file;
	private boolean looping;
	private boolean playing;

	a_2(String file) {
		this.file = file;
	}

	public void a(boolean looping) {
		this.looping = looping;
	}

	/** Plays or resumes. */
	public void d() {
		playing = true;
	}

	/** Pauses. */
	public void e() {
		playing = false;
	}

	public boolean i() {
		return playing;
	}

	public boolean isLooping() {
		return looping;
	}

	public String getFile() {
		return file;
	}
}
