/*
 * View contract for list screens driven by BaseListPresenter.
 */
package com.nd.social.auction.base;

import java.util.List;

public interface IListView<T> {

    void showProgress(String msg);

    void hideProgress();

    void showMsg(String msg);

    void setList(List<T> list);
}
