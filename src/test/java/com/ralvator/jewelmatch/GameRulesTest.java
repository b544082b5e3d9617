/*
 * Checks the scoring, cascade, refill, bar, rank and number-display rules by dealing hand-made 8
 * by 8 boards through Drive, making a move with two taps and stepping the main looper, then
 * reading the board's private fields by reflection. The helper clears follows one move to its end
 * and returns the points and jewel count of each clear, so a test can tell a swap's own clear from
 * the cascades after it. The rank checks write and read the same data preferences that the menu's
 * rank dialog shows.
 */
package com.ralvator.jewelmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.Point;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvator.jewelmatch.sprite.JewelSprite;
import com.ralvator.ui.NumberDisplay;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The rules the game's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {
	/** Swapping (2, 0) with (3, 0) lines up three 1s in column 0. */
	private static final String[] COLUMN = { "12121212", "14343434", "56565656", "12121212", "34343434", "56565656",
			"12121212", "34343434" };

	/** Swapping (0, 0) with (1, 0) lines up 1s in row 1 and in column 0 through (1, 0). */
	private static final String[] CROSSING = { "12121212", "31143434", "16565656", "12121212", "34343434", "56565656",
			"12121212", "34343434" };

	/** Swapping (3, 2) with (4, 2) clears column 2 from row 4 down; the fall then lines up three 5s in row 5. */
	private static final String[] CASCADE = { "12121212", "34343434", "56565656", "12121212", "34343434", "55165656",
			"12121212", "34343434" };

	private static int score(JewelMatchActivity game) throws Exception {
		return Drive.<Integer>get(game.board, "score");
	}

	/**
	 * The first tap selects a jewel and the second names its neighbour, which is how a player
	 * swaps by tapping.
	 */
	private static void swap(JewelMatchActivity game, int row, int column, int otherRow, int otherColumn) {
		Drive.tapCell(game, row, column);
		Drive.tapCell(game, otherRow, otherColumn);
	}

	/** The points and the number of jewels of each clear (state 3) until the board takes touches again. */
	private static List<int[]> clears(JewelMatchActivity game) throws Exception {
		List<int[]> clears = new ArrayList<>();
		int score = score(game);
		int last = game.board.gameState;
		while (true) {
			// Advances by one engine step per read, the same stride Drive.until uses.
			Drive.idle(org.andengine.b.d.STEP_MILLIS / 1000.0);
			int state = game.board.gameState;
			// A clear is recorded once, on the step the board enters state 3; the score difference
			// since the last record goes with it, so the first entry also holds any points taken
			// before that clear.
			if (state == 3 && last != 3) {
				clears.add(new int[] { score(game) - score, Drive.<List<?>>get(game.board, "matches").size() });
				score = score(game);
			}
			// Returns at the first read in state 2; if the board is back in state 2 after one
			// step, the list is empty and a caller's get(0) throws.
			if (state == 2) {
				return clears;
			}
			last = state;
		}
	}

	@Test
	public void swapsClearColumnsAndCrossingRunsOnce() throws Exception {
		JewelMatchActivity game = Drive.game(0);
		Drive.deal(game, COLUMN);
		// Column 0 holds 1, 1, 5, 1 in rows 0 to 3, so swapping rows 2 and 3 puts three 1s in rows
		// 0 to 2 for 3 × 10 = 30; the lower cell is tapped first here.
		swap(game, 3, 0, 2, 0);
		assertEquals(30, clears(game).get(0)[0]);

		Drive.deal(game, CROSSING);
		// Row 1 gets 1s in columns 0 to 2 and column 0 gets 1s in rows 1 to 3; (1, 0) is in both,
		// so 3 + 3 − 1 = 5 jewels score 50, not 60.
		swap(game, 0, 0, 1, 0);
		assertEquals(50, clears(game).get(0)[0]);
	}

	@Test
	public void cascadesScoreTimesTheComboWhichANewMoveResets() throws Exception {
		JewelMatchActivity game = Drive.game(0);
		// The same deal and move twice: the second pass's first clear still scoring 30 is what
		// shows the new move reset the combo that the first pass's cascade raised.
		for (int move = 0; move < 2; move++) {
			Drive.deal(game, CASCADE);
			// The swap puts 1s in column 2 at rows 4 to 6, for 3 × 10 = 30.
			swap(game, 3, 2, 4, 2);
			List<int[]> clears = clears(game);
			assertEquals(30, clears.get(0)[0]);
			// The fall's own run, and any the new jewels make with it, score 10 x 2 a jewel.
			assertTrue(clears.get(1)[1] >= 3);
			assertEquals(clears.get(1)[1] * 10 * 2, clears.get(1)[0]);
		}
	}

	@Test
	public void cascadeScanClearsAJewelOfTwoRunsOnce() throws Exception {
		JewelMatchActivity game = Drive.game(0);
		// Row 0 has three 1s and column 0 four, sharing (0, 0): six jewels.
		Drive.deal(game, "11121212", "14343434", "16565656", "12121212", "34343434", "56565656", "12121212", "34343434");
		// With combo zeroed and the state set to 1 by hand, the dealt board is scanned with no
		// swap; 120 is 6 jewels × 10 × 2, each of the six counted once.
		Drive.set(game.board, "combo", 0);
		int before = score(game);
		game.board.gameState = 1;
		Drive.until(game, 3);
		assertEquals(before + 6 * 10 * 2, score(game));
	}

	@Test
	public void fallAndRefillLeaveNoHole() throws Exception {
		JewelMatchActivity game = Drive.game(0);
		Drive.deal(game, CROSSING);
		swap(game, 0, 0, 1, 0);
		// Waiting for 3 and then for 2 sees the clear, fall and refill through, rather than
		// stopping at a state 2 from before the clear.
		Drive.until(game, 3);
		Drive.until(game, 2);
		int[][] states = Drive.get(game.board, "cellStates");
		JewelSprite[][] jewels = Drive.get(game.board, "jewels");
		Point[][] points = Drive.get(game.board, "cellPoints");
		org.andengine.c.a_2 layer = Drive.layer(game.board.scene, 2);
		// Only in-use children count, so 64 means one live jewel for each of the 8 × 8 cells.
		int shown = 0;
		for (org.andengine.c.a_2 child : layer.getChildren()) {
			shown += ((JewelSprite) child).isInUse() ? 1 : 0;
		}
		assertEquals(64, shown);
		for (int i = 0; i < 8; i++) {
			for (int j = 0; j < 8; j++) {
				// For every cell, the board's number, the sprite's type, parent layer, stored row
				// and column, its m() and n() against the cell's point, and its tag must all
				// agree.
				JewelSprite jewel = jewels[i][j];
				assertTrue(states[i][j] >= 1 && states[i][j] <= 6);
				assertEquals(states[i][j] - 1, jewel.getType());
				assertSame(layer, jewel.getParent());
				assertEquals(i, jewel.getRow());
				assertEquals(j, jewel.getColumn());
				assertEquals(points[i][j].x, jewel.m(), 0);
				assertEquals(points[i][j].y, jewel.n(), 0);
				assertNotEquals(JewelSprite.FALLING_TAG, jewel.f());
			}
		}
	}

	@Test
	public void goalBarStopsAtFull() throws Exception {
		JewelMatchActivity game = Drive.game(0);
		Drive.deal(game, Drive.ROW);
		// 58 plus the three jewels of the ROW swap would be 61; the expected 60 shows the goal is
		// capped at full, with the bar at its whole progressWidth.
		game.board.goalLeft = 58;
		swap(game, 1, 1, 0, 1);
		Drive.until(game, 1);
		assertEquals(60, game.board.goalLeft, 0);
		assertEquals(game.board.progressWidth, game.board.progressBar.b_(), 0);
	}

	@Test
	public void timeBarRunsDownFasterEachLevelAndEndsTheGameAtZero() throws Exception {
		JewelMatchActivity game = Drive.game(1);
		// 0.15 is the decrement GameTest finds at level 2; at level 1 one second takes exactly 1,
		// so here one second takes 1 + 0.15 = 1.15.
		game.board.timeDecrement = 0.15f;
		float time = game.board.timeLeft;
		Drive.idle(1);
		assertEquals(time - 1.15f, game.board.timeLeft, 0.05);

		// 0.05 left with 0.1 s run would go to −0.05; the time stops at 0 instead, the bar
		// empties, the results overlay becomes the child scene and mode 1's rank is saved.
		game.board.timeLeft = 0.05f;
		Drive.idle(0.1);
		assertEquals(0, game.board.timeLeft, 0);
		assertEquals(0, game.board.progressBar.b_(), 0);
		assertSame(game.scene, game.board.scene.getChildScene());
		assertTrue(game.getSharedPreferences("data", 0).contains("rankscore1"));
	}

	/**
	 * Builds the stored rank format: 50 scores, each followed by a space, padded with 0s; any past
	 * 50 are dropped.
	 */
	private static String ranks(int... scores) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < 50; i++) {
			text.append(i < scores.length ? scores[i] : 0).append(' ');
		}
		return text.toString();
	}

	@Test
	public void rankKeepsFiftyScoresHighestFirstAsTheRankDialogShows() throws Exception {
		JewelMatchActivity game = Drive.game(0);
		SharedPreferences data = game.getSharedPreferences("data", 0);
		data.edit().putInt("topScore0", 300).commit();
		Drive.set(game.board, "score", 120);
		// The expected string puts the stored best of 300 ahead of the new 120, highest first, and
		// topScore0 stays 300 because 120 is lower.
		game.board.saveProgress();
		assertEquals(ranks(300, 120), data.getString("rankscore0", null));
		assertEquals(300, data.getInt("topScore0", 0));

		int[] full = new int[50];
		for (int i = 0; i < 50; i++) {
			// A full rank of 500 down to 10 in steps of 10, so its lowest entry, full[49], is 10.
			full[i] = 500 - i * 10;
		}
		data.edit().putString("rankscore0", ranks(full)).commit();
		Drive.set(game.board, "score", 5);
		// 5 is below the lowest kept score of 10, so the rank is left as it was.
		game.board.saveProgress();
		assertEquals(ranks(full), data.getString("rankscore0", null));
		Drive.set(game.board, "score", 15);
		// 15 beats 10 but not 20, so it takes the last place and 10 drops out of the fifty.
		game.board.saveProgress();
		full[49] = 15;
		assertEquals(ranks(full), data.getString("rankscore0", null));

		// The first rank button on the mode page is mode 0's, so its dialog must show rows 0, 48
		// and 49 as 500, 20 and 15.
		MainActivity menu = Drive.menu().get();
		Drive.tap(menu, Drive.sprite(Drive.scene(menu), "gfx/start.tex"));
		Drive.idle(0.7);
		Drive.tap(menu, Drive.sprites(Drive.scene(menu), "gfx/rank.tex").get(0));
		Drive.idle(0.2);
		ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list);
		for (int row : new int[] { 0, 48, 49 }) {
			TextView score = list.getAdapter().getView(row, null, list).findViewById(R.id.scoretext);
			assertEquals(String.valueOf(full[row]), score.getText().toString());
		}
	}

	@Test
	public void numberDisplayHidesLeadingDigitsAndResetsPastItsDigits() throws Exception {
		JewelMatchActivity game = Drive.game(0);
		NumberDisplay level = game.board.levelCounter;
		org.andengine.c.e.a_2[] digits = Drive.get(level, "digitSprites");
		float x = Drive.<Float>get(level, "x");
		// 42 needs two of the slots 0 to 2, so slot 0 is the leading digit expected hidden and
		// slots 1 and 2 show tiles 4 and 2.
		level.setValue(42);
		assertFalse(digits[0].c_());
		assertEquals(4, digits[1].getTiledTextureRegion().getCurrentTile());
		assertEquals(2, digits[2].getTiledTextureRegion().getCurrentTile());
		// Centred: the two digits move right by half the hidden slot (16 px).
		assertEquals(x + 8, digits[1].m(), 0);
		assertEquals(x + 24, digits[2].m(), 0);

		// 1000 has four digits, more than the three slots, so the display resets to 0 and shows it
		// as tile 0 in slot 2 alone.
		level.setValue(1000);
		assertEquals(0, level.getValue());
		assertFalse(digits[1].c_());
		assertTrue(digits[2].c_());
		assertEquals(0, digits[2].getTiledTextureRegion().getCurrentTile());
	}
}
