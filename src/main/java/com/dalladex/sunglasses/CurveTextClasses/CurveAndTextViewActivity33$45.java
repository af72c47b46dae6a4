/*
 * Colour-picker listener that ignores every live selection, so touching colours changes nothing.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import com.flask.colorpicker.OnColorSelectedListener;

class CurveAndTextViewActivity33$45 implements OnColorSelectedListener {
    public CurveAndTextViewActivity33$45() {
    }

    @Override
    public void onColorSelected(final int selectedColor) {
    }
}
