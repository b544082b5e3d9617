/*
 * Item-click handler for ExitDialog's offer list that opens the tapped game's market details page
 * and then dismisses the dialog.
 */
package com.ralvator.jewelmatch;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.ralvator.ui.GameInfo;

class MarketLinkClickListener implements AdapterView.OnItemClickListener {
	final ExitDialog dialog;
	
	MarketLinkClickListener(ExitDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onItemClick(AdapterView arg0, View arg1, int arg2, long arg3) {
		// arg2 is the row position, mapped through offerIndices the same way ListItemAdapter maps
		// it, so the link matches the row shown.
		Intent gameLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + 
		GameInfo.packages[dialog.offerIndices[arg2]]));
		dialog.mainActivity.startActivity(gameLinkIntent);
		dialog.dismiss();
	}
}
