/*
 * Fragment for an auction that has gone off shelf. It inflates its layout, finds the OffShelfView
 * and, when that view's button is pressed, hands a back press to the host activity. initListeners
 * needs initViews to have run first, or mOffShelfView is still null.
 */
package com.nd.social.auction.module.detail.view.offshelf;

import android.view.View;

import com.nd.app.factory.imapp1.R;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.social.auction.base.BaseFragment;

/**
 * 下架界面
 */

public class OffShelfFragment extends BaseFragment {

    private OffShelfView mOffShelfView;

    public OffShelfFragment() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public static OffShelfFragment newInstance() {
        return new OffShelfFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.auction_detail_off_shelf_fragment;
    }

    @Override
    protected void initIntent() {
    }

    @Override
    protected void initViews(View rootView) {
        mOffShelfView = (OffShelfView) rootView.findViewById(R.id.detail_offShelfView);
    }

    @Override
    protected void initListeners() {
        mOffShelfView.setListener(new OffShelfView.OnOffShelfListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onSkipOtherPage() {
                // OffShelfView calls this right after it opens the auction main page, so the back
                // press is handled by the host activity after that navigation.
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {

    }
}
