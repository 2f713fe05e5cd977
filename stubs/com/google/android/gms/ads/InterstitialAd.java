/* Stand-in for the Google Mobile Ads SDK, which no registry reachable here serves: it brings no ad. */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
	}

	public void loadAd(AdRequest adRequest) {
	}

	public boolean isLoaded() {
		// Always false here, unlike the SDK once an ad has loaded.
		return false;
	}

	public void show() {
	}
}
