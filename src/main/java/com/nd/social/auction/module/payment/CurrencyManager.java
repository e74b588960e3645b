/*
 * Loads and caches the list of currencies offered to the auction service, and passes the outcome
 * to registered listeners. One shared instance holds two pieces of state: the cached list and the
 * listener list. loadCurrency() answers from the cache when it is non-empty. Otherwise it checks
 * connectivity and asks the key-value provider, using a JSON CurrencyRequest as the key, and its
 * observer stores the parsed list and notifies every listener. The callback form of loadCurrency
 * registers a one-shot listener before starting a load, so one reply completes every pending
 * caller. init empties the cache so that the next load fetches again.
 */
package com.nd.social.auction.module.payment;

import android.text.TextUtils;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.dataProvider.KvDataProviderBase;
import com.nd.smartcan.appfactory.dataProvider.outInterface.IKvDataObserver;
import com.nd.smartcan.appfactory.dataProvider.outInterface.IKvDataProvider;
import com.nd.smartcan.commons.util.language.JsonUtils;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.core.restful.ExtraErrorInfo;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.social.auction.config.AuctionConfig;
import com.nd.social.auction.model.IRequestCallback;
import com.nd.social.auction.module.payment.entity.Currency;
import com.nd.social.auction.module.payment.entity.CurrencyList;
import com.nd.social.auction.module.payment.entity.CurrencyRequest;
import com.nd.social.auction.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 货币管理器。
 */

public class CurrencyManager {

    private static class SingletonHolder {
        public static final CurrencyManager INSTANCE = new CurrencyManager();
    }

    private CurrencyManager(){}

    /**
     * Filled by the last successful reply. It stays null until then, and is also null if a reply
     * held no currency list.
     */
    private List<Currency> mCurrencies;
    /**
     * Created lazily by the first register call.
     */
    private List<ICurrencyListener> mListeners;

    /**
     * 获取实例。
     *
     * @return 单一实例。
     */
    public static CurrencyManager getInstance(){
        return SingletonHolder.INSTANCE;
    }

    /**
     * 初始化。
     */
    public void init (){
        // Clears the cached list in place; a null cache stays null. Either way the next
        // loadCurrency sees no entries and fetches again.
        if (null != mCurrencies){
            mCurrencies.clear();
        }
    }

    /**
     * 注册回调。
     *
     * @param listener 回调。
     */
    public void register(ICurrencyListener listener){
        if (mListeners == null){
            mListeners = new ArrayList<ICurrencyListener>();
        }

        // A duplicate registration, matched by equals, is ignored, so a listener hears each event
        // once.
        if (!mListeners.contains(listener)){
            mListeners.add(listener);
        }
    }

    /**
     * 解除回调注册。
     *
     * @param listener 回调。
     */
    public void unRegister (ICurrencyListener listener){
        if (mListeners == null || mListeners.size() == 0){
            return;
        }

        // Removes one matching entry. An unknown listener is a no-op.
        mListeners.remove(listener);
    }

    /**
     * 加载货币。
     */
    public void loadCurrency(){
        // A non-empty cache is answered synchronously on the caller's thread, before any network
        // check.
        if (null != mCurrencies && mCurrencies.size() > 0) {
            notifySuccess();
            return;
        }

        if (!NetworkUtil.isConnected(AppFactory.instance().getApplicationContext())){
            // Like every outcome here, this failure reaches all registered listeners, not only the
            // one that asked.
            notifyFail(buildDaoException("AUCTION/NO_NETWORK"));
            return;
        }

        final IKvDataProvider provider = AppFactory.instance().getDataCenter().getKvProvider("com.nd.sdp.component.payment:currency");

        CurrencyRequest request = new CurrencyRequest();
        request.setComponentId(AuctionConfig.PAY_SOURCE_COMPONENT_ID);
        request.setServiceId("auction");

        String key;

        try {
            // A serialisation error is passed to the listeners as the raw exception.
            key = JsonUtils.obj2json(request);
        }catch (Exception e){
            notifyFail(e);
            return;
        }

        if (null == provider){
            // Listeners receive a null exception in this case, so onCurrencyFail must accept null.
            notifyFail(null);
            return;
        }

        provider.addObserver(key, new IKvDataObserver() {
            @Override
            public void onChange(KvDataProviderBase oBase, String oKey, String oData) {
                // An empty reply is reported with the same NO_NETWORK code as being offline.
                if (TextUtils.isEmpty(oData )) {
                    notifyFail(buildDaoException("AUCTION/NO_NETWORK"));
                }else {
                    try {
                        CurrencyList list = JsonUtils.json2pojo(oData , CurrencyList.class);
                        // Replaces the cache. Later loads are served from it until init clears it.
                        mCurrencies = list.getCurrencies();
                        notifySuccess();
                    }catch (Exception e){
                        notifyFail(e);
                        Logger.w("----------------" ,e.getMessage());
                    }
                }
            }
        });

        provider.getString(key);
    }

    /**
     * 加载货币。
     *
     * @param callback 返回结果。
     */
    public void loadCurrency (final IRequestCallback<HashMap<String ,Currency>> callback){
        // The listener removes itself first in both branches, so the callback fires at most once.
        register(new ICurrencyListener() {
            @Override
            public void onCurrencySuccess(List<Currency> oCurrencies) {
                unRegister(this);
                if (null != callback) {
                    HashMap<String ,Currency> map = new HashMap<String ,Currency>();
                    // The map is built from the cache, not from the argument. If two currencies
                    // share a code, the later one wins.
                    // A reply without a currency list gives an empty map.
                    for (int i = 0 ;mCurrencies != null && i < mCurrencies.size() ; i++) {
                        Currency currency = mCurrencies.get(i);
                        map.put(currency.getCode(),currency);
                    }

                    callback.onCompleted(true,map,null);
                }
            }

            @Override
            public void onCurrencyFail(Exception exception) {
                unRegister(this);
                if (null != callback) {
                    callback.onCompleted(false,null,exception);
                }
            }
        });
        // When the cache is already filled, the callback runs before this method returns.
        loadCurrency();
    }

    private void notifySuccess (){
        if (mListeners == null || mListeners.size() == 0){
            return;
        }

        // 遍历副本，回调中可能解除注册
        for (ICurrencyListener listener : new ArrayList<ICurrencyListener>(mListeners)){
            if (null != listener){
                // Every listener gets the cached list object itself, not a copy.
                listener.onCurrencySuccess(mCurrencies);
            }
        }
    }

    private void notifyFail(Exception exception){
        if (mListeners == null || mListeners.size() == 0){
            return;
        }

        // 遍历副本，回调中可能解除注册
        for (ICurrencyListener listener : new ArrayList<ICurrencyListener>(mListeners)){
            if (null != listener){
                listener.onCurrencyFail(exception);
            }
        }
    }

    private DaoException buildDaoException(String code){
        DaoException daoException = new DaoException(0,null);
        ExtraErrorInfo extraErrorInfo = new ExtraErrorInfo(code, null, null, null, null, null);
        daoException.setExtraErrorInfo(extraErrorInfo);
        return daoException;
    }

    /**
     * Each notification calls exactly one of these methods. The exception passed to onCurrencyFail
     * may be null.
     */
    public interface ICurrencyListener {
        void onCurrencySuccess(List<Currency> oCurrencies);
        void onCurrencyFail(Exception exception);
    }
}
