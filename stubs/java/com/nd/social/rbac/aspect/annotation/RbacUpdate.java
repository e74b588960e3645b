// Stand-in for the maker's RBAC library: an annotation only. Its weaver does not run here, so, as
// without one, it updates nothing.
package com.nd.social.rbac.aspect.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RbacUpdate {
    String[] componentIds();
}
