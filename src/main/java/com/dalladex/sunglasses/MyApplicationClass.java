package com.dalladex.sunglasses;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The preloaded exit ad and the builder that loaded it.
 */
public class MyApplicationClass {

    public static NativeAd nativeAppInstallAd2;
    public static AdLoader.Builder builder2;
}
