// Stand-in for the ad service's failed-load error (Google Mobile Ads).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** The code the ad service gives when it has no ad to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill: no ad server is reachable from this stand-in");
    }
}
