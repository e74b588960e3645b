package com.nd.social.auction.module.main.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.nd.app.factory.imapp1.R;
import com.nd.social.auction.StatisticsHelper;
import com.nd.social.auction.ToPageHelper;
import com.nd.social.auction.base.BaseAuctionActivity;
import com.nd.social.auction.event.IMsgReadCallback;
import com.nd.social.auction.event.IMsgReadCommand;
import com.nd.social.auction.event.MsgReadManager;
import com.nd.social.auction.event.entity.AddApplyEvent;
import com.nd.social.auction.event.entity.AddOrderEvent;
import com.nd.social.auction.event.entity.AuctionStatusEvent;
import com.nd.social.auction.event.entity.UserBidStatusEvent;
import com.nd.social.auction.sdk.bean.BidInfo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The auction home page: the four status tabs, the latest bid, and the entry to my auctions with
 * its unread mark.
 */
public class AuctionMainActivity extends BaseAuctionActivity {
    private static final int[] TAB_IDS = {R.id.auction_main_tab_all, R.id.auction_main_tab_will_start,
            R.id.auction_main_tab_ing, R.id.auction_main_tab_end};
    private static final int[] TAB_STATUS = {AuctionFragment.STATUS_ALL, AuctionFragment.STATUS_WILL_START,
            AuctionFragment.STATUS_ING, AuctionFragment.STATUS_END};

    private final TextView[] mTabs = new TextView[TAB_IDS.length];
    private int mCurrentTab = -1;
    private AuctionBidView mBidView;
    private TextView mMyAuctionTv;
    private boolean mHasUnRead;

    @Override
    protected int getLayoutId() {
        return R.layout.auction_main_activity;
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.auction_title_main);
    }

    @Override
    protected void initIntent() {
    }

    @Override
    protected void initView() {
        for (int i = 0; i < TAB_IDS.length; i++) {
            mTabs[i] = (TextView) findViewById(TAB_IDS[i]);
        }
        mBidView = (AuctionBidView) findViewById(R.id.auction_main_bid_view);
        mMyAuctionTv = (TextView) findViewById(R.id.auction_main_my_auction);
    }

    @Override
    protected void initListener() {
        for (int i = 0; i < mTabs.length; i++) {
            final int index = i;
            mTabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index != mCurrentTab) {
                        StatisticsHelper.statsMainTypeSwitch(index);
                        showTab(index);
                    }
                }
            });
        }
        mMyAuctionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsHelper.statsMainToMyAuction(mHasUnRead);
                ToPageHelper.toMyAuction(mContext);
            }
        });
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        List<Class<?>> events = new ArrayList<>();
        events.add(AddApplyEvent.class);
        events.add(UserBidStatusEvent.class);
        events.add(AddOrderEvent.class);
        events.add(AuctionStatusEvent.class);
        MsgReadManager.getInstance().register(this, events, new IMsgReadCallback() {
            @Override
            public void notify(Class clazz) {
                setUnRead(true);
            }

            @Override
            public void notifyAllRead() {
                setUnRead(false);
            }

            @Override
            public void setCommand(IMsgReadCommand command) {
            }
        });
        showTab(0);
    }

    private void setUnRead(boolean unRead) {
        mHasUnRead = unRead;
        String entry = getString(R.string.auction_my_auction_entry);
        mMyAuctionTv.setText(unRead ? entry + " \u25CF" : entry);
    }

    private void showTab(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < mTabs.length; i++) {
            Fragment fragment = manager.findFragmentByTag(tag(i));
            if (i == index) {
                if (fragment == null) {
                    transaction.add(R.id.auction_main_fragment_container, AuctionFragment.newInstance(TAB_STATUS[i]), tag(i));
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
            mTabs[i].setSelected(i == index);
            mTabs[i].setTextColor(i == index ? 0xFFE53935 : 0xFF424242);
        }
        transaction.commitNowAllowingStateLoss();
        mCurrentTab = index;
    }

    private static String tag(int index) {
        return "auction_tab_" + index;
    }

    /** The latest bid (and a winning bid, a BidInfo too) from the pushes. */
    public void onEventMainThread(BidInfo bidInfo) {
        mBidView.setData(bidInfo);
    }

    @Override
    protected void handleBackEvent() {
        StatisticsHelper.statsMainBackEvent();
    }

    @Override
    protected void onDestroyed() {
        EventBus.getDefault().unregister(this);
        MsgReadManager.getInstance().unRegister(this);
    }
}
