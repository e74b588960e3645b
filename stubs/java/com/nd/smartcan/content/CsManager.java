// Replacement for the maker's content service client: the download URL of a stored file, on the
// content-service host of the settings (environment "content_service_host").
package com.nd.smartcan.content;

import android.net.Uri;

import com.nd.smartcan.appfactory.AppFactory;

public class CsManager {
    public static String getDownCsUrlByRangeDen(String dentryId) {
        return AppFactory.instance().getEnvironment("content_service_host", "")
                + "/v0.1/download?dentryId=" + Uri.encode(dentryId);
    }
}
