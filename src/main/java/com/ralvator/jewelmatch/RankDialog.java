/*
 * Dialog listing the saved ranking for one mode. onCreate sets the layout, creates rows and 50
 * score slots, fills both through loadScores from the "data" preferences, and then attaches a
 * RankAdapter. loadScores relies on rows and scores already existing.
 */
package com.ralvator.jewelmatch;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

public class RankDialog extends Dialog {
	public MainActivity activity;
	private int[] scores;
	ArrayList rows;
	private int mode;

	public RankDialog(int mode, MainActivity activity, int style) {
		super(activity, style);
		
		this.activity = activity;
		this.mode = mode;
	}

	private void loadScores() {    
	    SharedPreferences settings = activity.getSharedPreferences("data", Context.MODE_APPEND);
	    // Keys carry the mode number, so mode 2 reads rankscore2 and topScore2. The top score is
	    // used only when no ranking string is saved.
	    String scores = settings.getString("rankscore" + mode, null);
	    int currentScore = settings.getInt("topScore" + mode, 0);
	    
	    if(scores != null) {
	        String[] splitScores;
	        // The saved string must hold at least 50 space-separated integers. Fewer raise
	        // ArrayIndexOutOfBoundsException, a non-number raises NumberFormatException, and any
	        // extra values are ignored.
	        splitScores = scores.split(" ");
	        
	        for(int loop = 0; loop < this.scores.length; loop++) {
	        	this.scores[loop] = Integer.parseInt(splitScores[loop]);
	        	
	        	RankEntry rank = new RankEntry(this);
	        	rank.score = this.scores[loop];
	        	rows.add(rank);
	        }
	    }
	    else {
	    	// no saved ranking yet: only the top score is filled in
	    	for(int i = 0; i < this.scores.length; i++) {
	    		if(i == 0) {
	    			this.scores[i] = currentScore;
	    		}
	    		else {
	    			this.scores[i] = 0;
	    		}
	    		
	    		RankEntry rank = new RankEntry(this);
	        	rank.score = this.scores[i];
	        	rows.add(rank);
	    	}
	    }
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rankdialog);
		
		ListView list = (ListView) findViewById(R.id.list);
		rows = new ArrayList();
		// The array length of 50 sets how many rows either branch of loadScores adds.
		scores = new int[50];
		
		loadScores();
		
		list.setAdapter(new RankAdapter(this));
	}
}
