/*
 * Seek bar listener that passes progress unscaled to the selected text's shadow radius, so
 * progress 12 sets 12. It calls setORadius while radioButton1 is checked and setIRadius otherwise,
 * and it ignores moves when no text is selected.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import android.widget.SeekBar;

class CurveAndTextViewActivity33$4 implements SeekBar.OnSeekBarChangeListener {
    public final CurveAndTextViewActivity33 activity;

    public CurveAndTextViewActivity33$4(final CurveAndTextViewActivity33 activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        if (this.activity.currentText != null) {
            if (this.activity.radioButton1.isChecked()) {
                this.activity.currentText.setORadius(progress);
                return;
            }
            this.activity.currentText.setIRadius(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
    }
}
