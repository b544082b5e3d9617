/*
 * Launches the app's launcher activity under Robolectric, lets the main looper run three seconds
 * of engine steps, then prints the layout size, whether the music plays, and each visible
 * on-screen sprite of the scene, walking its entity tree depth first.
 */
package com.ralvator.jewelmatch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its Robolectric host as the launcher does, lets the engine run for three
 * seconds, then prints what the main menu shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartMainMenu {

	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.ralvator.jewelmatch");
		// The launch intent names the activity only by its class name, so the class is loaded by
		// reflection.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		// Idling runs the posted engine steps; at 16 ms a step, three seconds gives about 187
		// steps.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

		System.out.println(launcher.getSimpleName() + " on a " + MainActivity.screenWidth + "x" + MainActivity.screenHeight
				+ " layout; music " + (MainActivity.backgroundMusic.i() ? "playing" : "not playing") + "; it shows:");
		print(Drive.scene(activity));
	}

	private static void print(org.andengine.c.a_2 entity) {
		// A hidden entity ends the walk for its whole subtree.
		if (!entity.c_()) {
			return;
		}
		if (entity instanceof org.andengine.c.e.e) {
			org.andengine.c.e.e sprite = (org.andengine.c.e.e) entity;
			float x = sprite.getSceneX(), y = sprite.getSceneY();
			// Keeps only sprites that overlap the screen on both axes, with b_() and B() as the
			// extents past x and y.
			if (x < MainActivity.screenWidth && x + sprite.b_() > 0 && y < MainActivity.screenHeight && y + sprite.B() > 0) {
				System.out.printf("  %-22s at (%4.0f, %4.0f), %3.0f x %3.0f%n", sprite.getTextureRegion().getSource(), x, y,
						sprite.b_(), sprite.B());
			}
		}
		for (org.andengine.c.a_2 child : entity.getChildren()) {
			print(child);
		}
	}
}
