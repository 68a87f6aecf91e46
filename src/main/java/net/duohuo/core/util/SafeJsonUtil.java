/*
 * Reads fastjson trees without throwing. get walks a dotted path through JSONObject keys and
 * JSONArray indexes, and the typed getters convert what it finds, returning "", 0, false, an empty
 * array or null when the value is missing or does not fit. Objects and arrays stored as JSON text
 * are parsed on demand, so nested JSON sent as a string still reads.
 */
package net.duohuo.core.util;

import android.graphics.Color;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.TypeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 不抛异常的 json 取值：path 用 "." 分隔，数组用下标，如 "user.head"、"0.name"
 */
public class SafeJsonUtil {

    public static Object get(Object json, String path) {
        if (json == null || path == null) {
            return null;
        }
        Object node = json;
        // For example, {"user":{"tags":[{"n":"a"}]}} with "user.tags.0.n" gives "a". A key that
        // itself contains a dot cannot be reached.
        for (String key : path.split("\\.")) {
            if (node instanceof JSONObject) {
                node = ((JSONObject) node).get(key);
            } else if (node instanceof JSONArray) {
                JSONArray array = (JSONArray) node;
                try {
                    int index = Integer.parseInt(key);
                    // An index out of range gives null; if more keys follow, the walk then returns
                    // null.
                    node = index >= 0 && index < array.size() ? array.get(index) : null;
                } catch (NumberFormatException e) {
                    // A key that is not a number ends the walk on an array with null.
                    return null;
                }
            } else {
                // Reaching a scalar or null before the path ends gives null. For example, "id.x"
                // when id is 5.
                return null;
            }
        }
        return node;
    }

    public static String getString(Object json, String path) {
        Object value = get(json, path);
        if (value == null) {
            return "";
        }
        // Values that are not strings are serialized, so the number 12 gives "12" and an object
        // gives its JSON text.
        return value instanceof String ? (String) value : JSON.toJSONString(value);
    }

    public static int getInteger(Object json, String path) {
        return getInteger(get(json, path));
    }

    public static int getInteger(Object json, String path, int def) {
        return getInteger(get(json, path), def);
    }

    public static int getInteger(Object value) {
        return getInteger(value, 0);
    }

    public static int getInteger(Object value, int def) {
        try {
            // castToInt accepts numbers and numeric strings, for example "12" gives 12. A value it
            // cannot convert throws, and def is returned.
            Integer i = TypeUtils.castToInt(value);
            return i == null ? def : i;
        } catch (Exception e) {
            return def;
        }
    }

    public static long getLong(Object json, String path) {
        return getLong(get(json, path));
    }

    public static long getLong(Object value) {
        try {
            Long l = TypeUtils.castToLong(value);
            return l == null ? 0 : l;
        } catch (Exception e) {
            return 0;
        }
    }

    public static double getDouble(Object json, String path) {
        return getDouble(get(json, path));
    }

    public static double getDouble(Object value) {
        try {
            Double d = TypeUtils.castToDouble(value);
            return d == null ? 0 : d;
        } catch (Exception e) {
            return 0;
        }
    }

    public static float getFloat(Object json, String path) {
        return getFloat(get(json, path));
    }

    public static float getFloat(Object value) {
        // The double is narrowed to float, so large or precise values lose digits.
        return (float) getDouble(value);
    }

    public static boolean getBoolean(Object json, String path) {
        return getBoolean(get(json, path));
    }

    /**
     * true、"true"、非 0 的数字 为 true
     */
    public static boolean getBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value == null) {
            return false;
        }
        String s = value.toString().trim();
        if ("true".equalsIgnoreCase(s)) {
            return true;
        }
        // For example, "1" or 2.5 give true, while "0", "false" or "yes" give false.
        try {
            return Double.parseDouble(s) != 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static JSONObject getJSONObject(Object json, String path) {
        return toJSONObject(get(json, path));
    }

    public static JSONObject getJSONObjectFromArray(Object array, int index) {
        // The index becomes a one-key path, so it works on a JSONArray, or on a JSONObject that
        // has the key "0".
        return getJSONObject(array, String.valueOf(index));
    }

    public static JSONArray getJSONArray(Object json, String path) {
        JSONArray array = toJSONArray(get(json, path));
        // Never returns null, so callers can iterate over the result directly.
        return array == null ? new JSONArray() : array;
    }

    public static JSONObject parseJSONObject(Object text) {
        return toJSONObject(text);
    }

    public static JSONArray parseJSONArray(Object text) {
        return toJSONArray(text);
    }

    static JSONObject toJSONObject(Object value) {
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        try {
            // Only strings are parsed. Other types and malformed text give null.
            return value instanceof String ? JSON.parseObject((String) value) : null;
        } catch (Exception e) {
            return null;
        }
    }

    static JSONArray toJSONArray(Object value) {
        if (value instanceof JSONArray) {
            return (JSONArray) value;
        }
        try {
            return value instanceof String ? JSON.parseArray((String) value) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * json 为 JSONArray 或其字符串，解析失败返回空列表
     */
    public static <T> List<T> parseList(Object json, Class<T> clz) {
        try {
            JSONArray array = toJSONArray(json);
            if (array != null) {
                // toJavaList converts each element to clz; any conversion error gives an empty
                // list instead.
                return array.toJavaList(clz);
            }
        } catch (Exception e) {
        }
        return new ArrayList<>();
    }

    public static <T> T parseBean(Object json, Class<T> clz) {
        try {
            JSONObject jo = toJSONObject(json);
            return jo == null ? null : jo.toJavaObject(clz);
        } catch (Exception e) {
            return null;
        }
    }

    public static int parseColor(String color) {
        return parseColor(color, "#000000");
    }

    /**
     * 解析失败用 def；缺少 "#" 时补上
     */
    public static int parseColor(String color, String def) {
        try {
            // For example, "ff0000" becomes "#ff0000". Color.parseColor accepts #RRGGBB and
            // #AARRGGBB, and a null color throws here and is caught.
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (Exception e) {
            // On failure, def is parsed once with null as its own fallback, so a bad def gives
            // BLACK instead of recursing; a def equal to the failed color also gives BLACK.
            return TextUtils.isEmpty(def) || def.equals(color) ? Color.BLACK : parseColor(def, null);
        }
    }

    /**
     * 给颜色换上 16 进制的透明度，如 "1a"
     */
    public static int parseColor(int color, String alpha) {
        // The parsed alpha replaces the top byte. For example, alpha "80" with 0xFFFF0000 gives
        // 0x80FF0000. Hex that cannot be parsed throws NumberFormatException.
        return (Integer.parseInt(alpha, 16) << 24) | (color & 0xffffff);
    }
}
