/*
 * Sets the current text to centre alignment. It runs the activity's apply_format on the tapped
 * view, tints the centre button as selected and the left and right buttons black, so only one
 * alignment button looks active.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.graphics.drawable.ColorResHelper;

import com.dalladex.sunglasses.R;

class CenterAlignClick implements View.OnClickListener {
    public final CurveAndTextViewActivity33 activity;

    public CenterAlignClick(CurveAndTextViewActivity33 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.apply_format(v);
        activity.rightAlignButton.setColorFilter(Color.BLACK);
        activity.leftAlignButton.setColorFilter(Color.BLACK);
        ColorResHelper.setColorFilter(activity, R.color.sel_color, activity.centerAlignButton);
        // currentText must be non-null.
        activity.currentText.setText_Allignment(Gravity.CENTER);
    }
}
