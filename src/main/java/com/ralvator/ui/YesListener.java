/*
 * Plays the button sound when effects are on, dismisses the dialog, saves the board's progress if
 * a board exists, then finishes the activity.
 */
package com.ralvator.ui;

import android.view.View;

import com.ralvator.jewelmatch.MainActivity;

class YesListener implements View.OnClickListener {

	final ExitDialog dialog;

	YesListener(ExitDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if(MainActivity.effectEnabled){
			MainActivity.buttonSound.d();
		}

		dialog.dismiss();
		// board is set only once the board scene has been created, so it can still be null here.
		if (dialog.activity.board != null) {
			dialog.activity.board.saveProgress();
		}

		dialog.activity.finish();
	}
}
