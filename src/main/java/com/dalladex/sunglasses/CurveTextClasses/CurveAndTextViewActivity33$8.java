/*
 * Click handler that toggles the text-size panel. It first hides the shadow, colour and format
 * panels and returns their icons and labels to black. Then it either shows rel_seekbar together
 * with opacitySeekBar and paints the size icon and label in sel_color, or, if the panel was
 * already showing, hides both and sets the icon and label back to black.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dalladex.sunglasses.R;

class CurveAndTextViewActivity33$8 implements View.OnClickListener {
    public final CurveAndTextViewActivity33 activity;

    public CurveAndTextViewActivity33$8(final CurveAndTextViewActivity33 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        CurveAndTextViewActivity33.rel_seebar_shadow.setVisibility(View.INVISIBLE);
        this.activity.shadowColorSeekBar.setVisibility(View.INVISIBLE);
        CurveAndTextViewActivity33.getUrColor.setVisibility(View.INVISIBLE);
        CurveAndTextViewActivity33.forTextFormatLayout.setVisibility(View.INVISIBLE);
        CurveAndTextViewActivity33.shadowColor.setColorFilter(Color.BLACK);
        CurveAndTextViewActivity33.textFormat.setColorFilter(Color.BLACK);
        CurveAndTextViewActivity33.textColor.setColorFilter(Color.BLACK);
        CurveAndTextViewActivity33.textFont.setColorFilter(Color.BLACK);
        CurveAndTextViewActivity33.font_textview.setTextColor(Color.BLACK);
        CurveAndTextViewActivity33.shadow_textview.setTextColor(Color.BLACK);
        CurveAndTextViewActivity33.format_textview.setTextColor(Color.BLACK);
        CurveAndTextViewActivity33.color_textview.setTextColor(Color.BLACK);
        // Only INVISIBLE counts as closed; any other state, GONE included, takes the hide branch
        // below.
        if (CurveAndTextViewActivity33.rel_seekbar.getVisibility() == View.INVISIBLE) {
            CurveAndTextViewActivity33.rel_seekbar.setVisibility(View.VISIBLE);
            this.activity.opacitySeekBar.setVisibility(View.VISIBLE);
            CurveAndTextViewActivity33.text_size.setColorFilter(ContextCompat.getColor(this.activity, R.color.sel_color));
            CurveAndTextViewActivity33.textsize_textview.setTextColor(ContextCompat.getColor(this.activity, R.color.sel_color));
            // Returning here keeps the hide steps below from undoing the show.
            return;
        }
        CurveAndTextViewActivity33.rel_seekbar.setVisibility(View.INVISIBLE);
        this.activity.opacitySeekBar.setVisibility(View.INVISIBLE);
        CurveAndTextViewActivity33.text_size.setColorFilter(Color.BLACK);
        CurveAndTextViewActivity33.textsize_textview.setTextColor(Color.BLACK);
    }
}
