/*
 * Treats any touch on the editing canvas as a tap outside the current selection. It takes the
 * current sticker out of edit mode and hides the sticker options. If the colour layout is visible,
 * it hides the colour, shadow, stroke and font panels after 250 ms. When a text is selected, it
 * also hides that text's control handles and the text-edit toolbar, and returns the add-text
 * button to its idle look.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import android.graphics.Color;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

class CanvasTouchListener implements View.OnTouchListener {
    public final CurveAndTextViewActivity33 activity;

    public CanvasTouchListener(CurveAndTextViewActivity33 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (CurveAndTextViewActivity33.getCurrentStickerView(activity) != null) {
            CurveAndTextViewActivity33.getCurrentStickerView(activity).setInEdit(false);
        }
        activity.stickerOptionsLayout.setVisibility(View.INVISIBLE);
        if (activity.colorLayout.getVisibility() == View.VISIBLE) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.colorLayout.setVisibility(View.INVISIBLE);
                    activity.shadowLayout.setVisibility(View.INVISIBLE);
                    activity.strokeLayout.setVisibility(View.INVISIBLE);
                    activity.fontsPanel.setVisibility(View.INVISIBLE);
                }
            }, 250L);
        }
        if (activity.currentText != null) {
            activity.currentText.setControlItemsHidden(true);
            CurveAndTextViewActivity33.linear_modifytextButton_scrollview.setVisibility(View.INVISIBLE);
            activity.hideColors();
            CurveAndTextViewActivity33.addText.setColorFilter(0);
            CurveAndTextViewActivity33.addtext_textview.setTextColor(Color.BLACK);
        }
        // Returning true consumes every touch, so views behind the canvas never receive it.
        return true;
    }
}
