/*
 * Adapter that draws RankDialog.rows as numbered rows in the font from font.ttf. Positions 0, 1
 * and 2 show gold, silver and copper icons, and later rows hide the icon. Every row reports
 * disabled and is made non-focusable, so the list only displays entries.
 */
package com.ralvator.jewelmatch;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

class RankAdapter extends ArrayAdapter {
	final RankDialog dialog;
	Typeface typeface;
	
	public RankAdapter(RankDialog dialog) {
		super(dialog.activity, R.layout.rankrow, dialog.rows);
		
		this.dialog = dialog;
		// Loaded once per adapter; Typeface.createFromAsset throws if font.ttf cannot be read from
		// the assets.
		typeface = Typeface.createFromAsset(getContext().getAssets(), "font.ttf");
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		RankRowHolder holder = null;
		RankEntry entry = (RankEntry) dialog.rows.get(position);
		
		if(view != null) {
			holder = (RankRowHolder) view.getTag();
		}
		else {
			LayoutInflater inflater = dialog.getLayoutInflater();
			
			view = inflater.inflate(R.layout.rankrow, parent, false);
			
			holder = new RankRowHolder(dialog);
			holder.icon = (ImageView) view.findViewById(R.id.cupimage);
			holder.rankText = (TextView) view.findViewById(R.id.ranktext);
			holder.scoreText = (TextView) view.findViewById(R.id.scoretext);
			
			holder.rankText.setTypeface(typeface);
			holder.scoreText.setTypeface(typeface);
			
			view.setTag(holder);
		}
		
		// A recycled view may come from a top-three row, so rows from position 3 on must set the
		// icon invisible again.
		if(position < 3) {
			if(position == 0) {
				holder.icon.setBackgroundResource(R.drawable.gold);
			}
			else if(position == 1) {
				holder.icon.setBackgroundResource(R.drawable.silver);
			}
			else {
				holder.icon.setBackgroundResource(R.drawable.copper);
			}
			
			holder.icon.setVisibility(View.VISIBLE);
		}
		else {
			holder.icon.setVisibility(View.INVISIBLE);
		}
		
		// Ranks are 1-based: position 4 shows "NO. 5" with no icon.
		holder.rankText.setText("NO. " + (position + 1));
		holder.scoreText.setText("" + entry.score);
		
		view.setFocusable(false);
		
		return view;
	}
	
	@Override
	public boolean isEnabled(int position) {
		return false;
	}
}
