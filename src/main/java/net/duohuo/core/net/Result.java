/*
 * Wraps a response body, parsing it once into a fastjson object that the accessors read from. When
 * the body does not parse, or parses to null, it stands in {success:false}, so success() reports
 * false and the other fields come back null.
 */
package net.duohuo.core.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import okhttp3.Response;

public class Result {
    private String plain;

    public String originPlain;

    public JSONObject jo;

    public Response response;

    public Net net;


    public Result(String s) {
        this.plain = s;
    }

    public boolean cache = false;

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    public boolean isCache() {
        return cache;
    }

    public void setPlain(String plain) {
        this.plain = plain;
    }

    /**
     * The parsed object is cached in jo, so later calls reuse it. A setPlain after the first call
     * does not reparse.
     */
    public JSONObject json(){
        try {
            if(jo==null){
                jo = JSON.parseObject(plain);
                if(jo==null){
                    jo = JSON.parseObject("{success:false}");
                }
            }
        } catch (Exception e) {
            jo = JSON.parseObject("{success:false}");
        }
        return jo;
    }
    public JSONObject getData() {
        return json().getJSONObject("data");
    }


    /**
     * Returns a new empty array when the list key is missing or not an array, so callers can
     * iterate without null checks.
     */
    public JSONArray getList() {
        try {
            if (json().getJSONArray("list") == null) {
                return new JSONArray();
            }
            return json().getJSONArray("list");
        } catch (Exception e) {
        }
        return new JSONArray();

    }

    public <T> T get(String key){
        return (T) json().get(key);
    }

    private String msg;
    private Boolean success;
    private String code;
    private String error_type;

    /**
     * A body with no success key counts as successful. Net relies on this when deciding whether to
     * cache a response.
     */
    public boolean success() {
        if (json().containsKey("success")) {
            return json().getBoolean("success");
        } else {
            return true;
        }
    }

    public String msg() {
        return json().getString("msg");
    }

    public String code() {
        return json().getString("code");
    }

    public String errorType() {
        return json().getString("error_type");
    }

    public String plain() {
        return plain;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    public void setNet(Net net) {
        this.net = net;
    }

    public Net getNet() {
        return net;
    }
}
