/*
 * Runnable that creates a ConfirmDialog in the customdialog style and shows it. It then finds the
 * dialog's clbutton and attaches a ConfirmDialogDismissListener that holds this task and the
 * dialog.
 */
package com.ralvator.jewelmatch;

import android.widget.Button;

class ShowConfirmDialogTask implements Runnable {
	final MainActivity activity;
	
	ShowConfirmDialogTask(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		ConfirmDialog confirmDialog = new ConfirmDialog(activity, R.style.customdialog);
		confirmDialog.show();
		
		Button clButton = (Button) confirmDialog.findViewById(R.id.clbutton);
		clButton.setOnClickListener(new ConfirmDialogDismissListener(this, confirmDialog));
	}
}
