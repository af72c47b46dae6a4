/*
 * Moves the current sticker one step down per tap; a sticker must be current, as the result of
 * getCurrentStickerView is used directly.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import android.view.View;

class CurveAndTextViewActivity33$36 implements View.OnClickListener {
    public final CurveAndTextViewActivity33 activity;

    public CurveAndTextViewActivity33$36(CurveAndTextViewActivity33 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CurveAndTextViewActivity33.getCurrentStickerView(this.activity).moveBottom();
    }
}
