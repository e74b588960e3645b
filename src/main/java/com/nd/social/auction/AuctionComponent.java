/*
 * Plugs the auction feature into the app-factory component framework. On init it loads
 * AuctionConfig, gives the auction and trade SDKs callbacks that read their hosts from that
 * config, and registers toast, event, push and EventBus listeners; onDestroy removes the EventBus,
 * push and toast ones. getPage maps "cmp" page names to activity intents and fills typed extras
 * through fillWrapperForBundle, and goPage starts whatever getPage returns. Framework events go to
 * EventManager first, and a LanguageChangeEvent reruns the whole configuration step.
 */
package com.nd.social.auction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.appfactoryContextWrapper.SmcContext;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;
import com.nd.social.auction.config.AuctionConfig;
import com.nd.social.auction.config.ImageLoaderConfig;
import com.nd.social.auction.event.EventManager;
import com.nd.social.auction.event.PushEventHandler;
import com.nd.social.auction.event.entity.LanguageChangeEvent;
import com.nd.social.auction.module.balance.detail.BalanceDetailActivity;
import com.nd.social.auction.module.detail.view.DetailActivity;
import com.nd.social.auction.module.main.view.AuctionMainActivity;
import com.nd.social.auction.module.myauction.view.MyAuctionActivity;
import com.nd.social.auction.module.payment.CurrencyManager;
import com.nd.social.auction.sdk.AuctionSdkManager;
import com.nd.social.auction.sdk.IAuctionSdkConfig;
import com.nd.social.auction.utils.StringUtil;
import com.nd.social.auction.utils.ToastUtils;
import com.nd.social.trade.sdk.trade.ITradeSdkConfig;
import com.nd.social.trade.sdk.trade.TradeSdkManager;

import de.greenrobot.event.EventBus;

import java.util.Map;

public class AuctionComponent extends ComponentBase {

    /**
     * These select how fillWrapperForBundle converts its string value before putting it into the
     * intent extras.
     */
    private static final int PARAM_TYPE_INTEGER = 1;
    private static final int PARAM_TYPE_LONG = 2;
    private static final int PARAM_TYPE_STRING = 3;
    private static final int PARAM_TYPE_BOOLEAN = 4;

    public AuctionComponent() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void onInit() {
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // initConfig initialises AuctionConfig with this component's config bean and id; the SDK
        // host callbacks set up in initSDK read from it.
        initConfig();
        ToastUtils.getInstance().register();
        EventManager.getInstance().registerEvent(getContext(), this.getId());
        PushEventHandler.INSTANCE.register();
        // The check keeps a repeated afterInit from registering this component with the default
        // EventBus twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void afterInitByAsyn() {
        super.afterInitByAsyn();
        ImageLoaderConfig.getInstance().init(getContext());
    }

    private void initConfig() {
        AuctionConfig.instance().init(getComponentConfigBean(), this.getId());
        // AuctionConfig is initialised first because both SDK callbacks read their hosts from it.
        initSDK();
        //初始化汇率数值
        CurrencyManager.getInstance().init();
    }

    private void initSDK() {
        //对应住哟啊请求的模块进行初始化
        //拍卖模块
        AuctionSdkManager.getInstance().init(new IAuctionSdkConfig() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public String getCrushApiHost() {
                // The host is read from AuctionConfig on every call rather than captured once, so
                // a later initConfig, such as after a language change, takes effect.
                return AuctionConfig.instance().getAuctionHost();
            }
            
        });
        //交易模块
        TradeSdkManager.getInstance().init(new ITradeSdkConfig() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override public String getTradeUri() {
                return AuctionConfig.instance().getTradeHost();
            }
        });

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        PushEventHandler.INSTANCE.unRegister();
        ToastUtils.getInstance().unRegister();
    }
    
    @Override
    protected MapScriptable receiveEvent(SmcContext context, String methodName, MapScriptable param) {

        // EventManager gets the first chance at the event; only a null result falls back to the
        // base component's handling.
        MapScriptable temp = EventManager.getInstance().receiveEvent(context,methodName,param);
        if(temp == null){
            temp =  super.receiveEvent(context, methodName, param);
        }
        return temp;
    }
    
    /**
     * 跳转到相关的物品页面
     * 
     * @param context
     *            ;
     * @param page
     *            ;
     */
    @Override
    public void goPage(Context context, PageUri page) {

        if (null == page || !page.getProtocol().equals("cmp")) {
            return;
        }
        PageWrapper pageWrapper = getPage(context, page);

        if (null != pageWrapper) {
            Intent intent = pageWrapper.getIntent();
            if (intent != null) {
                // The intent gets an empty "firsPage" extra, while getPage stores "true" under the
                // same key in the wrapper's params.
                intent.putExtra("firsPage", "");
                context.startActivity(intent);
            }
        }
    }

    /**
     * 获取相关的物品页面
     *
     * @param context
     *            ;
     * @param page
     *            ;
     */
    @Override
    public PageWrapper getPage(Context context, PageUri page) {

        // Returns null for a non-"cmp" protocol, an empty page name or an unknown name; each known
        // name gets a wrapper named after its activity class.
        if (null == page || !page.getProtocol().equals("cmp")) {
            return null;
        }

        String pageName = page.getPageName();
        if (TextUtils.isEmpty(pageName)) {
            return null;
        }

        PageWrapper pageWrapper = null;
        Map<String, String> params = page.getParam();
        switch (pageName) {
            case "AuctionHome":
                // 打开
                pageWrapper = new PageWrapper(AuctionMainActivity.class.getName(), page);
                Intent auctionHomeIntent = new Intent(context, AuctionMainActivity.class);
                pageWrapper.setIntent(auctionHomeIntent);
                break;

            case "AuctionDetail": {
                /**
                 *  cmp://com.nd.social.auction/AuctionDetail?auctionId=520666691289
                 */
                pageWrapper = new PageWrapper(DetailActivity.class.getName(), page);
                Intent detailIntent = new Intent(context, DetailActivity.class);
                // Example: auctionId=520666691289 is stored as text in the wrapper and as a long
                // extra under "auctionId"; if auctionId is missing, a null value is passed and
                // neither is added.
                fillWrapperForBundle(pageWrapper, detailIntent, "auctionId", params.get("auctionId"),
                        PARAM_TYPE_LONG);
                pageWrapper.setIntent(detailIntent);
            }
            break;
            case "MyOrder":{
                /**
                 * cmp://com.nd.social.auction/MyOrder
                 */
                pageWrapper = new PageWrapper(MyAuctionActivity.class.getName(), page);
                Intent auctionIntent = new Intent(context, MyAuctionActivity.class);
                // MyOrder always sends the int 1 under "myOrder", whatever parameters the URI
                // carries.
                fillWrapperForBundle(pageWrapper, auctionIntent, "myOrder", "1",
                        PARAM_TYPE_INTEGER);
                pageWrapper.setIntent(auctionIntent);
            }
            break;

            case "BalanceDetails":{
                /**
                 * cmp://com.nd.social.auction/BalanceDetails
                 */
                pageWrapper = new PageWrapper(BalanceDetailActivity.class.getName(), page);
                Intent secondIntent = new Intent(context, BalanceDetailActivity.class);
                pageWrapper.setIntent(secondIntent);
            }
            break;
        }
        if(null != pageWrapper){
            pageWrapper.setParam("firsPage", "true");
        }
        return pageWrapper;
    }
    /**
     * 基于回调的跳转
     *
     * @param pageUri
     * @param callBackListener
     */
    @Override
    public void goPageForResult(PageUri pageUri, ICallBackListener callBackListener) {
    }

    /**
     * EventBus calls this on the main thread for each posted LanguageChangeEvent; it reruns
     * initConfig, which reinitialises AuctionConfig, both SDKs and CurrencyManager.
     */
    public void onEventMainThread(LanguageChangeEvent event) {
        //初始化汇率数值
        initConfig();
    }

    /**
     * 处理需要传递数据的页面
     * @param pageWrapper ；
     * @param intent  ；
     * @param key  ；
     * @param value ；
     * @param paramType ；
     */
    private void fillWrapperForBundle(PageWrapper pageWrapper, Intent intent, String key, String value,
                                             int paramType){
        // Does nothing when any argument is null or the key is empty, so a null value adds neither
        // a param nor an extra.
        if(null == pageWrapper || null == intent || TextUtils.isEmpty(key) || null == value){
            return;
        }
        // The wrapper keeps the raw string and the intent gets the converted value, with -1, -1L
        // or false passed as defaults to the StringUtil parsers.
        pageWrapper.setParam(key, value);
        Bundle bundle = new Bundle();
        // An unrecognised paramType still sets the wrapper param but adds no extra.
        switch (paramType){
            case PARAM_TYPE_INTEGER:
                bundle.putInt(key, StringUtil.parseStringToInt(value, -1));
                intent.putExtras(bundle);
                break;
            case PARAM_TYPE_LONG:
                bundle.putLong(key, StringUtil.parseStringToLong(value, -1L));
                intent.putExtras(bundle);
                break;
            case PARAM_TYPE_STRING:
                bundle.putString(key, value);
                intent.putExtras(bundle);
                break;
            case PARAM_TYPE_BOOLEAN:
                bundle.putBoolean(key, StringUtil.parseStringToBoolean(value,false));
                intent.putExtras(bundle);
                break;
        }

    }
}
