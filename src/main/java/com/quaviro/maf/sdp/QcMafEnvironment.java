package com.quaviro.maf.sdp;

/**
 * The collect server's base URL, from the report component's settings.
 */
public class QcMafEnvironment {
    public static String getQcMafServerHost() {
        return QcMafComConfig.instance.getsServerUrl();
    }
}
