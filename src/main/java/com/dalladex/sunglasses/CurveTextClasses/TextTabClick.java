/*
 * Switches the text tools to the colour-and-shadow view. It hides the size seekbar, the colour
 * picker, the format layout and the opacity seekbar, and sets the toolbar icons and labels to
 * black. It then shows the colour and shadow layouts and hides the stroke and font panels. Unlike
 * the sticker tab handler it has no guard, so every tap applies this state again.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import android.graphics.Color;
import android.view.View;

class TextTabClick implements View.OnClickListener {
    public final CurveAndTextViewActivity33 activity;

    public TextTabClick(CurveAndTextViewActivity33 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CurveAndTextViewActivity33.rel_seekbar.setVisibility(View.INVISIBLE);
        CurveAndTextViewActivity33.getUrColor.setVisibility(View.INVISIBLE);
        CurveAndTextViewActivity33.forTextFormatLayout.setVisibility(View.INVISIBLE);
        activity.opacitySeekBar.setVisibility(View.INVISIBLE);
        CurveAndTextViewActivity33.textFormat.setColorFilter(Color.BLACK);
        CurveAndTextViewActivity33.textColor.setColorFilter(Color.BLACK);
        CurveAndTextViewActivity33.textFont.setColorFilter(Color.BLACK);
        CurveAndTextViewActivity33.text_size.setColorFilter(Color.BLACK);
        CurveAndTextViewActivity33.textsize_textview.setTextColor(Color.BLACK);
        CurveAndTextViewActivity33.font_textview.setTextColor(Color.BLACK);
        CurveAndTextViewActivity33.format_textview.setTextColor(Color.BLACK);
        CurveAndTextViewActivity33.color_textview.setTextColor(Color.BLACK);
        // Both tab handlers show the colour layout; whether shadow or stroke is shown is what
        // tells the two views apart.
        activity.colorLayout.setVisibility(View.VISIBLE);
        activity.strokeLayout.setVisibility(View.INVISIBLE);
        activity.fontsPanel.setVisibility(View.INVISIBLE);
        activity.shadowLayout.setVisibility(View.VISIBLE);
    }
}
