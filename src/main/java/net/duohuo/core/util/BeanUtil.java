/*
 * Copies field values by reflection from one object into another, walking from's class hierarchy
 * up to, but not including, Object. copyBean and copyBeanWithOutNull differ only in whether null
 * values overwrite the target.
 */
package net.duohuo.core.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class BeanUtil {

    /**
     * 把 from 的字段值复制到 to（含父类字段，static/final 除外）
     */
    public static void copyBean(Object to, Object from) {
        copy(to, from, false);
    }

    /**
     * 同 copyBean，但 from 中为 null 的字段不复制
     */
    public static void copyBeanWithOutNull(Object to, Object from) {
        copy(to, from, true);
    }

    static void copy(Object to, Object from, boolean skipNull) {
        if (to == null || from == null) {
            return;
        }
        for (Class c = from.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            // A class in from's hierarchy is copied only if to is also an instance of it. For
            // example, copying a subclass into its parent writes only the parent's fields, and
            // sibling types share only their common ancestors' fields.
            if (!c.isInstance(to)) {
                continue;
            }
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isFinal(mod)) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(from);
                    if (value != null || !skipNull) {
                        field.set(to, value);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
