// Replacement for the image loader the app used (a fork of Universal Image Loader): the members that the app calls.
package com.nostra13.universalimageloader.core.assist;

public enum QueueProcessingType {
    FIFO, LIFO
}
