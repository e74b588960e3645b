// Replacement for the image loader the app used (a fork of Universal Image Loader): the members that the app calls.
package com.nostra13.universalimageloader.core.assist;

public enum ImageScaleType {
    NONE, IN_SAMPLE_POWER_OF_2, IN_SAMPLE_INT, EXACTLY
}
