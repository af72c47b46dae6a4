/*
 * Seek bar listener that sets the selected text's size from the bar with a floor of 10. It also
 * keeps the last raw progress in the activity's alphaValue.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import android.widget.SeekBar;

class CurveAndTextViewActivity33$9 implements SeekBar.OnSeekBarChangeListener {
    public final CurveAndTextViewActivity33 activity;

    public CurveAndTextViewActivity33$9(final CurveAndTextViewActivity33 activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, int progress, final boolean fromUser) {
        // alphaValue is stored before the floor is applied, so progress 4 leaves alphaValue 4
        // while the size becomes 10.
        this.activity.alphaValue = progress;

        System.out.println(progress);
        if (progress < 10) {
            progress = 10;
        }

        // The bar also moves with no text selected, e.g. when a re-created editor restores it.
        if (this.activity.currentText != null) {
            this.activity.currentText.setTextSize(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        // alphaValue holds the last raw progress, so on release this puts the bar back on the
        // value it last reported.
        seekBar.setProgress(this.activity.alphaValue);
    }
}
