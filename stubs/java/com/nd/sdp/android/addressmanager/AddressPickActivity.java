// Stand-in for the address-manage component's pick and add pages: it answers at once with the
// default address (pick) or the settings' new address (add), under "consignee.info.selected".
package com.nd.sdp.android.addressmanager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

public class AddressPickActivity extends Activity {
    static final String EXTRA_ADD = "add";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSONObject address = getIntent().getBooleanExtra(EXTRA_ADD, false)
                ? AddressManageComponent.newAddress() : AddressManageComponent.defaultAddress();
        if (address == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(AddressManageComponent.RESULT_KEY,
                    AddressManageComponent.toResult(address)));
        }
        finish();
    }
}
