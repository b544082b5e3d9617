/*
 * Holds the score of one row for RankDialog's list and RankAdapter.
 */
package com.ralvator.jewelmatch;

class RankEntry {
	int score;
	final RankDialog dialog;
	
	RankEntry(RankDialog dialog) {
		this.dialog = dialog;
	}
}
