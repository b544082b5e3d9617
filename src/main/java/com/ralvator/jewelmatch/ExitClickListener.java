/*
 * Click handler that calls finish on the ExitDialog's activity and does not dismiss the dialog.
 */
package com.ralvator.jewelmatch;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
	final ExitDialog dialog;
	
	ExitClickListener(ExitDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.mainActivity.finish();
	}
}
