/*
 * Sets the current text to right alignment, in the same way as the left and centre handlers. It
 * runs apply_format on the tapped view, tints the right button as selected and the left and centre
 * buttons black, then passes the alignment to currentText.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.graphics.drawable.ColorResHelper;

import com.dalladex.sunglasses.R;

class RightAlignClick implements View.OnClickListener {
    public final CurveAndTextViewActivity33 activity;

    public RightAlignClick(CurveAndTextViewActivity33 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.apply_format(v);
        ColorResHelper.setColorFilter(activity, R.color.sel_color, activity.rightAlignButton);
        activity.leftAlignButton.setColorFilter(Color.BLACK);
        activity.centerAlignButton.setColorFilter(Color.BLACK);
        // currentText must be non-null here.
        activity.currentText.setText_Allignment(Gravity.RIGHT);
        ColorResHelper.setColorFilter(activity, R.color.sel_color, activity.rightAlignButton);
    }
}
