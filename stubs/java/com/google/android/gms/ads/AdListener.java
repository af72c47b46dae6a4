// Stand-in for the ad service's load listener (Google Mobile Ads).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
