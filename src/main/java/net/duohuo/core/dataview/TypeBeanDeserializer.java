/*
 * Lets fastjson read a TypeBean field from a JSON object by passing it to TypeBean.build, with the
 * field's generic argument as the fallback class.
 */
package net.duohuo.core.dataview;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONToken;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * fastjson 解析 TypeBean：按 "_type" 取注册的类，否则用泛型参数的类
 */
public class TypeBeanDeserializer implements ObjectDeserializer {

    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        JSONObject jo = parser.parseObject();
        if (jo == null) {
            return null;
        }
        Class defaultType = null;
        if (type instanceof ParameterizedType) {
            // TypeBean<User> gives User. A raw TypeBean, or a nested generic such as
            // TypeBean<List<User>>, leaves the default null, so unregistered items stay
            // JSONObjects.
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (arg instanceof Class) {
                defaultType = (Class) arg;
            }
        }
        return (T) TypeBean.build(jo, defaultType);
    }

    @Override
    public int getFastMatchToken() {
        // Tells fastjson this reader expects a value that opens with '{'.
        return JSONToken.LBRACE;
    }
}
