// Part of the stand-in for the ad service (Google Mobile Ads): its answers come later, on the main thread.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    private MainThread() {
    }

    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
