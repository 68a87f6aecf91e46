/*
 * One shared registry holding two maps keyed by the same type strings: data classes used when
 * TypeBean parses items, and DataView classes that buildView instantiates. Registering a type
 * again replaces its earlier class.
 */
package net.duohuo.core.dataview;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * 类型字符串 与 数据类、DataView 类 的对应表
 */
public class TypeBeanRegister {

    private static final TypeBeanRegister instance = new TypeBeanRegister();

    private final Map<String, Class> types = new HashMap<>();

    private final Map<String, Class<? extends DataView>> dataViews = new HashMap<>();

    public static TypeBeanRegister instance() {
        return instance;
    }

    public void register(String type, Class beanClass) {
        types.put(type, beanClass);
    }

    public void registerDataView(String type, Class<? extends DataView> dataViewClass) {
        dataViews.put(type, dataViewClass);
    }

    public Class getType(String type) {
        return type == null ? null : types.get(type);
    }

    /**
     * 未注册或构造失败返回 null
     */
    public DataView buildView(Context context, String type) {
        Class<? extends DataView> clz = type == null ? null : dataViews.get(type);
        if (clz == null) {
            return null;
        }
        try {
            // Needs a constructor declared in that exact class that takes only a Context.
            // setAccessible lets a private one be used. Any lookup or construction error is
            // printed and turned into null.
            Constructor<? extends DataView> cons = clz.getDeclaredConstructor(Context.class);
            cons.setAccessible(true);
            return cons.newInstance(context);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
