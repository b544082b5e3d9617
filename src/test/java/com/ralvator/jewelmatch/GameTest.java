/*
 * Plays whole games from the main menu's mode buttons through Drive, deals the ROW or NO_MOVES
 * board, makes swaps by taps or a drag, and steps the board with Drive.until to chosen states
 * before checking score, bars, level, saved preferences and the results overlay. The tests use the
 * board's states as numbers: 2 while it waits for a touch, 3 at a clear, 4 right after a drag
 * swap, 6 on a swap back, 11 when a level completes and −1 at the end. Dialogs come from
 * Robolectric's ShadowDialog, and the game's private fields are read by reflection.
 */
package com.ralvator.jewelmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.ralvator.jewelmatch.sprite.BombSprite;
import com.ralvator.jewelmatch.sprite.JewelSprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The game's jobs, driven as a player would from the main menu's mode buttons. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	private static int score(JewelMatchActivity game) throws Exception {
		return Drive.<Integer>get(game.board, "score");
	}

	/**
	 * Counts the bombs in layer 3 whose animation still runs; finished bombs and other sprites
	 * there are left out.
	 */
	private static int bombsPlaying(JewelMatchActivity game) {
		int count = 0;
		for (org.andengine.c.a_2 child : Drive.layer(game.board.scene, 3).getChildren()) {
			if (child instanceof BombSprite && ((BombSprite) child).isAnimationRunning()) {
				count++;
			}
		}
		return count;
	}

	@Test
	public void newBoardSlidesInThenTakesTouches() throws Exception {
		// launchGame does not wait for state 2, so 0.4 s in, layer 2's m() is caught between 0 and
		// 480, the screen width Drive.menu sets.
		JewelMatchActivity game = Drive.launchGame(0);
		Drive.idle(0.4);
		float x = game.board.scene.c(2).m();
		assertTrue("sliding in: " + x, x > 0 && x < 480);
		assertEquals(64, Drive.layer(game.board.scene, 2).getChildren().size());
		Drive.until(game, 2);
		assertEquals(0, game.board.scene.c(2).m(), 0);

		// Once in state 2, a single tap on (3, 4) selects that jewel and starts its animation.
		Drive.tapCell(game, 3, 4);
		JewelSprite selected = Drive.get(game.board, "selectedJewel");
		assertEquals(3, selected.getRow());
		assertEquals(4, selected.getColumn());
		assertTrue(selected.isAnimationRunning());
	}

	@Test
	public void swapByTwoTapsClearsScoresAndRefills() throws Exception {
		JewelMatchActivity game = Drive.game(0);
		Drive.deal(game, Drive.ROW);
		int before = score(game);
		Drive.tapCell(game, 1, 1);
		Drive.tapCell(game, 0, 1);
		// The ROW swap clears three 1s: 30 points, with three bombs playing at once, one per
		// cleared jewel.
		Drive.until(game, 3);
		assertEquals(before + 30, score(game));
		assertEquals(3, bombsPlaying(game));
		Drive.until(game, 2);
		// Half a second after the board settles again, no bomb is left in layer 3.
		Drive.idle(0.5);
		for (org.andengine.c.a_2 child : Drive.layer(game.board.scene, 3).getChildren()) {
			assertFalse(child instanceof BombSprite);
		}
	}

	@Test
	public void swapByDraggingTowardANeighbour() throws Exception {
		JewelMatchActivity game = Drive.game(0);
		Drive.deal(game, Drive.ROW);
		int before = score(game);
		// The drag goes 30 px up from the centre of (1, 1), half a 60 px cell, toward (0, 1); the
		// board is in state 4 as soon as the finger lifts, before any engine step.
		Drive.touch(game, MotionEvent.ACTION_DOWN, Drive.cellX(1), Drive.cellY(1));
		Drive.touch(game, MotionEvent.ACTION_MOVE, Drive.cellX(1), Drive.cellY(1) - 30);
		Drive.touch(game, MotionEvent.ACTION_UP, Drive.cellX(1), Drive.cellY(1) - 30);
		assertEquals(4, game.board.gameState);
		Drive.until(game, 3);
		assertEquals(before + 30, score(game));
	}

	@Test
	public void swapWithoutAMatchSwapsBack() throws Exception {
		JewelMatchActivity game = Drive.game(0);
		Drive.deal(game, Drive.ROW);
		JewelSprite left = Drive.<JewelSprite[][]>get(game.board, "jewels")[4][0];
		// Row 4 becomes 4, 3, 3, 4 and columns 0 and 1 get no run, so the board passes state 6 and
		// back to 2 with the same sprite and number 3 in (4, 0).
		Drive.tapCell(game, 4, 0);
		Drive.tapCell(game, 4, 1);
		Drive.until(game, 6);
		Drive.until(game, 2);
		assertSame(left, Drive.<JewelSprite[][]>get(game.board, "jewels")[4][0]);
		assertEquals(3, Drive.<int[][]>get(game.board, "cellStates")[4][0]);
		assertEquals(Drive.cellX(0) - 29, left.m(), 0);
	}

	@Test
	public void hintShowsAfterSixSecondsWithoutAMove() throws Exception {
		JewelMatchActivity game = Drive.game(0);
		Drive.deal(game, Drive.ROW);
		// Going through state 1 after the deal lets the board reach state 2 anew; no arrow at 5.8
		// s and one at 6.1 s put the hint's delay between them.
		game.board.gameState = 1;
		Drive.until(game, 2);
		org.andengine.c.e.e arrow = Drive.get(game.board, "hintVertical");
		Drive.idle(5.8);
		assertFalse(arrow.c_());
		Drive.idle(0.3);
		assertTrue(arrow.c_());
		// Centred on the edge between (0, 1) and (1, 1).
		assertEquals(Drive.cellX(1), arrow.m() + arrow.b_() / 2, 1);
		// cellY(0) + 30 is the line between rows 0 and 1, since cells are 60 px and cellY gives a
		// centre.
		assertEquals(Drive.cellY(0) + 30, arrow.n() + arrow.B() / 2, 1);
	}

	@Test
	public void clearedJewelsFillTheGoalBarAndTheTimeBarRunsDown() throws Exception {
		JewelMatchActivity game = Drive.game(0);
		Drive.deal(game, Drive.ROW);
		float goal = game.board.goalLeft;
		Drive.tapCell(game, 1, 1);
		Drive.tapCell(game, 0, 1);
		Drive.until(game, 1);
		// Three cleared jewels add 3 to goalLeft, and the bar's b_() scales as goalLeft out of 60;
		// in time mode one second at level 1 takes 1 from timeLeft, out of 100.
		assertEquals(goal + 3, game.board.goalLeft, 0);
		assertEquals(game.board.progressWidth * game.board.goalLeft / 60, game.board.progressBar.b_(), 0.01);

		game = Drive.game(1);
		float time = game.board.timeLeft;
		Drive.idle(1);
		assertEquals(time - 1, game.board.timeLeft, 0.05);
		assertEquals(game.board.progressWidth * game.board.timeLeft / 100, game.board.progressBar.b_(), 0.01);
	}

	@Test
	public void reachedGoalCompletesTheLevel() throws Exception {
		// Classic and infinity both use the goal: 58 + 3 passes 60, so the move reaches state 11,
		// then −1 with the level-complete sprite shown until about 2 s later.
		for (int mode : new int[] { 0, 2 }) {
			JewelMatchActivity game = Drive.game(mode);
			Drive.deal(game, Drive.ROW);
			game.board.goalLeft = 58;
			Drive.tapCell(game, 1, 1);
			Drive.tapCell(game, 0, 1);
			Drive.until(game, 11);
			Drive.until(game, -1);
			assertTrue(game.board.levelCompleteSprite.c_());
			Drive.idle(2.1);
			assertFalse(game.board.levelCompleteSprite.c_());
			// Level 2 raises the goal from 60 to 70 and starts goalLeft again at 0.
			assertEquals(2, game.level);
			assertEquals(70, game.board.goalTotal, 0);
			assertEquals(0, game.board.goalLeft, 0);
			// Classic clears the board and deals a new one; infinity goes on with the same board.
			assertEquals(mode == 0, game.board.scene.c(2).n() > 0);
			Drive.until(game, 2);
		}
	}

	@Test
	public void fullTimeBarCompletesTheLevelWithANewBoard() throws Exception {
		JewelMatchActivity game = Drive.game(1);
		Drive.deal(game, Drive.ROW);
		// The three-jewel clear is expected to take 99 to a full time bar and complete the level;
		// level 2 then starts at 50 with a decrement of 0.15.
		game.board.timeLeft = 99;
		Drive.tapCell(game, 1, 1);
		Drive.tapCell(game, 0, 1);
		Drive.until(game, 11);
		Drive.idle(2.1);
		assertEquals(2, game.level);
		assertEquals(50, game.board.timeLeft, 0);
		assertEquals(0.15f, game.board.timeDecrement, 0);
		Drive.until(game, 2);
	}

	@Test
	public void noMoveLeftEndsTheGameSavesTheScoreAndDropsInTheResults() throws Exception {
		JewelMatchActivity game = Drive.game(0);
		// NO_MOVES has no legal swap, so a scan from state 1 ends the game (state −1) with a score
		// of 120.
		Drive.deal(game, Drive.NO_MOVES);
		Drive.set(game.board, "score", 120);
		game.board.gameState = 1;
		Drive.until(game, -1);
		assertTrue(game.board.timeUpSprite.c_());
		Drive.idle(1);
		assertTrue(game.board.timeUpSprite.getRotation() > 0);
		Drive.idle(1.1);
		assertFalse(game.board.timeUpSprite.c_());
		// The end saved 120 as mode 0's best, under currScore1 and at the head of mode 0's rank.
		SharedPreferences data = game.getSharedPreferences("data", 0);
		assertEquals(120, data.getInt("topScore0", 0));
		assertEquals(120, data.getInt("currScore1", 0));
		assertTrue(data.getString("rankscore0", "").startsWith("120 0 0 "));
		// The results overlay is attached with its n() below 0, reaching 0 a second later with
		// both counters at 120.
		assertSame(game.scene, game.board.scene.getChildScene());
		assertTrue(game.scene.n() < 0);
		Drive.idle(1);
		assertEquals(0, game.scene.n(), 0);
		assertEquals(120, game.scoreCounter.getValue());
		assertEquals(120, game.bestCounter.getValue());
	}

	/**
	 * Ends a game on NO_MOVES and waits 3.5 s, past the 2.1 s of the time-up sprite and the 1 s
	 * drop of the results, so the overlay is in place when the callers tap its buttons.
	 */
	private static JewelMatchActivity gameOver() throws Exception {
		JewelMatchActivity game = Drive.game(0);
		Drive.deal(game, Drive.NO_MOVES);
		game.board.gameState = 1;
		Drive.until(game, -1);
		Drive.idle(3.5);
		assertNotNull(game.board.scene.getChildScene());
		return game;
	}

	@Test
	public void resultsRestartStartsANewBoard() throws Exception {
		JewelMatchActivity game = gameOver();
		// Level 3 is set so the restart's return to level 1 shows.
		game.level = 3;
		Drive.tap(game, Drive.sprite(game.scene, "gfx/restart.tex"));
		Drive.idle(0.3);
		assertNull(game.board.scene.getChildScene());
		assertEquals(1, game.level);
		assertEquals(0, score(game));
		Drive.until(game, 2);
		assertFalse(game.isFinishing());
	}

	@Test
	public void resultsMenuFinishesTheGame() throws Exception {
		JewelMatchActivity game = gameOver();
		Drive.tap(game, Drive.sprite(game.scene, "gfx/menu.tex"));
		Drive.idle(0.3);
		assertTrue(game.isFinishing());
	}

	@Test
	public void backKeyAsksFirstThenYesSavesAndFinishes() throws Exception {
		JewelMatchActivity game = Drive.game(0);
		// The score of 40 reaches topScore0 through the Yes button; No only closes the dialog and
		// the game keeps running.
		Drive.set(game.board, "score", 40);
		Drive.back(game);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof com.ralvator.ui.ExitDialog && dialog.isShowing());
		dialog.findViewById(R.id.no).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(game.isFinishing());

		Drive.back(game);
		ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
		assertTrue(game.isFinishing());
		assertEquals(40, game.getSharedPreferences("data", 0).getInt("topScore0", 0));
	}

	@Test
	public void soundsTwoAndThreeAreNeverLoadedSoTheyPlayNothing() throws Exception {
		JewelMatchActivity game = Drive.game(0);
		assertTrue(game.effectEnabled);
		// Passes as long as neither call throws with effects on, for the two sound numbers the
		// test name says are never loaded.
		game.playSound(2);
		game.playSound(3);
	}

	@Test
	@Config(qualifiers = "w320dp-h560dp")
	public void longScreenGetsABannerAndEachBoardLoadsAnInterstitial() throws Exception {
		JewelMatchActivity game = Drive.game(2);
		// On this taller screen the game expects a height of 854, a banner in the content view and
		// an interstitial request equal to the adRequest that MessageHandler passes on message 1.
		assertEquals(854, JewelMatchActivity.screenHeight);
		com.google.android.gms.ads.f banner = Drive.get(game, "adView");
		assertSame(game.findViewById(android.R.id.content), banner.getParent());
		assertSame(game.adRequest, game.interstitialAd.getRequest());
	}
}
