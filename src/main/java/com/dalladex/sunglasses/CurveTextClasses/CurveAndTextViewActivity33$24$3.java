/*
 * Ignores live colour changes in the picker wheel, because its callback has an empty body.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import com.flask.colorpicker.OnColorSelectedListener;

class CurveAndTextViewActivity33$24$3 implements OnColorSelectedListener {
    public CurveAndTextViewActivity33$24$3() {
    }

    @Override
    public void onColorSelected(int selectedColor) {
    }
}
