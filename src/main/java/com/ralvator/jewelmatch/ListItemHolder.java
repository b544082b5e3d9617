/*
 * Per-row cache of the views that ListItemAdapter fills, stored as the row's tag.
 */
package com.ralvator.jewelmatch;

import android.widget.ImageView;
import android.widget.TextView;

class ListItemHolder {
	final ExitDialog dialog;
	TextView title;
	TextView description;
	ImageView icon;
	
	ListItemHolder(ExitDialog dialog) {
		this.dialog = dialog;
	}
}
