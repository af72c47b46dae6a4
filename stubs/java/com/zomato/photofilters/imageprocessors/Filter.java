// Replacement for the photofilters library (com.zomato.photofilters), which no registry here serves:
// runs its sub-filters in order on the pixels of a copy of the bitmap, in Java.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class Filter {
    private final List<SubFilter> subFilters = new ArrayList<>();

    public void addSubFilter(SubFilter subFilter) {
        subFilters.add(subFilter);
    }

    /** Returns a filtered copy; the given bitmap is left as it is. */
    public Bitmap processFilter(Bitmap inputImage) {
        int width = inputImage.getWidth();
        int height = inputImage.getHeight();
        int[] argb = new int[width * height];
        inputImage.getPixels(argb, 0, width, 0, 0, width, height);
        for (SubFilter subFilter : subFilters) {
            subFilter.process(argb, width, height);
        }
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        output.setPixels(argb, 0, width, 0, 0, width, height);
        return output;
    }

    /** Clamps a channel value to 0..255. */
    public static int clamp(float value) {
        return value < 0 ? 0 : value > 255 ? 255 : Math.round(value);
    }

    /** Applies one function to the red, green and blue of every pixel; alpha stays. */
    public static void mapChannels(int[] argb, ChannelMap map) {
        for (int i = 0; i < argb.length; i++) {
            int p = argb[i];
            argb[i] = (p & 0xff000000) | (map.apply(0, (p >> 16) & 0xff) << 16) | (map.apply(1, (p >> 8) & 0xff) << 8) | map.apply(2, p & 0xff);
        }
    }

    public interface ChannelMap {
        /** channel is 0 red, 1 green, 2 blue. */
        int apply(int channel, int value);
    }
}
