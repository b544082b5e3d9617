package com.ralvator.jewelmatch;

import android.app.Dialog;
import android.os.Bundle;

/**
 * The help dialog of the main menu. Its close button is bound by ShowConfirmDialogTask.
 */
public class ConfirmDialog extends Dialog
{
	public ConfirmDialog(MainActivity activity, int theme)
	{
		super(activity, theme);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The layout must hold R.id.clbutton, since the close button is looked up only after this
		// call.
		setContentView(R.layout.helpdialog);
	}
}
