/*
 * Click handler for the stroke-colour buttons of the curved-text editor. A preset button applies
 * its listed colour to the selected text at once. The picker button opens a colour-wheel dialog
 * and applies the chosen colour only on Ok. Either path then moves the highlight to the clicked
 * button through the activity's strkBg. It also records in strokeColorIsPicker, on both the
 * activity and the text, whether the current stroke came from the picker.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

import at.markushi.ui.CircleButton;

import com.dalladex.sunglasses.R;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

class CurveAndTextViewActivity33$39 implements View.OnClickListener {
    public final CurveAndTextViewActivity33 activity;

    public CurveAndTextViewActivity33$39(final CurveAndTextViewActivity33 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        final CircleButton circleButton = (CircleButton) view;
        // id 0 is the custom colour picker button, the others index the preset stroke colours
        if (circleButton.getId() == 0) {
            // Colours touched while the wheel moves are ignored, so only the Ok listener below
            // changes the text and Cancel changes nothing.
            ColorPickerDialogBuilder.with(this.activity).setTitle("Choose color").initialColor(-8388353).wheelType(ColorPickerView.WHEEL_TYPE.FLOWER).density(12).setOnColorSelectedListener(new OnColorSelectedListener() {
                @Override
                public void onColorSelected(final int selectedColor) {
                }
            }).setPositiveButton("Ok", new ColorPickerClickListener() {
                @Override
                public void onClick(final DialogInterface dialogInterface, final int selectedColor, final Integer[] allColors) {
                    if (CurveAndTextViewActivity33$39.this.activity.currentText != null) {
                        CurveAndTextViewActivity33$39.this.activity.currentText.setStrokeColor(selectedColor);
                        // The previous button's highlight is reset to transparent only when the
                        // previous stroke came from a preset; after a picker selection it is left
                        // as it is.
                        if (CurveAndTextViewActivity33$39.this.activity.strkBg != null && !CurveAndTextViewActivity33$39.this.activity.strokeColorIsPicker) {
                            CurveAndTextViewActivity33$39.this.activity.strkBg.setBackgroundResource(R.color.transParentColourBackground);
                        }
                        // view is the clicked picker button, captured by the listener so it can be
                        // highlighted once the dialog is confirmed.
                        CurveAndTextViewActivity33$39.this.activity.strkBg = (CircleButton) view;
                        CurveAndTextViewActivity33$39.this.activity.strkBg.setBackgroundResource(R.drawable.color_picker);
                        CurveAndTextViewActivity33$39.this.activity.currentText.setStrokeVal(CurveAndTextViewActivity33$39.this.activity.strkBg);
                        CurveAndTextViewActivity33$39.this.activity.currentText.setIsStrClrPicker(true);
                        CurveAndTextViewActivity33$39.this.activity.strokeColorIsPicker = true;
                    }
                }
            }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialogInterface, final int which) {
                }
            }).build().show();
            return;
        }
        if (this.activity.currentText != null) {
            // Preset ids count from 1, so button id 3 reads strokeColorList.get(2), and that entry
            // must be a string Color.parseColor accepts.
            this.activity.currentText.setStrokeColor(Color.parseColor(this.activity.strokeColorList.get(circleButton.getId() - 1)));
            if (this.activity.strkBg != null && !this.activity.strokeColorIsPicker) {
                this.activity.strkBg.setBackgroundResource(R.color.transParentColourBackground);
            }
            this.activity.strkBg = circleButton;
            this.activity.strkBg.setBackgroundResource(R.drawable.circlebg);
            this.activity.currentText.setStrokeVal(this.activity.strkBg);
            this.activity.currentText.setIsStrClrPicker(false);
            // Clearing the flag lets the next click reset this preset's highlight.
            this.activity.strokeColorIsPicker = false;
        }
    }
}
