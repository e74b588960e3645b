// Stand-in for the maker's player presenter library: where player resources are looked up.
package com.nd.pad.module.presenter;

public class PresenterManager {
    private static boolean sScanAssetsOnly;

    public static void setScanAssetsOnly(boolean scanAssetsOnly) {
        sScanAssetsOnly = scanAssetsOnly;
    }

    public static boolean isScanAssetsOnly() {
        return sScanAssetsOnly;
    }
}
