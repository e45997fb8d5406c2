// Stand-in for greenrobot EventBus: post() calls, on the poster's thread, every registered method marked
// @Subscribe (or @l) whose parameter type accepts the event.
package org.greenrobot.eventbus;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EventBus extends c {

    private static final EventBus DEFAULT = new EventBus();

    private EventBus() {
    }

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        v(subscriber);
    }

    public void unregister(Object subscriber) {
        A(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return o(subscriber);
    }

    public void post(Object event) {
        List<Object[]> targets = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<Object, List<Method>> entry : subscribers.entrySet()) {
                for (Method method : entry.getValue()) {
                    if (method.getParameterTypes()[0].isInstance(event)) {
                        targets.add(new Object[]{entry.getKey(), method});
                    }
                }
            }
        }
        for (Object[] target : targets) {
            if (!o(target[0])) {
                continue;
            }
            try {
                ((Method) target[1]).invoke(target[0], event);
            } catch (InvocationTargetException e) {
                Log.e("EventBus", "Could not dispatch event: " + event.getClass(), e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
