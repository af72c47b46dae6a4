/*
 * Closes sticker editing when the done button is tapped. It ends edit mode on the current sticker,
 * hides the sticker panel, effects scroller and sticker options, restores the main layout colours,
 * and then calls addTextFromHelper with true.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import android.view.View;

class DoneClick implements View.OnClickListener {
    public final CurveAndTextViewActivity33 activity;

    public DoneClick(CurveAndTextViewActivity33 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (CurveAndTextViewActivity33.getCurrentStickerView(activity) != null) {
            CurveAndTextViewActivity33.getCurrentStickerView(activity).setInEdit(false);
        }
        activity.stickersPanel.setVisibility(View.INVISIBLE);
        activity.effectsScroll.setVisibility(View.INVISIBLE);
        activity.stickerOptionsLayout.setVisibility(View.INVISIBLE);
        activity.mainLayoutColor();
        CurveAndTextViewActivity33.addTextFromHelper(activity, true);
    }
}
