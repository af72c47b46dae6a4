/*
 * Loads one interstitial ad with the unit id from R.string.interstitial_main and keeps it in the
 * static interstitialAd_admob for whoever shows it. The field is cleared first and filled only
 * from the load callback, so it is null while a load is pending and after one fails.
 */
package com.dalladex.sunglasses.Ads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalladex.sunglasses.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Drops the interstitial that was shown and loads the next one into interstitialAd_admob, which
 * stays null until a load succeeds.
 */
public class AdmobFullScreenAd {

    public static InterstitialAd interstitialAd_admob;

    public AdmobFullScreenAd(Context context) {
        // Cleared before the load so the earlier ad does not stay in the field while the next one
        // loads.
        interstitialAd_admob = null;
        InterstitialAd.load(context, context.getString(R.string.interstitial_main), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        interstitialAd_admob = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Nothing to show after a failure; readers of the field must check for
                        // null.
                        interstitialAd_admob = null;
                    }
                });
    }
}
