/*
 * Adapter for ExitDialog's offer list. Each row shows an icon, a title and a description taken
 * from the GameInfo arrays at index offerIndices[pos].
 */
package com.ralvator.jewelmatch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

class ListItemAdapter extends ArrayAdapter{
	final ExitDialog dialog;
	
	public ListItemAdapter(ExitDialog dialog, Context context, int textViewResourceId) {
		super(context, textViewResourceId);
		
		this.dialog = dialog;
	}
	
	@Override
	public int getCount() {
		// Fixed at 2 whatever the backing data holds, so offerIndices needs at least two entries
		// for getView to stay in bounds.
		return 2;
	}
	
	@Override
	public View getView(int pos, View view, ViewGroup parent) {
		ListItemHolder holder = null;
		
		// A recycled row already carries its ListItemHolder as its tag, so the inflate and
		// findViewById lookups are skipped.
		if(view != null) 
		{
			holder = (ListItemHolder) view.getTag();
		}
		else
		{
			LayoutInflater inflater = dialog.getLayoutInflater();
			
			// specify the layout of each row of list
			view = inflater.inflate(R.layout.list_item, parent, false);
			
			holder = new ListItemHolder(dialog);
			// initiate objects for row
			holder.icon = (ImageView) view.findViewById(R.id.id_icon);
			holder.title = (TextView) view.findViewById(R.id.item_title);
			holder.description = (TextView) view.findViewById(R.id.item_desc);

			view.setTag(holder);
		}
		
		// Example: pos 1 with offerIndices[1] equal to 3 shows icons[3], titles[3] and
		// descriptions[3].
		holder.icon.setImageResource(com.ralvator.ui.GameInfo.icons[dialog.offerIndices[pos]]);
		holder.title.setText(com.ralvator.ui.GameInfo.titles[dialog.offerIndices[pos]]);
		holder.description.setText(com.ralvator.ui.GameInfo.descriptions[dialog.offerIndices[pos]]);
		
		return view;
	}
}
