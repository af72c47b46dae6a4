/*
 * Toggles the text colour picker (getUrColor) in the text editing toolbar. It first hides the
 * other tool panels (the shadow and size seekbars, the format layout and the opacity seekbar) and
 * resets the other toolbar icons and labels to black. After the click, only the colour tool can
 * look active.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.graphics.drawable.ColorResHelper;

import com.dalladex.sunglasses.R;

class ColorButtonClick implements View.OnClickListener {
    public final CurveAndTextViewActivity33 activity;

    public ColorButtonClick(CurveAndTextViewActivity33 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CurveAndTextViewActivity33.rel_seebar_shadow.setVisibility(View.INVISIBLE);
        CurveAndTextViewActivity33.rel_seekbar.setVisibility(View.INVISIBLE);
        activity.shadowColorSeekBar.setVisibility(View.INVISIBLE);
        CurveAndTextViewActivity33.forTextFormatLayout.setVisibility(View.INVISIBLE);
        activity.opacitySeekBar.setVisibility(View.INVISIBLE);
        CurveAndTextViewActivity33.shadowColor.setColorFilter(Color.BLACK);
        CurveAndTextViewActivity33.textFormat.setColorFilter(Color.BLACK);
        CurveAndTextViewActivity33.textFont.setColorFilter(Color.BLACK);
        CurveAndTextViewActivity33.text_size.setColorFilter(Color.BLACK);
        CurveAndTextViewActivity33.textsize_textview.setTextColor(Color.BLACK);
        CurveAndTextViewActivity33.font_textview.setTextColor(Color.BLACK);
        CurveAndTextViewActivity33.shadow_textview.setTextColor(Color.BLACK);
        CurveAndTextViewActivity33.format_textview.setTextColor(Color.BLACK);
        // Visibility decides the direction. INVISIBLE opens the picker and highlights the colour
        // icon and label. Any other state, including GONE, closes it and sets both back to black.
        if (CurveAndTextViewActivity33.getUrColor.getVisibility() == View.INVISIBLE) {
            CurveAndTextViewActivity33.getUrColor.setVisibility(View.VISIBLE);
            ColorResHelper.setColorFilter(activity, R.color.sel_color, CurveAndTextViewActivity33.textColor);
            ColorResHelper.setTextColor(activity, R.color.sel_color, CurveAndTextViewActivity33.color_textview);
            return;
        }
        CurveAndTextViewActivity33.getUrColor.setVisibility(View.INVISIBLE);
        CurveAndTextViewActivity33.textColor.setColorFilter(Color.BLACK);
        CurveAndTextViewActivity33.color_textview.setTextColor(Color.BLACK);
    }
}
