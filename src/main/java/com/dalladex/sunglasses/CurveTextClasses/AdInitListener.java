/*
 * Runs when the mobile ads SDK reports that initialization has finished, and drives the
 * interstitial and banner ads for CurveAndTextViewActivity33. If AdmobFullScreenAd holds a cached
 * interstitial, it shows the activity's lottie overlay, posts a delayed show on the activity's
 * handler, and installs a content callback that keeps the shared
 * ConstantValues.mIntersterialAd_showing flag in step with the ad's lifecycle. On either branch it
 * then loads the banner into the bannerAd view and hands off to
 * CurveAndTextViewActivity33.showExitAd.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import android.view.View;

import com.dalladex.sunglasses.Ads.AdmobFullScreenAd;
import com.dalladex.sunglasses.Ads.ConstantValues;
import com.dalladex.sunglasses.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class AdInitListener implements OnInitializationCompleteListener {
    /**
     * The activity whose overlay, handler and banner view this listener drives; the posted
     * runnable and the ad callback both reach it through this reference.
     */
    public final CurveAndTextViewActivity33 activity;

    public AdInitListener(CurveAndTextViewActivity33 activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        ConstantValues.mIntersterialAd_showing = false;
        ConstantValues.mIntersterialAd_showing = true;
        // The branch depends on whether an interstitial is cached at the moment initialization
        // completes. The content callback is attached in the same call, just after the show is
        // scheduled.
        if (AdmobFullScreenAd.interstitialAd_admob != null) {
            // The loading overlay stays up for 2500 ms before show() is called.
            activity.lottieAdLayout.setVisibility(View.VISIBLE);
            activity.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ConstantValues.mIntersterialAd_showing = true;
                    activity.lottieAdLayout.setVisibility(View.INVISIBLE);
                    // The static field is read again when the runnable runs.
                    AdmobFullScreenAd.interstitialAd_admob.show(activity);
                }
            }, 2500L);
            AdmobFullScreenAd.interstitialAd_admob.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    ConstantValues.mIntersterialAd_showing = false;
                    activity.lottieAdLayout.setVisibility(View.INVISIBLE);
                    // Dismissal and show failure share the same cleanup: clear the flag, hide the
                    // overlay and construct a fresh AdmobFullScreenAd.
                    new AdmobFullScreenAd(activity);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    ConstantValues.mIntersterialAd_showing = false;
                    activity.lottieAdLayout.setVisibility(View.INVISIBLE);
                    new AdmobFullScreenAd(activity);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Marks the ad as on screen; the dismiss and failure callbacks above clear the
                    // flag again.
                    ConstantValues.mIntersterialAd_showing = true;
                }
            });
        } else {
            // With nothing cached, no ad shows, and it is constructed from the application context
            // rather than the activity.
            ConstantValues.mIntersterialAd_showing = false;
            new AdmobFullScreenAd(activity.getApplicationContext());
        }
        // This runs on both branches, so the banner request and the exit ad setup happen every
        // time initialization completes.
        activity.adView = activity.findViewById(R.id.bannerAd);
        AdRequest adRequest = new AdRequest.Builder().build();
        activity.adView.loadAd(adRequest);
        CurveAndTextViewActivity33.showExitAd(activity);
    }
}
