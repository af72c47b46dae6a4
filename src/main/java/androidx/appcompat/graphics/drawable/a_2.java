package androidx.appcompat.graphics.drawable;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.zomato.photofilters.imageprocessors.Filter;

/**
 * ColorResHelper under its short name, and the factory of the editor's filters.
 */
public class a_2 {

    public static void y(Context context, int colorRes, ImageView view) {
        ColorResHelper.setColorFilter(context, colorRes, view);
    }

    public static void z(Context context, int colorRes, TextView view) {
        ColorResHelper.setTextColor(context, colorRes, view);
    }

    public static Filter g(Context context) {
        return new Filter();
    }
}
