/*
 * Cached views of one rank row, which RankAdapter stores as the row's tag.
 */
package com.ralvator.jewelmatch;

import android.widget.ImageView;
import android.widget.TextView;

class RankRowHolder {
	final RankDialog dialog;
	TextView rankText;
	ImageView icon;
	TextView scoreText;
	
	RankRowHolder(RankDialog dialog) {
		this.dialog = dialog;
	}
}
