/*
 * Mutable address record holding an id, a name, the address text and a mobile number, all as
 * strings. No value is checked when it is set, and the class is Serializable so it can go into a
 * Bundle as a whole.
 */
package com.nd.social.auction.model.entity;

import java.io.Serializable;

public class AddressInfo implements Serializable {
    private String id;
    private String name;
    private String address;
    private String mobile;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
