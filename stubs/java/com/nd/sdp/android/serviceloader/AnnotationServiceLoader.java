// Stand-in for the maker's service loader: new instances of the classes listed for a type in
// META-INF/services, each of which carries @Service of that type.
package com.nd.sdp.android.serviceloader;

import com.nd.sdp.android.serviceloader.annotation.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

public class AnnotationServiceLoader {
    public static <T> List<T> load(Class<T> type) {
        List<T> services = new ArrayList<>();
        for (T service : ServiceLoader.load(type, AnnotationServiceLoader.class.getClassLoader())) {
            Service annotation = service.getClass().getAnnotation(Service.class);
            if (annotation != null && annotation.value() == type) {
                services.add(service);
            }
        }
        return services;
    }
}
