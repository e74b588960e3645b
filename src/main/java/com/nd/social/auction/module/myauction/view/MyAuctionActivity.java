package com.nd.social.auction.module.myauction.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.nd.app.factory.imapp1.R;
import com.nd.social.auction.StatisticsHelper;
import com.nd.social.auction.base.BaseAuctionActivity;
import com.nd.social.auction.event.IMsgReadCallback;
import com.nd.social.auction.event.IMsgReadCommand;
import com.nd.social.auction.event.MsgReadManager;
import com.nd.social.auction.event.entity.AddApplyEvent;
import com.nd.social.auction.event.entity.AddOrderEvent;
import com.nd.social.auction.event.entity.AuctionStatusEvent;
import com.nd.social.auction.event.entity.UserBidStatusEvent;
import com.nd.social.auction.module.myauction.msg.MsgReadEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * My auctions: the applied (0), orders (1) and ended (2) tabs, each with its unread mark.
 */
public class MyAuctionActivity extends BaseAuctionActivity {
    public static final String EXTRA_MY_ORDER = "myOrder";
    private static final int[] TAB_IDS = {R.id.my_auction_tab_applied, R.id.my_auction_tab_order, R.id.my_auction_tab_end};
    private static final int[] TAB_TEXTS = {R.string.auction_my_auction_tab_applied, R.string.auction_my_auction_tab_order,
            R.string.auction_my_auction_tab_end};
    /** The pushes that mark each tab unread. */
    private static final List<List<Class<?>>> TAB_EVENTS = Arrays.asList(
            Arrays.<Class<?>>asList(AddApplyEvent.class, UserBidStatusEvent.class),
            Arrays.<Class<?>>asList(AddOrderEvent.class),
            Arrays.<Class<?>>asList(AuctionStatusEvent.class));

    private final TextView[] mTabs = new TextView[TAB_IDS.length];
    private final boolean[] mUnRead = new boolean[TAB_IDS.length];
    private final IMsgReadCommand[] mCommands = new IMsgReadCommand[TAB_IDS.length];
    /** The unread subscriber of each tab. */
    private final Object[] mTabSubscribers = {new Object(), new Object(), new Object()};
    private int mFirstTab;
    private int mCurrentTab = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.auction_my_auction_activity;
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.auction_title_my_auction);
    }

    @Override
    protected void initIntent() {
        Bundle bundle = getIntent().getExtras();
        mFirstTab = bundle != null && bundle.getInt(EXTRA_MY_ORDER, 0) == 1 ? 1 : 0;
    }

    @Override
    protected void initView() {
        for (int i = 0; i < TAB_IDS.length; i++) {
            mTabs[i] = (TextView) findViewById(TAB_IDS[i]);
        }
    }

    @Override
    protected void initListener() {
        for (int i = 0; i < mTabs.length; i++) {
            final int index = i;
            mTabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index != mCurrentTab) {
                        showTab(index);
                    }
                }
            });
        }
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int index = i;
            MsgReadManager.getInstance().register(mTabSubscribers[i], new ArrayList<>(TAB_EVENTS.get(i)), new IMsgReadCallback() {
                @Override
                public void notify(Class clazz) {
                    setUnRead(index, true);
                }

                @Override
                public void notifyAllRead() {
                    setUnRead(index, false);
                }

                @Override
                public void setCommand(IMsgReadCommand command) {
                    mCommands[index] = command;
                }
            });
        }
        showTab(mFirstTab);
    }

    private void setUnRead(int index, boolean unRead) {
        mUnRead[index] = unRead;
        String text = getString(TAB_TEXTS[index]);
        mTabs[index].setText(unRead ? text + " \u25CF" : text);
    }

    private void showTab(int index) {
        if (index == 0) {
            StatisticsHelper.statsMyAuctionToSeeApply(mUnRead[0]);
        } else if (index == 1) {
            StatisticsHelper.statsMyAuctionToSeeOrder(mUnRead[1]);
        } else {
            StatisticsHelper.statsMyAuctionToSeeFinished(mUnRead[2]);
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TAB_IDS.length; i++) {
            Fragment fragment = manager.findFragmentByTag(tag(i));
            if (i == index) {
                if (fragment == null) {
                    transaction.add(R.id.my_auction_fragment_container, newTab(i), tag(i));
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
            mTabs[i].setTextColor(i == index ? 0xFFE53935 : 0xFF424242);
        }
        transaction.commitNowAllowingStateLoss();
        mCurrentTab = index;
    }

    private static Fragment newTab(int index) {
        if (index == 0) {
            return AppliedFragment.newInstance();
        }
        return index == 1 ? MyOrderFragment.newInstance() : AuctionEndFragment.newInstance();
    }

    private static String tag(int index) {
        return "my_auction_tab_" + index;
    }

    /** A tab refreshed its list: its pushes are read. */
    public void onEventMainThread(MsgReadEvent event) {
        int index = event.getTabIndex();
        if (index >= 0 && index < mCommands.length && mCommands[index] != null) {
            for (Class<?> clazz : TAB_EVENTS.get(index)) {
                mCommands[index].onCompletedRead(clazz);
            }
        }
    }

    @Override
    protected void onDestroyed() {
        EventBus.getDefault().unregister(this);
        for (Object subscriber : mTabSubscribers) {
            MsgReadManager.getInstance().unRegister(subscriber);
        }
    }
}
