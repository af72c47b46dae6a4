// Stand-in for the ad service's banner view (Google Mobile Ads): a plain layout that no ad ever fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad server is reachable: the request gets no fill and the banner stays empty. */
    public void loadAd(AdRequest request) {
    }
}
