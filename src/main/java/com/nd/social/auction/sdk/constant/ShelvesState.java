/*
 * Defines only the off-shelf value, 2; no constant here names any other shelf state.
 */
package com.nd.social.auction.sdk.constant;

import com.nd.sdp.imapp.fix.Hack;

/**
 * 拍品的上下架状态
 */
public class ShelvesState {
    /**下架**/
    public static final int SHELVES_STATE_OFF = 2;

    public ShelvesState() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
