/*
 * A User that also carries one sign string, read and written through its getter and setter.
 */
package net.duohuo.magappx.chat.bean;

import net.duohuo.magappx.common.dataview.model.User;

/**
 * 访客
 */
public class VisiterBean extends User {
    private String sign;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
