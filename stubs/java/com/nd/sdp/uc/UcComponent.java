// Stand-in for the sign-in (UC) component: its login event and its register page sign in the
// settings' "user", as a successful login or registration would.
package com.nd.sdp.uc;

import android.content.Context;

import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

import org.json.JSONObject;

public class UcComponent extends ComponentBase {

    @Override
    public void onInit() {
        AppFactory.instance().registerEvent(getContext(), "uc_start_page_login", getId(), "login", false);
    }

    public MapScriptable login(Context context, MapScriptable param) {
        signIn();
        return null;
    }

    private static void signIn() {
        JSONObject user = AppFactory.instance().getSettings().optJSONObject("user");
        if (user != null) {
            UCManager.getInstance().setCurrentUser(new User(user.optLong("uid"), user.optString("nickname")));
        }
    }

    @Override
    public void goPage(Context context, PageUri pageUri) {
        if ("register".equals(pageUri.getPageName())) {
            signIn();
        }
    }

    @Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        return null;
    }

    @Override
    public void goPageForResult(PageUri pageUri, ICallBackListener callBackListener) {
    }

    @Override
    public void onDestroy() {
    }
}
