package net.duohuo.core.ioc;

import android.app.Application;
import android.content.Context;

import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the application and the beans. A class without a binding is created on first use and kept
 * (one per class); an unbound interface or abstract class gives null, an android class the
 * system service of that type.
 */
public class IocContainer {

    private static final IocContainer share = new IocContainer();

    Application application;

    private final Map<Class, Instance> instances = new HashMap<>();

    public static IocContainer getShare() {
        return share;
    }

    synchronized void init(Application application) {
        this.application = application;
        instances.clear();
    }

    synchronized void bind(Class type, Instance instance) {
        instances.put(type, instance);
    }

    public Context getApplicationContext() {
        return application;
    }

    /**
     * Beans are kept for the whole app, so they are built with the application context.
     */
    public <T> T get(Class<T> clz) {
        Instance instance;
        synchronized (this) {
            instance = instances.get(clz);
            if (instance == null) {
                if (clz.getName().startsWith("android.")) {
                    return application == null ? null : application.getSystemService(clz);
                }
                if (clz.isInterface() || Modifier.isAbstract(clz.getModifiers())) {
                    return null;
                }
                instance = new Instance(clz);
                instances.put(clz, instance);
            }
        }
        return (T) instance.get(application);
    }
}
