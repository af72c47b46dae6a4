// Replacement for the photofilters library (com.zomato.photofilters), which no registry here serves:
// adds the brightness to every channel.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.SubFilter;

public class BrightnessSubFilter implements SubFilter {
    private final int brightness;

    public BrightnessSubFilter(int brightness) {
        this.brightness = brightness;
    }

    @Override
    public void process(int[] argb, int width, int height) {
        Filter.mapChannels(argb, (channel, value) -> Filter.clamp(value + brightness));
    }
}
