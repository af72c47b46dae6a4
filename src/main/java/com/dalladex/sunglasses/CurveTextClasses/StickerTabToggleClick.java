/*
 * Opens the colour and stroke panels together. It hides the size seekbar, the colour picker, the
 * format layout and the opacity seekbar, and resets the text toolbar icons and labels to black. It
 * then shows the colour and stroke panels and hides the shadow and font panels.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import android.graphics.Color;
import android.view.View;

class StickerTabToggleClick implements View.OnClickListener {
    public final CurveAndTextViewActivity33 activity;

    public StickerTabToggleClick(CurveAndTextViewActivity33 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Either INVISIBLE check alone lets the body run, so a tap while both panels are visible
        // does nothing. A panel that is GONE rather than INVISIBLE does not count as closed.
        if (activity.colorLayout.getVisibility() == View.INVISIBLE || activity.strokeLayout.getVisibility() == View.INVISIBLE) {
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
            activity.colorLayout.setVisibility(View.VISIBLE);
            activity.strokeLayout.setVisibility(View.VISIBLE);
            activity.shadowLayout.setVisibility(View.INVISIBLE);
            activity.fontsPanel.setVisibility(View.INVISIBLE);
        }
    }
}
