/* Stand-in for the Google Mobile Ads SDK, which no registry reachable here serves: it brings no ad. */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
