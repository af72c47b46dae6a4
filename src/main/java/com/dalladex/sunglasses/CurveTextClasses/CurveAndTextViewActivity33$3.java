package com.dalladex.sunglasses.CurveTextClasses;

import android.view.View;

class CurveAndTextViewActivity33$3 implements View.OnClickListener {
    public final CurveAndTextViewActivity33 activity;

    public CurveAndTextViewActivity33$3(CurveAndTextViewActivity33 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Hides the exit layout and finishes the activity; invokeBackPressed still runs after
        // finish().
        this.activity.exitLayout.setVisibility(View.INVISIBLE);
        this.activity.finish();
        CurveAndTextViewActivity33.invokeBackPressed(this.activity);
    }
}
