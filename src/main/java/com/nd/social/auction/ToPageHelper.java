/*
 * Starts auction screens and other components' pages. Screens in this module are opened with
 * explicit Intents, with data passed as extras keyed "auctionId", "auction" and "apply_bundle".
 * Address pages are opened through AppFactory cmp URIs with goPageForResult, and the request code
 * and target activity are supplied by an inline ICallBackListener. The personal page is opened
 * through a plain goPage call.
 */
package com.nd.social.auction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.nd.sdp.android.common.res.StyleUtils;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.social.auction.config.AuctionConfig;
import com.nd.social.auction.model.entity.Auction;
import com.nd.social.auction.module.apply.ApplyBundle;
import com.nd.social.auction.module.apply.view.AgreementActivity;
import com.nd.social.auction.module.apply.view.ApplyActivity;
import com.nd.social.auction.module.balance.detail.BalanceDetailActivity;
import com.nd.social.auction.module.bidrecord.BidRecordActivity;
import com.nd.social.auction.module.detail.view.DetailActivity;
import com.nd.social.auction.module.main.view.AuctionMainActivity;
import com.nd.social.auction.module.myauction.view.MyAuctionActivity;

import java.text.MessageFormat;

public class ToPageHelper {

    public static void toAuctionMain(Context context) {
        Intent intent = new Intent(context, AuctionMainActivity.class);
        // setFlags replaces any flags already on the Intent instead of adding to them.
        intent.setFlags(1048576);
        context.startActivity(intent);
    }

    public static void toMyAuction(Context context) {
        Intent intent = new Intent(context, MyAuctionActivity.class);
        context.startActivity(intent);
    }

    public static void toAuctionDetail(Context context, long auctionId) {
        Intent intent = new Intent(context, DetailActivity.class);
        Bundle bundle = new Bundle();
        // Passed as a long, so the receiver must read it with a long getter.
        bundle.putLong("auctionId", auctionId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * A null auction starts nothing. Otherwise the id is sent as a long alongside the whole
     * auction serialized to JSON by Auction.buildJson.
     */
    public static void toBidRecords(Context context, Auction auction) {
        if (auction != null) {
            Intent intent = new Intent(context, BidRecordActivity.class);
            Bundle bundle = new Bundle();
            bundle.putLong("auctionId", auction.getId());
            bundle.putString("auction", Auction.buildJson(auction));
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    public static void toApply(Context context, ApplyBundle applyBundle) {
        Intent intent = new Intent(context, ApplyActivity.class);
        Bundle bundle = new Bundle();
        // The bundle travels as a Serializable extra, so ApplyBundle and its fields must stay
        // serializable.
        bundle.putSerializable("apply_bundle", applyBundle);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void toAgreement(Context context) {
        Intent intent = new Intent(context, AgreementActivity.class);
        context.startActivity(intent);
    }

    public static void toMyAddress(Context context, final int requestCode) {
        String goOtherCmpUrl = "cmp://com.nd.social.component.address-manage/getDefaultAddress"
                + "?biz.type={0}"
                + "&country={1}";
        // MessageFormat fills {0} with "auction" and {1} with the configured country code; for a
        // code "CN" the URI ends "?biz.type=auction&country=CN".
        goOtherCmpUrl = MessageFormat.format(goOtherCmpUrl,
                "auction",
                AuctionConfig.instance().getCountryCode());
        PageUri pageUri = new PageUri(goOtherCmpUrl);

        // The given context may be a theme wrapper, so it is unwrapped to its Activity. The
        // listener returns the parent activity when there is one, so the page is opened from the
        // outermost activity, which then receives the result for requestCode.
        final Activity activity = StyleUtils.contextThemeWrapperToActivity(context);
        ICallBackListener iCallBackListener = new ICallBackListener() {
            @Override
            public int getRequestCode() {
                return requestCode;
            }

            @Override
            public Activity getActivityContext() {
                if (activity != null && activity.getParent() != null) {
                    return activity.getParent();
                }
                return activity;
            }
        };
        AppFactory.instance().goPageForResult(pageUri, iCallBackListener);
    }

    /**
     * Same flow as toMyAddress, but it targets the component's addDefaultAddress page.
     */
    public static void toAddAddress(Context context, final int requestCode) {
        String goOtherCmpUrl = "cmp://com.nd.social.component.address-manage/addDefaultAddress"
                + "?biz.type={0}"
                + "&country={1}";
        goOtherCmpUrl = MessageFormat.format(goOtherCmpUrl,
                "auction",
                AuctionConfig.instance().getCountryCode());
        PageUri pageUri = new PageUri(goOtherCmpUrl);

        final Activity activity = StyleUtils.contextThemeWrapperToActivity(context);
        ICallBackListener iCallBackListener = new ICallBackListener() {
            @Override
            public int getRequestCode() {
                return requestCode;
            }

            @Override
            public Activity getActivityContext() {
                if (activity != null && activity.getParent() != null) {
                    return activity.getParent();
                }
                return activity;
            }
        };
        AppFactory.instance().goPageForResult(pageUri, iCallBackListener);
    }


    public static void toBalanceDetail(Context context) {
        Intent intent = new Intent(context, BalanceDetailActivity.class);
        context.startActivity(intent);
    }

    public static void toPersonMainPage(Context context, long uid) {
        // The uid is appended as its decimal text; no other query parameters are sent.
        String url = "cmp://com.nd.pbl.pblcomponent/others?uid=" + uid;
        AppFactory.instance().goPage(context, url);
    }
}
