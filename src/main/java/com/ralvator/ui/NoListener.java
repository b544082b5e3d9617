/*
 * Plays MainActivity's button sound when effects are on, then only dismisses the dialog, leaving
 * the game running.
 */
package com.ralvator.ui;

import android.view.View;

import com.ralvator.jewelmatch.MainActivity;

class NoListener implements View.OnClickListener {

	final ExitDialog dialog;

	NoListener(ExitDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		if(MainActivity.effectEnabled){
			MainActivity.buttonSound.d();
		}

		dialog.dismiss();
	}
}
