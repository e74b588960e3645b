package com.nd.social.auction.event.entity;

/**
 * An address that the address manager deleted.
 */
public class AddressDeleteEvent {
    private final String id;

    public AddressDeleteEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
