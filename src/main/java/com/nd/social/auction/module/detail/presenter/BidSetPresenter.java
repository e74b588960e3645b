/*
 * Lets a user set or cancel automatic bidding on one auction from the bid-setting view.
 * getAutoBidInfo loads the current auto-bid record into mAutoBidInfo, and setAuction keeps that
 * record's auto-bidding flag in step with the auction. handleOnAutoBid opens the price dialog only
 * when no auto-bid is active and the frequency limit allows a bid. handleAutoBid checks the price,
 * then pays through BidPayManager and, on success, updates the auction, the record and the view.
 * onAttach must run before getAutoBidInfo, because it sets the service that call uses, and
 * setAuction must run before handleAutoBid or cancelAutoBid.
 */
package com.nd.social.auction.module.detail.presenter;

import android.text.TextUtils;

import com.nd.app.factory.imapp1.R;
import com.nd.smartcan.frame.command.CommandCallback;
import com.nd.smartcan.frame.command.RequestCommand;
import com.nd.social.auction.AuctionErrorHelper;
import com.nd.social.auction.StatisticsHelper;
import com.nd.social.auction.base.BasePresenter;
import com.nd.social.auction.event.PushEventHandler;
import com.nd.social.auction.model.BidManager;
import com.nd.social.auction.model.IRequestCallback;
import com.nd.social.auction.model.entity.Auction;
import com.nd.social.auction.module.BidFrequencyHelper;
import com.nd.social.auction.module.detail.event.LoadBalanceEvent;
import com.nd.social.auction.module.detail.view.bidsetting.IBidSettingView;
import com.nd.social.auction.module.payment.CurrencyRule;
import com.nd.social.auction.module.payment.entity.CurrencyMoney;
import com.nd.social.auction.module.payment.entity.Result;
import com.nd.social.auction.module.payment.entity.StartStatus;
import com.nd.social.auction.module.payment.pay.BidPayManager;
import com.nd.social.auction.module.payment.pay.IPayListener;
import com.nd.social.auction.sdk.AuctionSdkManager;
import com.nd.social.auction.sdk.bean.AutoBidInfo;
import com.nd.social.auction.sdk.bean.BidResult;
import com.nd.social.auction.sdk.bean.request.BidRequest2;
import com.nd.social.auction.sdk.service.IAuctionService;
import com.nd.social.auction.utils.ResourceUtils;
import com.nd.social.auction.utils.StringUtil;
import com.nd.social.auction.utils.ToastUtils;
import com.nd.social.rbac.aspect.annotation.RbacCheck;

import de.greenrobot.event.EventBus;

import java.util.Date;

public class BidSetPresenter extends BasePresenter<IBidSettingView> {

    private Auction mAuction;
    private CurrencyMoney mMoney;
    /**
     * Null until getAutoBidInfo succeeds while a view is attached; afterwards a successful
     * auto-bid or cancel changes this same object in place before it is handed to the view.
     */
    AutoBidInfo mAutoBidInfo;

    private IAuctionService mAuctionService;

    @Override
    protected void onAttach() {
        super.onAttach();
        // getAutoBidInfo reads this field inside its command, so a call made before attach would
        // have no service.
        mAuctionService = AuctionSdkManager.getInstance().getAuctionService();
    }

    @Override
    protected void onDetach() {
        super.onDetach();
        // Detaching releases the shared BidPayManager instance that handleAutoBidWithPay pays
        // through.
        BidPayManager.instance().destroy();
    }

    public void setAuction(Auction auction) {
        this.mAuction = auction;
        // A record loaded earlier takes the auction's flag, so handleOnAutoBid decides from the
        // latest auction state.
        if (mAutoBidInfo != null) {
            mAutoBidInfo.setAutoBidding(auction.isUserAutoBidding());
        }
    }

    public void setUserMoney(CurrencyMoney money) {
        this.mMoney = money;
    }

    public void handleOnAutoBid() {
        // Does nothing until the view is attached and the auto-bid record has loaded.
        if (mView != null && mAutoBidInfo != null) {
            if (mAutoBidInfo.isAutoBidding()) {
                mView.showMsg(ResourceUtils.getString(R.string.auction_please_cancel_autoBid_to_setAutoBid));
            } else {
                // The limit is registered for this auction id before every check;
                // handleAutoBidWithPay records the bid time in the same helper on success. With no
                // auction set, the frequency check is skipped and the dialog still opens.
                if (mAuction != null) {
                    // 放入频次限制次数
                    BidFrequencyHelper.instance().putFrequency(mAuction.getId(), mAuction.getFrequencyLimit());
                    // 判断频次
                    if (!BidFrequencyHelper.instance().isCanBid(mAuction.getId())) {
                        mView.showMsg(ResourceUtils.getString(R.string.auction_please_frequent_bids));
                        return;
                    }
                }
                mView.showSetPriceDialog();
            }
        }
    }

    /**
     * Only a price that passes valid goes on to payment; a rejected price shows a toast, and the
     * dialog stays open because only handleAutoBidWithPay hides it.
     */
    @RbacCheck(code = "com.nd.social.component.auction.detail_set_auto_bid_button", componentId = "com.nd.social.component.auction")
    public void handleAutoBid(String price) {
        if (valid(price)) {
            handleAutoBidWithPay(price);
        }
    }

    private void handleAutoBidWithPay(String price) {
        // mView is not null-checked here; the call is expected to come from the attached view.
        mView.hideSetPriceDialog();
        mView.showProgress(null);
        // The request sends the typed price as the auto-bid ceiling, together with the auction's
        // price range.
        final BidRequest2 request = new BidRequest2();
        request.setAuctionId(mAuction.getId());
        request.setAutoBidding(true);
        request.setPrice(price + "");
        request.setPriceRange(mAuction.getPriceRange());
        // doPay reports each stage through onStart and the final outcome once through onCompleted.
        BidPayManager.instance().doPay(request, new IPayListener<BidResult>() {
            @Override
            public void onStart(StartStatus status) {
                if (mView != null) {
                    // The spinner is hidden while the client pays. Order creation and order
                    // querying each show their own message, and any other status shows a plain
                    // spinner.
                    if (status.isClientPay()) {
                        mView.hideProgress();
                    } else if (status.isCreateOrder()) {
                        mView.showProgress(ResourceUtils.getString(R.string.auction_create_order));
                    } else if (status.isQuerying()) {
                        mView.showProgress(ResourceUtils.getString(R.string.auction_querying_order));
                    } else {
                        mView.showProgress(null);
                    }
                }
            }

            @Override
            public void onCompleted(Result<BidResult> result) {
                // 统计，出价支付结果
                StatisticsHelper.statsDetailPayResult(result.getCode());
                if (mView != null) {
                    mView.hideProgress();
                    if (result.isSuccess()) {
                        if (mAuction != null) {
                            // The auction is marked as auto-bidding, and the bid time is stored so
                            // that later frequency checks see this bid.
                            mAuction.setUserAutoBidding(true);
                            BidFrequencyHelper.instance().putBidTime(mAuction.getId(), new Date());
                        }
                        if (mAutoBidInfo != null) {
                            mAutoBidInfo.setAutoBidding(true);
                            // The ceiling is parsed back from the request string; for example
                            // "150" is stored as 150.0.
                            mAutoBidInfo.setMaxPrice(StringUtil.toDouble(request.getPrice()));
                        }
                        // If the record never loaded, the view receives null here.
                        mView.onSetAutoBidInfo(mAutoBidInfo);
                        mView.showMsg(ResourceUtils.getString(R.string.auction_detail_bidSet_set_success));
                        BidResult data = result.getData();
                        if (data != null) {
                            // The returned bid info goes to the push handler, and LoadBalanceEvent
                            // is posted so that listeners can reload the balance.
                            PushEventHandler.INSTANCE.post(data.getBidInfo());
                        }

                        EventBus.getDefault().post(new LoadBalanceEvent());
                    } else if (result.isCreateOrderFail()) {
                        mView.showMsg(AuctionErrorHelper.getThrowableErrorMsg(result.getException(), R.string.auction_fail_to_create_order));
                    } else if (result.isQueryTimeout()) {
                        // A query timeout and a query failure show the same message.
                        mView.showMsg(AuctionErrorHelper.getThrowableErrorMsg(result.getException(), R.string.auction_pay_success_but_query_order_later));
                    } else if (result.isQueryFail()) {
                        mView.showMsg(AuctionErrorHelper.getThrowableErrorMsg(result.getException(), R.string.auction_pay_success_but_query_order_later));
                    } else {
                        // Any other outcome is treated as a failed payment.
                        mView.showMsg(AuctionErrorHelper.getThrowableErrorMsg(result.getException(), R.string.auction_fail_to_pay));
                    }
                }
            }
        });
    }

    /**
     * 取消自动出价
     */
    @RbacCheck(code = "com.nd.social.component.auction.detail_cancel_auto_bid_button", componentId = "com.nd.social.component.auction")
    public void cancelAutoBid() {
        StatisticsHelper.statsDetailCancelAutoBidEvent();
        // Neither mView nor mAuction is null-checked, so the view must be attached and the auction
        // set.
        mView.showProgress(null);
        BidManager.getInstance().cancelAutoBid(mAuction.getId(), new IRequestCallback() {
            @Override
            public void onCompleted(boolean isSuccess, Object data, Exception exception) {
                // On failure the raw exception goes to the view, and the record is left unchanged.
                mView.hideProgress();
                if (isSuccess) {
                    if (mAutoBidInfo != null) {
                        mAutoBidInfo.setAutoBidding(false);
                    }
                    mView.onCancelAutoBidInfo(mAutoBidInfo);
                } else {
                    mView.setError(exception);
                }
            }
        });
    }

    public void getAutoBidInfo(final long auctionId) {
        // execute makes the service call with the id as a string; post sends the outcome to the
        // callback below.
        RequestCommand<AutoBidInfo> mRequestCommand = new RequestCommand<AutoBidInfo>() {
            @Override
            public AutoBidInfo execute() throws Exception {
                return mAuctionService.getAutoBidInfo(auctionId + "");
            }
        };
        mRequestCommand.post(new CommandCallback<AutoBidInfo>() {
            @Override
            public void onSuccess(AutoBidInfo result) {
                // The result is kept only while a view is attached; otherwise it is dropped, and
                // handleOnAutoBid stays inert.
                if (mView != null) {
                    mAutoBidInfo = result;
                    mView.onGetAutoBidInfo(result);
                }
            }

            @Override
            public void onFail(Exception e) {
            }
        });
    }

    /**
     * The checks run in order: empty text, then the literal "0", then a price above the buyout.
     * For example, with buyout enabled and a buyout price of "100", the price "120" is rejected.
     * Each rejection shows a toast and returns false.
     */
    private boolean valid(String price) {
        if (TextUtils.isEmpty(price)) {
            ToastUtils.show(R.string.auction_detail_bidSet_limit_price_can_not_null);
            return false;
        } else if ("0".equals(price)) {
            ToastUtils.show(R.string.AUCTION_BIDDING_PRICE_LESS_THEN_START_PRICE);
            return false;
        } else if (mAuction.isSupportBuyout() && CurrencyRule.isGraterThan(price, mAuction.getBuyoutPrice())) {
            ToastUtils.show(R.string.auction_detail_bidSet_limit_price_can_not_grater_than_buyout);
            return false;
        }
        return true;
    }
}
