// Stand-in for the app factory host's application: it starts the host when the app is created.
package com.nd.smartcan.appfactory;

import android.app.Application;

public class AppFactoryApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppFactory.start(this);
    }
}
