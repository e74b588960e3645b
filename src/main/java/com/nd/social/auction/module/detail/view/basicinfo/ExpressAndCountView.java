/*
 * Fills a small two-row block with the goods count and a shipping label taken from an Auction. The
 * bid and price-reduce panels each hold one and pass it their auction from their own setData. It
 * reads nothing else and registers no listeners.
 */
package com.nd.social.auction.module.detail.view.basicinfo;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.app.factory.imapp1.R;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.social.auction.model.entity.Auction;

import java.util.Locale;

public class ExpressAndCountView extends LinearLayout {
    private TextView mGoodNumberTv;
    private TextView mExpressTv;

    /**
     * Set only by setData with a non-null auction; showView relies on it being present.
     */
    private Auction mInfo;

    public ExpressAndCountView(Context context) {
        this(context, null);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public ExpressAndCountView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpressAndCountView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.auction_detail_basic_express_and_count_layout, this, true);
        mGoodNumberTv = (TextView) findViewById(R.id.detail_number_tv);
        mExpressTv = (TextView) findViewById(R.id.detail_express_tv);
    }

    public void setData(Auction info) {
        if (info != null) {
            mInfo = info;
            showView();
        }
    }

    private void showView() {
        // The count is formatted with the US locale, so digits render the same whatever the device
        // locale is.
        String count = String.format(Locale.US, getResources().getString(R.string.auction_detail_basic_good_number), mInfo.getGoodCount());
        mGoodNumberTv.setText(count);


        // The three checks run in order, and each true flag overwrites the earlier text. If
        // several flags are set the last one wins, so freight collect beats mail free, which beats
        // not mail.
        String expressResult = null;

        if (mInfo.isExpressNotMail()) {
            expressResult = getResources().getString(R.string.auction_detail_basic_express_not_mail);
        }

        if (mInfo.isExpressMailFree()) {
            expressResult = getResources().getString(R.string.auction_detail_basic_express_mail_free);
        }

        if (mInfo.isExpressFreightCollect()) {
            expressResult = getResources().getString(R.string.auction_detail_basic_express_mail_daofu);
        }

        // With no flag set the text stays null, and the shipping row is hidden.
        if (TextUtils.isEmpty(expressResult)) {
            mExpressTv.setVisibility(GONE);
        } else {
            mExpressTv.setVisibility(VISIBLE);
            mExpressTv.setText(expressResult);
        }
    }
}
