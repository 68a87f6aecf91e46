/*
 * A binding holds either a class, created by reflection, or a builder. get produces the object
 * and, in singleton scope, keeps the first one for later calls. to() registers the binding for a
 * type in the shared container, and since the same object is stored, scope may be set before or
 * after it.
 */
package net.duohuo.core.ioc;

import android.content.Context;

import java.lang.reflect.Constructor;

/**
 * One binding of the container: a class to create or a builder, kept once per container when
 * singleton.
 */
public class Instance {

    public enum InstanceScope {
        SCOPE_SINGLETON, SCOPE_PROTOTYPE
    }

    public interface BeanBuilder {
        Object builder(Context context);
    }

    Class clazz;
    BeanBuilder beanBuilder;
    /**
     * Singleton unless scope() says otherwise.
     */
    InstanceScope scope = InstanceScope.SCOPE_SINGLETON;
    Object bean;

    Instance(Class clazz) {
        this.clazz = clazz;
    }

    Instance(BeanBuilder beanBuilder) {
        this.beanBuilder = beanBuilder;
    }

    /**
     * Ioc.get(type) answers with this instance from now on.
     */
    public Instance to(Class type) {
        IocContainer.getShare().bind(type, this);
        return this;
    }

    public Instance scope(InstanceScope scope) {
        this.scope = scope;
        return this;
    }

    synchronized Object get(Context context) {
        // Prototype scope builds a new object on every call. Because the method is synchronized,
        // concurrent first calls still build a singleton only once.
        if (bean != null && scope == InstanceScope.SCOPE_SINGLETON) {
            return bean;
        }
        Object obj = beanBuilder != null ? beanBuilder.builder(context) : create(clazz, context);
        if (scope == InstanceScope.SCOPE_SINGLETON) {
            bean = obj;
        }
        return obj;
    }

    /**
     * Uses the no-arg constructor, or else one taking a Context.
     */
    static Object create(Class clazz, Context context) {
        try {
            try {
                // The no-arg constructor is tried first; setAccessible also allows private
                // constructors.
                Constructor c = clazz.getDeclaredConstructor();
                c.setAccessible(true);
                return c.newInstance();
            } catch (NoSuchMethodException e) {
                Constructor c = clazz.getDeclaredConstructor(Context.class);
                c.setAccessible(true);
                return c.newInstance(context);
            }
        } catch (Exception e) {
            // Any failure, including a class with neither constructor, becomes an unchecked
            // exception naming the class.
            throw new RuntimeException("Ioc cannot create " + clazz.getName(), e);
        }
    }
}
