// Replacement for the photofilters library (com.zomato.photofilters), which no registry here serves:
// maps levels through curves given by points: the rgb curve on all three channels, then each
// channel's own curve. A null list leaves its channels unchanged; between points the curve is a
// straight line.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.SubFilter;

public class ToneCurveSubFilter implements SubFilter {
    private final int[] rgb;
    private final int[][] channels;

    public ToneCurveSubFilter(Point[] rgbKnots, Point[] redKnots, Point[] greenKnots, Point[] blueKnots) {
        rgb = table(rgbKnots);
        channels = new int[][]{table(redKnots), table(greenKnots), table(blueKnots)};
    }

    private static int[] table(Point[] knots) {
        int[] table = new int[256];
        for (int level = 0; level < 256; level++) {
            table[level] = level;
            if (knots == null) {
                continue;
            }
            for (int k = 1; k < knots.length; k++) {
                Point a = knots[k - 1], b = knots[k];
                if (level >= a.x && level <= b.x) {
                    table[level] = Filter.clamp(b.x == a.x ? b.y : a.y + (b.y - a.y) * (level - a.x) / (b.x - a.x));
                    break;
                }
            }
        }
        return table;
    }

    @Override
    public void process(int[] argb, int width, int height) {
        Filter.mapChannels(argb, (channel, value) -> channels[channel][rgb[value]]);
    }
}
