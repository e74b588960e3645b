/*
 * Welcome screen offered to guests, opened by GeoLocationCollectComponent.showWelcome. The login
 * button fires the login event, the register button opens the account component's register page,
 * and the third control closes the screen. onResume also closes the screen once Util.isLogin
 * reports a signed-in user, so returning from a completed login dismisses it.
 */
package com.nd.sdp.android.social3.guest_proxy;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.nd.app.factory.imapp1.R;
import com.nd.ent.BaseActivity;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;

/**
 * 欢迎页面.
 *
 */

public class WelcomeActivity extends BaseActivity {
    public WelcomeActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the three ids looked up below, since each result is used without
        // a null check.
        setContentView(R.layout.obwh_activity_welcome);
        Button btnLogin = (Button) findViewById(R.id.obwh_btn_login);
        Button btnRegister = (Button) findViewById(R.id.obwh_btn_register);
        TextView doNotLogin = (TextView) findViewById(R.id.do_not_login);

        btnLogin.setOnClickListener(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onClick(View v) {
                goToLogin();
            }
        });
        btnRegister.setOnClickListener(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onClick(View v) {
                goToRegister();
            }
        });

        doNotLogin.setOnClickListener(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, including the first, so the page closes at once for a user who
        // is already logged in.
        if (Util.isLogin()) {
            finish();
        }
    }

    private void goToLogin() {
        // Fires the event with no arguments; this page does nothing more and relies on onResume to
        // close itself once login succeeds.
        AppFactory.instance().triggerEvent(getCorrectActivity(), Const.UC_START_PAGE_LOGIN, null);
    }

    private void goToRegister() {
        String pageUri = "cmp://com.nd.sdp.uc_component/register";
        AppFactory.instance().goPage(getCorrectActivity(), pageUri);
    }

    @Override
    protected int initToolbarTitle() {
        return R.string.obwh_welcome_title;
    }

}
