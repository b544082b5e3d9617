/*
 * Click handler for ExitDialog that first calls the activity's openMarketPage and then dismisses
 * the dialog.
 */
package com.ralvator.jewelmatch;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
	final ExitDialog dialog;
	
	ConfirmClickListener(ExitDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.mainActivity.openMarketPage();
		dialog.dismiss();
	}
}
