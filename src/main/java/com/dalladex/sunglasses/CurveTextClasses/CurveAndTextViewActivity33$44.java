/*
 * Listener that applies a colour confirmed in the picker as the background of the shared
 * bottom_image.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

class CurveAndTextViewActivity33$44 implements ColorPickerClickListener {
    public CurveAndTextViewActivity33$44() {
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int backgroundColor, final Integer[] allColors) {
        // Resource id 0 clears the drawn image, so the plain colour set next is what shows.
        CurveAndTextViewActivity33.bottom_image.setImageResource(0);
        CurveAndTextViewActivity33.bottom_image.setBackgroundColor(backgroundColor);
    }
}
