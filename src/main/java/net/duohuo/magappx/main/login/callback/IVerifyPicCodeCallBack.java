/*
 * Callback asked to request a new picture verification code.
 */
package net.duohuo.magappx.main.login.callback;

public interface IVerifyPicCodeCallBack {
    void requestVerifyCode();
}
