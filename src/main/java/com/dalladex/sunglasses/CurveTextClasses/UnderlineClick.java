/*
 * Toggles underline on the current text. The text's own flag (getUnderLineVal) decides the state,
 * and the value is copied into the activity's hasUnderline.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import android.view.View;

import androidx.appcompat.graphics.drawable.ColorResHelper;

import com.dalladex.sunglasses.R;

class UnderlineClick implements View.OnClickListener {
    public final CurveAndTextViewActivity33 activity;

    public UnderlineClick(CurveAndTextViewActivity33 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ColorResHelper.setColorFilter(activity, R.color.sel_color, activity.underlineButton);
        activity.hasUnderline = activity.currentText.getUnderLineVal();
        // If the text is not underlined, this applies the underline, tints the button as selected
        // and sets the flag to true. Otherwise it removes the underline, tints the button black
        // and sets the flag to false.
        if (!activity.hasUnderline) {
            activity.currentText.setUnderline();
            ColorResHelper.setColorFilter(activity, R.color.sel_color, activity.underlineButton);
            activity.currentText.setUnderlineVal(true);
            return;
        }
        activity.currentText.removeUnderline();
        ColorResHelper.setColorFilter(activity, R.color.black, activity.underlineButton);
        activity.currentText.setUnderlineVal(false);
    }
}
