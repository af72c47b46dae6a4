/*
 * Confirms a colour from the picker dialog. It stores the colour as a hex string in
 * defaultTextColor and applies it to the current text, and does nothing when no text is selected.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

class CurveAndTextViewActivity33$38$2 implements ColorPickerClickListener {
    public final CurveAndTextViewActivity33$38 listener;

    public CurveAndTextViewActivity33$38$2(CurveAndTextViewActivity33$38 listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int selectedColor, Integer[] allColors) {
        if (this.listener.activity.currentText != null) {
            // The mask drops the alpha byte, so 0xFF1E90FF becomes "#1E90FF".
            this.listener.activity.defaultTextColor = String.format("#%06X", selectedColor & 0xffffff);
            // The checked state of radioButton1 decides whether setOClr or setIClr receives the
            // colour.
            if (this.listener.activity.radioButton1.isChecked()) {
                this.listener.activity.currentText.setOClr(selectedColor);
            } else {
                this.listener.activity.currentText.setIClr(selectedColor);
            }
        }
    }
}
