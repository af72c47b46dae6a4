/*
 * Opens a colour wheel for the current text and, on confirm, applies the chosen colour and moves
 * the selection highlight to the tapped picker button. The highlighted view is kept in the static
 * clrBg, which the list colour swatches in the $25 listener also use. textColorIsPicker records
 * whether the picker or a swatch holds that highlight.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.dalladex.sunglasses.R;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

class CurveAndTextViewActivity33$24 implements View.OnClickListener {
    public final CurveAndTextViewActivity33 activity;

    public CurveAndTextViewActivity33$24(CurveAndTextViewActivity33 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // Starts the wheel at red. Only the positive button
        // applies a colour; live selection is ignored.
        ColorPickerDialogBuilder.with(this.activity).setTitle("Choose color").initialColor(Color.RED).wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE).density(12).setOnColorSelectedListener(new CurveAndTextViewActivity33$24$3()).setPositiveButton("ok", new ColorPickerClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int selectedColor, Integer[] allColors) {
                // With no text selected the confirm does nothing, so neither the highlight nor the
                // picker flags change.
                if (CurveAndTextViewActivity33$24.this.activity.currentText == null) {
                    return;
                }
                CurveAndTextViewActivity33$24.this.activity.currentText.setTextColor(selectedColor);
                // The old highlight is cleared only when a list swatch held it; if the picker
                // already held it, its background is left as it is.
                if (!(CurveAndTextViewActivity33.clrBg == null || CurveAndTextViewActivity33$24.this.activity.textColorIsPicker)) {
                    CurveAndTextViewActivity33.clrBg.setBackgroundResource(R.color.transParentColourBackground);
                }
                // view is the tapped button captured by the outer onClick, and the cast requires
                // it to be an ImageView.
                CurveAndTextViewActivity33.clrBg = (ImageView) view;
                CurveAndTextViewActivity33.clrBg.setBackgroundResource(R.drawable.color_picker);
                // The text stores the highlighted view and the picker flag, set together with the
                // activity's own flag below so the two stay in step.
                CurveAndTextViewActivity33$24.this.activity.currentText.setColorVal(CurveAndTextViewActivity33.clrBg);
                CurveAndTextViewActivity33$24.this.activity.currentText.setIsClrPicker(true);
                CurveAndTextViewActivity33$24.this.activity.textColorIsPicker = true;
            }
        }).setNegativeButton("cancel", new DialogNoOpListener()).build().show();
    }
}
