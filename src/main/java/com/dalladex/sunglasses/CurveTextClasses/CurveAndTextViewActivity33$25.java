/*
 * Applies one colour from the activity's colorList to the current text when its swatch is tapped.
 * It then moves the shared clrBg highlight to that swatch and clears both picker flags.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.dalladex.sunglasses.R;

class CurveAndTextViewActivity33$25 implements View.OnClickListener {
    public final CurveAndTextViewActivity33 activity;
    /**
     * Index into activity.colorList; each swatch gets its own listener built with its own index.
     */
    public final int colorIndex;

    public CurveAndTextViewActivity33$25(CurveAndTextViewActivity33 activity, int colorIndex) {
        this.activity = activity;
        this.colorIndex = colorIndex;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.currentText != null) {
            // The foreground drawable is cleared first so that the solid colour shows on its own.
            this.activity.currentText.setForegroundDrawable1(null);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            this.activity.currentText.setTextColor(Color.parseColor(this.activity.colorList.get(this.colorIndex)));
            // As in the picker path, the old highlight is cleared only when a swatch held it.
            if (!(CurveAndTextViewActivity33.clrBg == null || this.activity.textColorIsPicker)) {
                CurveAndTextViewActivity33.clrBg.setBackgroundResource(R.color.transParentColourBackground);
            }
            CurveAndTextViewActivity33.clrBg = (ImageView) view;
            CurveAndTextViewActivity33.clrBg.setBackgroundResource(R.drawable.circlebg);
            this.activity.currentText.setColorVal(CurveAndTextViewActivity33.clrBg);
            this.activity.currentText.setIsClrPicker(false);
            this.activity.textColorIsPicker = false;
        }
    }
}
