/*
 * Runs an 8-by-8 jewel-matching board as a state machine that updateGame drives once per frame by
 * dispatching on gameState. Input from selectJewel or onDrag picks two neighbouring jewels and
 * starts the swap animation. resolveSwap then either clears runs of three or more and moves to
 * collapsing, or plays the swap back. Collapsing drops jewels and spawns replacements above the
 * grid, then loops through findAllMatches until no run is left, after which checkNoMoreMoves looks
 * for any legal swap. cellStates and jewels are parallel grids that every step keeps in step,
 * initSprites must run before the first updateGame, and scores go to the SharedPreferences file
 * "data", keyed by game mode.
 */
package com.ralvator.jewelmatch;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;

import com.ralvator.jewelmatch.sprite.BombSprite;
import com.ralvator.jewelmatch.sprite.HintSprite;
import com.ralvator.jewelmatch.sprite.JewelSprite;
import com.ralvator.ui.NumberDisplay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import org.andengine.c.c_2;

public class GameBoard {
	/**
	 * Board size in cells; the grid is drawn with 60-unit cells, so it spans 480 units each way,
	 * which the layout in the constructor and initSprites assumes.
	 */
	static final int NUM_COLS = 8;
	static final int NUM_ROWS = 8;
	static final int STATE_ANIMATE_SWAP = 4;
	static final int DIRECTION_LEFT = 0;
	static final int DIRECTION_RIGHT = 1;
	static final int DIRECTION_UP = 2;
	static final int DIRECTION_DOWN = 3;
	/**
	 * Static, so every board shares it; the constructor recomputes it to centre the 480-unit grid,
	 * and initSprites reads it to place the cells.
	 */
	public static int boardOffsetX = 0;
	public static int boardOffsetY = 130;
	final JewelMatchActivity activity;
	public org.andengine.c.c.e scene;
	/**
	 * States handled by updateGame: 1 runs findAllMatches, 3 collapseJewels, 4 animateSwap, 5
	 * resolveSwap, 6 animateSwapBack, 8 checkNoMoreMoves, 9 saveScore, 10 showTimeUp and 11
	 * showLevelComplete; -1, 2 and any other value do nothing there, and 2 is the state in which
	 * the hint timer runs.
	 */
	public int gameState;
	private org.andengine.c.e.e[][] cellSprites;
	private JewelSprite[][] jewels;
	org.andengine.c.e.e progressBar;
	float progressWidth;
	float timeTotal;
	float timeLeft;
	float timeDecrement;
	float goalTotal;
	float goalLeft;
	/**
	 * Counts cascades since the last fresh selection; findAllMatches raises it before scoring, and
	 * selectJewel sets it back to 0 when a first jewel is picked.
	 */
	private int combo;
	int gameMode;
	private int stateSwapDirection;
	private int score;
	private boolean savedScore;
	/**
	 * -1 until a legal move has been found, 0 when canSwap last found a horizontal move and 1 for
	 * a vertical one; updateGame picks the arrow sprite from it.
	 */
	private int hintState;
	private float hintElapsed;
	/**
	 * Per-cell jewel type indexed [row][column], parallel to jewels: 1 to 6 for a live jewel, 0
	 * for a cell cleared by a match and waiting to collapse, -1 for an empty cell after
	 * restartGame.
	 */
	private int[][] cellStates;
	/**
	 * Target coordinates for each cell's jewel, set in initSprites one unit inside the cell
	 * sprite.
	 */
	private Point[][] cellPoints;
	private JewelSprite selectedJewel;
	private JewelSprite swappingJewel;
	private org.andengine.c.a.g enterModifier;
	private NumberDisplay scoreCounter;
	NumberDisplay levelCounter;
	private NumberDisplay bestCounter;
	org.andengine.c.e.e timeUpSprite;
	org.andengine.c.e.e levelCompleteSprite;
	private HintSprite hintVertical;
	private HintSprite hintHorizontal;
	private Random random;
	/**
	 * Jewels cleared in the current step; collapseJewels relies on its order matching
	 * collapsedJewels index for index.
	 */
	private ArrayList matches;
	private ArrayList xMatches;
	private ArrayList yMatches;
	/**
	 * Replacement sprites made by generateJewel, in the same order as the matches they replace.
	 */
	private ArrayList collapsedJewels;
	private ArrayList holes;
	/**
	 * Keyed by getKey(row, column), so a jewel lying in several runs is cleared once.
	 */
	private HashMap multiMatches;
	/**
	 * False until the first updateGame, which builds the board instead of dispatching on
	 * gameState.
	 */
	private boolean init;
	public int touchDownX;
	public int touchDownY;

	/**
	 * Builds the fixed parts of the screen on four scene layers; the grid, counters and jewel
	 * arrays are created later by initSprites. Layer 0 holds backgrounds, layer 1 the cell
	 * sprites, layer 2 the jewels and layer 3 the frames, overlays, hint arrows and bombs.
	 */
	public GameBoard(final int mode, org.andengine.c.c.e s, JewelMatchActivity act) {
		timeDecrement = 0.0F;
		goalLeft = 0.0F;
		combo = 0;
		savedScore = false;
		init = false;
		gameState = -1;
		hintState = -1;
		stateSwapDirection = 0;
		gameMode = 0;
		scene = s;
		activity = act;
		gameMode = mode;
		// The four layers are created first because every later call addresses them by index 0 to
		// 3.
		for (int i = 0; i < 4; i++) {
			scene.b(new org.andengine.c.a_2());
		}
		scene.a(
				false);
		scene.c(0).b(
				new org.andengine.c.e.e(0.0F, 0.0F, JewelMatchActivity.screenWidth,
						JewelMatchActivity.screenHeight, act.backgroundTexture, act.n()));
		scene.c(0).b(
				new org.andengine.c.e.e(0.0F, 0.0F, act.topTexture, act.n()));
		// Only an 800-tall screen moves the board down to 150; otherwise boardOffsetY keeps its
		// current value.
		if (JewelMatchActivity.screenHeight == 800) {
			boardOffsetY = 150;
		}
		// Centres the 480-wide grid: a 480-wide screen gives 0, a 540-wide one gives 30.
		boardOffsetX = (JewelMatchActivity.screenWidth - 480) / 2;
		scene.c(3).b(
				new org.andengine.c.e.e(boardOffsetX, boardOffsetY, act.blockTopTexture, act.n()));
		// Placed 10 units below the bottom of the grid, which ends at boardOffsetY + 8 * 60.
		org.andengine.c.e.e spr = 
				new org.andengine.c.e.e(0.0F, boardOffsetY + 480 + 10, act.timeBackgroundTexture, act.n());
		scene.c(3).b(spr);

		scene.c(0).b(
				new org.andengine.c.e.e(0.0F, spr.n() + spr.B() + 5.0F, act.downTexture, act
						.n()));
		org.andengine.c.e.e s1 = new org.andengine.c.e.e(0.0F, 0.0F, act.modeTexture, act.n());
		scene.c(0).b(s1);
		s1.a_(
				(JewelMatchActivity.screenWidth - s1.b_()) / 2.0F, spr.n()
						+ spr.B() + 5.0F);
		progressBar = new org.andengine.c.e.e(0.0F, 0.0F, act.timeBarTexture, act.n());
		progressBar.a_(21.0F, spr.n() + 6.0F);
		scene.c(3).b(progressBar);
		// Full bar width, captured once; every later progress update scales it by a ratio from 0
		// to 1, so 50 of 100 seconds left gives half of it.
		progressWidth = progressBar.b_();
		c_2 layer = scene.c(2);
		// Built once here and started through enterModifier.a() by updateGame and restartGame each
		// time the board is filled.
		enterModifier = new org.andengine.c.a.g(0.8F, JewelMatchActivity.screenWidth, layer.m(), layer.n(), layer.n(),
				org.andengine.e.h.a.b.a());
		// Both overlays start hidden and centred on the screen; showTimeUp and showLevelComplete
		// reveal them.
		timeUpSprite = new RotatingSprite(this, 0.0F, 0.0F, act.noMoveTexture, act.n());
		timeUpSprite.a_(
				(JewelMatchActivity.screenWidth - timeUpSprite.b_()) / 2.0F, 
				(JewelMatchActivity.screenHeight - timeUpSprite.B()) / 2.0F);
		timeUpSprite.b(false);
		scene.c(3).b(timeUpSprite);
		levelCompleteSprite = new RotatingBackground(this, 0.0F, 0.0F, act.nextLevelTexture, act.n());
		levelCompleteSprite.a_(
				(JewelMatchActivity.screenWidth - levelCompleteSprite.b_()) / 2.0F,
				(JewelMatchActivity.screenHeight - levelCompleteSprite.B()) / 2.0F);
		levelCompleteSprite.b(false);
		scene.c(3).b(levelCompleteSprite);
		hintHorizontal = new HintSprite(0.0F, 0.0F, act.arrowsHTexture, act.n());
		hintVertical = new HintSprite(0.0F, 0.0F, act.arrowsVTexture, act.n());
		hintHorizontal.b(false);
		hintVertical.b(false);
		hintHorizontal.a(50L);
		hintVertical.a(50L);
		scene.c(3).b(hintHorizontal);
		scene.c(3).b(hintVertical);
		random = new Random();
		matches = new ArrayList();
		xMatches = new ArrayList();
		yMatches = new ArrayList();
		collapsedJewels = new ArrayList();
		multiMatches = new HashMap();
		holes = new ArrayList();
	}

	// Detaches a finished bomb sprite on the update thread.
	void removeBomb(final BombSprite bomb) {
		activity.a(new DelayedRestartTask(this, bomb));
	}

	/**
	 * Builds the multiMatches key by plain concatenation of row and column, so (2, 3) gives "23".
	 */
	private String getKey(final int i, final int j) {
		return String.valueOf(i) + j;
	}

	/**
	 * Refills the cell of a cleared sprite, which collapseEmptyCells has moved to the top free
	 * row. The new jewel gets a random type from 1 to 6 and is placed one 60-unit row above row 0
	 * of that column, to be lined up by removeEmptyCellsGaps and dropped by animateCollapse. It is
	 * not written into jewels here; collapseJewels does that from collapsedJewels.
	 */
	private void generateJewel(final JewelSprite jewel) {
		int i = jewel.getRow();
		int j = jewel.getColumn();
		// getJewelSprite takes a zero-based index, hence the minus one.
		cellStates[i][j] = random.nextInt(6) + 1;
		JewelSprite sprite = activity.getJewelSprite(cellStates[i][j] - 1);
		sprite.a_(cellPoints[i][j].x,
				cellPoints[0][j].y - 60);
		sprite.setInUse(true);
		sprite.setCell(i, j);
		scene.c(2).b(sprite);
		collapsedJewels.add(sprite);
	}

	/**
	 * Starts the drop of a jewel from wherever it now is to its cell's point, as a fixed sequence
	 * of modifiers: a short lift first, the fall, then two 0.06-second settling steps. A null cell
	 * is ignored.
	 */
	private void animateCollapse(final JewelSprite jewel) {
		if (jewel == null) {
			return;
		}
		int i = jewel.getRow();
		int j = jewel.getColumn();
		// Fall time grows with distance at 0.08 seconds per 60-unit row plus 5 units; with 240
		// units to go, f = 0.08 * 245 / 60, about 0.33 seconds.
		float f = 0.08F * ((cellPoints[i][j].y
				- jewel.n() + 5.0F) / 60.0F);
		org.andengine.c.a.k entitymodifier = new org.andengine.c.a.k(
				new JewelFallCallback(this, jewel), new org.andengine.c.a.g(0.06F,
						jewel.m(), jewel.m(), jewel.n(), jewel
								.n() - 10.0F),
				new org.andengine.c.a.h(new org.andengine.c.a.a(f, jewel.o(), 1.0F),
						new org.andengine.c.a.g(f, jewel.m(), jewel.m(), jewel
								.n() - 10.0F, cellPoints[i][j].y)),
				new org.andengine.c.a.g(0.06F, jewel.m(), jewel.m(), cellPoints[i][j].y,
						cellPoints[i][j].y - 10), new org.andengine.c.a.g(0.06F,
						jewel.m(), jewel.m(), cellPoints[i][j].y - 10,
						cellPoints[i][j].y));
		// The falling tag is what isSettled looks for. Match scanning waits until no jewel carries
		// it.
		jewel.b(JewelSprite.FALLING_TAG);
		jewel.a(entitymodifier);
		entitymodifier.a(true);
	}

	/**
	 * Moves a cleared sprite up its column by swapping it, step by step, with the nearest cell
	 * above that is not empty (-1), carrying its cellStates value along and updating each sprite's
	 * cell. For example, a sprite cleared at row 3 in a full column ends at row 0, and the jewels
	 * from rows 0 to 2 now sit in rows 1 to 3. Cleared cells (0) are not skipped, so two cleared
	 * sprites in one column end in rows 0 and 1.
	 */
	private void collapseEmptyCells(final JewelSprite jewel) {
		int i = jewel.getRow();
		int j = jewel.getColumn();
		while (i > 0) {
			int k;
			// Empty cells are stepped over; if only empty cells remain above, the sprite stays
			// where it is.
			for (k = i - 1; k >= 0 && cellStates[k][j] == -1;)
				k--;
			if (k >= 0) {
				JewelSprite sprite = jewels[i][j];
				int l = cellStates[i][j];
				jewels[i][j] = jewels[k][j];
				jewels[i][j].setCell(i, j);
				cellStates[i][j] = cellStates[k][j];
				jewels[k][j] = sprite;
				jewels[k][j].setCell(k, j);
				cellStates[k][j] = l;
				i = k;
			} else {
				return;
			}
		}
	}

	/**
	 * Collects the horizontal run through (i, j) into xMatches, with the centre jewel added last.
	 * Only states 1 through 8 can match, so cleared (0) and empty (-1) cells never form a run.
	 */
	private void getXJewels(final int i, final int j) {
		xMatches.clear();
		if (cellStates[i][j] > 0
				&& cellStates[i][j] <= 8) {
			// Walks left while types are equal; setting k to 0 lets the loop's k-- end it at the
			// first mismatch. In a row of types 5 2 2 2 4 with the centre at column 2, the left
			// walk adds column 1 and stops at column 0, the right walk adds column 3 and stops at
			// column 4, and the centre makes three.
			for (int k = j - 1; k >= 0; k--) {
				if (cellStates[i][j] == cellStates[i][k]) {
					xMatches.add(jewels[i][k]);
				} else {
					k = 0;
				}
			}

			// Same stop trick on the right: l = NUM_COLS ends the loop after the first mismatch.
			for (int l = j + 1; l < NUM_COLS; l++) {
				if (cellStates[i][j] == cellStates[i][l]) {
					xMatches.add(jewels[i][l]);
				} else {
					l = NUM_COLS;
				}
			}

			xMatches.add(jewels[i][j]);
		}
	}

	/**
	 * Vertical counterpart of getXJewels. It fills yMatches and also adds the centre jewel last.
	 */
	private void getYJewels(final int i, final int j) {
		yMatches.clear();
		if (cellStates[i][j] > 0
				&& cellStates[i][j] <= 8) {
			// Same scan up the column, stopping at the first different type; k = 0 followed by k--
			// ends the loop.
			for (int k = i - 1; k >= 0; k--) {
				if (cellStates[i][j] == cellStates[k][j]) {
					yMatches.add(jewels[k][j]);
				} else {
					k = 0;
				}
			}

			// Downward walk; l = NUM_ROWS ends the loop at the first mismatch.
			for (int l = i + 1; l < NUM_ROWS; l++) {
				if (cellStates[i][j] == cellStates[l][j]) {
					yMatches.add(jewels[l][j]);
				} else {
					l = NUM_ROWS;
				}
			}

			yMatches.add(jewels[i][j]);
		}
	}

	/**
	 * Fills every cell with a random type from 1 to 6, placed exactly on its point. It then resets
	 * the hint arrows, level display, progress bar and score for gameMode and sends the lose
	 * message.
	 */
	private void generateBoard() {
		for (int i = 0; i < cellStates.length; i++) {
			for (int j = 0; j < cellStates[i].length; j++) {
				cellStates[i][j] = random.nextInt(6) + 1;
				jewels[i][j] = activity
						.getJewelSprite(cellStates[i][j] - 1);
				jewels[i][j].a_(cellPoints[i][j].x,
						cellPoints[i][j].y);
				jewels[i][j].setInUse(true);
				jewels[i][j].setCell(i, j);
				scene.c(2).b(jewels[i][j]);
			}
		}

		hintHorizontal.b(false);
		hintVertical.b(false);
		levelCounter.setValue(activity.level);
		// Mode 1 is timed and starts half full at 50 of 100 seconds; modes 0 and 2 start with an
		// empty bar towards a goal of 60 cleared jewels.
		if (gameMode == 1) {
			timeDecrement = 0.0F;
			timeTotal = 100.0F;
			timeLeft = timeTotal / 2.0F;
			progressBar.e(progressWidth
					* (timeLeft / timeTotal));
		} else if (gameMode == 0) {
			goalTotal = 60.0F;
			goalLeft = 0.0F;
			progressBar.e(progressWidth
					* (goalLeft / goalTotal));
		} else if (gameMode == 2) {
			goalTotal = 60.0F;
			goalLeft = 0.0F;
			progressBar.e(progressWidth
					* (goalLeft / goalTotal));
		}
		score = 0;
		scoreCounter.setValue(0);
		activity.sendLoseMessage();
	}

	/**
	 * Tests whether swapping cell (i, j) with its right or lower neighbour would form a run. It
	 * swaps the two types in cellStates, scans all four lines through both cells, then swaps back.
	 * Only the sizes of xMatches and yMatches are used, since jewels is not swapped and the
	 * collected sprites are not the moved ones. Checking only right and down still covers every
	 * pair, because each adjacent pair is tried from its left or upper cell.
	 */
	private boolean canSwap(final int i, final int j) {
		if (cellStates[i][j] <= 0) {
			return false;
		}
		boolean found = false;
		if (j + 1 < NUM_COLS
				&& cellStates[i][j + 1] > 0) {
			int k = cellStates[i][j];
			cellStates[i][j] = cellStates[i][j + 1];
			cellStates[i][j + 1] = k;
			getXJewels(i, j);
			if (xMatches.size() >= 3) {
				found = true;
			}
			if (!found) {
				getYJewels(i, j);
				if (yMatches.size() >= 3) {
					found = true;
				}
			}
			if (!found) {
				getXJewels(i, j + 1);
				if (xMatches.size() >= 3) {
					found = true;
				}
			}
			if (!found) {
				getYJewels(i, j + 1);
				if (yMatches.size() >= 3) {
					found = true;
				}
			}
			// The types are swapped back whether or not a run was found, so cellStates is left as
			// it was.
			k = cellStates[i][j];
			cellStates[i][j] = cellStates[i][j + 1];
			cellStates[i][j + 1] = k;
			if (found) {
				hintState = 0;
				// Centres the horizontal arrow on x + 58 of the cell, at the border shared with
				// the right neighbour.
				hintHorizontal.a_(
						cellPoints[i][j].x + 58 - hintHorizontal.b_() / 2.0F,
						cellPoints[i][j].y + 29 - hintHorizontal.B() / 2.0F);
				return true;
			}
		}
		if (i + 1 < NUM_ROWS
				&& cellStates[i + 1][j] > 0) {
			int l = cellStates[i][j];
			cellStates[i][j] = cellStates[i + 1][j];
			cellStates[i + 1][j] = l;
			getXJewels(i, j);
			if (xMatches.size() >= 3) {
				found = true;
			}
			if (!found) {
				getYJewels(i, j);
				if (yMatches.size() >= 3) {
					found = true;
				}
			}
			if (!found) {
				getXJewels(i + 1, j);
				if (xMatches.size() >= 3) {
					found = true;
				}
			}
			if (!found) {
				getYJewels(i + 1, j);
				if (yMatches.size() >= 3) {
					found = true;
				}
			}
			l = cellStates[i][j];
			cellStates[i][j] = cellStates[i + 1][j];
			cellStates[i + 1][j] = l;
			if (found) {
				hintState = 1;
				// Vertical counterpart: the arrow is centred on y + 58, at the border with the
				// cell below.
				hintVertical.a_(
						cellPoints[i][j].x + 29 - hintVertical.b_() / 2.0F,
						cellPoints[i][j].y + 58 - hintVertical.B() / 2.0F);
				return true;
			}
		}
		return false;
	}

	/**
	 * Runs only once every falling jewel has landed; until then gameState stays 1 and the next
	 * frame retries. It collects every run of three or more across the board, clears those jewels
	 * with bomb effects and scores them with the combo multiplier, then moves to state 3. When
	 * nothing matches it moves to state 8 instead.
	 */
	private void findAllMatches() {
		if (isSettled()) {
			matches.clear();
			multiMatches.clear();
			for (int i = 0; i < NUM_ROWS; i++) {
				for (int j = 0; j < NUM_COLS; j++) {
					getXJewels(i, j);
					getYJewels(i, j);
					// A run is found once from each of its cells, so the same jewels are put
					// several times; the map keeps one entry per cell, and a three-long row still
					// yields three entries.
					if (xMatches.size() >= 3) {
						for (int k = 0; k < xMatches.size(); k++) {
							JewelSprite sprite = (JewelSprite) xMatches.get(k);
							multiMatches.put(getKey(sprite.getRow(),
									sprite.getColumn()), sprite);
						}

					}
					if (yMatches.size() >= 3) {
						for (int l = 0; l < yMatches.size(); l++) {
							JewelSprite sprite1 = (JewelSprite) yMatches.get(l);
							multiMatches.put(getKey(sprite1.getRow(),
									sprite1.getColumn()), sprite1);
						}

					}
				}

			}

			// The order of matches follows HashMap iteration rather than board order;
			// collapseJewels only needs matches and collapsedJewels to agree.
			for (Iterator iterator = multiMatches.entrySet().iterator(); iterator
					.hasNext();) {
				java.util.Map.Entry entry = (java.util.Map.Entry) iterator.next();
				matches.add(multiMatches.get(entry.getKey()));
			}

			if (matches.size() == 0) {
				gameState = 8;
			} else {
				activity.playSound(1);
				for (int i1 = 0; i1 < matches.size(); i1++) {
					JewelSprite jewel = (JewelSprite) matches.get(i1);
					int row = jewel.getRow();
					int col = jewel.getColumn();
					int type = jewel.getType();
					// Zeroing the type keeps the cell out of further match scans and out of
					// canSwap until collapseJewels refills it.
					cellStates[row][col] = 0;
					jewel.q();
					BombSprite bomb = activity.getBombSprite(type);
					// Centres the bomb in a 58-unit square at the cell point, using bomb.b_() and
					// bomb.B().
					bomb.a_(cellPoints[row][col].x
							+ (58.0F - bomb.b_()) / 2.0F,
							cellPoints[row][col].y + (58.0F - bomb.B())
									/ 2.0F);
					scene.c(3).b(bomb);
					bomb.setInUse(true);
					bomb.a(50L, false, new DelayedStartCallback(
							this, bomb));
				}

				combo++;
				// combo rises before scoring, so with combo at 0 beforehand, a cascade of 3 pays 3
				// * 10 * 2 = 60 and the next cascade of 3 pays 3 * 10 * 3 = 90.
				score += matches.size() * 10 * (combo + 1);
				gameState = 3;
			}
		}
	}

	/**
	 * Lines up each column's new jewels above the grid so they fall in as a stack. It searches
	 * from the bottom for the first live cell whose sprite n() still equals spawnY, then gives
	 * every live cell from there up to row 0 its own row above the grid. New jewels in rows 0 to 2
	 * give k = 2 and put row 2 at spawnY, row 1 one row higher and row 0 two rows higher.
	 */
	private void removeEmptyCellsGaps() {
		for (int i = 0; i < NUM_COLS; i++) {
			float spawnY = cellPoints[0][i].y - 60;
			int k;
			// If no cell in the column holds a new jewel, k ends at -1 and the column is left
			// alone.
			for (k = 7; k >= 0 && (cellStates[k][i] <= 0
					|| jewels[k][i].n() != spawnY); k--)
				;
			for (int l = k; l >= 0; l--) {
				if (cellStates[l][i] > 0) {
					JewelSprite sprite = jewels[l][i];
					sprite.a_(
							cellPoints[l][i].x,
							cellPoints[0][i].y - (k - l + 1) * 60);
				}
			}
		}
	}

	/**
	 * Applies the matches from the last step. It advances the progress bar, pushes cleared sprites
	 * to the top of their columns, creates replacements and swaps them into jewels, then releases
	 * the old sprites and stacks the new ones above the grid. Finally it starts a fall for every
	 * jewel above its cell and moves to state 1, so findAllMatches looks for cascades once all
	 * have landed.
	 */
	private void collapseJewels() {
		if (matches.size() > 0) {
			if (gameMode == 1) {
				// Each cleared jewel adds one second in the timed mode, or one step towards the
				// goal in the others, capped at the total; 58 of 60 plus 4 cleared gives 60.
				timeLeft += matches.size();
				if (timeLeft >= timeTotal) {
					timeLeft = timeTotal;
				}
				progressBar.e(progressWidth
						* (timeLeft / timeTotal));
			} else if (gameMode == 0) {
				goalLeft += matches.size();
				if (goalLeft >= goalTotal) {
					goalLeft = goalTotal;
				}
				progressBar.e(progressWidth
						* (goalLeft / goalTotal));
			} else if (gameMode == 2) {
				goalLeft += matches.size();
				if (goalLeft >= goalTotal) {
					goalLeft = goalTotal;
				}
				progressBar.e(progressWidth
						* (goalLeft / goalTotal));
			}
			// Must run before generateJewel, which reads the rows the cleared sprites have been
			// moved to.
			for (int i = 0; i < matches.size(); i++) {
				JewelSprite jewelsprite = (JewelSprite) matches.get(i);
				collapseEmptyCells(jewelsprite);
			}

			collapsedJewels.clear();
			for (int j = 0; j < matches.size(); j++) {
				JewelSprite sprite1 = (JewelSprite) matches.get(j);
				generateJewel(sprite1);
			}

			// Each new sprite takes the grid slot of the cleared sprite it replaces. That sprite's
			// cell was moved to the top free row by collapseEmptyCells.
			for (int k = 0; k < matches.size(); k++) {
				int l = ((JewelSprite) matches.get(k)).getRow();
				int i1 = ((JewelSprite) matches.get(k)).getColumn();
				jewels[l][i1] = (JewelSprite) collapsedJewels.get(k);
			}

			// Old sprites are released only after their cells have been read by the loop above.
			for (int j1 = 0; j1 < matches.size(); j1++) {
				JewelSprite sprite2 = (JewelSprite) matches.get(j1);
				sprite2.setInUse(false);
			}

			for (int k1 = 0; k1 < holes.size(); k1++) {
				JewelSprite sprite3 = (JewelSprite) holes.get(k1);
				sprite3.setInUse(false);
			}

			holes.clear();
			// Must follow the reassignment above, so that jewels already holds the new sprites
			// being lined up.
			removeEmptyCellsGaps();
			matches.clear();
			collapsedJewels.clear();
		}
		// Any jewel whose n() is above its cell point gets a fall, which covers both shifted old
		// jewels and the new ones.
		for (int i2 = 0; i2 < NUM_ROWS; i2++) {
			for (int l1 = 0; l1 < NUM_COLS; l1++) {
				if (jewels[i2][l1] != null
						&& jewels[i2][l1].n() < cellPoints[i2][l1].y) {
					animateCollapse(jewels[i2][l1]);
				}
			}

		}

		gameState = 1;
	}

	/**
	 * True when no jewel in the grid carries the FALLING_TAG set by animateCollapse.
	 */
	private boolean isSettled() {
		for (int i = 0; i < NUM_ROWS; i++) {
			for (int j = 0; j < NUM_COLS; j++) {
				if (jewels[i][j] != null
						&& jewels[i][j].f() == JewelSprite.FALLING_TAG) {
					return false;
				}
			}

		}

		return true;
	}

	/**
	 * Exchanges the two sprites in the grid and in cellStates. After this, selectedJewel names the
	 * other sprite, so running the same direction again in animateSwapBack moves the pair back.
	 */
	private void animateSwapLeft() {
		selectedJewel.a_(
				cellPoints[swappingJewel.getRow()][swappingJewel.getColumn()].x,
				selectedJewel.n());
		swappingJewel.a_(
				cellPoints[selectedJewel.getRow()][selectedJewel.getColumn()].x,
				swappingJewel.n());
		JewelSprite sprite = selectedJewel;
		selectedJewel = swappingJewel;
		selectedJewel.setCell(sprite.getRow(), sprite.getColumn());
		swappingJewel = sprite;
		swappingJewel.setCell(selectedJewel.getRow(), selectedJewel.getColumn() - 1);
		jewels[selectedJewel.getRow()][selectedJewel.getColumn()] = selectedJewel;
		jewels[swappingJewel.getRow()][swappingJewel.getColumn()] = swappingJewel;
		int i = cellStates[selectedJewel.getRow()][selectedJewel.getColumn()];
		cellStates[selectedJewel.getRow()][selectedJewel.getColumn()] = cellStates[swappingJewel
				.getRow()][swappingJewel.getColumn()];
		cellStates[swappingJewel.getRow()][swappingJewel.getColumn()] = i;
	}

	/**
	 * Right-hand counterpart of animateSwapLeft, with the other sprite placed one column to the
	 * right.
	 */
	private void animateSwapRight() {
		selectedJewel.a_(
				cellPoints[swappingJewel.getRow()][swappingJewel.getColumn()].x,
				selectedJewel.n());
		swappingJewel.a_(
				cellPoints[selectedJewel.getRow()][selectedJewel.getColumn()].x,
				swappingJewel.n());
		JewelSprite sprite = selectedJewel;
		selectedJewel = swappingJewel;
		selectedJewel.setCell(sprite.getRow(), sprite.getColumn());
		swappingJewel = sprite;
		swappingJewel.setCell(selectedJewel.getRow(), selectedJewel.getColumn() + 1);
		jewels[selectedJewel.getRow()][selectedJewel.getColumn()] = selectedJewel;
		jewels[swappingJewel.getRow()][swappingJewel.getColumn()] = swappingJewel;
		int i = cellStates[selectedJewel.getRow()][selectedJewel.getColumn()];
		cellStates[selectedJewel.getRow()][selectedJewel.getColumn()] = cellStates[swappingJewel
				.getRow()][swappingJewel.getColumn()];
		cellStates[swappingJewel.getRow()][swappingJewel.getColumn()] = i;
	}

	/**
	 * Upward counterpart of animateSwapLeft, with the other sprite placed one row above.
	 */
	private void animateSwapUp() {
		selectedJewel.a_(selectedJewel.m(),
				cellPoints[swappingJewel.getRow()][swappingJewel.getColumn()].y);
		swappingJewel.a_(swappingJewel.m(),
				cellPoints[selectedJewel.getRow()][selectedJewel.getColumn()].y);
		JewelSprite sprite = selectedJewel;
		selectedJewel = swappingJewel;
		selectedJewel.setCell(sprite.getRow(), sprite.getColumn());
		swappingJewel = sprite;
		swappingJewel.setCell(selectedJewel.getRow() - 1, selectedJewel.getColumn());
		jewels[selectedJewel.getRow()][selectedJewel.getColumn()] = selectedJewel;
		jewels[swappingJewel.getRow()][swappingJewel.getColumn()] = swappingJewel;
		int i = cellStates[selectedJewel.getRow()][selectedJewel.getColumn()];
		cellStates[selectedJewel.getRow()][selectedJewel.getColumn()] = cellStates[swappingJewel
				.getRow()][swappingJewel.getColumn()];
		cellStates[swappingJewel.getRow()][swappingJewel.getColumn()] = i;
	}

	/**
	 * Downward counterpart of animateSwapLeft, with the other sprite placed one row below.
	 */
	private void animateSwapDown() {
		selectedJewel.a_(selectedJewel.m(),
				cellPoints[swappingJewel.getRow()][swappingJewel.getColumn()].y);
		swappingJewel.a_(swappingJewel.m(),
				cellPoints[selectedJewel.getRow()][selectedJewel.getColumn()].y);
		JewelSprite sprite = selectedJewel;
		selectedJewel = swappingJewel;
		selectedJewel.setCell(sprite.getRow(), sprite.getColumn());
		swappingJewel = sprite;
		swappingJewel.setCell(selectedJewel.getRow() + 1, selectedJewel.getColumn());
		jewels[selectedJewel.getRow()][selectedJewel.getColumn()] = selectedJewel;
		jewels[swappingJewel.getRow()][swappingJewel.getColumn()] = swappingJewel;
		int i = cellStates[selectedJewel.getRow()][selectedJewel.getColumn()];
		cellStates[selectedJewel.getRow()][selectedJewel.getColumn()] = cellStates[swappingJewel
				.getRow()][swappingJewel.getColumn()];
		cellStates[swappingJewel.getRow()][swappingJewel.getColumn()] = i;
	}
    /**
     * A fixed step per update, not scaled by frame time: with 60-unit cells a swap passes its
     * target on the fourth update (4 * 16 = 64), and the snap in the matching animateSwap helper
     * then puts both jewels exactly on their points.
     */
    private static final float SWAP_STEP = 16F;

	/**
	 * Moves the selected jewel and its neighbour towards each other's cells by SWAP_STEP each
	 * frame. Once the selected jewel reaches or passes the neighbour's cell point, the matching
	 * helper snaps both and swaps them in jewels and cellStates. State 5 then lets resolveSwap
	 * test the result.
	 */
	private void animateSwap() {
        switch (stateSwapDirection) {
        default:
            break;

        case DIRECTION_LEFT:
            selectedJewel.a_(selectedJewel.m() - SWAP_STEP,
                    selectedJewel.n());
            swappingJewel.a_(swappingJewel.m() + SWAP_STEP, swappingJewel.n());
            if (selectedJewel.m() <= cellPoints[swappingJewel.getRow()][swappingJewel
                    .getColumn()].x) {
                animateSwapLeft();
                gameState = 5;
            }
            break;

        case DIRECTION_RIGHT:
            selectedJewel.a_(selectedJewel.m() + SWAP_STEP,
                    selectedJewel.n());
            swappingJewel.a_(swappingJewel.m() - SWAP_STEP, swappingJewel.n());
            if (selectedJewel.m() >= cellPoints[swappingJewel.getRow()][swappingJewel
                    .getColumn()].x) {
                animateSwapRight();
                gameState = 5;
            }
            break;

        case DIRECTION_UP:
            selectedJewel.a_(selectedJewel.m(),
                    selectedJewel.n() - SWAP_STEP);
            swappingJewel.a_(swappingJewel.m(), swappingJewel.n() + SWAP_STEP);
            if (selectedJewel.n() <= cellPoints[swappingJewel.getRow()][swappingJewel
                    .getColumn()].y) {
                animateSwapUp();
                gameState = 5;
            }
            break;

        case DIRECTION_DOWN:
            selectedJewel.a_(selectedJewel.m(),
                    selectedJewel.n() + SWAP_STEP);
            swappingJewel.a_(swappingJewel.m(), swappingJewel.n() - SWAP_STEP);
            if (selectedJewel.n() >= cellPoints[swappingJewel.getRow()][swappingJewel
                    .getColumn()].y) {
                animateSwapDown();
                gameState = 5;
            }
            break;
        }
	}

	/**
	 * Tests the runs through both swapped cells, the selected cell first. Each run found is zeroed
	 * in cellStates at once, so a cell already cleared by the first check cannot start a second
	 * run. A legal swap scores 10 per cleared jewel with no combo and moves to state 3; an illegal
	 * one moves to state 6 to undo the swap.
	 */
	private void resolveSwap() {
		matches.clear();
		getXJewels(selectedJewel.getRow(), selectedJewel.getColumn());
		getYJewels(selectedJewel.getRow(), selectedJewel.getColumn());
		if (xMatches.size() >= 3) {
			matches.addAll(xMatches);
			for (int i = 0; i < xMatches.size(); i++) {
				JewelSprite sprite = (JewelSprite) xMatches.get(i);
				cellStates[sprite.getRow()][sprite.getColumn()] = 0;
			}

		}
		if (yMatches.size() >= 3) {
			if (xMatches.size() >= 3) {
				// A jewel in both a row and a column run is dropped from the column list so
				// matches holds it once; after the swap, jewels at the selected cell is
				// selectedJewel itself.
				yMatches.remove(jewels[selectedJewel.getRow()][selectedJewel
						.getColumn()]);
			}
			matches.addAll(yMatches);
			for (int j = 0; j < yMatches.size(); j++) {
				JewelSprite sprite1 = (JewelSprite) yMatches.get(j);
				cellStates[sprite1.getRow()][sprite1.getColumn()] = 0;
			}

		}
		getXJewels(swappingJewel.getRow(), swappingJewel.getColumn());
		getYJewels(swappingJewel.getRow(), swappingJewel.getColumn());
		if (xMatches.size() >= 3) {
			matches.addAll(xMatches);
			for (int k = 0; k < xMatches.size(); k++) {
				JewelSprite sprite2 = (JewelSprite) xMatches.get(k);
				cellStates[sprite2.getRow()][sprite2.getColumn()] = 0;
			}

		}
		if (yMatches.size() >= 3) {
			if (xMatches.size() >= 3) {
				yMatches.remove(jewels[swappingJewel.getRow()][swappingJewel
						.getColumn()]);
			}
			matches.addAll(yMatches);
			for (int l = 0; l < yMatches.size(); l++) {
				JewelSprite sprite3 = (JewelSprite) yMatches.get(l);
				cellStates[sprite3.getRow()][sprite3.getColumn()] = 0;
			}

		}
		if (matches.size() == 0) {
			gameState = 6;
			return;
		}
		activity.playSound(1);
		for (int i1 = 0; i1 < matches.size(); i1++) {
			JewelSprite jewel = (JewelSprite) matches.get(i1);
			int row = jewel.getRow();
			int col = jewel.getColumn();
			int type = jewel.getType();
			jewel.q();
			BombSprite bomb = activity.getBombSprite(type);
			bomb.a_(cellPoints[row][col].x
					+ (58.0F - bomb.b_()) / 2.0F,
					cellPoints[row][col].y + (58.0F - bomb.B())
							/ 2.0F);
			scene.c(3).b(bomb);
			bomb.setInUse(true);
			bomb.a(50L, false, new DelayedStartCallback(this, bomb));
		}

		// The references are dropped here because the swap is complete; animateSwapBack is not
		// reached on this path.
		selectedJewel = null;
		swappingJewel = null;
		// A swap clearing a row of 3 and a column of 3 that share the moved jewel clears 5 and
		// adds 50.
		score += matches.size() * 10;
		gameState = 3;
	}

	/**
	 * Plays a rejected swap in reverse. Because the animateSwap helpers exchanged the roles of
	 * selectedJewel and swappingJewel, reusing stateSwapDirection moves each jewel back to its
	 * starting cell. At the end both references are cleared and the board returns to state 2 for
	 * input.
	 */
	private void animateSwapBack() {
        switch (stateSwapDirection) {
        default:
            break;

        case DIRECTION_LEFT:
            selectedJewel.a_(selectedJewel.m() - SWAP_STEP,
                    selectedJewel.n());
            swappingJewel.a_(swappingJewel.m() + SWAP_STEP, swappingJewel.n());
            if (selectedJewel.m() <= cellPoints[swappingJewel.getRow()][swappingJewel
                    .getColumn()].x) {
                animateSwapLeft();
                selectedJewel = null;
                swappingJewel = null;
                gameState = 2;
            }
            break;

        case DIRECTION_RIGHT:
            selectedJewel.a_(selectedJewel.m() + SWAP_STEP,
                    selectedJewel.n());
            swappingJewel.a_(swappingJewel.m() - SWAP_STEP, swappingJewel.n());
            if (selectedJewel.m() >= cellPoints[swappingJewel.getRow()][swappingJewel
                    .getColumn()].x) {
                animateSwapRight();
                selectedJewel = null;
                swappingJewel = null;
                gameState = 2;
            }
            break;

        case DIRECTION_UP:
            selectedJewel.a_(selectedJewel.m(),
                    selectedJewel.n() - SWAP_STEP);
            swappingJewel.a_(swappingJewel.m(), swappingJewel.n() + SWAP_STEP);
            if (selectedJewel.n() <= cellPoints[swappingJewel.getRow()][swappingJewel
                    .getColumn()].y) {
                animateSwapUp();
                selectedJewel = null;
                swappingJewel = null;
                gameState = 2;
            }
            break;

        case DIRECTION_DOWN:
            selectedJewel.a_(selectedJewel.m(),
                    selectedJewel.n() + SWAP_STEP);
            swappingJewel.a_(swappingJewel.m(), swappingJewel.n() - SWAP_STEP);
            if (selectedJewel.n() >= cellPoints[swappingJewel.getRow()][swappingJewel
                    .getColumn()].y) {
                animateSwapDown();
                selectedJewel = null;
                swappingJewel = null;
                gameState = 2;
            }
            break;
        }
	}

	/**
	 * Ends the level once its goal is met: in mode 1 only a full timer counts, in modes 0 and 2
	 * reaching goalTotal. Otherwise it asks canSwap for any cell with a legal move, which also
	 * places the hint arrow for that move, and returns to state 2. With no move left it goes to
	 * state 10.
	 */
	private void checkNoMoreMoves() {
		if (gameMode == 1) {
			if (timeLeft == timeTotal) {
				gameState = 11;
				return;
			}
		} else if (gameMode == 0) {
			if (goalLeft >= goalTotal) {
				gameState = 11;
				return;
			}
		} else if (gameMode == 2 && goalLeft >= goalTotal) {
			gameState = 11;
			return;
		}
		for (int i = 0; i < NUM_ROWS; i++) {
			for (int j = 0; j < NUM_COLS; j++) {
				if (!canSwap(i, j)) {
					continue;
				}
				gameState = 2;
				return;
			}

		}

		gameState = 10;
	}

	/**
	 * Runs once per game because of savedScore, which restartGame resets. It shows the final score
	 * and raises the stored best for this mode if beaten. It also records the score for the
	 * current level and rewrites the ranking, committing all of these in one edit before handing
	 * over to the activity's scene.
	 */
	private void saveScore() {
		if (savedScore) {
			return;
		}
		savedScore = true;
		activity.playSound(6);
		activity.scoreCounter.setValue(score);
		SharedPreferences sharedpreferences = activity.getSharedPreferences(
				"data", Context.MODE_APPEND);
		// Keys carry the mode number, so "topScore1" belongs to mode 1 and each mode keeps its own
		// best and ranking.
		int i = sharedpreferences.getInt("topScore" + gameMode, 0);
		android.content.SharedPreferences.Editor editor = sharedpreferences
				.edit();
		// Compared with activity.scoreCounter, which was set to score just above.
		if (i < activity.scoreCounter.getValue()) {
			editor.putInt("topScore" + gameMode, activity.scoreCounter.getValue());
			activity.bestCounter.setValue(activity.scoreCounter.getValue());
		} else {
			activity.bestCounter.setValue(i);
		}
		bestCounter.setValue(activity.bestCounter.getValue());
		editor.putInt(
				"currScore" + activity.level, activity.scoreCounter.getValue());
		String s = buildRankScores();
		editor.putString("rankscore" + gameMode, s);
		editor.commit();
		activity.scene.r();
		activity.scene.a(activity.enterModifier.a());
		scene.a(activity.scene);
	}

	/**
	 * Replaces every live jewel in place with a new random one, skipping cleared cells, empty
	 * cells and type 12. Layer 2 gets r() and a_(0, 0) before the new sprites are attached. The
	 * layer then receives a fresh 0.8-second modifier, and a 0.9-second timer hands control to
	 * ResourceLoadedListener.
	 */
	final void shuffleBoard() {
		c_2 layer = scene.c(2);
		layer.r();
		layer.a_(0.0F, 0.0F);
		for (int i = 0; i < NUM_ROWS; i++) {
			for (int j = 0; j < NUM_COLS; j++) {
				if (cellStates[i][j] <= 0
						|| cellStates[i][j] == 12) {
					continue;
				}
				jewels[i][j].q();
				jewels[i][j].setInUse(false);

				cellStates[i][j] = random.nextInt(6) + 1;
				jewels[i][j] = activity
						.getJewelSprite(cellStates[i][j] - 1);
				jewels[i][j].a_(cellPoints[i][j].x,
						cellPoints[i][j].y);
				jewels[i][j].setInUse(true);
				jewels[i][j].setCell(i, j);

				scene.c(2).b(jewels[i][j]);
			}

		}

        org.andengine.c.a.g entitymodifier = new org.andengine.c.a.g(0.8F,
        		JewelMatchActivity.screenWidth, layer.m(),
                layer.n(), layer.n(), org.andengine.e.h.a.b.a());
        scene.c(2).a(
        		entitymodifier.a());
        org.andengine.b.b.b.b timerHandler = new org.andengine.b.b.b.b(
                0.9F, new ResourceLoadedListener(this));
        scene.a(timerHandler);
	}

    /**
     * Starts a 0.8-second modifier on the jewel layer that runs from its n() value to screenHeight
     * and finishes with ClearBoardCallback.
     */
    final void clearBoardEffect() {
        c_2 layer = scene.c(2);
        org.andengine.c.a.g entitymodifier = new org.andengine.c.a.g(0.8F, layer.m(), layer.m(), layer.n(), JewelMatchActivity.screenHeight, new ClearBoardCallback(this), org.andengine.e.h.a.b.a());
        layer.a(entitymodifier);
    }

	/**
	 * Checks for gameState -1 and then sets it, so it acts once per round and halts both the
	 * dispatch and the timer in updateGame. Any selection is dropped with d(0) before the
	 * overlay's modifier is started with EndGameSceneListener and the overlay is shown.
	 */
	private void showTimeUp() {
		if (gameState == -1) {
			return;
		} 
		gameState = -1;
		activity.playSound(8);
		timeUpSprite.r();
		if (selectedJewel != null) {
			selectedJewel.d(0);
			selectedJewel = null;
		}
		org.andengine.c.a.f entitymodifier = new org.andengine.c.a.f(
				new org.andengine.c.a.i(2.0F, 0.0F, 360.0F), 0,
				new EndGameSceneListener(this));
		timeUpSprite.a(entitymodifier);
		timeUpSprite.b(true);
	}

	/**
	 * Uses the same once-only guard as showTimeUp, but shows the level-complete overlay, finishes
	 * with ScoreUpdateListener and sends the win message.
	 */
	private void showLevelComplete() {
		if (gameState == -1) {
			return;
		}
		gameState = -1;
		activity.playSound(8);
		levelCompleteSprite.r();
		if (selectedJewel != null) {
			selectedJewel.d(0);
			selectedJewel = null;
		}
		org.andengine.c.a.f entitymodifier = new org.andengine.c.a.f(
				new org.andengine.c.a.i(2.0F, 0.0F, 360.0F), 0,
				new ScoreUpdateListener(this));
		levelCompleteSprite.a(entitymodifier);
		levelCompleteSprite.b(true);
		activity.sendWinMessage();
	}

	/**
	 * Builds the 50-entry ranking string for this mode, highest first. With no stored ranking it
	 * starts from zeros holding the current score and the stored best; otherwise the current score
	 * replaces the last stored entry when larger. Sorting ascending and writing back to front
	 * gives a descending, space-separated list with a trailing space.
	 */
	private String buildRankScores() {
		int scores[] = new int[50];
		SharedPreferences sharedpreferences = activity.getSharedPreferences(
				"data", Context.MODE_APPEND);
		String s = sharedpreferences.getString(
				"rankscore" + gameMode,
				null);
		int i = sharedpreferences.getInt(
				"topScore" + gameMode, 0);
		if (s == null) {
			for (int i1 = 0; i1 < scores.length; i1++) {
				scores[i1] = 0;
			}

			scores[0] = score;
			scores[1] = i;
		} else {
			// String.split drops trailing empty strings, so the trailing space written below still
			// yields 50 parts.
			String[] parts = s.split(" ");
			for (int j = 0; j < scores.length; j++) {
				scores[j] = Integer.parseInt(parts[j]);
			}

			// Stored lists are descending, so the last entry is the lowest: with "900 500 0 ... 0
			// " and a score of 300, the final 0 becomes 300, and after sorting the list reads 900
			// 500 300 0 and so on.
			if (score > scores[scores.length - 1]) {
				scores[scores.length - 1] = score;
			}
		}
		Arrays.sort(scores);
		String result = "";
		for (int k = scores.length - 1; k >= 0; k--) {
			result = result + scores[k] + " ";
		}

		return result;
	}

	/**
	 * Must run before the first updateGame, because generateBoard uses the counters, cellPoints,
	 * cellStates and jewels made here. It places the score, level and best headers above the board
	 * and creates the three number displays. It then loads the stored best for this mode and lays
	 * out the 8-by-8 cell sprites on layer 1.
	 */
	public void initSprites() {
		cellSprites = new org.andengine.c.e.e[NUM_COLS][NUM_ROWS];
		cellPoints = new Point[NUM_COLS][NUM_ROWS];
		org.andengine.c.e.e sprite = new org.andengine.c.e.e(0.0F, 0.0F, this.activity.scoreTexture,
				this.activity.n());
		sprite.a_(5.0F, boardOffsetY - 150);
		this.scene.c(3).b(sprite);
		org.andengine.c.e.e sprite1 = new org.andengine.c.e.e(0.0F, 0.0F, this.activity.levelTexture,
				this.activity.n());
		sprite1.a_(
				(JewelMatchActivity.screenWidth - sprite1.b_()) / 2.0F,
				boardOffsetY - 150 - 30);
		this.scene.c(3).b(sprite1);
		org.andengine.c.e.e sprite2 = new org.andengine.c.e.e(0.0F, 0.0F, this.activity.bestScoreTexture,
				this.activity.n());
		sprite2.a_(JewelMatchActivity.screenWidth - sprite2.b_() - 5.0F,
				boardOffsetY - 150 - 14);
		this.scene.c(3).b(sprite2);
		this.scoreCounter = new NumberDisplay(6, 96F, 25F, true, this.activity.scoreFontTexture,
				this.scene, this.activity);
		this.scoreCounter.attachToLayer(3);
		this.levelCounter = new NumberDisplay(3, 48F, 25F, true, this.activity.scoreFontTexture,
				this.scene, this.activity);
		this.levelCounter.attachToLayer(3);
		this.bestCounter = new NumberDisplay(6, 96F, 25F, true, this.activity.scoreFontTexture,
				this.scene, this.activity);
		this.bestCounter.attachToLayer(3);
		this.scoreCounter.setPosition(sprite.m() + 36F, sprite.n() + 102F);
		this.levelCounter.setPosition(sprite1.m() + 28F, sprite1.n() + 110F);
		this.bestCounter.setPosition(sprite2.m() + 36F, sprite2.n() + 120F);
		int i = activity.getSharedPreferences("data", Context.MODE_APPEND).getInt(
				"topScore" + gameMode, 0);
		bestCounter.setValue(i);
		for (int j = 0; j < cellSprites.length; j++) {
			for (int k = 0; k < cellSprites[j].length; k++) {
				cellSprites[j][k] = new org.andengine.c.e.e(0.0F, 0.0F, 60.0F, 60.0F,
						activity.blockTexture.j(), activity.n());
				// The outer index j is the row and k the column: with boardOffsetX 0 and
				// boardOffsetY 130, cell (2, 3) sits at 180, 250 and its point is 181, 251.
				cellSprites[j][k].a_(boardOffsetX + k * 60,
						boardOffsetY + j * 60);
				scene.c(1).b(cellSprites[j][k]);
				cellPoints[j][k] = new Point();
				cellPoints[j][k].x = (int) (cellSprites[j][k].m() + 1.0F);
				cellPoints[j][k].y = (int) (cellSprites[j][k].n() + 1.0F);
			}

		}

		cellStates = new int[NUM_ROWS][NUM_COLS];
		jewels = new JewelSprite[NUM_ROWS][NUM_COLS];
	}

	/**
	 * Called each frame with the elapsed time f. The first call only builds the board, starts its
	 * entry animation and schedules ResourceReadyListener after 1 second. Later calls run one step
	 * of the state machine, then the timer, the score count-up and the hint arrows.
	 */
	public void updateGame(float f) {
		boolean showHint = false;
		if (!init) {
			init = true;
			generateBoard();
			scene.c(2)
					.a(enterModifier.a());
			org.andengine.b.b.b.b timerHandler = new org.andengine.b.b.b.b(
						1.0F, new ResourceReadyListener(this));
			scene.a(timerHandler);
			activity.showGameOver();
		} else {
			switch (gameState) {
			case 8:
				checkNoMoreMoves();
				break;
			case 2:
			case 7:
			default:
				break;
			case 1:
				findAllMatches();
				break;
			case 3:
				collapseJewels();
				break;
			case STATE_ANIMATE_SWAP:
				animateSwap();
				break;
			case 5:
				resolveSwap();
				break;
			case 6:
				animateSwapBack();
				break;
			case 9:
				saveScore();
				break;
			case 10:
				showTimeUp();
				break;
			case 11:
				showLevelComplete();
				break;
			}
			// The timer runs only in mode 1, only while the bar is not full and only in play
			// states, so overlays and saving stop it. It loses (timeDecrement + 1) * f per frame;
			// with timeDecrement at 0 and f = 0.02, 50 becomes 49.98. Reaching 0 clamps the value
			// and moves to state 9.
			if (gameMode == 1 && timeLeft != timeTotal
					&& (gameState == 2 || gameState == 1 || gameState == 5
							|| gameState == 8 || gameState == STATE_ANIMATE_SWAP || gameState == 6)) {
				timeLeft -= timeDecrement * f + f;
				if (timeLeft <= 0.0F) {
					timeLeft = 0.0F;
					gameState = 9;
				}
				progressBar
						.e(progressWidth * (timeLeft / timeTotal));
			}
			// Counts up one point per frame, so a 60-point gain shows over 60 updates.
			if (scoreCounter.getValue() < score) {
				scoreCounter.setValue(scoreCounter.getValue() + 1);
			}

			// After more than 6 seconds of continuous waiting in state 2, the arrow chosen by
			// hintState is shown and stays until the state changes; any other state hides both
			// arrows.
			if (gameState == 2) {
				hintElapsed = hintElapsed + f;
				if (hintElapsed > 6.0F) {
					hintElapsed = 0.0F;
					showHint = true;
				}
			} else {
				hintElapsed = 0.0F;
				if (hintState != -1) {
					hintHorizontal.b(false);
					hintVertical.b(false);
				}
			}
			if (showHint) {
				if (hintState == -1) {
					hintHorizontal.b(false);
					hintVertical.b(false);
				} else if (hintState == 0) {
					hintHorizontal.b(true);
					hintVertical.b(false);
				} else {
					hintHorizontal.b(false);
					hintVertical.b(true);
				}
			}
		}
	}

	/**
	 * Turns a drag that starts at touchDownX, touchDownY into a swap with the neighbour in the
	 * drag's main direction. It needs a selected jewel for which selectedJewel.a(touchDownX,
	 * touchDownY) holds, and an offset above 10 on at least one axis. Equal offsets count as
	 * vertical, while dx 25 with dy 8 is horizontal. The swap starts only if that neighbour exists
	 * and holds a live jewel.
	 */
	public void onDrag(float x, float y) {
		if (selectedJewel == null) {
			return;
		}
		if (!selectedJewel.a(touchDownX, touchDownY)) {
			return;
		}
		int dx = (int) Math.abs(x - touchDownX);
		int dy = (int) Math.abs(y - touchDownY);
		if (dx <= 10 && dy <= 10)
			return;
		int i = selectedJewel.getRow();
		int j = selectedJewel.getColumn();
		if (dx > dy) {
			// Horizontal swipe — find which neighbor we're dragging toward
			if (x < touchDownX) {
				// Dragging left
				if (j > 0 && cellStates[i][j - 1] > 0) {
					swappingJewel = jewels[i][j - 1];
					selectedJewel.d(0);
					stateSwapDirection = DIRECTION_LEFT;
					gameState = STATE_ANIMATE_SWAP;
					activity.playSound(0);
				}
			} else {
				// Dragging right
				if (j < NUM_COLS - 1 && cellStates[i][j + 1] > 0) {
					swappingJewel = jewels[i][j + 1];
					selectedJewel.d(0);
					stateSwapDirection = DIRECTION_RIGHT;
					gameState = STATE_ANIMATE_SWAP;
					activity.playSound(0);
				}
			}
		} else {
			// Vertical swipe — find which neighbor we're dragging toward
			if (y < touchDownY) {
				// Dragging up
				if (i > 0 && cellStates[i - 1][j] > 0) {
					swappingJewel = jewels[i - 1][j];
					selectedJewel.d(0);
					stateSwapDirection = DIRECTION_UP;
					gameState = STATE_ANIMATE_SWAP;
					activity.playSound(0);
				}
			} else {
				// Dragging down
				if (i < NUM_ROWS - 1 && cellStates[i + 1][j] > 0) {
					swappingJewel = jewels[i + 1][j];
					selectedJewel.d(0);
					stateSwapDirection = DIRECTION_DOWN;
					gameState = STATE_ANIMATE_SWAP;
					activity.playSound(0);
				}
			}
		}
	}

	/**
	 * The first tap on a live jewel selects it and resets combo. A second tap starts the swap when
	 * the tapped jewel lies directly left, right, above or below; any other jewel, including the
	 * selected one again, becomes the new selection.
	 */
	public void selectJewel(final int i, final int j) {
		if (cellStates[i][j] <= 0) {
			return;
		}
		if (selectedJewel == null) {
			combo = 0;
			selectedJewel = jewels[i][j];
			selectedJewel.a(50L);
		} else {
			swappingJewel = jewels[i][j];
			int k = selectedJewel.getRow();
			int l = selectedJewel.getColumn();
			int i1 = swappingJewel.getRow();
			int j1 = swappingJewel.getColumn();
			selectedJewel.d(0);
			// A selected column one greater than the tapped one means the tapped jewel is to the
			// left, hence DIRECTION_LEFT.
			if (k == i1 && (l == j1 + 1 || l == j1 - 1)) {
				if (l == j1 + 1) {
					stateSwapDirection = DIRECTION_LEFT;
				} else {
					stateSwapDirection = DIRECTION_RIGHT;
				}
				activity.playSound(0);
				gameState = STATE_ANIMATE_SWAP;
				return;
			}
			if (l == j1 && (k == i1 + 1 || k == i1 - 1)) {
				if (k == i1 + 1) {
					stateSwapDirection = DIRECTION_UP;
				} else {
					stateSwapDirection = DIRECTION_DOWN;
				}
				activity.playSound(0);
				gameState = STATE_ANIMATE_SWAP;
			} else {
				// Not adjacent — select the new jewel instead
				selectedJewel = jewels[i][j];
				selectedJewel.a(50L);
				swappingJewel = null;
			}
		}
	}

	/**
	 * Releases every sprite in a non-empty cell, marks all cells -1, and clears any selection and
	 * the saved-score guard. It then builds a fresh board with its entry animation and schedules
	 * ResourceLoadedListener after 1 second.
	 */
	public void restartGame() {
		gameState = -1;
		stateSwapDirection = 0;
		// The bounds come from cellSprites, which has the same 8-by-8 size as cellStates.
		for (int i = 0; i < cellSprites.length; i++) {
			for (int j = 0; j < cellSprites[i].length; j++) {
				if (cellStates[i][j] != -1) {
					jewels[i][j].q();
					jewels[i][j].setInUse(false);
				}
				cellStates[i][j] = -1;
			}

		}

		if (selectedJewel != null) {
			selectedJewel.d(0);
			selectedJewel = null;
		}
		swappingJewel = null;
		savedScore = false;
		generateBoard();
		scene.c(2)
				.a(enterModifier.a());
		org.andengine.b.b.b.b timerHandler = new org.andengine.b.b.b.b(
					1.0F, new ResourceLoadedListener(this));
		scene.a(timerHandler);
		scene.c();
	}

	/**
	 * Writes the same records as saveScore without touching the display: the best for this mode if
	 * score beats it, the current level's score from activity.scoreCounter, and the rebuilt
	 * ranking.
	 */
	public void saveProgress() {
		SharedPreferences sharedpreferences = activity.getSharedPreferences(
				"data", Context.MODE_APPEND);
		int i = sharedpreferences.getInt(
				"topScore" + gameMode, 0);
		android.content.SharedPreferences.Editor editor = sharedpreferences
				.edit();
		if (i < score) {
			editor.putInt("topScore" + gameMode, score);
		}
		editor.putInt(
				"currScore" + activity.level, activity.scoreCounter.getValue());
		String s = buildRankScores();
		editor.putString("rankscore" + gameMode, s);
		editor.commit();
	}

}
