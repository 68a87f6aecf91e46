package net.duohuo.core;

import android.content.Context;

/**
 * Companion of a class, named after it plus ProxyTool.SUFFIX: fills its fields and wires its events.
 */
public interface IProxy<T> {

    void inject(Context context, T t);

    void injectEvent(T t);

    void unInjectEvent(T t);
}
