/*
 * Rotates the current sticker as the rotation seek bar moves. Each change redraws from the
 * unchanged stickerBitmap with the stored zoom, so the angle equals the progress value rather than
 * a sum of steps. A sticker must be current whenever the bar moves.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import android.widget.SeekBar;

class CurveAndTextViewActivity33$28 implements SeekBar.OnSeekBarChangeListener {
    public final CurveAndTextViewActivity33 activity;

    public CurveAndTextViewActivity33$28(CurveAndTextViewActivity33 activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        System.out.println("@@@@@@@@@@ rotate progress " + progress);
        // Stored on the activity so the zoom listener redraws with this same angle.
        this.activity.rotation = progress;
        CurveAndTextViewActivity33.getCurrentStickerView(this.activity).changeBitmap(this.activity.rotateBitmap(this.activity.stickerBitmap, this.activity.rotation, this.activity.zoom));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
