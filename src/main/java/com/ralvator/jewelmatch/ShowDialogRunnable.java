/*
 * Runnable posted by MainActivity.showRankDialog. It builds and shows a RankDialog with the stored
 * id in the customdialog style, then attaches an OkClickListener to the dialog's close button.
 */
package com.ralvator.jewelmatch;

import android.widget.Button;

final class ShowDialogRunnable implements Runnable 
{
	private final int dialogId;
	final MainActivity activity;
	
	ShowDialogRunnable(MainActivity act, int id)
	{
		activity = act;
		dialogId = id;
	}
	
	@Override
	public void run()
	{
		final RankDialog dialog = new RankDialog(dialogId, activity, R.style.customdialog);
	    dialog.show();
	    Button okButton = (Button)dialog.findViewById(R.id.closebutton);
	    okButton.setOnClickListener(new OkClickListener(this, dialog));	
	}
}
