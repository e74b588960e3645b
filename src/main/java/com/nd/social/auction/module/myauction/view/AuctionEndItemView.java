package com.nd.social.auction.module.myauction.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.android.mycontact.common.UserHelper;
import com.nd.app.factory.imapp1.R;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.content.CsManager;
import com.nd.social.auction.base.IViewProxy;
import com.nd.social.auction.config.ImageLoaderConfig;
import com.nd.social.auction.model.entity.TerminatedAuction;
import com.nd.social.auction.module.AuctionDisplayHelper;
import com.nd.social.auction.module.myauction.presenter.EndItemPresenter;
import com.nd.social.auction.sdk.bean.AuctionInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * A row of the ended tab: the auction's cover, name, price, status and winner.
 */
public class AuctionEndItemView extends RelativeLayout implements IViewProxy<TerminatedAuction>, IAuctionEndItemView {
    private final ImageView mImageIv;
    private final TextView mNameTv;
    private final TextView mPriceTv;
    private final TextView mStateTv;
    private final TextView mWinnerTv;
    private final EndItemPresenter mPresenter;

    public AuctionEndItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.auction_my_auction_end_list_item, this, true);
        mImageIv = (ImageView) findViewById(R.id.end_item_img_iv);
        mNameTv = (TextView) findViewById(R.id.end_item_name_tv);
        mPriceTv = (TextView) findViewById(R.id.end_item_price_tv);
        mStateTv = (TextView) findViewById(R.id.end_item_state_tv);
        mWinnerTv = (TextView) findViewById(R.id.end_item_winner_tv);
        mPresenter = new EndItemPresenter(this);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setData(TerminatedAuction data, int position, int listSize, Object extra) {
        AuctionInfo info = data.getInfo();
        ImageLoader.getInstance().displayImage(CsManager.getDownCsUrlByRangeDen(info.getCoverPicId()), mImageIv,
                ImageLoaderConfig.getInstance().getListItemImageOptions());
        mNameTv.setText(info.getName());
        mPriceTv.setText(getResources().getString(AuctionDisplayHelper.getAuctionPriceLabelStrId(info)) + " "
                + AuctionDisplayHelper.getAuctionPriceStr(info));
        mStateTv.setText(AuctionDisplayHelper.getTextStrWithStatus(info.getStatus()));
        mStateTv.setTextColor(AuctionDisplayHelper.getTextColorWithStatus(info.getStatus()));
        mWinnerTv.setText("");
        if (data.getUser() != null) {
            setUser(data.getUser());
        } else {
            mPresenter.loadUser(info.getWinner());
        }
    }

    @Override
    public void setUser(User user) {
        mWinnerTv.setText(getResources().getString(R.string.auction_my_auction_end_winner, UserHelper.getUserDisplayName(user)));
    }
}
