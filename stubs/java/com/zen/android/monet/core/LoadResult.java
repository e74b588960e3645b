// Stand-in for the maker's image loader Monet: the bytes a load fetched.
package com.zen.android.monet.core;

public class LoadResult {
    private final byte[] mData;

    public LoadResult(byte[] data) {
        mData = data;
    }

    public byte[] getData() {
        return mData;
    }
}
