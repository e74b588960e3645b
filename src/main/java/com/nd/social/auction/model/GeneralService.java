/*
 * Resolves a User by uid in the auction realm, either synchronously or through a callback overload
 * that runs the same lookup in a RequestCommand.
 */
package com.nd.social.auction.model;

import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.frame.command.CommandCallback;
import com.nd.smartcan.frame.command.RequestCommand;
import com.nd.social.auction.config.AuctionConfig;

/**
 * 通用Service
 */
public class GeneralService {

    /**
     * Private, so the object the holder creates is the only instance.
     */
    private GeneralService() {
    }

    private static class SingletonHolder {
        public static final GeneralService INSTANCE = new GeneralService();
    }

    public static GeneralService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 获取用户
     *
     * @param uid
     * @return
     * @throws Exception
     */
    public User getUser(long uid) throws Exception {
        // Cache first: only a null from the cache triggers the UCManager request, and its result
        // is returned as is, even when it is null.
        User user = User.getUserDetailFromCache(uid, AuctionConfig.AUCTION_USER_REALM);
        if (user == null) {
            user = UCManager.getInstance().getUserById(uid, AuctionConfig.AUCTION_USER_REALM, true);
        }
        return user;
    }

    /**
     * 获取单个用户信息
     *
     * @param uid
     * @param callback
     */
    public void getUser(final long uid, final IRequestCallback<User> callback) {
        RequestCommand<User> cmd = new RequestCommand<User>() {
            @Override
            public User execute() throws Exception {
                // Same lookup as the synchronous overload; its exceptions go to onFail and become
                // onCompleted(false, null, ex).
                return getUser(uid);
            }
        };
        cmd.post(new CommandCallback<User>() {

            @Override
            public void onSuccess(User user) {
                callback.onCompleted(true, user, null);
            }

            @Override
            public void onFail(Exception ex) {
                callback.onCompleted(false, null, ex);
            }
        });
    }
}
