/*
 * Hosts one auction's detail screen. It reads the auction id, shows the detail fragment first, and
 * swaps in the off-shelf fragment when an OffShelfEvent for that same id arrives on the EventBus.
 * Each fragment getter also toggles which of two navigation views is visible. The detail
 * fragment's scroll offset goes to the navigation controller. Registration on the bus in initData
 * is paired with unregistering in onDestroyed.
 */
package com.nd.social.auction.module.detail.view;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.nd.app.factory.imapp1.R;
import com.nd.social.auction.StatisticsHelper;
import com.nd.social.auction.base.BaseAuctionFragmentActivity;
import com.nd.social.auction.module.detail.event.IScrollViewListener;
import com.nd.social.auction.module.detail.event.OffShelfEvent;
import com.nd.social.auction.module.detail.view.navigation.DetailNavigationController;
import com.nd.social.auction.module.detail.view.offshelf.OffShelfFragment;

import de.greenrobot.event.EventBus;

/**
 * 竞拍详情页，包含详情和离架两个fragment
 */
public class DetailActivity extends BaseAuctionFragmentActivity {

    /**
     * Stays 0 when neither the extras nor the saved bundle carry "auctionId"; then only an
     * OffShelfEvent with id 0 would match.
     */
    private long mId;

    private DetailFragment mDetailFragment;
    private OffShelfFragment mOffShelfFragment;

    private View mNormalNavigationView;
    private View mDetailNavigationView;

    private DetailNavigationController mNavigationController;

    @Override
    protected int getLayoutId() {
        return R.layout.auction_detail_activity;
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.container;
    }

    @Override
    public int getToolBarId() {
        return R.id.detail_toolbar;
    }

    @Override
    protected String getPageTitle() {
        return getResources().getString(R.string.auction_title_detail);
    }

    @Override
    protected void initIntent() {

        Bundle bundle = getIntent().getExtras();
        // The saved bundle is read only when the intent has no extras at all, not when the extras
        // merely lack the key.
        if (bundle == null) {
            bundle = getSavedBundle();
        }
        if (bundle != null && bundle.containsKey("auctionId")) {
            mId = bundle.getLong("auctionId");
        }
    }

    @Override
    protected void initView() {

        mNormalNavigationView = findViewById(R.id.detail_navigation_normal);
        mDetailNavigationView = findViewById(R.id.detail_navigation_view);
        // The controller drives mToolbar; showNormalNavigation later makes a different toolbar,
        // R.id.toolbar, the action bar.
        mNavigationController = new DetailNavigationController(this, mToolbar);

        mNavigationController.showDefault();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

        StatisticsHelper.statsDetailEnterEvent();

        EventBus.getDefault().register(this);
        showFragment(getDetailFragment());
    }

    @Override
    protected void onDestroyed() {

        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        // Lets initIntent restore the id when a recreated activity's intent carries no extras.
        outState.putLong("auctionId", mId);
    }

    @Override
    protected void handleBackEvent() {

        StatisticsHelper.statsDetailBackEvent();
        super.handleBackEvent();
    }

    /**
     * Not a plain getter: every call switches navigation to the detail view. The fragment is built
     * once, and its listener passes each scrollY to the controller.
     */
    private DetailFragment getDetailFragment() {

        mDetailNavigationView.setVisibility(View.VISIBLE);
        mNormalNavigationView.setVisibility(View.GONE);

        if (mDetailFragment == null) {
            mDetailFragment = DetailFragment.newInstance();
            mDetailFragment.setListener(new IScrollViewListener() {
                @Override
                public void onScrollChanged(int scrollY) {

                    mNavigationController.changeByScrollView(scrollY);
                }
            });
        }

        return mDetailFragment;
    }

    /**
     * Switches to the normal navigation and rebuilds the action bar, then returns the single
     * lazily created off-shelf fragment.
     */
    private OffShelfFragment getOffShelfFragment() {

        mDetailNavigationView.setVisibility(View.GONE);
        mNormalNavigationView.setVisibility(View.VISIBLE);

        showNormalNavigation();

        if (mOffShelfFragment == null) {
            mOffShelfFragment = OffShelfFragment.newInstance();
        }
        return mOffShelfFragment;
    }

    private void showNormalNavigation() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(!mIsFirstGradePage);
        getSupportActionBar().setTitle(getPageTitle());

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * EventBus calls this on the main thread. With mId 42, an event carrying id 7 is ignored and
     * the detail fragment stays.
     */
    public void onEventMainThread(OffShelfEvent event) {

        long id = event.getAuctionId();
        if (id == mId) {//仅当是当前竞拍，跳转到离架界面
            showFragment(getOffShelfFragment());
        }
    }
}
