/*
 * Opens font selection for the current text. Before it hands the shared textFont icon to the
 * activity's changeFont, it hides the shadow and size seekbars, the colour picker, the format
 * layout and the opacity seekbar, and resets every other toolbar icon and label to black.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import android.graphics.Color;
import android.view.View;

class FontButtonClick implements View.OnClickListener {
    public final CurveAndTextViewActivity33 activity;

    public FontButtonClick(CurveAndTextViewActivity33 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CurveAndTextViewActivity33.rel_seebar_shadow.setVisibility(View.INVISIBLE);
        CurveAndTextViewActivity33.rel_seekbar.setVisibility(View.INVISIBLE);
        activity.shadowColorSeekBar.setVisibility(View.INVISIBLE);
        CurveAndTextViewActivity33.getUrColor.setVisibility(View.INVISIBLE);
        CurveAndTextViewActivity33.forTextFormatLayout.setVisibility(View.INVISIBLE);
        activity.opacitySeekBar.setVisibility(View.INVISIBLE);
        CurveAndTextViewActivity33.shadowColor.setColorFilter(Color.BLACK);
        CurveAndTextViewActivity33.textFormat.setColorFilter(Color.BLACK);
        CurveAndTextViewActivity33.textColor.setColorFilter(Color.BLACK);
        CurveAndTextViewActivity33.text_size.setColorFilter(Color.BLACK);
        CurveAndTextViewActivity33.textsize_textview.setTextColor(Color.BLACK);
        CurveAndTextViewActivity33.shadow_textview.setTextColor(Color.BLACK);
        CurveAndTextViewActivity33.format_textview.setTextColor(Color.BLACK);
        CurveAndTextViewActivity33.color_textview.setTextColor(Color.BLACK);
        // Unlike the colour and format buttons, nothing is toggled here. The font icon and label
        // are not reset, and the tapped view is not used; the shared textFont icon is passed
        // instead.
        activity.changeFont(CurveAndTextViewActivity33.textFont);
    }
}
