/*
 * Click handler that only dismisses the ExitDialog it holds and leaves the activity running.
 */
package com.ralvator.jewelmatch;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final ExitDialog dialog;
	
	CancelClickListener(ExitDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
