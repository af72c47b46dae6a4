/*
 * Ignores live colour changes in the flower-wheel picker, because the callback body is empty.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import com.flask.colorpicker.OnColorSelectedListener;

class CurveAndTextViewActivity33$38$3 implements OnColorSelectedListener {
    public CurveAndTextViewActivity33$38$3() {
    }

    @Override
    public void onColorSelected(int selectedColor) {
    }
}
