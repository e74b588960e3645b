/*
 * Marker event with no fields, so only its type carries meaning.
 */
package com.nd.social.auction.event.entity;

/**
 * Note: 语言切换事件
 */
public class LanguageChangeEvent {
    public LanguageChangeEvent() {

    }
}
