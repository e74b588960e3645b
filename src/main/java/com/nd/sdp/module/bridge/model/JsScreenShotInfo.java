package com.nd.sdp.module.bridge.model;

/**
 * The area of the page that the page's script asks to be captured.
 */
public class JsScreenShotInfo {
    public int x;
    public int y;
    public int width;
    public int height;
}
