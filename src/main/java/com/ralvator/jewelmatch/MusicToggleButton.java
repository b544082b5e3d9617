/*
 * Sprite that, on a qualifying touch, flips musicEnabled, reloads musicTexture from musicon.tex or
 * musicoff.tex, and saves the flag under "music" in the "data" preferences. It then calls
 * backgroundMusic.d when music is now on and backgroundMusic.e when it is off.
 */
package com.ralvator.jewelmatch;

import android.content.Context;
import android.content.SharedPreferences;

class MusicToggleButton extends org.andengine.c.e.e {
	final MainActivity activity;

	MusicToggleButton(MainActivity activity, float arg0, float arg1, org.andengine.opengl.c.c.b arg2,
			org.andengine.opengl.d.e arg3) {
		super(arg0, arg1, arg2, arg3);
		this.activity = activity;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 arg0, float arg1, float arg2) {
		// Only menuState 1 with arg0.e() equal to 0 toggles the flag, yet every event still
		// returns true.
		if(activity.menuState == 1 && arg0.e() == 0) {
			// The click sound depends on effectEnabled, not on the music flag.
			if(MainActivity.effectEnabled)
    			MainActivity.buttonSound.d();
			
			MainActivity.musicEnabled = !MainActivity.musicEnabled;
			
			activity.musicTexture.l();
			org.andengine.opengl.c.a.a.b.a(activity.musicTexture, activity, (MainActivity.musicEnabled) ? "musicon.tex" : "musicoff.tex", 0, 0);
			
			SharedPreferences.Editor editor = activity.getSharedPreferences("data", Context.MODE_APPEND).edit();
	        editor.putBoolean("music", MainActivity.musicEnabled);
	        editor.commit();
	        
	        if(MainActivity.musicEnabled) {
	        	MainActivity.backgroundMusic.d();
	        }
	        else {
	        	MainActivity.backgroundMusic.e();
	        }
		}
		
		return true;
	}
}
