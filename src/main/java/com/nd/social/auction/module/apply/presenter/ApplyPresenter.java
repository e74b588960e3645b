/*
 * Drives the sign-up page through IApplyView. doSignUp sends the chosen address for mAuctionId to
 * AuctionManager and reports back through a message plus notifyApplyResult. getAuctionRule fetches
 * the rule for an auction type and hands it to setRule. loadAddress asks the address module for
 * the default address through a synchronous app event run inside a RequestCommand;
 * handleAddressResult then turns the returned map into an AddressInfo with getAddressInfo. Each
 * callback checks mView before use, because it may be null when a request ends.
 */
package com.nd.social.auction.module.apply.presenter;

import android.text.TextUtils;

import com.nd.app.factory.imapp1.R;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.frame.command.CommandCallback;
import com.nd.smartcan.frame.command.RequestCommand;
import com.nd.social.auction.AuctionErrorHelper;
import com.nd.social.auction.base.BasePresenter;
import com.nd.social.auction.config.AuctionConfig;
import com.nd.social.auction.model.AuctionManager;
import com.nd.social.auction.model.IRequestCallback;
import com.nd.social.auction.model.entity.AddressInfo;
import com.nd.social.auction.module.apply.view.IApplyView;
import com.nd.social.auction.sdk.bean.AuctionRule;
import com.nd.social.auction.sdk.bean.request.AuctionRuleRequest;
import com.nd.social.auction.utils.ResourceUtils;

import java.util.Map;

public class ApplyPresenter extends BasePresenter<IApplyView> {

    private AuctionManager mAuctionMgr;
    /**
     * Fixed at construction, so every doSignUp call on this presenter signs up for the same
     * auction.
     */
    private long mAuctionId;

    public ApplyPresenter(IApplyView view, long auctionId) {
        attach(view);
        mAuctionId = auctionId;
        mAuctionMgr = new AuctionManager();
    }

    /**=======================================报名===================================         */
    public void doSignUp(AddressInfo info) {
        mView.showProgress(null);
        mAuctionMgr.doSignAuction(mAuctionId, info, new IRequestCallback() {
            @Override
            public void onCompleted(boolean isSuccess, Object data, Exception exception) {
                if (mView != null) {
                    mView.hideProgress();
                    if (!isSuccess) {
                        // Failure is reported before the error text is shown; ApplyActivity does
                        // nothing on false, so the page stays open with the message.
                        mView.notifyApplyResult(false);

                        String errMsg = AuctionErrorHelper.getExceptionErrorMsg(exception);
                        mView.showMsg(errMsg);
                    } else {
                        // The success text is shown first, then notifyApplyResult(true), which
                        // makes ApplyActivity post SignUpResult and finish.
                        mView.showMsg(ResourceUtils.getString(R.string.auction_apply_success));
                        mView.notifyApplyResult(true);
                    }
                }
            }
        });
    }

    /**
     * 获取拍卖规则
     */
    public void getAuctionRule(int auctionType) {
        AuctionRuleRequest request = new AuctionRuleRequest();
        request.setAuctionType(auctionType);
        // isSuccess and the exception are not checked here, so on failure whatever data arrives
        // (possibly null) goes to setRule, and ApplyActivity skips a null rule.
        mAuctionMgr.getAuctionRule(request, new IRequestCallback<AuctionRule>() {
            @Override
            public void onCompleted(boolean isSuccess, AuctionRule data, Exception exception) {
                if (mView != null) {
                    mView.setRule(data);
                }
            }
        });
    }

    public void loadAddress() {
        mView.showProgress(null);
        RequestCommand<MapScriptable> command = new RequestCommand<MapScriptable>() {

            @Override
            public MapScriptable execute() throws Exception {
                MapScriptable quest = new MapScriptable();
                quest.put("biz.type", "auction");
                quest.put("country", AuctionConfig.instance().getCountryCode());

                // Only the first handler result of the synchronous event is used; a null array or
                // a null first entry yields null. handleAddressResult then only hides progress and
                // shows nothing.
                MapScriptable[] results = AppFactory.instance().triggerEventSync(mContext, "address.manage.event.default.address.request", quest);
                return results != null && results[0] != null ? results[0] : null;
            }
        };
        // A result goes to handleAddressResult; a failure hides progress and shows the error text
        // for the exception.
        command.post(new CommandCallback<MapScriptable>() {

            @Override
            public void onSuccess(MapScriptable result) {
                handleAddressResult(result);
            }

            @Override
            public void onFail(Exception e) {
                if (mView != null) {
                    mView.hideProgress();

                    String errMsg = AuctionErrorHelper.getExceptionErrorMsg(e);
                    mView.showMsg(errMsg);
                }
            }
        });
    }

    private void handleAddressResult(MapScriptable result) {
        if (mView != null) {
            mView.hideProgress();

            if (result != null) {
                try {
                    String code = (String) result.get("error.code");
                    // Any code other than "250" counts as usable: for example, a null, empty or
                    // "100" code reads "consignee.info.selected", while "250" takes the error
                    // branch.
                    if (TextUtils.isEmpty(code) || !code.equals("250")) {
                        // If the key is missing the map is null, getAddressInfo returns null, and
                        // the page switches to its add-address view.
                        Map<String, Object> map = (Map<String, Object>) result.get("consignee.info.selected");
                        AddressInfo info = getAddressInfo(map);

                        mView.setAddress(info);
                    } else {
                        String msg = ResourceUtils.getString(R.string.AUCTION_COMMON_ERROR);
                        // The generic error string is shown unless the result carries its own
                        // "error.message".
                        if(result.containsKey("error.message")){
                            msg = (String) result.get("error.message");
                        }
                        mView.showMsg(msg);
                    }

                } catch (Exception e) {
                    String errMsg = AuctionErrorHelper.getExceptionErrorMsg(e);
                    mView.showMsg(errMsg);
                }
            }
        }
    }

    /**
     * Public so ApplyActivity can convert the map returned by the address pages the same way. A
     * null map gives null; each value is cast to String, so a value of another type throws
     * ClassCastException to the caller.
     */
    public AddressInfo getAddressInfo(Map<String, Object> map) {
        if (map == null) {
            return null;
        }

        AddressInfo info = new AddressInfo();
        String addressId = (String) map.get("address.id");
        String address = (String) map.get("address");
        String name = (String) map.get("consignee");
        String mobile = (String) map.get("mobile");
        info.setId(addressId);
        info.setName(name);
        info.setMobile(mobile);
        info.setAddress(address);

        return info;
    }


}
