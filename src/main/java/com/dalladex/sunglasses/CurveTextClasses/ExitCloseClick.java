/*
 * Closes the exit prompt by making the activity's exitLayout INVISIBLE; the layout stays in the
 * hierarchy and can be shown again.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import android.view.View;

class ExitCloseClick implements View.OnClickListener {
    public final CurveAndTextViewActivity33 activity;

    public ExitCloseClick(CurveAndTextViewActivity33 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.exitLayout.setVisibility(View.INVISIBLE);
    }
}
