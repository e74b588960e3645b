// Stand-in for the app factory host's ICallBackListener: where a page opened for a result answers.
package com.nd.smartcan.appfactory.component;

import android.app.Activity;

public interface ICallBackListener {
    int getRequestCode();

    Activity getActivityContext();
}
