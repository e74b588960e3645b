// Stand-in for the plugin host's page-fragment callback: what a plugin page fragment asks of its host.
package android.support.v4.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public interface PageFragmentCallback {
    void onCreate(BasePageFragment fragment);

    LayoutInflater getLayoutInflater(BasePageFragment fragment, Bundle bundle);

    Context getContext(BasePageFragment fragment);

    void onDestroy(BasePageFragment fragment);
}
