package com.dalladex.sunglasses.CurveTextClasses;

import android.widget.SeekBar;

class CurveAndTextViewActivity33$6 implements SeekBar.OnSeekBarChangeListener {
    public final CurveAndTextViewActivity33 this$0;

    public CurveAndTextViewActivity33$6(final CurveAndTextViewActivity33 this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, final int n, final boolean b) {
        if (this.this$0.currentText == null) {
            return;
        }
        if (this.this$0.radioButton1.isChecked()) {
            this.this$0.currentText.setODy((float) n);
            return;
        }
        this.this$0.currentText.setIDy((float) n);
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
    }
}
