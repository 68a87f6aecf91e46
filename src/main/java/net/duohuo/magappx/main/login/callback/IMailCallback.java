/*
 * Callback for moving to the reset-password step with the mail address and its code.
 */
package net.duohuo.magappx.main.login.callback;

public interface IMailCallback {
    void showResetPwdPage(String mail, String code);
}
