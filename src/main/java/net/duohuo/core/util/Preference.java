/*
 * Stores the public, non-static, non-final, non-transient fields of a subclass. Each field is kept
 * as a JSON string under its field name, in SharedPreferences named after the runtime class. load
 * reads the values back into the fields, commit writes them all in one edit, and reset clears the
 * file and copies default values from a fresh instance.
 */
package net.duohuo.core.util;

import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import net.duohuo.core.ioc.Ioc;

/**
 * 子类的 public 字段按字段名以 json 存入 SharedPreferences（文件名为类名）
 */
public class Preference {

    SharedPreferences sp() {
        return Ioc.getApplication().getSharedPreferences(getClass().getName(), 0);
    }

    public void load() {
        SharedPreferences sp = sp();
        // getFields returns public fields, including inherited ones; fields that are not public
        // are never stored.
        for (Field field : getClass().getFields()) {
            // A field with no stored key keeps its current value.
            if (skip(field) || !sp.contains(field.getName())) {
                continue;
            }
            try {
                // Passing the generic type lets fastjson rebuild types such as List<Foo>. A parse
                // error is logged and leaves the field as it was.
                field.set(this, JSON.parseObject(sp.getString(field.getName(), null), field.getGenericType()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void commit() {
        SharedPreferences.Editor editor = sp().edit();
        for (Field field : getClass().getFields()) {
            if (skip(field)) {
                continue;
            }
            try {
                Object value = field.get(this);
                if (value == null) {
                    // A null value removes the key, so a later load keeps the field's default
                    // instead of setting it to null.
                    editor.remove(field.getName());
                } else {
                    editor.putString(field.getName(), JSON.toJSONString(value));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        editor.commit();
    }

    /**
     * 清空已存的值，字段恢复为初始值
     */
    public void reset() {
        sp().edit().clear().commit();
        try {
            // newInstance needs a no-arg constructor. copyBean copies every non-static, non-final
            // field, including ones that commit does not store, so those fields are reset too.
            BeanUtil.copyBean(this, getClass().newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static boolean skip(Field field) {
        int mod = field.getModifiers();
        return Modifier.isStatic(mod) || Modifier.isFinal(mod) || Modifier.isTransient(mod);
    }
}
