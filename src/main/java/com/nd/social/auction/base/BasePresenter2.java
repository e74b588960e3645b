/*
 * Presenter base for IView screens that gives each attach a fresh empty Subscription, and on
 * detach clears the view and unsubscribes it.
 */
package com.nd.social.auction.base;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

public class BasePresenter2<V extends IView> {

    /**
     * View层
     */
    protected V mView;

    protected Subscription mSubscription;

    public final void attach(V v) {
        mView = v;
        mSubscription = Subscriptions.empty();
        onAttach();
    }

    public final void detach() {
        mView = null;
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        onDetach();
    }

    protected void onAttach() {

    }

    protected void onDetach() {

    }

}
