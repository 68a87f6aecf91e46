/*
 * Pairs a type string with the data of one list item, and turns JSON arrays into lists of these
 * pairs. parseList runs build on each element. build reads "_type", asks the shared
 * TypeBeanRegister for its class and falls back to the caller's default class. It then either
 * converts the object to that class or keeps it as a JSONObject. fromList wraps existing objects
 * under one given type.
 */
package net.duohuo.core.dataview;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表项：type 对应 TypeBeanRegister 注册的类型（json 中的 "_type"），data 为解析后的数据
 */
public class TypeBean<T> {

    public String type;

    public T data;

    public TypeBean() {
    }

    public TypeBean(String type, T data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * 按 "_type" 找注册的类解析每一项，未注册的用 defaultType
     */
    public static List parseList(String json, Class defaultType) {
        List<TypeBean> list = new ArrayList<>();
        JSONArray array = JSON.parseArray(json);
        // A null array yields an empty list, not null.
        if (array == null) {
            return list;
        }
        for (Object item : array) {
            list.add(build(item, defaultType));
        }
        return list;
    }

    static TypeBean build(Object item, Class defaultType) {
        if (!(item instanceof JSONObject)) {
            // Numbers, strings or nested arrays are kept as they are, with a null type.
            return new TypeBean(null, item);
        }
        JSONObject jo = (JSONObject) item;
        String type = jo.getString("_type");
        Class clz = TypeBeanRegister.instance().getType(type);
        if (clz == null) {
            clz = defaultType;
        }
        // E.g. {"_type":"user"} with "user" registered to a User class becomes a User. An
        // unregistered type with no default, or a default of Object or JSONObject, keeps the
        // JSONObject itself.
        Object data = clz == null || clz == Object.class || clz == JSONObject.class ? jo : jo.toJavaObject(clz);
        return new TypeBean(type, data);
    }

    public static List fromList(List list, String type) {
        List<TypeBean> beans = new ArrayList<>();
        // A null list gives an empty list.
        if (list != null) {
            for (Object o : list) {
                beans.add(new TypeBean(type, o));
            }
        }
        return beans;
    }
}
