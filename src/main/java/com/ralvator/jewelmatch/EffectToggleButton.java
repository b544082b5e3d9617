/*
 * Sprite that, on a qualifying touch, flips the shared effectEnabled flag, reloads effectTexture
 * from effecton.tex or effectoff.tex to match, and saves the flag under "effect" in the "data"
 * preferences.
 */
package com.ralvator.jewelmatch;

import android.content.Context;
import android.content.SharedPreferences;

class EffectToggleButton extends org.andengine.c.e.e {
	final MainActivity activity;
	
	EffectToggleButton(MainActivity activity, float arg0, float arg1, org.andengine.opengl.c.c.b arg2,
			org.andengine.opengl.d.e arg3) {
		super(arg0, arg1, arg2, arg3);
		this.activity = activity;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 arg0, float arg1, float arg2) {
		// The toggle runs only when menuState is 1 and arg0.e() is 0, but the method returns true
		// for every event.
		if(activity.menuState == 1 && arg0.e() == 0) {
			// This is tested before the flip, so d runs only when effects were on before the
			// touch.
			if(MainActivity.effectEnabled)
    			MainActivity.buttonSound.d();
			
			MainActivity.effectEnabled = !MainActivity.effectEnabled;
			
			activity.effectTexture.l();
			org.andengine.opengl.c.a.a.b.a(activity.effectTexture, activity, (MainActivity.effectEnabled)? "effecton.tex" : "effectoff.tex", 0, 0);
			
			SharedPreferences.Editor editor = activity.getSharedPreferences("data", Context.MODE_APPEND).edit();
	        editor.putBoolean("effect", MainActivity.effectEnabled);
	        editor.commit();
		}
		
		return true;
	}
}
