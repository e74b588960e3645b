/*
 * Holds shared keys and version strings plus the upload and config hosts, which the static block
 * fills from the FORMAL environment when the class loads.
 */
package com.nd.cloudatlas.utils;

import com.nd.cloudatlas.ENV_TYPE;
import com.nd.sdp.imapp.fix.Hack;

public class Constant {
    public static final String COMPONENT_ID = "ComponentID";
    /**
     * Not final, so other code may swap hosts at runtime; URLs built afterwards use the current
     * value.
     */
    public static String CONFIG_HOST = null;
    public static String HOST = null;
    public static final String SDK_VER = "1.3.3.1";
    public static final String EVENT_ID_CA_SDK_VERSION = "ca_sdk_version";

    static {
        HOST = ENV_TYPE.FORMAL.getHost();
        CONFIG_HOST = ENV_TYPE.FORMAL.getConfigHost();
    }

    public Constant() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
