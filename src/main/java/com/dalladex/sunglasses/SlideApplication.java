package com.dalladex.sunglasses;

/**
 * The editor's picture size (bit_width, bit_height) and screen size (width, height) in pixels.
 */
public class SlideApplication {

    public static int bit_width, bit_height, width, height;
}
