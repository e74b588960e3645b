/*
 * Tags the stage a payment run has reached each time IPayListener.onStart is called. Each factory
 * builds a new instance with one of four type values, and each isXxx check compares type against
 * its value. BasePayManager first sends the stage the subclass picks (get charge or create order),
 * then client pay, then query start.
 */
package com.nd.social.auction.module.payment.entity;

public class StartStatus {
    private static final int TYPE_GET_CHARGE = 1;
    private static final int TYPE_CREATE_ORDER = 2;
    private static final int TYPE_CLIENT_PAY = 3;
    private static final int TYPE_QUERY_START = 4;

    /**
     * Zero after new StartStatus(), which matches none of the four checks until setType gives it a
     * value.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static StartStatus buildGetChargeType(){
        StartStatus status = new StartStatus();
        status.setType(TYPE_GET_CHARGE);
        return status;
    }

    public static StartStatus buildCreateOrderType(){
        StartStatus status = new StartStatus();
        status.setType(TYPE_CREATE_ORDER);
        return status;
    }

    public static StartStatus buildClientPayType(){
        StartStatus status = new StartStatus();
        status.setType(TYPE_CLIENT_PAY);
        return status;
    }

    public static StartStatus buildQueryStartType(){
        StartStatus status = new StartStatus();
        status.setType(TYPE_QUERY_START);
        return status;
    }

    public boolean isGetCharge(){
        return type == TYPE_GET_CHARGE;
    }

    public boolean isCreateOrder(){
        return type == TYPE_CREATE_ORDER;
    }

    public boolean isClientPay(){
        return type == TYPE_CLIENT_PAY;
    }

    public boolean isQuerying(){
        return type == TYPE_QUERY_START;
    }
}
