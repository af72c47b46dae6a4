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
        // 4 is View.INVISIBLE; the other panels are hidden so the effects panel is the only one
        // that can be shown.
        this.activity.stickerOptionsLayout.setVisibility(4);
        this.activity.stickersPanel.setVisibility(4);
        CurveAndTextViewActivity33.linear_modifytextButton_scrollview.setVisibility(4);
        CurveAndTextViewActivity33.rel_seekbar.setVisibility(4);
        CurveAndTextViewActivity33.getUrColor.setVisibility(4);
        CurveAndTextViewActivity33.forTextFormatLayout.setVisibility(4);
        this.activity.opacitySeekBar.setVisibility(4);
        // Only INVISIBLE counts as hidden; a GONE panel (8) is treated as shown and set to
        // INVISIBLE by this tap.
        // Toggle the effects panel and highlight its button accordingly
        if (this.activity.effectsScroll.getVisibility() == 4) {
            this.activity.effectsScroll.setVisibility(0);
            ColorResHelper.setColorFilter(this.activity, R.color.selected_color, this.activity.effectsButton);
            ColorResHelper.setTextColor(this.activity, R.color.selected_color, this.activity.effectsText);
            return;
        }
        this.activity.effectsScroll.setVisibility(4);
        ColorResHelper.setColorFilter(this.activity, R.color.unselected_color, this.activity.effectsButton);
        ColorResHelper.setTextColor(this.activity, R.color.unselected_color, this.activity.effectsText);
    }
}
