/*
 * Seek bar listener that passes progress unscaled to the selected text's vertical shadow value, so
 * progress 12 sets 12. It calls setODy while radioButton1 is checked and setIDy otherwise, and it
 * ignores moves when no text is selected.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import android.widget.SeekBar;

class CurveAndTextViewActivity33$6 implements SeekBar.OnSeekBarChangeListener {
    public final CurveAndTextViewActivity33 activity;

    public CurveAndTextViewActivity33$6(final CurveAndTextViewActivity33 activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        if (this.activity.currentText == null) {
            return;
        }
        if (this.activity.radioButton1.isChecked()) {
            this.activity.currentText.setODy(progress);
            return;
        }
        this.activity.currentText.setIDy(progress);
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
    }
}
