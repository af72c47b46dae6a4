// Replacement for the photofilters library (com.zomato.photofilters), which no registry here serves:
// darkens the picture toward its corners; at the corners by alpha/255, at the centre not at all.
package com.zomato.photofilters.imageprocessors.subfilters;

import android.content.Context;

import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.SubFilter;

public class VignetteSubFilter implements SubFilter {
    private final int alpha;

    public VignetteSubFilter(Context context, int alpha) {
        this.alpha = alpha;
    }

    @Override
    public void process(int[] argb, int width, int height) {
        float cx = width / 2f, cy = height / 2f;
        float corner = cx * cx + cy * cy;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float dx = x + 0.5f - cx, dy = y + 0.5f - cy;
                float keep = 1 - alpha / 255f * (dx * dx + dy * dy) / corner;
                int p = argb[y * width + x];
                argb[y * width + x] = (p & 0xff000000) | (Filter.clamp(((p >> 16) & 0xff) * keep) << 16)
                        | (Filter.clamp(((p >> 8) & 0xff) * keep) << 8) | Filter.clamp((p & 0xff) * keep);
            }
        }
    }
}
