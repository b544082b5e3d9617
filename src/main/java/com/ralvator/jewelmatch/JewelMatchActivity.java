/*
 * Runs one game session. It reads the mode from the launching intent, fills the texture and sound
 * fields, and builds a GameBoard on a fresh scene. Through createScene it also builds a second
 * scene with a dark overlay, two six-digit counters and submit, restart and menu buttons. Touches
 * on the board scene become grid cells for the board, but only while board.gameState is 2.
 * Outcomes travel through a MessageHandler as message 0 from sendWinMessage and 1 from
 * sendLoseMessage, and showGameOver moves to the UI thread. The scene callback needs mode, the
 * pools and the textures, so the resource callback must run before it.
 */
package com.ralvator.jewelmatch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.d_2;

import java.io.IOException;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.opengl.c.a.a.b;
import org.andengine.opengl.c.c.d;
import org.andengine.opengl.c.c.f;

import com.ralvator.jewelmatch.sprite.BombSprite;
import com.ralvator.jewelmatch.sprite.JewelSprite;
import com.ralvator.ui.ExitDialog;
import com.ralvator.ui.NumberDisplay;

public class JewelMatchActivity extends org.andengine.d.a.g implements org.andengine.c.c.c {
	/**
	 * Static, so every instance shares them; a() replaces both with MainActivity's values before
	 * the camera is sized, and createScene reads them afterwards.
	 */
	public static int screenWidth = 480;
	public static int screenHeight = 720;

	// AD instance
	private com.google.android.gms.ads.f adView;
	
	/**
	 * Read from the "data" preferences in loadSounds, each defaulting to true when absent; of the
	 * two, only effectEnabled is checked by playSound.
	 */
	public boolean musicEnabled;
	public boolean effectEnabled;
	public org.andengine.c.c.b.a_2 scene;
	/**
	 * Set to 1 each time the board scene is created; nothing in this class changes it afterwards.
	 */
	public int level;
	public GameBoard board;
	/**
	 * Filled in loadSounds; if one file throws, the exception is printed and every field assigned
	 * after it in that method stays null.
	 */
	public org.andengine.a.c.a_2 swapSound;
	public org.andengine.a.c.a_2 removeSound;
	public org.andengine.a.c.a_2 soundTwo;
	public org.andengine.a.c.a_2 soundThree;
	public org.andengine.a.c.a_2 buttonSound;
	public org.andengine.a.c.a_2 raySound;
	public org.andengine.a.c.a_2 winSound;
	public org.andengine.a.c.a_2 loseSound;
	public org.andengine.a.c.a_2 noMoveSound;
	public org.andengine.a.c.a_2 fallSound;

	/**
	 * Receives what sendWinMessage (0) and sendLoseMessage (1) post; the handler is given this
	 * activity when it is built.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new MessageHandler(this);

	// 背景的纹理区域
	public d backgroundTexture;
	public d topTexture;
	public d downTexture;
	public d timeBackgroundTexture;
	public d timeBarTexture;
	public f scoreFontTexture;
	public d noMoveTexture;

	public d blockTopTexture;
	public d scoreTexture;
	public d levelTexture;
	public d bestScoreTexture;
	public d nextLevelTexture;
	public d modeTexture;
	public d blockTexture;
	public d overScoreTexture;
	public f submitTexture;

	// 宝石和炸弹的纹理区域
	public f[] jewelTextures;
	/**
	 * Both arrays hold six entries indexed by type, so getJewelSprite or getBombSprite with a type
	 * outside 0 to 5 throws ArrayIndexOutOfBoundsException.
	 */
	public f[] bombTextures;

	public f arrowsHTexture;
	public f arrowsVTexture;
	public f restartTexture;
	public f menuTexture;

	// display score 和 best score 的文字纹理图片
	public f fontTexture;

	// 显示游戏中分数和最高成绩的精灵
	public NumberDisplay scoreCounter;
	public NumberDisplay bestCounter;

	// 最新的进入当前场景的动画
	public org.andengine.c.a.g enterModifier;
	// 摄像机
	private org.andengine.b.a.a_2 camera;
	private org.andengine.opengl.c.a.a.c atlas;
	private int mode;

	// 宝石和炸弹的精灵池
	private ArrayList jewelPool;
	/**
	 * Every sprite ever created stays in these lists; the two getters reuse entries not in use and
	 * grow the lists only when none match.
	 */
	private ArrayList bombPool;
	private org.andengine.c.d.d overlay; // 半透明的覆盖层

	com.google.android.gms.ads.g interstitialAd;
	b_2 adRequest;

	/**
	 * The mode is read before any file because modeTexture depends on it; every region shares one
	 * 2048 by 2048 atlas.
	 */
	private void loadTextures() {
		// A missing extra gives 0, so modeTexture then uses classic.tex.
		mode = getIntent().getIntExtra("mode", 0);
		atlas = new org.andengine.opengl.c.a.a.c(R.h(), 2048, 2048, org.andengine.opengl.c.f.b);

		b.a("gfx/"); // 设置游戏中纹理图像资源所在的文件夹路径
		
		backgroundTexture = b.a(this.atlas, this, "bg.tex");
		timeBackgroundTexture = b.a(this.atlas, this, "timebg.tex");
		timeBarTexture = b.a(this.atlas, this, "timebar.tex");
		blockTopTexture = b.a(this.atlas, this, "blocktop.tex");
		scoreTexture = b.a(this.atlas, this, "score.tex");
		levelTexture = b.a(this.atlas, this, "level.tex");
		bestScoreTexture = b.a(this.atlas, this, "bestscore.tex");

		// 加载宝石砖块图片
		jewelTextures = new f[6];
		for (int i = 0; i < this.jewelTextures.length; i++) {
			// Files run from jewels0.tex to jewels5.tex, so index i doubles as the jewel type; the
			// bomb loop below follows the same rule.
			jewelTextures[i] = b.a(this.atlas, this, "jewels" + i + ".tex", 4, 4);
		}
		// 加载炸弹砖块图片
		bombTextures = new f[6];
		for (int i = 0; i < this.bombTextures.length; i++) {
			bombTextures[i] = b.a(this.atlas, this, "bomb" + i + ".tex", 3, 3);
		}

		blockTexture = b.a(atlas, this, "block.tex");
		overScoreTexture = b.a(this.atlas, this, "overscore.tex");
		submitTexture = b.a(this.atlas, this, "submit.tex", 2, 1);
		restartTexture = b.a(this.atlas, this, "restart.tex", 2, 1);
		menuTexture = b.a(this.atlas, this, "menu.tex", 2, 1);
		scoreFontTexture = b.a(this.atlas, this, "scorefont.tex", 10, 1);
		noMoveTexture = b.a(this.atlas, this, "nomove.tex");
		// 加载横向纹理
		this.arrowsHTexture = b.a(this.atlas, this, "arrows_h.tex", 1, 5);
		// 加载纵向纹理
		this.arrowsVTexture = b.a(this.atlas, this, "arrows_v.tex", 5, 1);
		topTexture = b.a(this.atlas, this, "top.tex");
		downTexture = b.a(this.atlas, this, "down.tex");
		nextLevelTexture = b.a(this.atlas, this, "nextlevel.tex");

		// 0 picks classic.tex, 1 picks time.tex, and any other value, such as 2 or -1, picks
		// infinity.tex.
		modeTexture = b.a(atlas, this, mode == 0 ? "classic.tex" : (mode == 1 ? "time.tex" : "infinity.tex"));
		fontTexture = b.a(this.atlas, this, "font.tex", 10, 1);

		// A failure here is only printed, and f() still runs afterwards.
		try {
			this.atlas.a(new org.andengine.opengl.c.a.b.a.a(0, 1, 1));
		} catch (org.andengine.opengl.c.a.b.a.f catchedException) {
			catchedException.printStackTrace();
		}

		this.atlas.f();
	}

	private void loadSounds() {
		// The flags are read before any file, so they are set even when a sound fails to load;
		// both default to true when the "data" preferences lack them.
		SharedPreferences settings = getSharedPreferences("data", Context.MODE_APPEND);
		effectEnabled = settings.getBoolean("effect", true);
		musicEnabled = settings.getBoolean("music", true);
		try {
			org.andengine.a.c.b.a("audio/");
			swapSound = org.andengine.a.c.b.a(p(), this, "swap.ogg");
			removeSound = org.andengine.a.c.b.a(p(), this, "remove.ogg");
			buttonSound = org.andengine.a.c.b.a(p(), this, "button.ogg");
			raySound = org.andengine.a.c.b.a(p(), this, "ray.ogg");
			winSound = org.andengine.a.c.b.a(p(), this, "win.ogg");
			loseSound = org.andengine.a.c.b.a(p(), this, "lose.ogg");
			fallSound = org.andengine.a.c.b.a(p(), this, "fall.ogg");
			noMoveSound = org.andengine.a.c.b.a(p(), this, "nomove.ogg");
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Every position after overscoreSpr is an offset from its m() and n(), so moving that sprite
	 * moves the whole panel with it.
	 */
	private void createScene() {
		// set camera.
		scene = new org.andengine.c.c.b.a_2(camera);
		scene.a(false);
		// Set the scene's BG image.
		org.andengine.c.e.e bg = new org.andengine.c.e.e(0, 0, screenWidth, screenHeight, backgroundTexture, n());
		scene.b(bg);

		overlay = new org.andengine.c.b.a_2(0, 0, screenWidth, screenHeight,
				n());
		overlay.a(0, 0, 0);
		overlay.c(0.7f);
		overlay.b(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		scene.b(overlay);

		org.andengine.c.e.e overscoreSpr = new org.andengine.c.e.e(0, 0,
				overScoreTexture, n());
		// x is (screenWidth - b_()) / 2, so with screenWidth 480 and b_() 400 the sprite lands at
		// 40, 10.
		overscoreSpr.a_((screenWidth - overscoreSpr.b_()) / 2.0f, 10);
		scene.b(overscoreSpr);

		// Six digits over a width of 168 give each digit 28 by 42. Both counters sit at m() + 250,
		// the score at n() + 310 and the best score at n() + 200 of overscoreSpr.
		scoreCounter = new NumberDisplay(6, 42 * 4, 42, false, fontTexture, scene, this);
		scoreCounter.attach();
		scoreCounter.setPosition(overscoreSpr.m() + 250, overscoreSpr.n() + 310);
		bestCounter = new NumberDisplay(6, 42 * 4, 42, false, fontTexture, scene, this);
		bestCounter.attach();
		bestCounter.setPosition(overscoreSpr.m() + 250, overscoreSpr.n() + 200);

		// GameScene serves as the submit button here; its y is overscoreSpr's n() plus B() plus
		// 30.
		org.andengine.c.e.a_2 submitSpr = new GameScene(this, 0, 0, 200,
				80, submitTexture, n());
		submitSpr.b(false);
		submitSpr.a_(overscoreSpr.m() + (overscoreSpr.b_() - submitSpr.b_())
				/ 2.0f, overscoreSpr.n() + overscoreSpr.B() + 30);

		scene.b(submitSpr);
		scene.a(submitSpr);

		org.andengine.c.e.a_2 restartSprite = new QuitSprite(this, 0, 0, 200, 80, restartTexture,
				n());

		org.andengine.c.e.a_2 menuSprite = new ExitSprite(this, 0, 0, 200, 80, menuTexture,
				n());

		// The pair is laid out as one block. Restart x is submit m() plus (submit b_() minus both
		// b_() values minus the 60 gap) over 2, and menu starts at restart m() + b_() + 60. With
		// submit at m() 140 and every b_() 200, restart lands at 140 + (200 - 460) / 2 = 10 and
		// menu at 10 + 200 + 60 = 270, both at submit n() + 65.
		restartSprite.a_(submitSpr.m()
				+ (submitSpr.b_() - (restartSprite.b_() + menuSprite.b_() + 60))
				/ 2.0f, submitSpr.n() + 65);
		menuSprite.a_(restartSprite.m() + restartSprite.b_() + 60,
				submitSpr.n() + 65);
		scene.b(restartSprite);
		scene.a(restartSprite);
		scene.b(menuSprite);
		scene.a(menuSprite);

		// Built once from the current screenHeight, so it must be created after a() has set the
		// size.
		enterModifier = new org.andengine.c.a.g(0.8f, this.scene.m(),
				this.scene.m(), -screenHeight, this.overlay.n(),
				org.andengine.e.h.a.a.a());
	}

	/**
	 * Hands a SceneUpdateRunnable to the inherited a(); package-private so other classes in this
	 * package can trigger it.
	 */
	final void startGame() {
		a(new SceneUpdateRunnable(this));
	}

	private void showExitDialog() {
		final ExitDialog dialog = new ExitDialog(this,
				com.ralvator.jewelmatch.R.style.customdialog);
		dialog.show();
	}

	/**
	 * Returns the first pooled sprite of this type that is not in use; otherwise it creates a 58
	 * by 58 one, pools it and returns it still marked not in use. The caller must mark it in use,
	 * or the next request for the same type returns the same sprite.
	 */
	public JewelSprite getJewelSprite(final int jewelId) {
		for (int i = 0; i < jewelPool.size(); i++) {
			JewelSprite photo = (JewelSprite) jewelPool.get(i);
			if ((!photo.isInUse()) && (photo.getType() == jewelId)) {
				return photo;
			}
		}

		JewelSprite photo = new JewelSprite(0, 0,
				58, 58, jewelTextures[jewelId]
						.k(), n());
		photo.setType(jewelId);
		photo.setInUse(false);
		jewelPool.add(photo);
		return photo;
	}

	/**
	 * Same reuse rule as getJewelSprite, but the new sprite is built without an explicit width and
	 * height.
	 */
	public BombSprite getBombSprite(final int bombType) {
		for (int i = 0; i < bombPool.size(); i++) {
			BombSprite photo = (BombSprite) bombPool.get(i);
			if ((!photo.isInUse()) && (photo.getType() == bombType)) {
				return photo;
			}
		}

		BombSprite photo = new BombSprite(0, 0,
				bombTextures[bombType].k(), n());
		photo.setInUse(false);
		photo.setType(bombType);
		bombPool.add(photo);

		return photo;
	}

	@Override
	public org.andengine.b.c.b a() {
		// The size is copied from MainActivity first, so the camera and every later layout use the
		// same values; orientation is fixed to portrait.
		screenWidth = MainActivity.screenWidth;
		screenHeight = MainActivity.screenHeight;
		camera = new org.andengine.b.a.a_2(0, 0, screenWidth, screenHeight);

		org.andengine.b.c.b engineOptions = new org.andengine.b.c.b(true, org.andengine.b.c.e.PORTRAIT_FIXED, new org.andengine.b.c.a.b(),
				this.camera);
		engineOptions.d().a(true).b(true);

		return engineOptions;
	}

	@Override
	public void a(org.andengine.c.c.e p_scene, org.andengine.d.d callback) {
		// Signals the callback at once; nothing is added to the scene at this step.
		callback.a();
	}

	@Override
	public void a(org.andengine.d.b callback) {
		// The pools exist before textures or sounds, so any sprite request after this callback
		// finds them; the callback fires only after both loaders return.
		jewelPool = new ArrayList();
		bombPool = new ArrayList();
		loadTextures();
		loadSounds();
		callback.a();
	}

	@Override
	public void a(org.andengine.d.c callback) {
		// The board is built and initialised before createScene, and the board scene, not the
		// overlay scene from createScene, is the one handed to the callback.
		org.andengine.c.c.e mScene = new org.andengine.c.c.e();
		level = 1;
		board = new GameBoard(mode, mScene, this);
		board.initSprites();

		mScene.a(new GameUpdateListener(this));
		createScene();

		mScene.a(this);
		mScene.c(true);
		callback.a(mScene);
	}

	@Override
	public boolean a(org.andengine.c.c.e scene, org.andengine.input.a.a_2 pSceneTouchEvent) {
		// Nothing is handled unless board.gameState is 2, and true is returned for every event
		// either way.
		if (board.gameState == 2) {
			if (pSceneTouchEvent.e() == 0) {
				int x = (int) pSceneTouchEvent.b();
				int y = (int) pSceneTouchEvent.c();
				// Down coordinates are stored on the board even when the press falls outside the
				// grid.
				board.touchDownX = x;
				board.touchDownY = y;

				// Without this check, a point up to 59 pixels left of or above the grid would
				// truncate to 0 and select row or column 0.
				if ((x >= GameBoard.boardOffsetX)
						&& (y >= GameBoard.boardOffsetY)) {
					// Each cell spans 60 pixels: with boardOffsetY 100 and y 250, the row is (250
					// - 100) / 60 = 2.
					int rows = (y - GameBoard.boardOffsetY)
							/ 60;
					int cols = (x - GameBoard.boardOffsetX)
							/ 60;

					// Points past the last row or column are ignored rather than indexing beyond
					// the grid.
					if ((rows >= 0) && (rows < GameBoard.NUM_ROWS)
							&& (cols >= 0) && (cols < GameBoard.NUM_COLS)) {
						board.selectJewel(rows, cols);
					}
				}
			} else if (pSceneTouchEvent.e() == 2) {
				// Action 2 passes the raw float position to onDrag without converting it to a
				// cell.
				board.onDrag(pSceneTouchEvent.b(),
						pSceneTouchEvent.c());
			}
		}
		return true;
	}

	@Override
	protected int b() {
		return com.ralvator.jewelmatch.R.layout.game;
	}

	@Override
	protected int c() {
		return com.ralvator.jewelmatch.R.id.andengine_surface;
	}

	public void playSound(int type) {
		if (effectEnabled) {
			// Index 4 is the button click. An unknown index is ignored, and nothing plays when
			// effects are off. Indexes 2 and 3 have no sound loaded, so they play nothing.
			switch (type) {
			case 0:
				swapSound.d();
				break;
			case 1:
				removeSound.d();
				break;
			case 2:
				if (soundTwo != null) {
					soundTwo.d();
				}
				break;
			case 3:
				if (soundThree != null) {
					soundThree.d();
				}
				break;
			case 4:
				buttonSound.d();
				break;
			case 5:
				raySound.d();
				break;
			case 6:
				winSound.d();
				break;
			case 7:
				loseSound.d();
				break;
			case 8:
				noMoveSound.d();
				break;
			case 9:
				fallSound.d();
				break;
			default:
				break;
			}
		}
	}

	public void showGameOver() {
		// Runs ShowGameOverTask on the UI thread, so any thread may call this.
		runOnUiThread(new ShowGameOverTask(this));
	}

	@Override
	public void e() {
		// The music object is a static of MainActivity, so this screen acts on the instance
		// MainActivity holds; the i() test differs between e() and f().
		super.e();

		if (MainActivity.musicEnabled && MainActivity.backgroundMusic != null && !MainActivity.backgroundMusic.i()) {
			MainActivity.backgroundMusic.d();
		}
	}

	@Override
	public void f() {
		super.f();

		if (MainActivity.musicEnabled && MainActivity.backgroundMusic != null && MainActivity.backgroundMusic.i()) {
			MainActivity.backgroundMusic.e();
		}
	}

	public void sendWinMessage() {
		this.handler.sendEmptyMessage(0);
	}

	public void sendLoseMessage() {
		this.handler.sendEmptyMessage(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The banner is built only when screenHeight is not 720; at the default height adView
		// stays null, which is why onDestroy, onPause and onResume test it first.
		if(screenHeight != 720)
		{
			// AD Instance
			adView = new com.google.android.gms.ads.f(this);
			adView.setAdUnitId("YOUR_AD_UNIT_ID");
			adView.setAdSize(com.google.android.gms.ads.e.a);

			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);
			params.bottomMargin = 0;
			params.gravity = Gravity.BOTTOM | Gravity.CENTER;

			addContentView(adView, params);

			b_2 adRequest = new d_2().a();
			
			// Start loading the ad in the background.
			adView.a(adRequest);
		}

		this.interstitialAd = new com.google.android.gms.ads.g(this);
		this.interstitialAd.a("YOUR_AD_UNIT_ID");
		
		this.adRequest = new d_2().a();
	}

	@Override
	protected void onDestroy() {
		if (adView != null) {
			adView.a();
		}

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The dialog is shown and the key is consumed, so the default back handling does not
		// finish the game under it.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			showExitDialog();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.b();
		}

		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.c();
		}
	}
}
