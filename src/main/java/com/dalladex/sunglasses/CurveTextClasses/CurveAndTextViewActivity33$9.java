package com.dalladex.sunglasses.CurveTextClasses;

import android.widget.SeekBar;

class CurveAndTextViewActivity33$9 implements SeekBar.OnSeekBarChangeListener {
    public final CurveAndTextViewActivity33 this$0;

    public CurveAndTextViewActivity33$9(final CurveAndTextViewActivity33 this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, int n, final boolean b) {
        this.this$0.alphaValue = n;

        System.out.println(n);
        if (n < 10) {
            n = 10;
        }

        // The bar also moves with no text selected, e.g. when a re-created editor restores it.
        if (this.this$0.currentText != null) {
            this.this$0.currentText.setTextSize(n);
        }
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        seekBar.setProgress(this.this$0.alphaValue);
    }
}
