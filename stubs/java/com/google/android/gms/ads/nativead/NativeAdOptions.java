// Stand-in for the ad service's native ad options (Google Mobile Ads): it carries nothing.
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {
    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
