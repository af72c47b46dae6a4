/*
 * Sets the current text to left alignment. After the activity's apply_format runs on the tapped
 * view, the left button is tinted as selected and the right and centre buttons black, so only one
 * alignment button is highlighted.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.graphics.drawable.ColorResHelper;

import com.dalladex.sunglasses.R;

class LeftAlignClick implements View.OnClickListener {
    public final CurveAndTextViewActivity33 activity;

    public LeftAlignClick(CurveAndTextViewActivity33 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.apply_format(v);
        activity.rightAlignButton.setColorFilter(Color.BLACK);
        ColorResHelper.setColorFilter(activity, R.color.sel_color, activity.leftAlignButton);
        activity.centerAlignButton.setColorFilter(Color.BLACK);
        // currentText must be non-null.
        activity.currentText.setText_Allignment(Gravity.LEFT);
    }
}
