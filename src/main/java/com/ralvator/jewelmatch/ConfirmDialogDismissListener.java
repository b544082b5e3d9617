/*
 * Handler that ShowConfirmDialogTask attaches to the ConfirmDialog button. It dismisses the
 * dialog, then calls buttonSound.d only when effectEnabled is true.
 */
package com.ralvator.jewelmatch;

import android.view.View;

class ConfirmDialogDismissListener implements View.OnClickListener {
	final ShowConfirmDialogTask task;
	private final ConfirmDialog dialog;
	
	ConfirmDialogDismissListener(ShowConfirmDialogTask task, ConfirmDialog dialog) {
		this.task = task;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		
		if(MainActivity.effectEnabled) {
			MainActivity.buttonSound.d();
		}
	}
}
