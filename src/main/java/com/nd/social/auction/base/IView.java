/*
 * View contract for single-model screens, used by BasePresenter2.
 */
package com.nd.social.auction.base;

public interface IView<T> {

    void showProgress(String msg);

    void hideProgress();

    void showMsg(String msg);

    void setModel(T m);
}
