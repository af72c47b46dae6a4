// Replacement for the colour picker library (com.flask.colorpicker), which no registry here serves:
// the colour is picked with a red, a green and a blue bar over a swatch that shows it.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class ColorPickerView extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
    /** The shapes of the original's colour wheel; this picker has bars, so the shape is not drawn. */
    public enum WHEEL_TYPE {FLOWER, CIRCLE}

    public final SeekBar[] channels = new SeekBar[3];
    private final LinearLayout swatch;
    private final int alpha;
    private OnColorSelectedListener listener;

    public ColorPickerView(Context context, int initialColor) {
        super(context);
        setOrientation(VERTICAL);
        alpha = Color.alpha(initialColor);
        swatch = new LinearLayout(context);
        addView(swatch, new LayoutParams(LayoutParams.MATCH_PARENT, 120));
        int[] start = {Color.red(initialColor), Color.green(initialColor), Color.blue(initialColor)};
        for (int i = 0; i < 3; i++) {
            channels[i] = new SeekBar(context);
            channels[i].setMax(255);
            channels[i].setProgress(start[i]);
            channels[i].setOnSeekBarChangeListener(this);
            addView(channels[i]);
        }
        swatch.setBackgroundColor(getSelectedColor());
    }

    public int getSelectedColor() {
        return Color.argb(alpha, channels[0].getProgress(), channels[1].getProgress(), channels[2].getProgress());
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        swatch.setBackgroundColor(getSelectedColor());
        if (listener != null) {
            listener.onColorSelected(getSelectedColor());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
