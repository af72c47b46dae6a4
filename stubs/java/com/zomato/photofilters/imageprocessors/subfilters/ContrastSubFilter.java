// Replacement for the photofilters library (com.zomato.photofilters), which no registry here serves:
// scales every channel's distance from mid-grey (128) by the contrast.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.SubFilter;

public class ContrastSubFilter implements SubFilter {
    private final float contrast;

    public ContrastSubFilter(float contrast) {
        this.contrast = contrast;
    }

    @Override
    public void process(int[] argb, int width, int height) {
        Filter.mapChannels(argb, (channel, value) -> Filter.clamp((value - 128) * contrast + 128));
    }
}
