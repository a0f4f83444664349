/*
 * Asks the owning activity to show its interstitial when one closes; this happens only if a loaded
 * ad is held.
 */
package com.rallavia.oncecomunio.core.activity;

import com.google.android.gms.ads.AdListener;

/**
 * Interstitial ad listener for BaseActivity.
 */
class InterstitialAdListener extends AdListener {
	
	final BaseActivity activity;
	
	InterstitialAdListener(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onAdClosed() {
        activity.showInterstitial();
    }
	
}
