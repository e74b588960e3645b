/*
 * Tracks read state per event class and tells subscribers when data of a class arrives and when
 * everything they follow has been read. A subscriber registers classes with a callback, and the
 * callback is handed an IMsgReadCommand to call once a class is read. post marks the event's class
 * unread and notifies that class's subscribers. The command marks the class read and rechecks
 * every subscriber, calling notifyAllRead for those with nothing unread. Read flags are global per
 * class and unRegister leaves them in place.
 */
package com.nd.social.auction.event;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 消息是否已读
 * <p/>
 * 原理:
 * 第一步: 数据绑定注册消息回调
 * 第二步: 绑定数据下载数据命令(数据下载完成后,需自调用消息已读命令)
 * 结果: 有新消息通知, 所有消息已读通知
 */
public class MsgReadManager {
    //订阅者 - 事件键值对
    private Map<Object, List<Class<?>>> mSubscriberEvents = new ConcurrentHashMap<Object, List<Class<?>>>();

    //订阅者 - 命令键值对
    private Map<Object, IMsgReadCommand> mSubscriberCommands = new ConcurrentHashMap<Object, IMsgReadCommand>();

    //订阅者 - 回调键值对
    private Map<Object, IMsgReadCallback> mSubscriberCallbacks = new ConcurrentHashMap<Object, IMsgReadCallback>();

    //事件 - 订阅者键值对
    private Map<Class<?>, List<Object>> mEventSubscribers = new ConcurrentHashMap<Class<?>, List<Object>>();

    //事件标志
    private Map<Class<?>, Boolean> mReadFlags = new ConcurrentHashMap<Class<?>, Boolean>();

    public static MsgReadManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private MsgReadManager() {
    }

    /**
     * 注册事件
     */
    public void register(Object subscriber, Class<?> clazz, IMsgReadCallback callback) {
        if (clazz != null) {
            List<Class<?>> events = new ArrayList<Class<?>>();
            events.add(clazz);

            register(subscriber, events, callback);
        }
    }

    /**
     * 注册事件
     */
    public void register(Object subscriber, List<Class<?>> events, IMsgReadCallback callback) {
        // Any null argument makes the call do nothing. Registering a subscriber for the same class
        // twice adds it to that class's list twice, so post notifies it twice.
        if (subscriber != null && events != null && callback != null) {
            int size = events.size();
            Class<?> clazz = null;
            for (int i = 0;i < size;i++) {
                clazz = events.get(i);

                if (!mEventSubscribers.containsKey(clazz)) {
                    List<Object> subscribers = new ArrayList<Object>();
                    mEventSubscribers.put(clazz, subscribers);
                }

                mEventSubscribers.get(clazz).add(subscriber);
            }

            // The command is set on the callback before the checks below, so the callback can
            // already call it from notify during registration.
            IMsgReadCommand command = getCommand(subscriber);
            callback.setCommand(command);

            // A subscriber registered before keeps its earlier classes too.
            List<Class<?>> subscribed = new ArrayList<Class<?>>(events);
            if (mSubscriberEvents.containsKey(subscriber)) {
                subscribed.addAll(0, mSubscriberEvents.get(subscriber));
            }
            mSubscriberEvents.put(subscriber, subscribed);
            mSubscriberCallbacks.put(subscriber, callback);
            // Replays pending state: each followed class that was posted and is still unread is
            // notified at once. Then notifyAllRead fires if none is pending, so a subscriber whose
            // classes were never posted gets it straight away.
            checkIsHasUnRead(subscriber);
            checkAllReadFlags(subscriber);
        }
    }

    /**
     * 取消注册
     *
     * @param subscriber
     */
    public void unRegister(Object subscriber) {
        // Only membership is removed: class lists may be left empty and read flags stay, so a
        // still-unread class is notified again when someone registers for it.
        if (mEventSubscribers != null) {
            for (Class<?> event : mEventSubscribers.keySet()) {
                List<Object> subscribers = mEventSubscribers.get(event);

                if (subscribers != null && subscribers.size() != 0
                        && subscribers.contains(subscriber)) {
                    subscribers.remove(subscriber);
                }
            }
        }

        mSubscriberCallbacks.remove(subscriber);
        mSubscriberCommands.remove(subscriber);
        mSubscriberEvents.remove(subscriber);
    }

    /**
     * 事件通知
     */
    public void post(Object event) {
        // event must be non-null. A flag that is absent means never posted, false means unread and
        // true means read. Posting X twice before X is reported read notifies only once, because
        // the second post finds X already false.
        Class<?> eventKey = event.getClass();

        if (!mReadFlags.containsKey(eventKey) || mReadFlags.get(eventKey)) {
            mReadFlags.put(eventKey, false);
        } else {
            return;
        }

        if (mEventSubscribers.containsKey(eventKey)) {
            List<Object> subscribers = mEventSubscribers.get(eventKey);

            if (subscribers != null) {
                // A copy, since a callback may unregister its subscriber while this loop runs.
                subscribers = new ArrayList<Object>(subscribers);
                int size = subscribers.size();

                Object subscriber;
                IMsgReadCallback callback;

                for (int i = 0; i < size; i++) {
                    subscriber = subscribers.get(i);
                    callback = mSubscriberCallbacks.get(subscriber);

                    if (callback != null) {
                        callback.notify(eventKey);
                    }
                }
            }
        }
    }

    //region:获取命令
    private IMsgReadCommand getCommand(Object subscriber) {
        IMsgReadCommand command = null;

        // One command per subscriber is kept until unRegister, so re-registering hands the same
        // command to the new callback.
        if (mSubscriberCommands.containsKey(subscriber)) {
            command = mSubscriberCommands.get(subscriber);
        } else {
            // Marks the class read for everyone, then checks all subscribers. Example: A follows X
            // and Y, and X is unread; A's command reports X, Y has no flag, so A gets
            // notifyAllRead.
            command = new IMsgReadCommand() {
                @Override
                public void onCompletedRead(Class clazz) {
                    mReadFlags.put(clazz, true);

                    checkAllReadFlags();
                }
            };

            mSubscriberCommands.put(subscriber, command);
        }

        return command;
    }
    //endregion

    //region:检测数据是否未读
    private void checkIsHasUnRead(Object subscriber) {
        List<Class<?>> events = mSubscriberEvents.get(subscriber);
        IMsgReadCallback callback = mSubscriberCallbacks.get(subscriber);

        Class<?> event = null;
        for (int i = 0; i < events.size(); i++) {
            event = events.get(i);

            if (mReadFlags.containsKey(event) && !mReadFlags.get(event)) {
                callback.notify(events.get(i));
            }
        }
    }
    //endregion

    //region:检测数据是否已读
    private void checkAllReadFlags() {
        for (Object subscriber : mSubscriberEvents.keySet()) {
            checkAllReadFlags(subscriber);
        }
    }

    private void checkAllReadFlags(Object subscriber) {
        if (isAllRead(subscriber)) {
            IMsgReadCallback callback = mSubscriberCallbacks.get(subscriber);
            callback.notifyAllRead();
        }
    }

    private boolean isAllRead(Object subscriber) {
        List<Class<?>> events = mSubscriberEvents.get(subscriber);
        int size = 0;

        // A subscriber with no event list, or with no class flagged false, counts as all read;
        // never-posted classes count as read.
        if (events != null) {
            size = events.size();

            Class<?> clazz = null;
            for (int i = 0; i < size; i++) {
                clazz = events.get(i);

                if (mReadFlags.containsKey(clazz) && !mReadFlags.get(clazz)) {
                    return false;
                }
            }
        }

        return true;
    }
    //endregion

    private static class SingletonHolder {
        public static final MsgReadManager INSTANCE = new MsgReadManager();
    }
}
