package com.ralvator.jewelmatch;

/**
 * Shows the interstitial ad, if one has loaded.
 */
final class ShowGameOverTask implements Runnable 
{
	final JewelMatchActivity activity;
	
	ShowGameOverTask(JewelMatchActivity act)
	{
		activity = act;
	}
	
	@Override
	public void run()
	{
		// An ad that has not loaded yet is skipped, not waited for.
		if (activity.interstitialAd.a())
		{
			activity.interstitialAd.b();
		}
	}
}
