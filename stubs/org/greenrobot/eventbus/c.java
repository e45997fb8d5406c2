// Stand-in for greenrobot EventBus under its shrunk name c: f() = getDefault(), v = register, A = unregister,
// o = isRegistered. A small reflective bus: register finds the methods marked @Subscribe or @l.
package org.greenrobot.eventbus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class c {

    final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();

    c() {
    }

    public static c f() {
        return EventBus.getDefault();
    }

    public void v(Object subscriber) {
        List<Method> methods = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> cls = subscriber.getClass(); cls != null; cls = cls.getSuperclass()) {
            String name = cls.getName();
            if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.") || name.startsWith("androidx.")) {
                break;
            }
            for (Method method : cls.getDeclaredMethods()) {
                if ((method.isAnnotationPresent(Subscribe.class) || method.isAnnotationPresent(l.class))
                        && method.getParameterTypes().length == 1
                        && seen.add(method.getName() + method.getParameterTypes()[0].getName())) {
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
        }
        synchronized (this) {
            subscribers.put(subscriber, methods);
        }
    }

    public synchronized void A(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public synchronized boolean o(Object subscriber) {
        return subscribers.containsKey(subscriber);
    }
}
