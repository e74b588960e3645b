package com.nd.smartcan.appfactory.script.security;

import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.ResourceException;

import java.util.Collections;
import java.util.Map;

public class SecurityUtils {

    /** The JSON text at a URL, asked for without the user's sign-in. */
    public static String loadJson(String url) throws ResourceException {
        ClientResource resource = new ClientResource(url);
        Map<String, Object> options = Collections.<String, Object>singletonMap("_maf_no_authorization", true);
        resource.setOptions(options);
        return resource.get();
    }
}
