/*
 * Login and logout for the chat account. MagappChatCore returns itself as this service.
 */
package net.duohuo.magapp.chat;

import net.duohuo.magapp.chat.callback.LoginStateCallback;

public interface IMagappChatLoginService {
    void login(String userId, String token, LoginStateCallback stateCallback);

    void logout();
}
