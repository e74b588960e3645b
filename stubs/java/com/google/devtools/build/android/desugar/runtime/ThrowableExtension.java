// Stand-in for the desugar runtime (no registry serves it): the stack trace of a Throwable.
package com.google.devtools.build.android.desugar.runtime;

public class ThrowableExtension {
    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
