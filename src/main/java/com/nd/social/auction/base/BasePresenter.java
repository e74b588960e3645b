/*
 * Presenter base that holds a view reference and the application context from AppFactory; attach
 * and detach set or clear the view before calling their hooks.
 */
package com.nd.social.auction.base;

import android.content.Context;

import com.nd.smartcan.appfactory.AppFactory;

/**
 * 基类
 */
public class BasePresenter<V> {
    /**
     * View层
     */
    public V mView;

    protected Context mContext;

    protected BasePresenter() {
        try{
            // Any failure is swallowed, which leaves mContext null.
            mContext = AppFactory.instance().getApplicationContext();
        }catch (Exception e){}
    }

    public final void attach(V view) {
        mView = view;
        onAttach();
    }

    public final void detach() {
        mView = null;
        onDetach();
    }

    protected void onAttach() {

    }

    protected void onDetach() {

    }


}
