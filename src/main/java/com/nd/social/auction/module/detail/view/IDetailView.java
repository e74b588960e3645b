package com.nd.social.auction.module.detail.view;

import com.nd.social.auction.model.entity.Auction;

/**
 * 详情页面逻辑聚合页面（此页面包含申请状态，出价栏等子页面）
 */
public interface IDetailView {
	
	/**
	 * 显示progress
	 * @param msg msg
     */
    void showProgress(String msg);

    /**
     * 隐藏progress
     */
    void hideProgress();

    /**
     * 显示信息
     * @param msg msg
     */
    void showMsg(String msg);

    /**
     * 显示离架页面
     */
    void showShelfView();

    /**
     * 竞拍信息加载完毕
     * @param auctionInfo info
     */
    void onAuctionInfoLoaded(Auction auctionInfo);
}
