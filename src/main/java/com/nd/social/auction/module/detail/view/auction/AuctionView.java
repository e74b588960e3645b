/*
 * Hosts three auction-type panels inflated from one layout and shows only the panel that matches
 * an auction's type, hiding the other two. setAuction picks the panel, hands it the data and
 * remembers it as the current panel. load then forwards later data only to that panel. setListener
 * gives one listener to all three panels, so it applies whichever panel is showing.
 */
package com.nd.social.auction.module.detail.view.auction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.nd.app.factory.imapp1.R;
import com.nd.social.auction.model.entity.Auction;
import com.nd.social.auction.module.detail.view.ISubView;
import com.nd.social.auction.sdk.constant.AuctionType;

/**
 * 竞拍view
 *
 */
public class AuctionView extends RelativeLayout implements ISubView<Auction> {
    private AuctionTypeBidView mBidTypeView;
    private AuctionTypeBlackBoxView mBlackBoxTypeView;
    private AuctionTypePriceReduceView mPriceReduceView;

    /**
     * Panel chosen by the last setAuction call with a known type; it stays null until then, so
     * load does nothing before the first such call.
     */
    private AuctionTypeBidView mCurView;

    public AuctionView(Context context) {
        this(context, null);

    }

    public AuctionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuctionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.auction_detail_auction_layout, this, true);
        mBidTypeView = (AuctionTypeBidView) findViewById(R.id.detail_AuctionTypeBidView);
        mBlackBoxTypeView = (AuctionTypeBlackBoxView) findViewById(R.id.detail_AuctionTypeBlackBoxView);
        mPriceReduceView = (AuctionTypePriceReduceView) findViewById(R.id.detail_AuctionTypePriceReduceView);
    }

    public void setListener(AuctionTypeBidView.IAuctionViewListener listener){
        mBidTypeView.setListener(listener);
        mBlackBoxTypeView.setListener(listener);
        mPriceReduceView.setListener(listener);
    }

    public void setAuction(Auction info){
        if(info != null) {
            int type = info.getType();
            // Null info or a type other than the three handled leaves both the visibility and the
            // current panel unchanged.
            switch (type) {
                case AuctionType.TYPE_BID:
                    showView(mBidTypeView, info);
                    break;
                case AuctionType.TYPE_BLACK_BOX:
                    showView(mBlackBoxTypeView, info);
                    break;
                case AuctionType.TYPE_PRICE_REDUCE:
                    showView(mPriceReduceView, info);
                    break;
            }
        }
    }

    /**
     * Panels are told apart by view id, so the three ids in the layout must differ; the chosen
     * panel is made visible and the other two gone before it receives the data.
     */
    private void showView(AuctionTypeBidView view, Auction info){
        int id = view.getId();
        if(id != mBidTypeView.getId()){
            mBidTypeView.setVisibility(GONE);
        }
        if(id != mBlackBoxTypeView.getId()){
            mBlackBoxTypeView.setVisibility(GONE);
        }
        if(id != mPriceReduceView.getId()){
            mPriceReduceView.setVisibility(GONE);
        }
        if(!view.isShown()){
            view.setVisibility(VISIBLE);
        }
        view.setAuction(info);
        mCurView = view;
    }

    @Override
    public void load(Auction data) {
        if(mCurView != null && data != null){
            mCurView.load(data);
        }
    }
}
