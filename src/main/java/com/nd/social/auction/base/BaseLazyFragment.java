package com.nd.social.auction.base;

/**
 * A fragment whose lazyLoad() runs once, when it is first both set up and visible to the user.
 */
public abstract class BaseLazyFragment extends BaseFragment {
    private boolean mLoaded;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        tryLazyLoad();
    }

    @Override
    protected void initData() {
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        if (!mLoaded && isInitialized() && getUserVisibleHint() && !isHidden()) {
            mLoaded = true;
            lazyLoad();
        }
    }

    protected abstract void lazyLoad();
}
