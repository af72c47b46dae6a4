/*
 * Handles a row of colour buttons for the current text, telling them apart by view id. Id 0 opens
 * a colour-picker dialog whose confirm is handled by $38$2. Other ids take a colour string from
 * colorList, store it in defaultTextColor and apply it. In both paths radioButton1 decides whether
 * setOClr or setIClr receives the colour.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import android.graphics.Color;
import android.view.View;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

class CurveAndTextViewActivity33$38 implements View.OnClickListener {
    public final CurveAndTextViewActivity33 activity;

    public CurveAndTextViewActivity33$38(CurveAndTextViewActivity33 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Button 0 opens the color picker; the others pick from the color list
        if (id == 0) {
            // The dialog opens even with no text selected; the null check happens only when the
            // colour is confirmed.
            ColorPickerDialogBuilder.with(this.activity).setTitle("Choose color").initialColor(-8388353).wheelType(ColorPickerView.WHEEL_TYPE.FLOWER).density(12).setOnColorSelectedListener(new CurveAndTextViewActivity33$38$3()).setPositiveButton("Ok", new CurveAndTextViewActivity33$38$2(this)).setNegativeButton("Cancel", new CurveAndTextViewActivity33$38$1()).build().show();
        } else if (this.activity.currentText != null) {
            // Ids are offset by one from the list, so id 3 reads colorList index 2. An id past the
            // end of the list throws IndexOutOfBoundsException.
            this.activity.defaultTextColor = this.activity.colorList.get(id - 1);
            if (this.activity.radioButton1.isChecked()) {
                this.activity.currentText.setOClr(Color.parseColor(this.activity.defaultTextColor));
            } else {
                this.activity.currentText.setIClr(Color.parseColor(this.activity.defaultTextColor));
            }
        }
    }
}
