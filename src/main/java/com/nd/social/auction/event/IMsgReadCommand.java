/*
 * Lets a data loader report that one event class has been read.
 */
package com.nd.social.auction.event;

public interface IMsgReadCommand {
    /**
     * 消息已读命令
     *
     * @param clazz
     */
    void onCompletedRead(Class clazz);
}
