/*
 * Maps the MAF request method code to the method name stored in monitoring records. Codes 0 to 7
 * have names; MafInsertDatabaseRunnable relies on 0 being GET and 1 being POST when it chooses
 * where parameters come from.
 */
package com.nd.sdp.networkmonitor.agent.instrumentation.maf;

import com.nd.sdp.imapp.fix.Hack;

public class MafMethod {
    public MafMethod() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Unlisted codes map to "Other". Names are stored exactly as written here, so 0
     * gives "Get".
     */
    public static String getString(int paramMethod) {
        String method = "Other";
        switch (paramMethod) {
            case 0:
                method = "Get";
                break;
            case 1:
                method = "POST";
                break;
            case 2:
                method = "PUT";
                break;
            case 3:
                method = "DELETE";
                break;
            case 4:
                method = "HEAD";
                break;
            case 5:
                method = "OPTIONS";
                break;
            case 6:
                method = "TRACE";
                break;
            case 7:
                method = "PATCH";
        }

        return method;
    }
}
