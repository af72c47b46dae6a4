/*
 * Toggles the text format layout (forTextFormatLayout) in the text editing toolbar. It follows the
 * same pattern as the colour button: hide the shadow and size seekbars, the colour picker and the
 * opacity seekbar, reset the other icons and labels to black, then open or close its own panel.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.graphics.drawable.ColorResHelper;

import com.dalladex.sunglasses.R;

class FormatButtonClick implements View.OnClickListener {
    public final CurveAndTextViewActivity33 activity;

    public FormatButtonClick(CurveAndTextViewActivity33 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CurveAndTextViewActivity33.rel_seebar_shadow.setVisibility(View.INVISIBLE);
        CurveAndTextViewActivity33.rel_seekbar.setVisibility(View.INVISIBLE);
        activity.shadowColorSeekBar.setVisibility(View.INVISIBLE);
        CurveAndTextViewActivity33.getUrColor.setVisibility(View.INVISIBLE);
        activity.opacitySeekBar.setVisibility(View.INVISIBLE);
        CurveAndTextViewActivity33.shadowColor.setColorFilter(Color.BLACK);
        CurveAndTextViewActivity33.textColor.setColorFilter(Color.BLACK);
        CurveAndTextViewActivity33.textFont.setColorFilter(Color.BLACK);
        CurveAndTextViewActivity33.text_size.setColorFilter(Color.BLACK);
        CurveAndTextViewActivity33.textsize_textview.setTextColor(Color.BLACK);
        CurveAndTextViewActivity33.font_textview.setTextColor(Color.BLACK);
        CurveAndTextViewActivity33.shadow_textview.setTextColor(Color.BLACK);
        CurveAndTextViewActivity33.color_textview.setTextColor(Color.BLACK);
        // Only INVISIBLE counts as closed, and it opens the layout and highlights the format icon
        // and label. VISIBLE or GONE closes it and sets both back to black. So two quick taps open
        // the layout and then close it again.
        if (CurveAndTextViewActivity33.forTextFormatLayout.getVisibility() == View.INVISIBLE) {
            CurveAndTextViewActivity33.forTextFormatLayout.setVisibility(View.VISIBLE);
            ColorResHelper.setColorFilter(activity, R.color.sel_color, CurveAndTextViewActivity33.textFormat);
            ColorResHelper.setTextColor(activity, R.color.sel_color, CurveAndTextViewActivity33.format_textview);
            return;
        }
        CurveAndTextViewActivity33.forTextFormatLayout.setVisibility(View.INVISIBLE);
        CurveAndTextViewActivity33.textFormat.setColorFilter(Color.BLACK);
        CurveAndTextViewActivity33.format_textview.setTextColor(Color.BLACK);
    }
}
