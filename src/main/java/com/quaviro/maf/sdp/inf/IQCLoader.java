package com.quaviro.maf.sdp.inf;

import android.content.Context;

/**
 * One monitor of the report SDK, found by the service loader and driven by QcMafComponent.
 */
public interface IQCLoader {
    void onCreate(Context context);

    void onUpload(Context context, boolean isFullQuantity);

    void onDestory(Context context);
}
