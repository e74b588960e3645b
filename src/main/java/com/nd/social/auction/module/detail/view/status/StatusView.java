/*
 * Shows an auction's status label and its time text, and redraws them when the shared
 * DetailStatusSubject reports a status change. setAuction stores the Auction and draws both. The
 * status callbacks redraw from that stored object, so nothing appears until setAuction has been
 * given a non-null value. The view registers with the subject in init and again when attached, and
 * removes itself on detach.
 */
package com.nd.social.auction.module.detail.view.status;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.app.factory.imapp1.R;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.social.auction.model.entity.Auction;
import com.nd.social.auction.module.AuctionDisplayHelper;
import com.nd.social.auction.module.detail.view.DetailStatusSubject;
import com.nd.social.auction.module.status.IStatusListener;
import com.nd.social.auction.widget.view.RoundTextView;

/**
 * 状态相关
 */
public class StatusView extends LinearLayout implements IStatusListener {

    private RoundTextView mStatusTv;
    private TextView mTimeTv;

    private Auction mInfo;

    public StatusView(Context context) {
        this(context, null);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public StatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.auction_detail_status_layout, this, true);
        mStatusTv = (RoundTextView) findViewById(R.id.detail_status_tv);
        mTimeTv = (TextView) findViewById(R.id.detail_time_tv);

        // Registers from creation onward, before the view is attached to any window.
        DetailStatusSubject.getInstance().registerListener(this);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        DetailStatusSubject.getInstance().registerListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach stops the shared subject from calling into this view while it is
        // off window; onAttachedToWindow registers it again when it returns.
        DetailStatusSubject.getInstance().removeListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onStatusCountdown() {
        // A countdown tick updates only the time text, not the status label.
        showCountDownView();
    }

    @Override
    public void onStatusWillStart() {
        showStatusView();
    }

    @Override
    public void onStatusAuctionIng() {
        showStatusView();
    }

    @Override
    public void onStatusEnd() {
        showStatusView();
    }

    @Override
    public void onStatusLiuPai() {
        showStatusView();
    }

    /**
     * 设置数据
     */
    public void setAuction(Auction info) {
        this.mInfo = info;
        showView();
    }

    /**
     * 显示视图
     */
    private void showView() {
        if (mInfo != null) {
            showStatusView();
        }
    }

    /**
     * 显示状态视图
     */
    private void showStatusView() {
        if (mInfo != null) {
            // Every status change also redraws the time text. The label then gets its text from
            // the status, and one color, also derived from the status, is used for both text and
            // stroke.
            showCountDownView();

            String status = AuctionDisplayHelper.getTextStrWithStatus(mInfo.getStatus());
            int textColor = AuctionDisplayHelper.getTextColorWithStatus(mInfo.getStatus());
            int strokeColor = AuctionDisplayHelper.getTextColorWithStatus(mInfo.getStatus());
            mStatusTv.setText(status);
            mStatusTv.setTextColor(textColor);
            mStatusTv.setStrokeColor(strokeColor);
        }
    }

    /**
     * 显示时间
     */
    private void showCountDownView() {
        // If either the stored auction or the time view is missing, the update is skipped.
        if (mInfo != null && mTimeTv != null) {
            mTimeTv.setText(mInfo.getTime());
        }
    }
}
