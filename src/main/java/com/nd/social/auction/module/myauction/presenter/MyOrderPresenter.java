/*
 * Loads pages of the user's auction orders and turns each one into an AuctionOrder with a display
 * amount. The first load fetches the currency table through the CurrencyManager singleton and
 * caches it in mCurrencyMap, and later loads go straight to loadOrderList. loadOrderList runs the
 * TradeManager query inside a RequestCommand and converts each OrderInfo using the cached currency
 * for its pay type. It then reports either the list or the exception through the callback that was
 * given to loadList.
 */
package com.nd.social.auction.module.myauction.presenter;

import com.nd.app.factory.imapp1.R;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.frame.command.CommandCallback;
import com.nd.smartcan.frame.command.RequestCommand;
import com.nd.social.auction.AuctionErrorHelper;
import com.nd.social.auction.base.BaseListPresenter;
import com.nd.social.auction.base.IListView;
import com.nd.social.auction.model.IRequestCallback;
import com.nd.social.auction.model.TradeManager;
import com.nd.social.auction.model.entity.AuctionOrder;
import com.nd.social.auction.module.payment.CurrencyManager;
import com.nd.social.auction.module.payment.CurrencyRule;
import com.nd.social.auction.module.payment.entity.Currency;
import com.nd.social.auction.utils.ResourceUtils;
import com.nd.social.trade.sdk.trade.bean.OrderInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Presenter - 拍品订单Tab
 *
 */
public class MyOrderPresenter extends BaseListPresenter<IListView<AuctionOrder>, AuctionOrder> {

    private TradeManager mTradeMgr = new TradeManager();
    /**
     * Null until a currency load succeeds. Once it holds a non-null map, every later page reuses
     * it without fetching currencies again.
     */
    private HashMap<String, Currency> mCurrencyMap;

    public MyOrderPresenter(IListView<AuctionOrder> view) {
        super(view);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected String getMsgForNoDataOnRefresh() {
        return ResourceUtils.getString(R.string.auction_myAuction_order_list_refresh_no_data);
    }

    @Override
    protected String getMsgForNoDataOnLoadMore() {
        return ResourceUtils.getString(R.string.auction_myAuction_order_list_loadMore_no_data);
    }

    @Override
    protected void loadList(IRequestCallback<List<AuctionOrder>> callback, Object... args) {
        if (mCurrencyMap != null) {
            loadOrderList(mOffset, mLimit, callback);
        } else {
            // If the currency load fails, no order request is made: progress is hidden, the error
            // is shown, and the list callback is not invoked.
            CurrencyManager.getInstance().loadCurrency(new IRequestCallback<HashMap<String, Currency>>() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void onCompleted(boolean isSuccess, HashMap<String, Currency> data, Exception e) {
                    if (mView != null) {
                        if (isSuccess) {
                            mCurrencyMap = data;
                            // mOffset and mLimit are read when the currency reply arrives, not
                            // when loadList was entered.
                            loadOrderList(mOffset, mLimit, callback);
                        } else {
                            mView.hideProgress();
                            mView.showMsg(AuctionErrorHelper.getExceptionErrorMsg(e));
                        }
                    }
                }
            });
        }
    }

    /**
     * 加载拍品订单信息列表
     *
     * @param start    开始序号
     * @param offset   加载数量
     * @param callback 回调函数
     */
    private void loadOrderList(final int start, final int offset,
                               final IRequestCallback<List<AuctionOrder>> callback) {
        final RequestCommand<List<AuctionOrder>> command = new RequestCommand<List<AuctionOrder>>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public List<AuctionOrder> execute() throws Exception {
                // A null page from the trade manager is returned as null rather than as an empty
                // list.
                List<OrderInfo> items = mTradeMgr.getMyOrderList(start, offset);
                if (items == null) {
                    return null;
                }
                List<AuctionOrder> list = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    OrderInfo orderInfo = items.get(i);
                    AuctionOrder order = new AuctionOrder();
                    order.setOrderInfo(orderInfo);
                    // Orders without pay info get no money set. For paid orders, the goods amount
                    // is turned into a string and formatted with the currency looked up by pay
                    // type, so an unknown pay type gives CurrencyRule a null currency.
                    if (orderInfo.getPay() != null) {
                        long money = orderInfo.getPay().getGoodsAmount();
                        // 查找货币类型所对应的货币信息
                        Currency currency = mCurrencyMap.get(orderInfo.getPay().getPayType());
                        // 根据货币的精度等信息，转换为当前金额
                        order.setMoney(CurrencyRule.getMoney(money + "", currency, true));
                    }
                    list.add(order);
                }
                return list;
            }
        };

        // post hands the command to the command framework, which reports the outcome to exactly
        // one of the two methods below.
        command.post(new CommandCallback<List<AuctionOrder>>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onSuccess(List<AuctionOrder> result) {
                callback.onCompleted(true, result, null); // SUCCESS
            }

            @Override
            public void onFail(Exception e) {
                // On failure the callback receives a null list with the exception, and only after
                // that is the warning logged.
                callback.onCompleted(false, null, e); // FAIL
                Logger.w("-------订单请求失败---------", e.getMessage());
            }
        });
    }
}
