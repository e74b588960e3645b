// Stand-in for the app factory host's application.
package com.nd.smartcan.appfactory.businessInterface;

import android.content.Context;

public interface IApfApplication {
    Context getApplicationContext();
}
