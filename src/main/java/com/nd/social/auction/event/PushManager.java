/*
 * Turns incoming auction push messages into typed event objects and hands them to in-app
 * listeners. registerEvent subscribes a component to five event names, each paired with a method
 * name. A message then arrives either as a method name through handlePushEvent or as an event name
 * through handlePushGeneralEvent, which maps four event names to method names and forwards them.
 * handlePushEvent picks a private handler by method name, and each handler reads the "content"
 * string from the parameter map and parses it into an entity. Depending on the kind, the entity is
 * posted to PushEventHandler.INSTANCE, the default EventBus, or MsgReadManager, and the single
 * instance keeps no state of its own.
 */
package com.nd.social.auction.event;

import android.content.Context;
import android.text.TextUtils;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.commons.util.language.JsonUtils;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.core.restful.ClientResourceUtils;
import com.nd.social.auction.event.entity.AddApplyEvent;
import com.nd.social.auction.event.entity.AddOrderEvent;
import com.nd.social.auction.event.entity.AuctionEndEvent;
import com.nd.social.auction.event.entity.AuctionLiuPaiEvent;
import com.nd.social.auction.event.entity.AuctionStatusEvent;
import com.nd.social.auction.event.entity.PostponeEvent;
import com.nd.social.auction.event.entity.UserBidStatusEvent;
import com.nd.social.auction.event.entity.WinnerEvent;
import com.nd.social.auction.sdk.bean.BidInfo;
import com.nd.social.auction.sdk.constant.AuctionState;

import de.greenrobot.event.EventBus;

public class PushManager {

    /**
     * Returns the one shared instance held by SingletonHolder.
     */
    public static PushManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder is loaded, and INSTANCE built, only on the first getInstance call, and JVM class
     * initialization runs that once.
     */
    private static class SingletonHolder{
        public static final PushManager INSTANCE = new PushManager();
    }

    /**
     * Private so that only the holder can create the instance.
     */
    private PushManager(){

    }

    /**
     * Each pair below is an event name and the method name it is registered with or mapped to.
     * handlePushEvent switches on the method constants, so a new pair needs a case there, and also
     * a case in handlePushGeneralEvent if it arrives by event name.
     */
    public static final String PUSH_AUCTION_BIDING_EVENT = "com.nd.social.component.auction_bidding";
    public static final String PUSH_AUCTION_BIDING_EVENT_METHOD = "com.nd.social.component.auction_bidding.method";

    public static final String PUSH_AUCTION_LIU_PAI = "com.nd.social.component.auction_fail";
    public static final String PUSH_AUCTION_LIU_PAI_METHOD = "com.nd.social.component.auction_fail.method";

    public static final String PUSH_AUCTION_WINNER_EVENT = "com.nd.social.component.auction_bidding_winner";
    public static final String PUSH_AUCTION_WINNER_METHOD = "com.nd.social.component.auction_bidding_winner.method";

    public static final String PUSH_AUCTION_POSTPONE_EVENT = "com.nd.social.component.auction_postpone";
    public static final String PUSH_AUCTION_POSTPONE_METHOD = "com.nd.social.component.auction_postpone.method";

    public static final String PUSH_AUCTION_END = "com.nd.social.component.auction_goods_end";
    public static final String PUSH_AUCTION_END_METHOD = "com.nd.social.component.auction_goods_end.method";

    //竞拍拍品状态变更
    public static final String PUSH_AUCTION_STATUS_EVENT = "com.nd.social.component.auction_goods_status";
    public static final String PUSH_AUCTION_STATUS_EVENT_METHOD = "com.nd.social.component.auction_goods_status.method";

    //用户竞拍状态变更
    public static final String PUSH_USER_BID_STATUS_CHANGE = "com.nd.social.component.auction_bidding_status";
    public static final String PUSH_USER_BID_STATUS_CHANGE_METHOD = "com.nd.social.component.auction_bidding_status.method";

    public static final String PUSH_ADD_APPLY = "com.nd.social.component.auction_register";
    public static final String PUSH_ADD_APPLY_METHOD = "com.nd.social.component.auction_register.method";

    public static final String PUSH_ADD_ORDER = "com.nd.social.component.auction_order";
    public static final String PUSH_ADD_ORDER_METHOD = "com.nd.social.component.auction_order.method";

    /**
     * Subscribes componentId to the bidding, liu pai, winner, postpone and goods-end events, each
     * with its method name and a true flag passed through to AppFactory. The four event names
     * mapped in handlePushGeneralEvent are not registered here.
     */
    public void registerEvent(Context context, String componentId) {
        AppFactory.instance().registerEvent(context, PUSH_AUCTION_BIDING_EVENT, componentId, PUSH_AUCTION_BIDING_EVENT_METHOD, true);
        AppFactory.instance().registerEvent(context, PUSH_AUCTION_LIU_PAI, componentId, PUSH_AUCTION_LIU_PAI_METHOD, true);
        AppFactory.instance().registerEvent(context, PUSH_AUCTION_WINNER_EVENT, componentId, PUSH_AUCTION_WINNER_METHOD, true);
        AppFactory.instance().registerEvent(context, PUSH_AUCTION_POSTPONE_EVENT, componentId, PUSH_AUCTION_POSTPONE_METHOD, true);
        AppFactory.instance().registerEvent(context, PUSH_AUCTION_END, componentId, PUSH_AUCTION_END_METHOD, true);
    }

    /**
     * Maps a raw event name to its method name and delegates. Only the goods-status, register,
     * order and bidding-status names are mapped, so any other name, including the five from
     * registerEvent, leaves method null and handlePushEvent returns. Example:
     * "com.nd.social.component.auction_order" becomes PUSH_ADD_ORDER_METHOD and ends in
     * handleAddOrderEvent, while "com.nd.social.component.auction_bidding" is dropped here.
     */
    public void handlePushGeneralEvent(Context context, String event, MapScriptable param) {
        // Null or empty names stop here, since a switch on a null String throws
        // NullPointerException.
        if (TextUtils.isEmpty(event)) {
            return;
        }
        String method = null;
        switch (event) {
            case PushManager.PUSH_AUCTION_STATUS_EVENT:
                method = PUSH_AUCTION_STATUS_EVENT_METHOD;
                break;
            case PushManager.PUSH_ADD_APPLY:
                method = PUSH_ADD_APPLY_METHOD;
                break;
            case PushManager.PUSH_ADD_ORDER:
                method = PUSH_ADD_ORDER_METHOD;
                break;
            case PushManager.PUSH_USER_BID_STATUS_CHANGE:
                method = PUSH_USER_BID_STATUS_CHANGE_METHOD;
                break;
            default:
                break;
        }
        handlePushEvent(context, method, param);
    }

    /**
     * Dispatches on the method name to one of nine handlers; any other name falls to default and
     * does nothing. The param map is passed on unchecked, and each handler decides how to treat a
     * null.
     */
    public void handlePushEvent(Context context, String method, MapScriptable param) {
        // unknown events arrive here without a method name
        if (method == null) {
            return;
        }
        switch (method) {
            case PUSH_AUCTION_BIDING_EVENT_METHOD:
                handleBidingEvent(param);
                break;
            case PUSH_AUCTION_WINNER_METHOD:
                handleWinnerEvent(param);
                break;
            case PUSH_AUCTION_STATUS_EVENT_METHOD:
                handleAuctionStatusEvent(param);

                break;
            case PUSH_AUCTION_END_METHOD:
                handleEndEvent(param);
                break;
            case PUSH_AUCTION_LIU_PAI_METHOD:
                handleLiuPaiEvent(param);
                break;
            case PUSH_ADD_APPLY_METHOD:
                handleAddApplyEvent(param);
                break;
            case PUSH_ADD_ORDER_METHOD:
                handleAddOrderEvent(param);
                break;
            case PUSH_USER_BID_STATUS_CHANGE_METHOD:
                handleUserBidStatusChangeEvent(param);
                break;
            case PUSH_AUCTION_POSTPONE_METHOD:
                handlePostponeEvent(param);
                break;
            default:
                break;
        }
    }

    /**
     * Parses "content" into a PostponeEvent and posts the same object to PushEventHandler.INSTANCE
     * and then to the default EventBus. A null param makes param.get throw inside the try, and the
     * catch ignores it, so nothing is posted.
     */
    private void handlePostponeEvent(MapScriptable param) {
        try {
            String content = (String)param.get("content");
            PostponeEvent event = ClientResourceUtils.stringToObj(content,
                    PostponeEvent.class);
            // Both posts sit in one try, so an exception from the first post skips the EventBus
            // post.
            PushEventHandler.INSTANCE.post(event);
            EventBus.getDefault().post(event);
        } catch (Exception e) {

        }
    }

    /**
     * Parses a goods-end message into AuctionEndEvent and posts it only to
     * PushEventHandler.INSTANCE, not to EventBus. Any failure is logged with the exception
     * message, and nothing is posted.
     */
    private void handleEndEvent(MapScriptable param) {
        if (null != param) {
            try {
                String content = (String)param.get("content");
                AuctionEndEvent info = ClientResourceUtils.stringToObj(content,
                        AuctionEndEvent.class);
                PushEventHandler.INSTANCE.post(info);
            } catch (Exception e) {
                Logger.w("-----------拍品结束消息异常----------", e.getMessage());
            }
        }
    }

    /**
     * Follows the same path as the postpone handler, but it parses with JsonUtils.json2pojo and
     * skips a null param. Exceptions are ignored without logging.
     */
    private void handleLiuPaiEvent(MapScriptable param) {
        if (null != param) {
            try {
                String content = (String)param.get("content");
                AuctionLiuPaiEvent event = JsonUtils.json2pojo(content,
                        AuctionLiuPaiEvent.class);
                PushEventHandler.INSTANCE.post(event);
                EventBus.getDefault().post(event);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Parses the content as WinnerEvent, a BidInfo subclass, and posts it to both
     * PushEventHandler.INSTANCE and the default EventBus.
     */
    private void handleWinnerEvent(MapScriptable param) {
        if (null != param) {
            try {
                String content = (String) param.get("content");
                WinnerEvent info = ClientResourceUtils.stringToObj(content, WinnerEvent.class);
                // The status is set to 3 whatever the payload held, after parsing and before
                // either post, so every posted winner event carries 3.
                info.setStatus(3);
                PushEventHandler.INSTANCE.post(info);
                EventBus.getDefault().post(info);
            } catch (Exception e) {
                Logger.w("-----------竞拍出价推送消息异常----------" , e.getMessage());
            }
        }
    }

    /**
     * Bid messages are posted as plain BidInfo to PushEventHandler.INSTANCE and then to the
     * default EventBus. A parse failure is logged, and nothing is posted.
     */
    private void handleBidingEvent(MapScriptable param) {
        if (null != param) {
            try {
                String content = (String)param.get("content");
                BidInfo info = ClientResourceUtils.stringToObj(content, BidInfo.class);
                PushEventHandler.INSTANCE.post(info);
                EventBus.getDefault().post(info);
            } catch (Exception e) {
                Logger.w("-----------竞拍出价推送消息异常----------" , e.getMessage());
            }
        }
    }

    /**
     * Status changes reach only MsgReadManager, and only when the new status is end. Every other
     * value is parsed and then dropped.
     */
    private void handleAuctionStatusEvent(MapScriptable param) {
        if (null != param) {
            try{
                String content = (String)param.get("content");
                AuctionStatusEvent event = JsonUtils.json2pojo(content, AuctionStatusEvent.class);

                if (event.getNewStatus() == AuctionState.AUCTION_STATE_END) {
                    MsgReadManager.getInstance().post(event);
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Every parsed bidding-status change goes only to MsgReadManager, with no filter on its
     * contents; neither PushEventHandler nor EventBus receives it.
     */
    private void handleUserBidStatusChangeEvent(MapScriptable param) {
        if (null != param) {
            try{
                String content = (String)param.get("content");
                UserBidStatusEvent event = JsonUtils.json2pojo(content, UserBidStatusEvent.class);

                MsgReadManager.getInstance().post(event);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Register messages are parsed with ClientResourceUtils.stringToObj and go only to
     * MsgReadManager.
     */
    private void handleAddApplyEvent(MapScriptable param) {
        if (null != param) {
            try{
                String content = (String)param.get("content");
                AddApplyEvent event = ClientResourceUtils.stringToObj(content, AddApplyEvent.class);

                MsgReadManager.getInstance().post(event);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Order messages go only to MsgReadManager. There is no null check, so a null param is caught
     * and ignored in the same way as a parse failure.
     */
    private void handleAddOrderEvent(MapScriptable param) {
        try {
            String content = (String) param.get("content");
            AddOrderEvent event = JsonUtils.json2pojo(content, AddOrderEvent.class);

            MsgReadManager.getInstance().post(event);
        } catch (Exception e) {

        }
    }

}
