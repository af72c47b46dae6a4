package com.dalladex.sunglasses.CurveTextClasses;

import android.view.View;

import androidx.appcompat.graphics.drawable.ColorResHelper;

import com.dalladex.sunglasses.R;

class CurveAndTextViewActivity33$26 implements View.OnClickListener {
    public final CurveAndTextViewActivity33 activity;

    public CurveAndTextViewActivity33$26(CurveAndTextViewActivity33 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.mainLayoutColor();
        // Leaves sticker edit mode before the panels change; skipped when no sticker is current.
        if (CurveAndTextViewActivity33.getCurrentStickerView(this.activity) != null) {
            CurveAndTextViewActivity33.getCurrentStickerView(this.activity).setInEdit(false);
        }
        // The other panels are hidden so the effects panel is the only one that can be shown.
        this.activity.stickerOptionsLayout.setVisibility(View.INVISIBLE);
        this.activity.stickersPanel.setVisibility(View.INVISIBLE);
        CurveAndTextViewActivity33.linear_modifytextButton_scrollview.setVisibility(View.INVISIBLE);
        CurveAndTextViewActivity33.rel_seekbar.setVisibility(View.INVISIBLE);
        CurveAndTextViewActivity33.getUrColor.setVisibility(View.INVISIBLE);
        CurveAndTextViewActivity33.forTextFormatLayout.setVisibility(View.INVISIBLE);
        this.activity.opacitySeekBar.setVisibility(View.INVISIBLE);
        // Only INVISIBLE counts as hidden; a GONE panel is treated as shown and set to
        // INVISIBLE by this tap.
        // Toggle the effects panel and highlight its button accordingly
        if (this.activity.effectsScroll.getVisibility() == View.INVISIBLE) {
            this.activity.effectsScroll.setVisibility(View.VISIBLE);
            ColorResHelper.setColorFilter(this.activity, R.color.selected_color, this.activity.effectsButton);
            ColorResHelper.setTextColor(this.activity, R.color.selected_color, this.activity.effectsText);
            return;
        }
        this.activity.effectsScroll.setVisibility(View.INVISIBLE);
        ColorResHelper.setColorFilter(this.activity, R.color.unselected_color, this.activity.effectsButton);
        ColorResHelper.setTextColor(this.activity, R.color.unselected_color, this.activity.effectsText);
    }
}
