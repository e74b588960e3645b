/*
 * A FrameLayout acting as the view side of BalanceViewPresenter. The presenter is attached and
 * detached along with the window, and refresh() asks it for the wallet view, holding the request
 * until attach when the view is detached. The presenter answers through setModel, which moves the
 * view it hands over into this frame.
 */
package com.nd.social.auction.module.balance.balance;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nd.social.auction.base.IView;
import com.nd.social.auction.utils.ToastUtils;

/**
 * The user's balances: the wallet component's view, or nothing when it hands none over.
 */
public class BalanceView extends FrameLayout implements IView<View> {
    private final BalanceViewPresenter mPresenter;
    /** A refresh asked for before the view was attached, done on attach. */
    private boolean mRefreshPending;

    public BalanceView(Context context) {
        this(context, null);
    }

    public BalanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPresenter = new BalanceViewPresenter(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mPresenter.attach(this);
        // A refresh asked for while detached is replayed here, after attach, so the presenter has
        // a view to report back to.
        if (mRefreshPending) {
            mRefreshPending = false;
            mPresenter.getBalanceView();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mPresenter.detach();
        super.onDetachedFromWindow();
    }

    public void refresh() {
        if (isAttachedToWindow()) {
            mPresenter.getBalanceView();
        } else {
            // Several refreshes made while detached collapse into one.
            mRefreshPending = true;
        }
    }

    @Override
    public void showProgress(String msg) {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void setModel(View view) {
        // A null view hides the whole frame as GONE, so it takes up no space.
        if (view == null) {
            removeAllViews();
            setVisibility(GONE);
            return;
        }
        // A view that is already here is left in place. One held by another parent is taken out
        // first, because addView throws for a view that already has a parent.
        if (view.getParent() != this) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            removeAllViews();
            addView(view);
        }
        setVisibility(VISIBLE);
    }
}
