// Replacement for the photofilters library (com.zomato.photofilters), which no registry here serves:
// scales each pixel's colour away from (above 1) or toward (below 1) its own grey.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.SubFilter;

public class SaturationSubFilter implements SubFilter {
    private final float level;

    public SaturationSubFilter(float level) {
        this.level = level;
    }

    @Override
    public void process(int[] argb, int width, int height) {
        for (int i = 0; i < argb.length; i++) {
            int p = argb[i];
            int r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
            float grey = 0.299f * r + 0.587f * g + 0.114f * b;
            argb[i] = (p & 0xff000000) | (Filter.clamp(grey + (r - grey) * level) << 16)
                    | (Filter.clamp(grey + (g - grey) * level) << 8) | Filter.clamp(grey + (b - grey) * level);
        }
    }
}
