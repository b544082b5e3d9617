package com.ralvator.jewelmatch;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.ralvator.jewelmatch.sprite.JewelSprite;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives the app as a player would: taps and drags on the surface view in camera coordinates, the
 * back key, and time on the main looper's clock. Also deals a chosen board.
 */
final class Drive {
	/**
	 * Indexed by mode, the intent's "mode" extra: 0 classic, 1 time, 2 infinity.
	 */
	static final String[] MODE_BUTTONS = { "gfx/classicmode.tex", "gfx/timemode.tex", "gfx/infinitymode.tex" };

	/** No run and no legal swap: rows of pairs 1/2, 3/4, 5/6. */
	static final String[] NO_MOVES = { "12121212", "34343434", "56565656", "12121212", "34343434", "56565656",
			"12121212", "34343434" };

	/** One legal swap, (0, 1) with (1, 1), which lines up three 1s in row 0. */
	static final String[] ROW = { "12121212", "31343434", "56565656", "12121212", "34343434", "56565656", "12121212",
			"34343434" };

	private Drive() {
	}

	/** The main menu, started with the statics that a new app process has. */
	static ActivityController<MainActivity> menu() {
		// Statics outlive each test in one JVM, so they are reset; 480 by 720 is the camera size
		// that touch() scales by.
		MainActivity.screenWidth = 480;
		MainActivity.screenHeight = 720;
		GameBoard.boardOffsetY = 130;
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	/** Goes from the main menu to the mode page and starts the game through the mode's button. */
	static JewelMatchActivity launchGame(int mode) throws Exception {
		ActivityController<MainActivity> menu = menu();
		tap(menu.get(), sprite(scene(menu.get()), "gfx/start.tex"));
		// 0.7 s lets the slide to the mode page end in menu state 2.
		idle(0.7);
		tap(menu.get(), sprite(scene(menu.get()), MODE_BUTTONS[mode]));
		// Gives the mode button's press time to start the game activity.
		idle(0.2);
		Intent intent = shadowOf(menu.get()).getNextStartedActivity();
		// The menu is paused, as when another activity comes to the front.
		menu.pause();
		// The board's random is replaced right after, with a fixed seed, so refills repeat from
		// run to run.
		JewelMatchActivity game = Robolectric.buildActivity(JewelMatchActivity.class, intent).setup().get();
		set(game.board, "random", new Random(7));
		return game;
	}

	/** The game in the mode, once its first board takes touches and its explosions are over. */
	static JewelMatchActivity game(int mode) throws Exception {
		JewelMatchActivity game = launchGame(mode);
		// State 2 is the board taking touches; 0.5 s more lets the first explosions end.
		until(game, 2);
		idle(0.5);
		return game;
	}

	static org.andengine.c.c.e scene(Activity activity) throws Exception {
		return ((org.andengine.b.d) get(activity, "R")).getScene();
	}

	static org.andengine.c.a_2 layer(org.andengine.c.c.e scene, int index) {
		return (org.andengine.c.a_2) scene.c(index);
	}

	static void idle(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
	}

	/** Runs the game until the board reaches the state; fails after 30 s. */
	static void until(JewelMatchActivity game, int state) {
		// Bounded by 30 s of engine steps, so a board stuck in one state fails the test instead of
		// hanging it.
		for (int frame = 0; game.board.gameState != state; frame++) {
			if (frame > 30 * 1000 / org.andengine.b.d.STEP_MILLIS) {
				throw new AssertionError("The board never reached state " + state + "; it is in " + game.board.gameState);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(org.andengine.b.d.STEP_MILLIS));
		}
	}

	static View surface(Activity activity) {
		return activity.findViewById(activity instanceof MainActivity ? R.id.main_surface : R.id.andengine_surface);
	}

	/** Sends one touch event at camera coordinates (x, y). */
	static void touch(Activity activity, int action, float x, float y) {
		View view = surface(activity);
		// Maps camera units to view pixels: with a 960 px wide view, x 240 is sent as 480.
		float scaleX = view.getWidth() / (float) MainActivity.screenWidth;
		float scaleY = view.getHeight() / (float) MainActivity.screenHeight;
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x * scaleX, y * scaleY, 0);
		view.dispatchTouchEvent(event);
		// The event goes back to its pool and must not be used after this.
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

	static float cellX(int column) {
		// Cells are 60 px and +30 aims at the centre: column 2 is boardOffsetX + 150.
		return GameBoard.boardOffsetX + column * 60 + 30;
	}

	static float cellY(int row) {
		// Row 0 with boardOffsetY 130 gives 160.
		return GameBoard.boardOffsetY + row * 60 + 30;
	}

	static void tapCell(JewelMatchActivity game, int row, int column) {
		tap(game, cellX(column), cellY(row));
	}

	/** Presses and releases the back key, as the window hands it to the activity. */
	static void back(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** The sprites under the root that show the texture, in the order they were attached. */
	static List<org.andengine.c.e.e> sprites(org.andengine.c.a_2 root, String texture) {
		List<org.andengine.c.e.e> found = new ArrayList<>();
		// Matches on the texture's source path, so every sprite sharing one texture is found.
		if (root instanceof org.andengine.c.e.e && ((org.andengine.c.e.e) root).getTextureRegion().getSource().equals(texture)) {
			found.add((org.andengine.c.e.e) root);
		}
		for (org.andengine.c.a_2 child : root.getChildren()) {
			found.addAll(sprites(child, texture));
		}
		return found;
	}

	static org.andengine.c.e.e sprite(org.andengine.c.a_2 root, String texture) {
		List<org.andengine.c.e.e> found = sprites(root, texture);
		// The texture path becomes the failure message when nothing shows it.
		assertNotNull(texture, found.isEmpty() ? null : found);
		return found.get(0);
	}

	/** Puts jewels of the given types (1 to 6, one digit a cell) on the board, as the board deals them. */
	static void deal(JewelMatchActivity game, String... rows) throws Exception {
		GameBoard board = game.board;
		int[][] states = get(board, "cellStates");
		JewelSprite[][] jewels = get(board, "jewels");
		Point[][] points = get(board, "cellPoints");
		// Rows must be 8 strings of 8 digits; fewer rows or shorter strings throw.
		for (int i = 0; i < 8; i++) {
			for (int j = 0; j < 8; j++) {
				// The old jewels are freed first, so the pool can hand them out again below.
				jewels[i][j].q();
				jewels[i][j].setInUse(false);
			}
		}
		for (int i = 0; i < 8; i++) {
			for (int j = 0; j < 8; j++) {
				// The digit '3' gives state 3, and getJewelSprite is then asked for type 2.
				states[i][j] = rows[i].charAt(j) - '0';
				jewels[i][j] = game.getJewelSprite(states[i][j] - 1);
				jewels[i][j].setInUse(true);
				jewels[i][j].setCell(i, j);
				// Placed right on the cell's point, so no dealt jewel is left mid-fall.
				jewels[i][j].a_(points[i][j].x, points[i][j].y);
				// Layer 2 is the jewel layer the tests count and look in.
				board.scene.c(2).b(jewels[i][j]);
			}
		}
	}

	@SuppressWarnings("unchecked")
	static <T> T get(Object owner, String name) throws Exception {
		return (T) field(owner.getClass(), name).get(owner);
	}

	static void set(Object owner, String name, Object value) throws Exception {
		field(owner.getClass(), name).set(owner, value);
	}

	private static Field field(Class<?> type, String name) throws NoSuchFieldException {
		// getDeclaredField sees only a class's own fields, so the superclasses are searched too.
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(name);
				// Needed to read and write private fields.
				field.setAccessible(true);
				return field;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}
}
