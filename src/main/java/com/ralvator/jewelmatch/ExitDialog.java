/*
 * Dialog with yes, more and no buttons plus a list of offers. onCreate inflates exit_dialog and
 * wires each button to its click listener. It then fills offerIndices with two differing values
 * taken from a.a over 0 to GameInfo.count - 1, and backs the offer list with a ListItemAdapter
 * whose item clicks go to MarketLinkClickListener.
 */
package com.ralvator.jewelmatch;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import com.ralvator.ui.GameInfo;

import org.andengine.e.g.a;

public class ExitDialog extends Dialog
{
	public MainActivity mainActivity;
	public int[] offerIndices;
	
	private void setupButtons()
	{
		Button yesButton = (Button)this.findViewById(R.id.id_btn_yes);
		yesButton.setOnClickListener(new ExitClickListener(this));
		
		Button moreButton = (Button)this.findViewById(R.id.id_btn_more);
		moreButton.setOnClickListener(new ConfirmClickListener(this));
		
		Button noButton = (Button)this.findViewById(R.id.id_btn_no);
		noButton.setOnClickListener(new CancelClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
	    setContentView(R.layout.exit_dialog);
	    setupButtons();
	    
	    // Pick two different offers to show
	    offerIndices = new int[2];
	    offerIndices[0] = a.a(0, GameInfo.count - 1);
	    offerIndices[1] = a.a(0, GameInfo.count - 1);
	    
	    // Calls a.a again until the second index differs from the first, so the two offers shown
	    // are never the same entry.
	    while (offerIndices[1] == offerIndices[0])
	    {
	    	offerIndices[1] = a.a(0, GameInfo.count - 1);
	    }
	    
	    ListView offerList = (ListView)findViewById(R.id.id_lv_offer);
	    ListItemAdapter listItemAdapter = new ListItemAdapter(this, mainActivity, R.layout.list_item);
	    offerList.setAdapter(listItemAdapter);
	    offerList.setOnItemClickListener(new MarketLinkClickListener(this));
	}
	
	public ExitDialog(MainActivity activity, int theme)
	{
		super(activity, theme);
		// mainActivity is set here, before onCreate runs on first show, because onCreate passes it
		// to the ListItemAdapter.
		mainActivity = activity;
	}
}
