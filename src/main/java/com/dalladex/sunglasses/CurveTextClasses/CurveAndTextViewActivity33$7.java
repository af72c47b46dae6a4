/*
 * Keeps the three shared shadow seek bars in step with the radio choice. When radio1 or radio2
 * becomes checked, the selected text's stored radius, x and y values for that choice are loaded
 * into the radius, x and y bars. Nothing happens with no text selected or for any other id.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import android.widget.RadioGroup;

import com.dalladex.sunglasses.R;

class CurveAndTextViewActivity33$7 implements RadioGroup.OnCheckedChangeListener {
    public final CurveAndTextViewActivity33 activity;

    public CurveAndTextViewActivity33$7(final CurveAndTextViewActivity33 activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(final RadioGroup radioGroup, final int checkedId) {
        if (this.activity.currentText == null) {
            return;
        }
        switch (checkedId) {
            case R.id.radio1: {
                // The int cast drops any fraction toward zero, so a stored 7.9 shows as 7.
                // setProgress also reports a changed value to each bar's listener.
                this.activity.shadowRadiusSeekBar.setProgress((int) this.activity.currentText.getORadius());
                this.activity.shadowXSeekBar.setProgress((int) this.activity.currentText.getOdx());
                this.activity.shadowYSeekBar.setProgress((int) this.activity.currentText.getOdy());
                break;
            }
            case R.id.radio2: {
                this.activity.shadowRadiusSeekBar.setProgress((int) this.activity.currentText.getIRadius());
                this.activity.shadowXSeekBar.setProgress((int) this.activity.currentText.getIdx());
                this.activity.shadowYSeekBar.setProgress((int) this.activity.currentText.getIdy());
                break;
            }
        }
    }
}
