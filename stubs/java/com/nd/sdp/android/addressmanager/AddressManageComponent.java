// Stand-in for the address-manage component: the user's addresses come from the settings
// ("addresses", and "new_address" for the one its add page makes). It answers the default-address
// request, opens its pick and add pages for a result, and raises the delete event when an
// address is deleted.
package com.nd.sdp.android.addressmanager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;

public class AddressManageComponent extends ComponentBase {
    public static final String RESULT_KEY = "consignee.info.selected";
    private static final String ID = "com.nd.social.component.address-manage";

    @Override
    public void onInit() {
        AppFactory.instance().registerEvent(getContext(), "address.manage.event.default.address.request", getId(),
                "defaultAddress", true);
    }

    private static JSONObject settings() {
        JSONObject components = AppFactory.instance().getSettings().optJSONObject("components");
        JSONObject mine = components == null ? null : components.optJSONObject(ID);
        return mine == null ? new JSONObject() : mine;
    }

    /** The address as the component hands it over: address.id, address, consignee, mobile. */
    static HashMap<String, Object> toResult(JSONObject address) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("address.id", address.optString("id"));
        result.put("address", address.optString("address"));
        result.put("consignee", address.optString("consignee"));
        result.put("mobile", address.optString("mobile"));
        return result;
    }

    /** The first address of the settings, or null. */
    static JSONObject defaultAddress() {
        JSONArray addresses = settings().optJSONArray("addresses");
        return addresses == null || addresses.length() == 0 ? null : addresses.optJSONObject(0);
    }

    static JSONObject newAddress() {
        return settings().optJSONObject("new_address");
    }

    public MapScriptable defaultAddress(Context context, MapScriptable param) {
        MapScriptable<String, Object> answer = new MapScriptable<>();
        JSONObject address = defaultAddress();
        if (address == null) {
            answer.put("error.code", "250");
            answer.put("error.message", "no address");
        } else {
            answer.put("error.code", "200");
            answer.put(RESULT_KEY, toResult(address));
        }
        return answer;
    }

    /** Deletes an address, as its own page does, and tells the components. */
    public void deleteAddress(Context context, String addressId) {
        MapScriptable<String, Object> event = new MapScriptable<>();
        event.put("address.manage.event.delete.address_id", addressId);
        AppFactory.instance().triggerEvent(context, "address.manage.event.delete.address.request", event);
    }

    @Override
    public void goPageForResult(PageUri pageUri, ICallBackListener callBackListener) {
        Activity activity = callBackListener.getActivityContext();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, AddressPickActivity.class);
        intent.putExtra(AddressPickActivity.EXTRA_ADD, "addDefaultAddress".equals(pageUri.getPageName()));
        activity.startActivityForResult(intent, callBackListener.getRequestCode());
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
}
