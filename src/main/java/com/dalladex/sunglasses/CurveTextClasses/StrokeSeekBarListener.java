/*
 * Feeds the stroke seekbar straight into the current text. Each progress change becomes the stroke
 * width, whether it comes from the user or from code, and the touch start and stop events are
 * ignored.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import android.widget.SeekBar;

class StrokeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final CurveAndTextViewActivity33 activity;

    public StrokeSeekBarListener(CurveAndTextViewActivity33 activity) {
        this.activity = activity;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.currentText.setStrokeWidth(progress);
    }
}
