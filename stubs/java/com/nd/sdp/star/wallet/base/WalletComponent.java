// Stand-in for the wallet component: on "wallet_event_balance_view" it hands back a plain view that
// shows the balance of each currency code it is given, as the payment stand-in answers it.
package com.nd.sdp.star.wallet.base;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.sdp.android.ndpayment.NdPaymentComponent;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

import java.util.List;

public class WalletComponent extends ComponentBase {

    @Override
    public void onInit() {
        AppFactory.instance().registerEvent(getContext(), "wallet_event_balance_view", getId(), "balanceView", true);
    }

    @SuppressWarnings("unchecked")
    public MapScriptable balanceView(Context context, MapScriptable param) {
        Object given = param.get("view");
        LinearLayout view = given instanceof LinearLayout ? (LinearLayout) given : new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.removeAllViews();
        for (String code : (List<String>) param.get("code")) {
            TextView line = new TextView(context);
            line.setText(code + ": " + NdPaymentComponent.getBalance(code));
            view.addView(line);
        }
        MapScriptable<String, Object> answer = new MapScriptable<>();
        answer.put("view", view);
        return answer;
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
