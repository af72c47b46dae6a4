package com.dalladex.sunglasses.CurveTextClasses;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.graphics.drawable.ColorResHelper;

import com.dalladex.sunglasses.R;

/**
 * Centres the current text and marks the centre button as selected.
 */
class CenterAlignClick implements View.OnClickListener {
    public final CurveAndTextViewActivity33 activity;

    public CenterAlignClick(CurveAndTextViewActivity33 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CurveAndTextViewActivity33 activity = this.activity;
        activity.apply_format(v);
        activity.rightAlignButton.setColorFilter(Color.BLACK);
        activity.leftAlignButton.setColorFilter(Color.BLACK);
        ColorResHelper.setColorFilter(activity, R.color.sel_color, activity.centerAlignButton);
        // currentText must be non-null. 17 equals Gravity.CENTER, which is CENTER_HORIZONTAL 1
        // plus CENTER_VERTICAL 16.
        activity.currentText.setText_Allignment(17);
    }
}
