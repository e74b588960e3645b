// Stand-in for the maker's image loader Monet: told of each load's outcome.
package com.zen.android.monet.core.load;

import com.zen.android.monet.core.LoadException;
import com.zen.android.monet.core.LoadRequest;
import com.zen.android.monet.core.LoadResult;

public interface LoadResultCollector {
    void onSuccess(LoadRequest request, LoadResult result);

    void onError(LoadRequest request, LoadException e);
}
