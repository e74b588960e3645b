package com.nd.social.auction.module.balance.detail;

import com.nd.social.auction.base.IListView;
import com.nd.social.auction.model.entity.Auction;

/**
 * 余额明细 的 view 接口
 */
public interface IBalanceDetailView extends IListView<Auction> {
}
