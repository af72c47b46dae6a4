/*
 * Moves the current sticker down again and again while its button is held. ACTION_DOWN creates the
 * activity's shared Handler and posts the runnable. The runnable calls moveBottom and posts itself
 * again after 100 ms as long as that field is non-null. ACTION_UP or ACTION_CANCEL removes the
 * runnable and sets the field to null, which ends the loop.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

class CurveAndTextViewActivity33$32 implements View.OnTouchListener {
    public final CurveAndTextViewActivity33 activity;
    // Keeps moving the sticker while the button is held down. One runnable per button, so
    // ACTION_UP removes the one that was posted.
    final Runnable repeatAction = new Runnable() {
        @Override
        public void run() {
            System.out.println("Performing action...");
            CurveAndTextViewActivity33.getCurrentStickerView(CurveAndTextViewActivity33$32.this.activity).moveBottom();
            if (CurveAndTextViewActivity33$32.this.activity.handler != null) {
                CurveAndTextViewActivity33$32.this.activity.handler.postDelayed(this, 100);
            }
        }
    };

    public CurveAndTextViewActivity33$32(CurveAndTextViewActivity33 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // With no repeat active, as after a consumed press, the release is consumed and
                // nothing is removed.
                if (this.activity.handler == null) {
                    return true;
                }
                this.activity.handler.removeCallbacks(repeatAction);
                this.activity.handler = null;
            }
        } else if (this.activity.handler != null) {
            // Any running repeat, including one from another direction button, blocks a new start.
            return true;
        } else {
            this.activity.handler = new Handler();
            this.activity.handler.postDelayed(repeatAction, 100);
        }
        // The event is not consumed, so the view's own handling also runs.
        return false;
    }
}
