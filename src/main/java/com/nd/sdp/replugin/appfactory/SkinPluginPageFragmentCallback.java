/*
 * Page-fragment callback that gives a fragment a skinned, themed Context. It forwards onCreate to
 * an optional wrapped callback. getContext builds the context once and caches it,
 * getLayoutInflater inflates from it, and onDestroy tears down the skin bound to it.
 */
package com.nd.sdp.replugin.appfactory;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.support.v4.app.BasePageFragment;
import android.support.v4.app.PageFragmentCallback;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.nd.android.skin.Skin;
import com.nd.app.factory.imapp1.R;

@Keep
public class SkinPluginPageFragmentCallback implements PageFragmentCallback {

    private Context mSkinContext;
    @Nullable
    private PageFragmentCallback mPluginPageFragmentCallback;

    public SkinPluginPageFragmentCallback(@Nullable PageFragmentCallback pluginPageFragmentCallback) {
        mPluginPageFragmentCallback = pluginPageFragmentCallback;
    }

    @Override
    public void onCreate(BasePageFragment basePageFragment) {
        if (mPluginPageFragmentCallback != null) {
            mPluginPageFragmentCallback.onCreate(basePageFragment);
        }
    }

    @Override
    public LayoutInflater getLayoutInflater(BasePageFragment basePageFragment, Bundle bundle) {
        return LayoutInflater.from(getContext(basePageFragment));
    }

    /**
     * On first call, the fragment's own context is wrapped by Skin and then by the CommonBase
     * theme. The skin is initialised against the system skin context and the fragment's activity,
     * and the result is cached for all later calls.
     */
    @Override
    public Context getContext(BasePageFragment basePageFragment) {
        if (mSkinContext == null) {
            Context context = basePageFragment.getSuperContext();
            context = Skin.wrap(context);

            Context themeContext = new ContextThemeWrapper(context, R.style.CommonBase_Theme);

            Activity activity = basePageFragment.getActivity();
            Skin.getSkin(themeContext).init(themeContext, Skin.getSystemSkinContext(), activity, 0);

            mSkinContext = themeContext;
        }
        return mSkinContext;
    }

    /**
     * mSkinContext is set only in getContext, so this expects getContext to have run for the page.
     * Unlike onCreate, this is not forwarded to the wrapped callback.
     */
    @Override
    public void onDestroy(BasePageFragment basePageFragment) {
        //destroy skin for the page.
        Skin.getSkin(mSkinContext).destory();
    }
}
