// Replacement for the photofilters library (com.zomato.photofilters), which no registry here serves:
// one step of a Filter; it changes the pixels of the bitmap it is given, in place.
package com.zomato.photofilters.imageprocessors;

public interface SubFilter {
    void process(int[] argb, int width, int height);
}
