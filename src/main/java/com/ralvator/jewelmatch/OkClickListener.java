/*
 * Click handler that dismisses a RankDialog, then calls buttonSound.d only when effectEnabled is
 * true.
 */
package com.ralvator.jewelmatch;

import android.view.View;

class OkClickListener implements View.OnClickListener {
	final ShowDialogRunnable task;
	private final RankDialog dialog;
	
	OkClickListener(ShowDialogRunnable task, RankDialog dialog) {
		this.task = task;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		dialog.dismiss();
		
		if(MainActivity.effectEnabled) {
			MainActivity.buttonSound.d();
		}
	}
}
