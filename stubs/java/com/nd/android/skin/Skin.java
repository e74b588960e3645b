// Stand-in for the maker's skin library: a skinned context is the context itself (no skin pack
// here); getSkin keeps one skin per context until it is destroyed.
package com.nd.android.skin;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.Map;
import java.util.WeakHashMap;

public class Skin {
    private static final Map<Context, Skin> SKINS = new WeakHashMap<>();
    private Context mContext;
    private Activity mActivity;

    /** A context that reads the app's resources through the skin. */
    public static Context wrap(Context context) {
        return new ContextWrapper(context);
    }

    public static Context getSystemSkinContext() {
        return null;
    }

    public static synchronized Skin getSkin(Context context) {
        Skin skin = SKINS.get(context);
        if (skin == null) {
            skin = new Skin();
            SKINS.put(context, skin);
        }
        return skin;
    }

    public static synchronized boolean isSkinned(Context context) {
        return SKINS.containsKey(context) && SKINS.get(context).mContext != null;
    }

    public void init(Context themed, Context systemSkinContext, Activity activity, int flags) {
        mContext = themed;
        mActivity = activity;
    }

    public void destory() {
        synchronized (Skin.class) {
            if (mContext != null) {
                SKINS.remove(mContext);
            }
        }
        mContext = null;
        mActivity = null;
    }
}
