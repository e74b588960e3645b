/*
 * Carries a tab index as a small mutable value object: it is built with the index, which can later
 * be read or replaced through the getter and setter.
 */
package com.nd.social.auction.module.myauction.msg;

import com.nd.sdp.imapp.fix.Hack;

/**
 * 消息已读事件
 *
 */
public class MsgReadEvent {
    private int tabIndex;

    /**
     * Constructor
     *
     * @param tabIndex tab索引
     */
    public MsgReadEvent(int tabIndex) {
        this.tabIndex = tabIndex;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 获取tab索引
     *
     * @return Tab索引
     */
    public int getTabIndex() {
        return tabIndex;
    }

    /**
     * 设置tab索引
     *
     * @param tabIndex Tab索引
     */
    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }
}
