/*
 * Scales the current sticker as the zoom seek bar moves, redrawing from the original stickerBitmap
 * with the stored rotation.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import android.widget.SeekBar;

class CurveAndTextViewActivity33$37 implements SeekBar.OnSeekBarChangeListener {
    public final CurveAndTextViewActivity33 activity;

    public CurveAndTextViewActivity33$37(CurveAndTextViewActivity33 activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The offset keeps zoom at 20 or above: progress 0 gives 20 and progress 80 gives 100. The
        // rotation listener reads this value too.
        this.activity.zoom = progress + 20;
        CurveAndTextViewActivity33.getCurrentStickerView(this.activity).changeBitmap(this.activity.rotateBitmap(this.activity.stickerBitmap, this.activity.rotation, this.activity.zoom));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
