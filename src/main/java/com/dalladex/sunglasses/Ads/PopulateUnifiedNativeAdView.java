package com.dalladex.sunglasses.Ads;

import android.widget.TextView;

import com.dalladex.sunglasses.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Puts the ad's headline into the ad_unified_layout view and hands the ad to it.
 */
public class PopulateUnifiedNativeAdView {

    public PopulateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(nativeAd.getHeadline());
        adView.setNativeAd(nativeAd);
    }
}
