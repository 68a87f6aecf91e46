/*
 * Result of a chat login. MessageDispatcher reports a connect failure as error -1.
 */
package net.duohuo.magapp.chat.callback;

public interface LoginStateCallback {
    void onSuccess();

    void onError(int error, String errorMsg);
}
