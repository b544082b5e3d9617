/*
 * Drives the main menu through Drive as a player would, with taps on sprites found by texture, the
 * back key and looper time, then checks the menu state, saved preferences, started intents,
 * dialogs and the banner. The mode page, where the rank and mode buttons are, is reached by
 * tapping start and waiting 0.7 s, which openModePage wraps. Dialogs are read through
 * ShadowDialog.getLatestDialog, and intents through the activity shadow's queue of started
 * activities, which each read takes from.
 */
package com.ralvator.jewelmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The main menu's jobs, driven as a player would. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	/**
	 * Waits 0.7 s, long enough for the slide to end, and checks the menu reached state 2, the mode
	 * page.
	 */
	private MainActivity openModePage(MainActivity menu) throws Exception {
		Drive.tap(menu, Drive.sprite(Drive.scene(menu), "gfx/start.tex"));
		Drive.idle(0.7);
		assertEquals(2, menu.menuState);
		return menu;
	}

	@Test
	public void startShowsTheMenuPlaysTheMusicAndAddsTheBanner() throws Exception {
		MainActivity menu = Drive.menu().get();
		// After a second of running, all seven main-page sprites must be shown, the light must
		// have turned and scaled, and the banner must sit in the content view with a request.
		Drive.idle(1);
		org.andengine.c.c.e scene = Drive.scene(menu);
		for (String texture : new String[] { "gfx/mainbg.tex", "gfx/titleen.tex", "gfx/start.tex", "gfx/help.tex",
				"gfx/more.tex", "gfx/musicon.tex", "gfx/effecton.tex" }) {
			assertTrue(texture, Drive.sprite(scene, texture).c_());
		}
		org.andengine.c.a_2 light = Drive.sprite(scene, "gfx/light.tex");
		assertNotEquals(0, light.getRotation(), 0);
		assertNotEquals(1, light.getScale(), 0);
		assertEquals(1, menu.menuState);
		assertTrue(MainActivity.backgroundMusic.i());
		com.google.android.gms.ads.f banner = Drive.get(menu, "adView");
		assertSame(menu.findViewById(android.R.id.content), banner.getParent());
		assertNotNull(banner.getRequest());
	}

	@Test
	public void startButtonSlidesToTheModePage() throws Exception {
		MainActivity menu = Drive.menu().get();
		Drive.tap(menu, Drive.sprite(Drive.scene(menu), "gfx/start.tex"));
		// 0.2 s after the tap the menu is in state −1 while sliding; by 0.7 s it is in state 2
		// with layer 1's m() at −480, one screen width of 480.
		Drive.idle(0.2);
		assertEquals(-1, menu.menuState);
		Drive.idle(0.5);
		assertEquals(2, menu.menuState);
		assertEquals(-480, Drive.scene(menu).c(1).m(), 0);
	}

	@Test
	public void backButtonAndBackKeySlideBackToTheMainPage() throws Exception {
		MainActivity menu = openModePage(Drive.menu().get());
		Drive.tap(menu, Drive.sprite(Drive.scene(menu), "gfx/back.tex"));
		// The back button and the back key both slide back to state 1 with layer 1 at 0, and the
		// back key on the mode page does not finish the menu.
		Drive.idle(0.7);
		assertEquals(1, menu.menuState);
		assertEquals(0, Drive.scene(menu).c(1).m(), 0);

		openModePage(menu);
		Drive.back(menu);
		Drive.idle(0.7);
		assertEquals(1, menu.menuState);
		assertEquals(0, Drive.scene(menu).c(1).m(), 0);
		assertFalse(menu.isFinishing());
	}

	@Test
	public void musicToggleSavesReloadsItsIconAndPausesOrPlays() throws Exception {
		MainActivity menu = Drive.menu().get();
		org.andengine.c.e.e toggle = Drive.sprite(Drive.scene(menu), "gfx/musicon.tex");
		// Both taps hit the same sprite; only the region source in musicTexture changes between
		// the on and off icons.
		Drive.tap(menu, toggle);
		assertFalse(MainActivity.musicEnabled);
		// getBoolean's default is the opposite of the expected value, so a key never written fails
		// the check; the same holds for the second tap.
		assertFalse(menu.getSharedPreferences("data", 0).getBoolean("music", true));
		assertEquals("gfx/musicoff.tex", menu.musicTexture.getRegions().get(0).getSource());
		assertFalse(MainActivity.backgroundMusic.i());

		Drive.tap(menu, toggle);
		assertTrue(menu.getSharedPreferences("data", 0).getBoolean("music", false));
		assertEquals("gfx/musicon.tex", menu.musicTexture.getRegions().get(0).getSource());
		assertTrue(MainActivity.backgroundMusic.i());
	}

	@Test
	public void effectToggleSavesAndReloadsItsIcon() throws Exception {
		MainActivity menu = Drive.menu().get();
		Drive.tap(menu, Drive.sprite(Drive.scene(menu), "gfx/effecton.tex"));
		assertFalse(MainActivity.effectEnabled);
		assertFalse(menu.getSharedPreferences("data", 0).getBoolean("effect", true));
		assertEquals("gfx/effectoff.tex", menu.effectTexture.getRegions().get(0).getSource());
		// The effect toggle must not write false to the music key; with a default of true, an
		// unwritten key also passes.
		assertTrue(menu.getSharedPreferences("data", 0).getBoolean("music", true));
	}

	@Test
	public void helpButtonOpensTheHelpDialogAndItsButtonClosesIt() throws Exception {
		MainActivity menu = Drive.menu().get();
		Drive.tap(menu, Drive.sprite(Drive.scene(menu), "gfx/help.tex"));
		Drive.idle(0.2);
		Dialog help = ShadowDialog.getLatestDialog();
		assertTrue(help instanceof ConfirmDialog && help.isShowing());
		// The help dialog is a ConfirmDialog, and its clbutton closes it.
		help.findViewById(R.id.clbutton).performClick();
		assertFalse(help.isShowing());
	}

	@Test
	public void moreButtonOpensTheMarketSearch() throws Exception {
		MainActivity menu = Drive.menu().get();
		Drive.tap(menu, Drive.sprite(Drive.scene(menu), "gfx/more.tex"));
		Drive.idle(0.2);
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The more button starts a view intent for a market search by publisher.
		assertTrue(intent.getDataString().matches("market://search\\?q=pub:(sampleGames|SampleGames)"));
	}

	@Test
	public void rankButtonsOpenTheRankOfTheirModeWithCupsOnTheTopThree() throws Exception {
		MainActivity menu = openModePage(Drive.menu().get());
		// Only mode 1 gets a stored rank, 500 down to 10; modes 0 and 2 have none and show 0 at
		// the top.
		StringBuilder scores = new StringBuilder();
		for (int i = 50; i > 0; i--) {
			scores.append(i * 10).append(' ');
		}
		menu.getSharedPreferences("data", 0).edit().putString("rankscore1", scores.toString()).commit();
		int[] cups = { R.drawable.gold, R.drawable.silver, R.drawable.copper };
		for (int mode = 0; mode < 3; mode++) {
			// The rank.tex sprites are found in the order they were attached, so index mode picks
			// that mode's button.
			Drive.tap(menu, Drive.sprites(Drive.scene(menu), "gfx/rank.tex").get(mode));
			Drive.idle(0.2);
			RankDialog dialog = (RankDialog) ShadowDialog.getLatestDialog();
			ListView list = dialog.findViewById(R.id.list);
			ListAdapter rows = list.getAdapter();
			assertEquals(50, rows.getCount());
			for (int row = 0; row < 3; row++) {
				android.view.View view = rows.getView(row, null, list);
				// Rows 0 to 2 get the gold, silver and copper cup drawables and the labels NO. 1
				// to NO. 3.
				assertEquals(cups[row], shadowOf(view.findViewById(R.id.cupimage).getBackground()).getCreatedFromResId());
				assertEquals("NO. " + (row + 1), ((TextView) view.findViewById(R.id.ranktext)).getText().toString());
			}
			String best = ((TextView) rows.getView(0, null, list).findViewById(R.id.scoretext)).getText().toString();
			assertEquals(mode == 1 ? "500" : "0", best);
			dialog.findViewById(R.id.closebutton).performClick();
			assertFalse(dialog.isShowing());
		}
	}

	@Test
	public void modeButtonsStartTheGameInTheirMode() throws Exception {
		MainActivity menu = openModePage(Drive.menu().get());
		for (int mode = 0; mode < 3; mode++) {
			Drive.tap(menu, Drive.sprite(Drive.scene(menu), Drive.MODE_BUTTONS[mode]));
			Drive.idle(0.2);
			// getNextStartedActivity takes each intent off the queue, so each check sees only its
			// own button's intent and mode extra.
			Intent intent = shadowOf(menu).getNextStartedActivity();
			assertEquals(JewelMatchActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(mode, intent.getIntExtra("mode", -1));
		}
	}

	@Test
	public void backKeyOnTheMainPageOpensTheExitDialog() throws Exception {
		MainActivity menu = Drive.menu().get();
		Drive.back(menu);
		ExitDialog dialog = (ExitDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The two offers have different indices, and tapping row 1 opens the market page of the
		// package at offerIndices[1].
		assertNotEquals(dialog.offerIndices[0], dialog.offerIndices[1]);

		ListView offers = dialog.findViewById(R.id.id_lv_offer);
		offers.performItemClick(offers.getAdapter().getView(1, null, offers), 1, 1);
		assertEquals("market://details?id=" + com.ralvator.ui.GameInfo.packages[dialog.offerIndices[1]],
				shadowOf(menu).getNextStartedActivity().getDataString());

		// Each back press makes a new dialog, so it is fetched again before its button is clicked.
		Drive.back(menu);
		dialog = (ExitDialog) ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.id_btn_more).performClick();
		assertTrue(shadowOf(menu).getNextStartedActivity().getDataString().startsWith("market://search?q=pub:"));
		assertFalse(dialog.isShowing());

		Drive.back(menu);
		dialog = (ExitDialog) ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.id_btn_no).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(menu.isFinishing());

		Drive.back(menu);
		((ExitDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.id_btn_yes).performClick();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void musicAndBannerPauseAndResumeWithTheActivity() throws Exception {
		ActivityController<MainActivity> menu = Drive.menu();
		com.google.android.gms.ads.f banner = Drive.get(menu.get(), "adView");
		// Pausing stops the music and pauses the banner, resuming starts both again, and
		// destroying the activity destroys the banner.
		menu.pause();
		assertFalse(MainActivity.backgroundMusic.i());
		assertTrue(banner.isPaused());
		menu.resume();
		assertTrue(MainActivity.backgroundMusic.i());
		assertFalse(banner.isPaused());
		menu.pause().stop().destroy();
		assertTrue(banner.isDestroyed());
	}
}
