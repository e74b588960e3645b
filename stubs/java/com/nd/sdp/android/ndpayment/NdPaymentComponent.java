// Stand-in for the payment component (a billing service, not rebuilt here). It answers unpaid: on
// "payment_event_consume_pay_order" it raises "payment_event_pay_result" with result false. Only
// tests set it to paid (their own code sets sPaid); then it first tells the stand-in server that the
// order is paid (POST {billing_host}/billing/orders/{order_id}/paid) and answers result true.
// Its KV providers answer the currency list of the settings and a balance of 0 for each channel,
// unless a test set another (sBalances).
package com.nd.sdp.android.ndpayment;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.dataProvider.KvDataProviderBase;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;
import com.nd.smartcan.core.restful.ClientResource;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class NdPaymentComponent extends ComponentBase {
    public static final String CURRENCY_PROVIDER = "com.nd.sdp.component.payment:currency";
    public static final String BALANCE_PROVIDER = "com.nd.sdp.component.payment:CurrencyBalance";
    private static boolean sPaid;
    private static final Map<String, String> sBalances = new HashMap<>();

    @Override
    public void onInit() {
        AppFactory.instance().getDataCenter().registerKvProvider(CURRENCY_PROVIDER, new KvDataProviderBase() {
            @Override
            protected String query(String key) {
                JSONObject component = AppFactory.instance().getSettings().optJSONObject("components").optJSONObject(getId());
                JSONArray currencies = component == null ? null : component.optJSONArray("currencies");
                return currencies == null ? null : "{\"currencies\":" + currencies + "}";
            }
        });
        AppFactory.instance().getDataCenter().registerKvProvider(BALANCE_PROVIDER, new KvDataProviderBase() {
            @Override
            protected String query(String key) {
                try {
                    String channel = new JSONObject(key).getString("payment_channel");
                    String balance = sBalances.containsKey(channel) ? sBalances.get(channel) : "0";
                    return new JSONObject().put("payment_channel", channel).put("balance", balance).toString();
                } catch (Exception e) {
                    return null;
                }
            }
        });
        AppFactory.instance().registerEvent(getContext(), "payment_event_consume_pay_order", getId(), "consumePayOrder", false);
    }

    /** The balance that the balance provider answers for a channel. */
    public static String getBalance(String channel) {
        return sBalances.containsKey(channel) ? sBalances.get(channel) : "0";
    }

    @SuppressWarnings("unchecked")
    public MapScriptable consumePayOrder(final Context context, MapScriptable param) {
        final Map<String, Object> payParams = (Map<String, Object>) param.get("pay_params");
        final Object source = param.get("source_component_id");
        final String billingHost = getProperty("billing_host", "");
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean paid = sPaid;
                if (paid) {
                    try {
                        new ClientResource(billingHost + "/billing/orders/" + payParams.get("order_id") + "/paid").post(null);
                    } catch (Exception e) {
                        Log.w("NdPaymentComponent", "billing refused", e);
                        paid = false;
                    }
                }
                final MapScriptable<String, Object> answer = new MapScriptable<>();
                answer.put("source_component_id", source);
                answer.put("code", payParams.get("code"));
                answer.put("name", payParams.get("name"));
                answer.put("result", paid);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        AppFactory.instance().triggerEvent(context, "payment_event_pay_result", answer);
                    }
                });
            }
        }).start();
        return null;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void goPage(Context context, PageUri pageUri) {
    }

    @Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        return null;
    }

    @Override
    public void goPageForResult(PageUri pageUri, ICallBackListener callBackListener) {
    }
}
