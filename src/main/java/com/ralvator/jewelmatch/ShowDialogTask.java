/*
 * Runnable that builds an ExitDialog in the customdialog style on the activity and shows it.
 */
package com.ralvator.jewelmatch;

class ShowDialogTask implements Runnable {
	final MainActivity activity;
	
	ShowDialogTask(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		new ExitDialog(activity, R.style.customdialog).show();
	}
}
