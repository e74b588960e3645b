// Stand-in for the plugin host's page fragment: it takes its context and inflater from its callback.
package android.support.v4.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public class BasePageFragment extends Fragment {
    private PageFragmentCallback mCallback;

    public void setPageFragmentCallback(PageFragmentCallback callback) {
        mCallback = callback;
    }

    /** The context that Fragment itself would give. */
    public Context getSuperContext() {
        return super.getContext();
    }

    @Override
    public Context getContext() {
        return mCallback != null ? mCallback.getContext(this) : super.getContext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mCallback != null) {
            mCallback.onCreate(this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return mCallback != null ? mCallback.getLayoutInflater(this, savedInstanceState)
                : super.onGetLayoutInflater(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCallback != null) {
            mCallback.onDestroy(this);
        }
    }
}
