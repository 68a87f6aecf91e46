/*
 * Keeps the one global chat account, created lazily on the first getInstance call. getInstance is
 * synchronized so that threads cannot create two accounts.
 */
package net.duohuo.magapp.chat;

/**
 * 聊天入口,全局唯一的账号
 */
public class MagappChatCore extends MagappChatAccount {
    private static MagappChatCore instance;

    public static synchronized MagappChatCore getInstance() {
        if (instance == null) {
            instance = new MagappChatCore();
        }
        return instance;
    }

    public IMagappChatLoginService getLoginService() {
        return this;
    }
}
