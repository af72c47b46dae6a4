/*
 * Resolves a colour resource id to a colour int with ContextCompat.getColor and applies it either
 * as an image view's colour filter or as a text view's text colour.
 */
package androidx.appcompat.graphics.drawable;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Tints views with colour resources.
 */
public class ColorResHelper {

    public static void setColorFilter(Context context, int colorRes, ImageView view) {
        view.setColorFilter(ContextCompat.getColor(context, colorRes));
    }

    public static void setTextColor(Context context, int colorRes, TextView view) {
        view.setTextColor(ContextCompat.getColor(context, colorRes));
    }
}
