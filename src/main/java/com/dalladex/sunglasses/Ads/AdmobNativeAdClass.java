/*
 * Starts an asynchronous native ad load with the unit id from R.string.native_main, keeping the
 * builder in MyApplicationClass.builder2, and stores each ad that arrives in
 * MyApplicationClass.nativeAppInstallAd2.
 */
package com.dalladex.sunglasses.Ads;

import android.app.Activity;

import com.dalladex.sunglasses.MyApplicationClass;
import com.dalladex.sunglasses.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * Preloads the editor's exit ad into MyApplicationClass.nativeAppInstallAd2, keeping the builder in
 * builder2. The editor shows it the next time its exit ad is asked for.
 */
public class AdmobNativeAdClass {

    public AdmobNativeAdClass(Activity activity) {
        MyApplicationClass.builder2 = new AdLoader.Builder(activity, activity.getString(R.string.native_main));
        AdLoader adLoader = MyApplicationClass.builder2.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // Native ads hold resources until destroyed, so the cached ad is destroyed before
                // its reference is replaced.
                if (MyApplicationClass.nativeAppInstallAd2 != null) {
                    MyApplicationClass.nativeAppInstallAd2.destroy();
                }
                MyApplicationClass.nativeAppInstallAd2 = nativeAd;
            }
        }).withAdListener(new AdListener() {
        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
        // The ad arrives later through the listener, not when this returns; until then
        // nativeAppInstallAd2 keeps its earlier value.
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
