/*
 * Keeps one shared status subject for the detail screen, created through the holder class on the
 * first getInstance call.
 */
package com.nd.social.auction.module.detail.view;

import com.nd.social.auction.module.status.Subject;

/**
 * 详情界面状态
 */
public class DetailStatusSubject extends Subject {
    private static class SingletonHolder {
        public static final DetailStatusSubject INSTANCE = new DetailStatusSubject();
    }

    public static DetailStatusSubject getInstance() {
        return SingletonHolder.INSTANCE;
    }
}
