/*
 * Dialog tied to a JewelMatchActivity: onCreate shows the customdialog layout and wires the yes
 * button to YesListener and the no button to NoListener. Both listeners reach the activity through
 * the public activity field.
 */
package com.ralvator.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;

import com.ralvator.jewelmatch.JewelMatchActivity;
import com.ralvator.jewelmatch.R;

public class ExitDialog extends Dialog {

	public JewelMatchActivity activity;

	public ExitDialog(JewelMatchActivity context, int theme) {
		super(context, theme);
		activity = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.customdialog);

		Button yesButton = (Button) findViewById(R.id.yes);
		Button noButton = (Button) findViewById(R.id.no);
		yesButton.setOnClickListener(new YesListener(this));
		noButton.setOnClickListener(new NoListener(this));
	}
}
