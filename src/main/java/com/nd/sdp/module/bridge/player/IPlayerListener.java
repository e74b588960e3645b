package com.nd.sdp.module.bridge.player;

import com.nd.smartcan.frame.js.INativeContext;

import org.json.JSONObject;

/**
 * Told when the player page and its main part have loaded.
 */
public interface IPlayerListener {
    void onPageLoaded(INativeContext context, JSONObject data);

    void onMainLoaded(INativeContext context, JSONObject data);
}
