package com.ralvator.jewelmatch;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Message 1 (a new board or level) loads an interstitial ad; message 0 (a finished level) shows it
 * once it has loaded.
 */
final class MessageHandler extends Handler 
{
	final JewelMatchActivity activity;
	
	MessageHandler(JewelMatchActivity act)
	{
		// Bound to the main looper, so the ad calls below run on the UI thread whatever thread
		// sends the message.
		super(Looper.getMainLooper());
		activity = act;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		if (msg.what == 1)
		{
			activity.interstitialAd.a(activity.adRequest);
		}
		else if (msg.what == 0)
		{
			activity.showGameOver();
		}
	}
}
