/*
 * Sends a payment order to a separate payment component through an app event, and passes the later
 * answer back to one listener. The calling doPayRequest stores the order id and listener in the
 * single shared instance, turns the request's charge JSON into a map and fires
 * "payment_event_consume_pay_order" with it. The answer comes in separately through
 * handelOnPayResult, which keeps only results tagged with AuctionConfig.PAY_SOURCE_COMPONENT_ID
 * and reports them under the stored order id. Only one order id and listener are held, so each new
 * request replaces the one before it.
 */
package com.nd.social.auction.module.payment.pay;

import android.text.TextUtils;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.commons.util.language.JsonUtils;
import com.nd.social.auction.config.AuctionConfig;
import com.nd.social.auction.module.payment.entity.PayRequest;
import com.nd.social.auction.module.payment.entity.PayResult;

import java.util.Map;

/**
 * 支付处理类
 */
public class PayHandler {
    /**
     * Receives the outcome of a pay request; result is null when the request could not be sent.
     */
    public interface IPayHandlerListener{
        void OnPayResult(String orderID, PayResult result);
    }

    /**
     * The holder class is initialised on the first getInstance call, so INSTANCE is created lazily
     * and once by the JVM.
     */
    private static class SingletonHolder {
        public static final PayHandler INSTANCE = new PayHandler();
        private SingletonHolder() {
            if (false) {
                System.out.println(Hack.class);
            }
        }
    }

    public static PayHandler getInstance(){
        return SingletonHolder.INSTANCE;
    }

    // Const
    private static final String PAY_REQUEST_PARAMS = "pay_params";
    private static final String PAY_REQUEST_COMPONENT_ID= "source_component_id";

    /**
     * Keys read from the result event's parameter map.
     */
    private static final String PAY_RESULT_CODE = "code";
    private static final String PAY_RESULT_NAME = "name";
    private static final String PAY_RESULT_RESULT = "result";
    private static final String PAY_RESULT_COMPONENT_ID= "source_component_id";

    /**
     * State shared between doPayRequest and handelOnPayResult; each request overwrites both.
     */
    private String mOrderId;
    private IPayHandlerListener mListener;

    private PayHandler(){
        if (false) {
            System.out.println(Hack.class);
        }
    }

    public void doPayRequest(String orderId, PayRequest request, IPayHandlerListener listener){
        mOrderId = orderId;
        mListener = listener;

        // Any exception from parsing the charge or firing the event is reported at once as a null
        // result, if a listener is set.
        try {
            doPayRequest(request);
        } catch (Exception e) {
            if (mListener != null){
                mListener.OnPayResult(mOrderId, null);
            }
        }
    }

    private void doPayRequest(PayRequest request) throws Exception{
        MapScriptable table = new MapScriptable();

        String charge = request.getCharge();
        // The charge is expected to be a JSON object string, converted to a map for the payment
        // event.
        Map<String, Object> map = JsonUtils.json2map(charge);
        table.put(PAY_REQUEST_PARAMS, map);
        table.put(PAY_REQUEST_COMPONENT_ID, request.getComponentId());

        AppFactory.instance().triggerEvent(AppFactory.instance().getCurrentActivityContext(), "payment_event_consume_pay_order", table);
    }


    public void handelOnPayResult(MapScriptable param){
        if (param != null){
            String componentId = null;
            if (param.containsKey(PAY_RESULT_COMPONENT_ID)){
                componentId = (String)param.get(PAY_RESULT_COMPONENT_ID);
            }

            // Results tagged by other components are ignored, so this listener sees only results
            // for this source.
            if (!TextUtils.isEmpty(componentId) && componentId.equals(AuctionConfig.PAY_SOURCE_COMPONENT_ID)){
                PayResult payResult = new PayResult();
                payResult.setComponentID(componentId);

                // All three values are read before any setter runs, so one missing or mistyped
                // value leaves code, name and success unset. The result, which still carries the
                // component id, is delivered anyway.
                try{
                    String code = (String)param.get(PAY_RESULT_CODE);
                    String name = (String)param.get(PAY_RESULT_NAME);
                    boolean result = (Boolean)param.get(PAY_RESULT_RESULT);
                    payResult.setCode(code);
                    payResult.setName(name);
                    payResult.setSuccess(result);
                }catch (Exception e){
                    // Do noting
                }

                if (mListener != null){
                    mListener.OnPayResult(mOrderId, payResult);
                }
            }
        }
    }

}
