package com.dalladex.sunglasses.Ads;

public class ConstantValues {

    /**
     * True while an interstitial is, or is about to be, on screen, or while the camera or gallery
     * was launched.
     */
    public static boolean mIntersterialAd_showing;
}
