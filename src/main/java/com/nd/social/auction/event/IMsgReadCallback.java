package com.nd.social.auction.event;

/**
 * 消息已读回调接口
 */
public interface IMsgReadCallback<T> {
    /**
     * 通知有新数据
     *
     * @param clazz try to download
     */
    void notify(Class clazz);

    /**
     * 通知数据全部下载完成
     */
    void notifyAllRead();

    /**
     * //设置数据读取命令
     *
     * @param command
     */
    void setCommand(IMsgReadCommand command);
}
