/*
 * Routes cross-app events from the AppFactory framework into this module. registerEvent subscribes
 * the language-change, payment-result and address-delete events under the given vfsKey, maps each
 * to a method name, and then lets PushManager add its own registrations. receiveEvent later
 * receives those method names as iaction and dispatches on them. Language and address events are
 * reposted on the default EventBus, pay results go to PayHandler, and unmatched actions go to
 * PushManager.
 */
package com.nd.social.auction.event;

import android.content.Context;
import android.text.TextUtils;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.appfactoryContextWrapper.SmcContext;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.social.auction.event.entity.AddressDeleteEvent;
import com.nd.social.auction.event.entity.LanguageChangeEvent;
import com.nd.social.auction.module.payment.pay.PayHandler;

import de.greenrobot.event.EventBus;

public class EventManager {
    /**
     * An iaction equal to this string is handled as a general push event through
     * PushManager.handlePushGeneralEvent.
     */
    private static final String AUCTION_GENERAL_HANDLER = "SocialAuctionGeneralHandler";
    /*应用语系改变*/
    public static final String EVENT_APP_LANGUAGE_CHANGED_METHOD = "appLanguageChanged";//应用语系改变命令

    /**
     * Static Inner Class SingletonHolder.
     */
    private static class SingletonHolder {
        /**
         * Built on the first getInstance call, because the JVM initialises the holder class only
         * then.
         */
        public static final EventManager INSTANCE = new EventManager();
    }

    private EventManager() {
    }

    public static EventManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void registerEvent(Context context, String vfsKey) {
        /*注册应用间事件*/
        AppFactory.instance().registerEvent(context, "event_app_language_changed", vfsKey, EVENT_APP_LANGUAGE_CHANGED_METHOD, true);
        // Each method-name string here must match a case label in receiveEvent character for
        // character, trailing space included, or the event falls through to PushManager.
        AppFactory.instance().registerEvent(context, "payment_event_pay_result", vfsKey, "payment_event_pay_result_method ", true);
        AppFactory.instance().registerEvent(context, "address.manage.event.delete.address.request", vfsKey, "address.manage.event.delete.address.request.method", true);
        register(context, vfsKey);
    }

    public MapScriptable receiveEvent(SmcContext smcContext, String iaction, MapScriptable parameter) {
        MapScriptable result = null;
        // A null context or an empty action returns null without dispatching.
        if (smcContext == null || TextUtils.isEmpty(iaction)) {
            return result;
        }
        switch (iaction) {
            case AUCTION_GENERAL_HANDLER:
                result = handleOnGeneralEvent(smcContext, parameter);
                break;
            case EVENT_APP_LANGUAGE_CHANGED_METHOD:
                handleOnLanguageChangedEvent(parameter);
                break;
            case "address.manage.event.delete.address.request.method":
                handleOnAddressDeleteEvent(parameter);
                break;
            case "payment_event_pay_result_method ":
                PayHandler.getInstance().handelOnPayResult(parameter);
                break;
            default:
                // Unmatched actions go to PushManager with the Android Context unwrapped from
                // smcContext.
                PushManager.getInstance().handlePushEvent(smcContext.getContext(),iaction,parameter);
                break;
        }
        return result;
    }

    // region: 推送事件

    private void register(Context context, String vfsKey) {
        PushManager.getInstance().registerEvent(context, vfsKey);
    }

    private MapScriptable handleOnGeneralEvent(SmcContext smcContext, MapScriptable parameter) {
        // The event name is read from the SmcContext, because iaction only selected this branch.
        String eventName = smcContext.getEventName();
        PushManager.getInstance().handlePushGeneralEvent(smcContext.getContext(), eventName, parameter);
        return null;
    }

    private void handleOnLanguageChangedEvent(MapScriptable parameter) {
        EventBus.getDefault().post(new LanguageChangeEvent());
    }

    /**
     * 处理地址删除事件
     * @param parameter
     */
    private void handleOnAddressDeleteEvent(MapScriptable parameter) {
        // Without the address id key nothing is posted; if the value is not a String, the cast
        // throws and is caught, so nothing is posted then either.
        if(parameter == null
                || !parameter.containsKey("address.manage.event.delete.address_id")){
            return;
        }

        try {
            String address_id = (String)parameter.get("address.manage.event.delete.address_id");
            AddressDeleteEvent deleteEvent = new AddressDeleteEvent(address_id);
            EventBus.getDefault().post(deleteEvent);
        }catch (Exception ex){

        }
    }

    // endregion
}
