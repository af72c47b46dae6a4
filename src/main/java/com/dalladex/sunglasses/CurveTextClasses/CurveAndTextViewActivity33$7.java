package com.dalladex.sunglasses.CurveTextClasses;

import android.widget.RadioGroup;

import com.dalladex.sunglasses.R;

class CurveAndTextViewActivity33$7 implements RadioGroup.OnCheckedChangeListener {
    public final CurveAndTextViewActivity33 this$0;

    public CurveAndTextViewActivity33$7(final CurveAndTextViewActivity33 this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onCheckedChanged(final RadioGroup radioGroup, final int n) {
        if (this.this$0.currentText == null) {
            return;
        }
        switch (n) {
            case R.id.radio1: {
                this.this$0.shadowRadiusSeekBar.setProgress((int) this.this$0.currentText.getORadius());
                this.this$0.shadowXSeekBar.setProgress((int) this.this$0.currentText.getOdx());
                this.this$0.shadowYSeekBar.setProgress((int) this.this$0.currentText.getOdy());
                break;
            }
            case R.id.radio2: {
                this.this$0.shadowRadiusSeekBar.setProgress((int) this.this$0.currentText.getIRadius());
                this.this$0.shadowXSeekBar.setProgress((int) this.this$0.currentText.getIdx());
                this.this$0.shadowYSeekBar.setProgress((int) this.this$0.currentText.getIdy());
                break;
            }
        }
    }
}
