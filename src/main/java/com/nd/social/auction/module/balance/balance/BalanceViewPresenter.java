/*
 * Shows a wallet balance view built from the user's currencies. getBalanceView asks the shared
 * CurrencyManager to load currencies, and the result comes back through onCurrencySuccess only
 * while this presenter is registered, which lasts from attach to detach. Each success runs an
 * Observable on the Android main thread that fires the synchronous "wallet_event_balance_view"
 * event with the currency codes. The returned view goes to mView through setModel, and it is also
 * kept so that the next request can pass it back.
 */
package com.nd.social.auction.module.balance.balance;

import android.content.Context;
import android.view.View;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.social.auction.AuctionErrorHelper;
import com.nd.social.auction.base.BasePresenter2;
import com.nd.social.auction.module.payment.CurrencyManager;
import com.nd.social.auction.module.payment.entity.Currency;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 余额视图的 presenter
 */
public class BalanceViewPresenter extends BasePresenter2 implements CurrencyManager.ICurrencyListener {
    /**
     * Held weakly so the presenter does not keep the Context alive; once it is collected, get()
     * returns null and that null is passed on to triggerEventSync.
     */
    private WeakReference<Context> mContextWR;
    /**
     * Last view returned by the event. It is sent back as "view" on the next request and is only
     * set in onNext while mView is non-null.
     */
    private View mBalanceView;

    public BalanceViewPresenter(Context context) {
        mContextWR = new WeakReference<>(context);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void onAttach() {
        CurrencyManager.getInstance().register(this);
    }

    @Override
    protected void onDetach() {
        CurrencyManager.getInstance().unRegister(this);
    }

    /**
     * A failed currency load changes neither the progress indicator nor the shown view.
     */
    @Override
    public void onCurrencyFail(Exception e) {

    }

    @Override
    public void onCurrencySuccess(List<Currency> list) {
        // Every success callback starts a new subscription and stores it in the inherited
        // mSubscription.
        mSubscription = getBalanceViewObservable(list)
                .subscribe(getBalanceViewSubscriber());
    }

    /**
     * 加载币种，成功后获取余额视图
     */
    public void getBalanceView(){
        // Returns at once; the view only arrives later through onCurrencySuccess, and only if this
        // presenter is attached and so registered.
        CurrencyManager.getInstance().loadCurrency();
    }
    
    private Observable<View> getBalanceViewObservable(final List<Currency> list){
        return Observable.create(new Observable.OnSubscribe<View>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void call(Subscriber<? super View> subscriber) {
                // A null from getBalanceView is emitted as an ordinary onNext value, while any
                // exception it throws becomes onError.
                try{
                    subscriber.onNext(getBalanceView(list));
                    subscriber.onCompleted();
                }catch (Exception e){
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
          .observeOn(AndroidSchedulers.mainThread());
    }

    private Observer<? super View> getBalanceViewSubscriber(){
        return new Subscriber<View>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onStart() {
                // onStart runs when subscribe is called, before call(), so progress shows before
                // the synchronous event fires.
                if(mView != null){
                    mView.showProgress(null);
                }
            }

            @Override
            public void onCompleted() {
                if (mView != null) {
                    mView.hideProgress();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.showMsg(AuctionErrorHelper.getThrowableErrorMsg(e));
                    mView.hideProgress();
                }
            }

            @Override
            public void onNext(View view) {
                // Results that arrive while no view is attached are dropped and not cached in
                // mBalanceView.
                if(mView != null){
                    mBalanceView = view;
                    mView.setModel(view);
                }
            }
        };
    }

    /**
     * Returns null without firing the event when there is no view or the list is null or empty.
     * For two currencies, codes holds their two codes in list order, and input gets "code" plus
     * "view" if an earlier view exists.
     */
    private View getBalanceView(List<Currency> list) throws Exception {
        View result = null;
        if(mView == null || list == null || list.size() == 0){
            return null;
        }

        List<String> codes = new ArrayList<>();
        for(Currency currency : list){
            codes.add(currency.getCode());
        }

        MapScriptable<String, Object> input = new MapScriptable<>();
        if(mBalanceView != null){
            input.put("view", mBalanceView);
        }
        input.put("code", codes);

        MapScriptable[] content = AppFactory.instance().triggerEventSync(mContextWR.get(), "wallet_event_balance_view", input);
        if(mView != null){
            if(content != null && content.length != 0){
                // Only the first returned map is read. A value in it that is not a View throws
                // ClassCastException, which call() turns into onError.
                result = (View) content[0].get("view");
            }
        }
        return result;
    }
}
