// Replacement for the photofilters library (com.zomato.photofilters), which no registry here serves:
// blends every pixel toward the colour (red, green, blue, each 0 to 1) by depth/255.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.SubFilter;

public class ColorOverlaySubFilter implements SubFilter {
    private final float share;
    private final float[] target;

    public ColorOverlaySubFilter(int depth, float red, float green, float blue) {
        this.share = depth / 255f;
        this.target = new float[]{red * 255, green * 255, blue * 255};
    }

    @Override
    public void process(int[] argb, int width, int height) {
        Filter.mapChannels(argb, (channel, value) -> Filter.clamp(value + (target[channel] - value) * share));
    }
}
