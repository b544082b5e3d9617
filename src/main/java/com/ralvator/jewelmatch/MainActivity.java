/*
 * Runs the game menu. a() sizes the camera, a(resourcesCallback) reads the sound preferences and
 * loads audio and images, and a(sceneCallback) builds two layers: layer 0 holds the background,
 * title and light, and layer 1 holds the main page at x 0 and the mode page one screenWidth to the
 * right. switchScene slides layer 1 between the two pages. menuState gates input: main page
 * buttons act at 1, mode page buttons and the back key's Back tap act at 2, and -1 holds during a
 * slide.
 */
package com.ralvator.jewelmatch;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.d_2;
import com.ralvator.ui.BlankTexture;
import com.ralvator.ui.ButtonSprite;

import java.io.IOException;

import org.andengine.c.c_2;

public class MainActivity extends org.andengine.d.a.g 
{
	public static boolean musicEnabled;
	/**
	 * Read from the "effect" preference, default true; the menu buttons call buttonSound.d() only
	 * while it is set.
	 */
	public static boolean effectEnabled;
	/**
	 * Virtual resolution for the camera and layout. updateScreenSize keeps the width at 480 and
	 * may raise the height to 800 or 854, and onCreate adds the ad banner only at 720.
	 */
	public static int screenWidth = 480, screenHeight = 720;
	/**
	 * buttonSound and backgroundMusic both stay null if loading in loadAudio throws.
	 */
	public static org.andengine.a.c.a_2 buttonSound;
	public static org.andengine.a.b.a_2 backgroundMusic;
	
	private org.andengine.opengl.c.a.a.c atlas;
	public org.andengine.opengl.c.c.d backgroundRegion, titleRegion;
	public org.andengine.opengl.c.c.f startRegion, helpRegion, moreRegion;
	public org.andengine.opengl.c.c.f classicModeRegion, timeModeRegion, infinityModeRegion;
	public org.andengine.opengl.c.c.f backRegion, rankRegion;
	public org.andengine.opengl.c.c.d lightRegion;
	public org.andengine.opengl.c.c.d musicRegion, effectRegion;
	public BlankTexture musicTexture, effectTexture;
	
	private org.andengine.c.e.e titleSprite;
	private org.andengine.c.c.e scene;
	private org.andengine.b.a.a_2 camera;
	/**
	 * The initial 0 matches no check, so no button acts until a(sceneCallback) sets 1 after all
	 * buttons exist.
	 */
	int menuState;
	
	private ButtonSprite backButton;
	private com.google.android.gms.ads.f adView;
	
	private void updateScreenSize() 
	{
		// Ratios are taken both ways, so orientation doesn't matter. For example, 1080x1920 gives
		// 1.78 and so 480x854, 480x800 gives 1.67 and so 480x800, and 768x1024 gives 1.33, so the
		// 480x720 default stays.
		DisplayMetrics displaymetrics = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
	    int height = displaymetrics.heightPixels;
	    int width = displaymetrics.widthPixels;
	    
	    // Longer screens get a taller virtual resolution
	    if ((float)width / (float)height >= 1.7F || (float)height / (float)width >= 1.7F)
	    {
	    	screenWidth = 480;
	    	screenHeight = 854;
	    }
	    else if ((float)width / (float)height >= 1.6F || (float)height / (float)width >= 1.6F)
	    {
	    	screenWidth = 480;
	    	screenHeight = 800;
	    }
	}
	
	private void loadTextures()
	{
		atlas = new org.andengine.opengl.c.a.a.c(this.R.h(), 1024, 1024, org.andengine.opengl.c.f.b);
		org.andengine.opengl.c.a.a.b.a("gfx/");
		backgroundRegion = org.andengine.opengl.c.a.a.b.a(atlas, this, "mainbg.tex");
		titleRegion = org.andengine.opengl.c.a.a.b.a(atlas, this, "titleen.tex");
		startRegion = org.andengine.opengl.c.a.a.b.a(atlas, this, "start.tex", 2, 1);
		helpRegion = org.andengine.opengl.c.a.a.b.a(atlas, this, "help.tex", 2, 1);
		moreRegion = org.andengine.opengl.c.a.a.b.a(atlas, this, "more.tex", 2, 1);
		lightRegion = org.andengine.opengl.c.a.a.b.a(atlas, this, "light.tex");
		classicModeRegion = org.andengine.opengl.c.a.a.b.a(atlas, this, "classicmode.tex", 2, 1);
		timeModeRegion = org.andengine.opengl.c.a.a.b.a(atlas, this, "timemode.tex", 2, 1);
		infinityModeRegion = org.andengine.opengl.c.a.a.b.a(atlas, this, "infinitymode.tex", 2, 1);
		backRegion = org.andengine.opengl.c.a.a.b.a(atlas, this, "back.tex", 2, 1);
		rankRegion = org.andengine.opengl.c.a.a.b.a(atlas, this, "rank.tex", 2, 1);
		try 
		{
			atlas.a(new org.andengine.opengl.c.a.b.a.a(0, 1, 1));
		} 
		catch (org.andengine.opengl.c.a.b.a.f e) 
		{
			e.printStackTrace();
		}
		atlas.f();
		
		musicTexture = new BlankTexture(this.o(), 128, 128, org.andengine.opengl.c.f.b);
		// The icon file depends on musicEnabled, so loadAudio must already have read the
		// preferences.
		musicRegion = org.andengine.opengl.c.a.a.b.a(musicTexture, this, musicEnabled ? "musicon.tex" : "musicoff.tex", 0, 0);
		musicTexture.f();
		
		effectTexture = new BlankTexture(this.o(), 128, 128, org.andengine.opengl.c.f.b);
		effectRegion = org.andengine.opengl.c.a.a.b.a(effectTexture, this, effectEnabled ? "effecton.tex" : "effectoff.tex", 0, 0);
		effectTexture.f();
	}
	
	private void loadAudio()
	{
		// Missing keys default to true, so a first run starts with music and effects on.
		SharedPreferences preferences = getSharedPreferences("data", Context.MODE_APPEND);
		effectEnabled = preferences.getBoolean("effect", true);
		musicEnabled = preferences.getBoolean("music", true);
		
		// If loading fails, backgroundMusic or buttonSound stays null. The populate callback, e() and
		// f() guard against a null backgroundMusic.
		try 
		{
			org.andengine.a.b.b.a("audio/");
			backgroundMusic = org.andengine.a.b.b.a(this.R.j(), this, "back0.ogg");
			backgroundMusic.a(true);
			
			org.andengine.a.c.b.a("audio/");
			buttonSound = org.andengine.a.c.b.a(this.p(), this, "button.ogg");
		}
		catch (IllegalStateException e) 
		{
			e.printStackTrace();
		} catch (IOException e) 
		{
			e.printStackTrace();
		}
	}
	
	private void createMenu()
	{
		// Centred under the title. With b_() at 200 and width 480, x = (480 - 200) / 2 = 140, and
		// y is the title's n() plus B().
		ButtonSprite startButton = new StartButton(this, 0, 0, startRegion, this.n());
		startButton.a_((screenWidth - startButton.b_()) / 2, titleSprite.n() + titleSprite.B());
		// Each button goes into layer 1 so that it moves when switchScene slides that layer; it is
		// also passed to scene.a.
		scene.c(1).b(startButton);
		scene.a(startButton);
		
		ButtonSprite helpButton = new ModeOneFinishAction(this, 248, 314, helpRegion, this.n());
		helpButton.a_(startButton.m(), startButton.n() + startButton.B() + 36);
		scene.c(1).b(helpButton);
		scene.a(helpButton);
		
		ButtonSprite moreButton = new ModeOneRetryAction(this, 165, 519, moreRegion, this.n());
		moreButton.a_(helpButton.m(), helpButton.n() + helpButton.B() + 36);
		scene.c(1).b(moreButton);
		scene.a(moreButton);
	}
	
	private void createSoundButtons()
	{
		org.andengine.c.e.e musicButton = new MusicToggleButton(this, 0, 610, musicRegion, this.n());
		// Here y = screenHeight - B() - 5, for example 854 - 64 - 5 = 785 with B() at 64. The
		// effect toggle uses the same y.
		musicButton.a_(10, screenHeight - musicButton.B() - 5);
		scene.c(1).b(musicButton);
		scene.a(musicButton);
		
		org.andengine.c.e.e effectButton = new EffectToggleButton(this, 390, 610, effectRegion, this.n());
		effectButton.a_(screenWidth - effectButton.b_() - 10, musicButton.n());
		scene.c(1).b(effectButton);
		scene.a(effectButton);
	}
	
	private void createModeButtons()
	{
		// The mode page sits one screen width to the right of the main menu
		ButtonSprite classicModeButton = new StartModeZeroAction(this, 0, 0, classicModeRegion, this.n());
		// With width 480 and b_() at 200, x = 480 + 140 - 40 = 580, which is 40 left of the second
		// page's centre and leaves room for the rank button.
		classicModeButton.a_(screenWidth + (screenWidth - classicModeButton.b_()) / 2 - 40, 
				titleSprite.n() + titleSprite.B());
		scene.c(1).b(classicModeButton);
		scene.a(classicModeButton);
		
		ButtonSprite timeModeButton = new StartModeOneAction(this, 0, 0, timeModeRegion, this.n());
		timeModeButton.a_(classicModeButton.m(), classicModeButton.n() + classicModeButton.B() + 36);
		scene.c(1).b(timeModeButton);
		scene.a(timeModeButton);
		
		ButtonSprite infinityModeButton = new StartModeTwoAction(this, 165, 519, infinityModeRegion, this.n());
		infinityModeButton.a_(timeModeButton.m(), timeModeButton.n() + timeModeButton.B() + 36);
		scene.c(1).b(infinityModeButton);
		scene.a(infinityModeButton);
		
		backButton = new BackButton(this, 165, 519, backRegion, this.n());
		backButton.a_(screenWidth + screenWidth - backButton.b_() - 20, screenHeight - backButton.B());
		scene.c(1).b(backButton);
		scene.a(backButton);
		
		// The three rank buttons share rankRegion.k(). Each sits 20 right of its mode button and
		// is centred on it vertically, for example offset (80 - 60) / 2 = 10.
		ButtonSprite classicRankButton = new ClassicRankButton(this, 0, 0, rankRegion.k(), n());
		classicRankButton.a_(classicModeButton.m() + classicModeButton.b_() + 20, classicModeButton.n() + (classicModeButton.B() - classicRankButton.B()) / 2);
		scene.c(1).b(classicRankButton);
		scene.a(classicRankButton);
		
		ButtonSprite timeRankButton = new TimeRankButton(this, 0, 0, rankRegion.k(), n());
		timeRankButton.a_(timeModeButton.m() + timeModeButton.b_() + 20, timeModeButton.n() + (timeModeButton.B() - timeRankButton.B()) / 2);
		scene.c(1).b(timeRankButton);
		scene.a(timeRankButton);
		
		ButtonSprite infinityRankButton = new InfinityRankButton(this, 0, 0, rankRegion.k(), n());
		infinityRankButton.a_(infinityModeButton.m() + infinityModeButton.b_() + 20, infinityModeButton.n() + (infinityModeButton.B() - infinityRankButton.B()) / 2);
		scene.c(1).b(infinityRankButton);
		scene.a(infinityRankButton);
	}
	
	private void addLight(float x, float y)
	{		
		// The light is added to layer 0, so it stays fixed while layer 1 slides.
		org.andengine.c.e.e lightSprite = new org.andengine.c.e.e(x, y, lightRegion, this.n());
		lightSprite.a(new org.andengine.c.a.f(
					      new org.andengine.c.a.h(
					          new org.andengine.c.a.i(6,0, 360),
					          new org.andengine.c.a.k(
					              new org.andengine.c.a.j(3, 0.6f, 1.0f),
					              new org.andengine.c.a.j(3, 1.0f, 0.6f))
					          )
					      )
					);
		scene.c(0).b(lightSprite);
	}

	@Override
	public org.andengine.b.c.b a() 
	{
		// Must run before the camera is built, because the camera takes screenWidth and
		// screenHeight.
		updateScreenSize();
		camera = new org.andengine.b.a.a_2(0, 0, screenWidth, screenHeight);
    	org.andengine.b.c.b engineOptions = new org.andengine.b.c.b(true, org.andengine.b.c.e.PORTRAIT_FIXED, new org.andengine.b.c.a.b(), camera);
    	engineOptions.d().a(true).b(true);
    	return engineOptions;
	}
    
	@Override
	protected int b() 
	{
		return com.ralvator.jewelmatch.R.layout.main;
	}

	@Override
	protected int c() 
	{
		return com.ralvator.jewelmatch.R.id.main_surface;
	}

	@Override
	public void a(org.andengine.d.b resourcesCallback) 
	{
		// loadAudio runs first because loadTextures picks the music and effect icon files from the
		// flags it reads. resourcesCallback.a() follows even if a loader printed an exception.
		loadAudio();
		loadTextures();
		resourcesCallback.a();
	}
	
	@Override
	public void a(org.andengine.d.c sceneCallback) 
	{
    	scene = new org.andengine.c.c.e();
    	
    	// Index 0 takes the background, title and light, and index 1 takes every button, so
    	// sliding index 1 never moves the backdrop.
    	for (int i = 0; i < 2; i++)
    	{
    		scene.b(new org.andengine.c.a_2());
    	}
    	scene.a(false);
    	
    	scene.c(0).b(new org.andengine.c.e.e(0,0, screenWidth, screenHeight, backgroundRegion, this.n()));
    	titleSprite = new org.andengine.c.e.e(0, 0, titleRegion, this.n());	
    	scene.c(0).b(titleSprite);
    	
    	// titleSprite must exist first, since the menu and mode buttons are placed from it.
    	// menuState becomes 1 only after all buttons are in place.
    	createMenu();
    	createSoundButtons();
    	createModeButtons();
    	menuState = 1;
    	addLight(184, 10);
		scene.c(true);
		
		sceneCallback.a(scene);
	}

	@Override
	public void a(org.andengine.c.c.e scene, org.andengine.d.d scene_callback) 
	{
		scene_callback.a();
		if (musicEnabled && backgroundMusic != null)
		{
			backgroundMusic.d();
		}
	}
	
	@Override
	public void e()
	{
		super.e();
		// e() and f() mirror each other: here d() is called only when i() is false, and f() calls
		// e() only when i() is true.
		if (musicEnabled && backgroundMusic != null && !backgroundMusic.i())
		{
			backgroundMusic.d();
		}
	}
	
	@Override
	public void f()
	{
		super.f();
		if (musicEnabled && backgroundMusic != null && backgroundMusic.i())
	    {
	    	backgroundMusic.e();
	    }
	}
	
	public void openMarketPage()
	{
		String publisher = 0 == org.andengine.e.g.a.a(0, 1) ? "sampleGames" : "SampleGames";
		Uri uri = Uri.parse("market://search?q=pub:" + publisher);
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(goToMarket);
	}
	
	@Override
	protected void onDestroy()
	{
		// adView is null unless onCreate built the banner, so every ad call is guarded. The ad
		// call comes before super here and in onPause, and after super in onResume.
		if (adView != null)
		{
			adView.a();
		}
		super.onDestroy();
	}
	
	@Override
	public void onPause()
	{
		if (adView != null)
		{
			adView.b();
		}
		
		super.onPause();
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		if (adView != null)
		{
			adView.c();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// The banner is built only when screenHeight holds 720 at this point, and it is laid over
		// the content at the top.
		if (screenHeight == 720)
		{
			adView = new com.google.android.gms.ads.f(this);
			adView.setAdUnitId("YOUR_AD_UNIT_ID");
			adView.setAdSize(com.google.android.gms.ads.e.a);
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.WRAP_CONTENT, android.widget.FrameLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.topMargin = 0;
			layoutParams.gravity = android.view.Gravity.TOP;
			this.addContentView(adView, layoutParams);
			
			b_2 request = new d_2().a();
			adView.a(request);
		}
	}
	
	void showRankDialog(int score)
	{
		// Runs on the UI thread whatever thread calls it. The value, 0, 1 or 2 from the rank
		// listeners, becomes RankDialog's first argument.
		runOnUiThread(new ShowDialogRunnable(this, score));
	}
	
	final void showMenuDialog()
	{
		runOnUiThread(new ShowConfirmDialogTask(this));
	}
	
	final void switchScene()
	{
		c_2 layer = scene.c(1);
		layer.r();
		
		if (menuState == 1) //Slide over to the mode selection page
		{
			// -1 matches none of the == 1 or == 2 checks, so the Start, Back and rank buttons and
			// the back key do nothing during the slide.
			menuState = -1;
			// The target is relative to the current x: at width 480 the layer goes from 0 to -480,
			// bringing the mode page into view.
			org.andengine.c.a.g modifier = new org.andengine.c.a.g(0.5f, layer.m(), layer.m() - screenWidth, 
					layer.n(), layer.n(), 
					new ModeTwoSceneListener(this), org.andengine.e.h.a.b.a());
			layer.a(modifier);
		}
		else //Slide back to the main menu
		{
			menuState = -1;
			org.andengine.c.a.g modifier = new org.andengine.c.a.g(0.5f, layer.m(), layer.m() + screenWidth, 
					layer.n(), layer.n(), 
					new ModeOneSceneListener(this), org.andengine.e.h.a.b.a());
			layer.a(modifier);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{		
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			if (event.getAction() == KeyEvent.ACTION_DOWN)
			{
				// On the mode page the key reuses the Back button's tap, sound and slide included,
				// and on the main page it opens the exit dialog. Any other state falls through to
				// the default handling.
				if (menuState == 2)
				{
					backButton.onTap();
					return true;
				}
				else if (menuState == 1)
				{
					showExitDialog();
					return true;
				}
				
			}
		}
		
		return super.onKeyDown(keyCode, event);
	}
	
	private void showExitDialog()
	{
		runOnUiThread(new ShowDialogTask(this));
	}
}
