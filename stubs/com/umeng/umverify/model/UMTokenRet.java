// Stand-in for Umeng verify SDK UMTokenRet.
package com.umeng.umverify.model;

import com.alibaba.fastjson.JSON;

public class UMTokenRet {
    public String code;
    public String token;

    public static UMTokenRet fromJson(String json) {
        return JSON.parseObject(json, UMTokenRet.class);
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
