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

import java.util.ArrayList;

/**
 * Shared click handler for the stroke colour buttons. Id 0 opens the colour picker dialog; any
 * other id applies a preset colour.
 */
class CurveAndTextViewActivity33$39 implements View.OnClickListener {
    public final CurveAndTextViewActivity33 this$0;

    public CurveAndTextViewActivity33$39(final CurveAndTextViewActivity33 this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(final View view) {
        final CircleButton circleButton = (CircleButton) view;
        // id 0 is the custom colour picker button, the others index the preset stroke colours
        if (circleButton.getId() == 0) {
            ColorPickerDialogBuilder.with(this.this$0).setTitle("Choose color").initialColor(-8388353).wheelType(ColorPickerView.WHEEL_TYPE.FLOWER).density(12).setOnColorSelectedListener((OnColorSelectedListener) new OnColorSelectedListener() {
                @Override
                public void onColorSelected(final int n) {
                }
            }).setPositiveButton("Ok", (ColorPickerClickListener) new ColorPickerClickListener() {
                @Override
                public void onClick(final DialogInterface dialogInterface, final int n, final Integer[] array) {
                    // If no text is selected when Ok is pressed, the chosen colour is dropped.
                    if (CurveAndTextViewActivity33$39.this.this$0.currentText != null) {
                        String.format("#%06X", 16777215 & n);
                        CurveAndTextViewActivity33$39.this.this$0.currentText.setStrokeColor(n);
                        // The old highlighted button is only cleared if the picker was not already
                        // the active choice. The picker button gets its own picker drawable just
                        // below.
                        if (CurveAndTextViewActivity33$39.this.this$0.strkBg != null && !CurveAndTextViewActivity33$39.this.this$0.strokeColorIsPicker) {
                            CurveAndTextViewActivity33$39.this.this$0.strkBg.setBackgroundResource(R.color.transParentColourBackground);
                        }
                        // The clicked picker button becomes the highlighted one, is passed to the
                        // text through setStrokeVal, and the text is marked as using a picked
                        // colour.
                        CurveAndTextViewActivity33$39.this.this$0.strkBg = (CircleButton) view;
                        CurveAndTextViewActivity33$39.this.this$0.strkBg.setBackgroundResource(R.drawable.color_picker);
                        CurveAndTextViewActivity33$39.this.this$0.currentText.setStrokeVal(CurveAndTextViewActivity33$39.this.this$0.strkBg);
                        CurveAndTextViewActivity33$39.this.this$0.currentText.setIsStrClrPicker(true);
                        CurveAndTextViewActivity33$39.this.this$0.strokeColorIsPicker = true;
                    }
                }
            }).setNegativeButton("Cancel", (DialogInterface.OnClickListener) new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialogInterface, final int n) {
                }
            }).build().show();
            return;
        }
        if (this.this$0.currentText != null) {
            // Preset ids start at 1, so id n reads strokeColorList entry n-1. For example, id 3
            // reads index 2. Color.parseColor throws if the entry is malformed.
            this.this$0.currentText.setStrokeColor(Color.parseColor((String) this.this$0.strokeColorList.get(circleButton.getId() - 1)));
            // This clears the old highlight, including the picker button when it was not the
            // active choice, before this preset takes over.
            if (this.this$0.strkBg != null && !this.this$0.strokeColorIsPicker) {
                this.this$0.strkBg.setBackgroundResource(R.color.transParentColourBackground);
            }
            this.this$0.strkBg = circleButton;
            this.this$0.strkBg.setBackgroundResource(R.drawable.circlebg);
            this.this$0.currentText.setStrokeVal(this.this$0.strkBg);
            this.this$0.currentText.setIsStrClrPicker(false);
            this.this$0.strokeColorIsPicker = false;
        }
    }
}
