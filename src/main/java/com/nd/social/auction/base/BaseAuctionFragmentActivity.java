package com.nd.social.auction.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * A BaseAuctionActivity that shows one fragment at a time in its container.
 */
public abstract class BaseAuctionFragmentActivity extends BaseAuctionActivity {

    protected abstract int getFragmentContainerId();

    /** Shows the fragment in the container, hiding the others there; a fragment shown before comes back. */
    protected void showFragment(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment other : manager.getFragments()) {
            if (other != fragment && other.getId() == getFragmentContainerId()) {
                transaction.hide(other);
            }
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(getFragmentContainerId(), fragment);
        }
        transaction.commitAllowingStateLoss();
    }
}
