/*
 * Fetches the account balance for one payment channel through the app's key-value data provider
 * and reports it once through an IRequestCallback. One instance is shared. Each loadMyMoney call
 * checks connectivity, turns a BalanceRequest into JSON to use as the lookup key, adds an observer
 * for that key and then asks the provider for it. The observer turns the reply into a
 * CurrencyMoney holding the balance, or reports a failure, and removes itself in both cases. Each
 * failure carries an error code inside a DaoException built by buildDaoException.
 */
package com.nd.social.auction.module.payment;

import android.text.TextUtils;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.dataProvider.KvDataProviderBase;
import com.nd.smartcan.appfactory.dataProvider.outInterface.IKvDataObserver;
import com.nd.smartcan.appfactory.dataProvider.outInterface.IKvDataProvider;
import com.nd.smartcan.commons.util.language.JsonUtils;
import com.nd.smartcan.core.restful.ExtraErrorInfo;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.social.auction.model.IRequestCallback;
import com.nd.social.auction.module.payment.entity.BalanceRequest;
import com.nd.social.auction.module.payment.entity.BalanceResult;
import com.nd.social.auction.module.payment.entity.CurrencyMoney;
import com.nd.social.auction.utils.NetworkUtil;

/**
 * 账户管理器。
 */

public class BalanceManager {

    /**
     * The JVM initialises this holder class on the first getInstance call, so the instance is
     * created once, lazily, without explicit locking.
     */
    private static class SingletonHolder {
        public static final BalanceManager INSTANCE = new BalanceManager();
    }

    private BalanceManager(){}

    /**
     * 获取实例。
     *
     * @return 单一实例。
     */
    public static BalanceManager getInstance(){
        return SingletonHolder.INSTANCE;
    }

    /**
     * 加载我的账户。
     *
     * @param channel 货币通道。
     * @param callback 回调。
     */
    public void loadMyMoney(String channel, final IRequestCallback<CurrencyMoney> callback){

        // When offline, the call fails at once with AUCTION/NO_NETWORK and the provider is never
        // touched. A null callback is skipped here and in every later branch.
        if (!NetworkUtil.isConnected(AppFactory.instance().getApplicationContext())){
            if (null != callback) {
                callback.onCompleted(false, null ,buildDaoException("AUCTION/NO_NETWORK"));
            }
            return;
        }

        try {
            final IKvDataProvider provider = AppFactory.instance().getDataCenter().getKvProvider(getProvider());

            BalanceRequest request = new BalanceRequest();
            request.setPayChannel(channel);
            // The request's JSON is the key, so two calls for the same channel ask for the same
            // key.
            String key = JsonUtils.obj2json(request);

            // The observer is added before getString so that the value published for this key
            // reaches it.
            provider.addObserver(key , new IKvDataObserver() {
                @Override
                public void onChange(KvDataProviderBase oBase, String oKey, String oData) {
                    // A null or empty reply counts as a load failure, not as a zero balance.
                    if (TextUtils.isEmpty(oData )) {
                        if (null != callback){
                            callback.onCompleted(false ,null ,buildDaoException("AUCTION/BALANCE_LOAD_FAIL"));
                        }

                        provider.removeObserver(this);
                    }else {
                        try{
                            BalanceResult result = JsonUtils.json2pojo(oData , BalanceResult.class);
                            CurrencyMoney money = new CurrencyMoney();
                            money.setMoney(result.getBalance());
                            if (null != callback) {
                                callback.onCompleted(true, money , null);
                            }
                        }catch (Exception e){
                            if (null != callback){
                                callback.onCompleted(false ,null ,buildDaoException("AUCTION/BALANCE_LOAD_FAIL"));
                            }
                        }finally {
                            // Removing the observer in finally, after either success or a parse
                            // error, stops later changes to the key from firing the callback
                            // again.
                            provider.removeObserver(this);
                        }
                    }
                }
            });

            provider.getString(key);
        }catch (Exception e){
            if (null != callback) {
                callback.onCompleted(false, null , buildDaoException("AUCTION/BALANCE_LOAD_FAIL"));
            }
        }
    }

    private String getProvider(){
        return "com.nd.sdp.component.payment:CurrencyBalance";
    }

    private DaoException buildDaoException(String code){
        // The code and message are 0 and null. The distinguishing code, for example
        // "AUCTION/NO_NETWORK", travels as the first argument of ExtraErrorInfo.
        DaoException daoException = new DaoException(0,null);
        ExtraErrorInfo extraErrorInfo = new ExtraErrorInfo(code, null, null, null, null, null);
        daoException.setExtraErrorInfo(extraErrorInfo);
        return daoException;
    }

}
