/*
 * Base fragment that inflates its layout once and keeps it across view recreation. initIntent runs
 * in onCreate. The first onCreateView inflates the layout, builds the load dialog and calls
 * initViews and initListeners, while initData runs on every onCreateView. onDestroyView detaches
 * the cached root from its parent so the same view can be returned again.
 */
package com.nd.social.auction.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.social.auction.widget.dialog.GeneralLoadDialog;

public abstract class BaseFragment extends Fragment {

    protected View mRootView = null;

    protected Context mContext;

    protected GeneralLoadDialog mDialog;

    private Bundle mSavedBundle;

    // Fragment是否初始化
    private boolean isInited = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedBundle = savedInstanceState;
        initIntent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mContext = getActivity();
        // On a later onCreateView the cached root is reused and only initData runs again, so views
        // and listeners are bound once.
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
            initLoadDialog();
            initViews(mRootView);
            initListeners();
            // Set once and never reset, so isInitialized stays true after the view is destroyed.
            isInited = true;
        }
        initData();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        // A view that still has a parent cannot be added to a new container, so the cached root is
        // removed here.
        if (mRootView  != null && mRootView.getParent() != null) {
            ((ViewGroup)mRootView.getParent()).removeView(mRootView);
        }
        super.onDestroyView();
    }

    /**
     * 获得保存的状态信息
     *
     * @return
     */
    public Bundle getSavedBundle() {
        return mSavedBundle;
    }

    /**
     * 是否初始化
     *
     * @return
     */
    protected boolean isInitialized() {
        return isInited;
    }

    private void initLoadDialog() {
        mDialog = new GeneralLoadDialog.Builder().build(mContext);
    }

    /**
     * 初始化页面Intent
     */
    protected abstract void initIntent();

    /**
     * 初始化View
     *
     * @param rootView Fragment布局View
     */
    protected abstract void initViews(View rootView);

    /**
     * 初始化监听器
     */
    protected abstract void initListeners();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 获取布局id
     *
     * @return
     */
    protected abstract int getLayoutId();

}
