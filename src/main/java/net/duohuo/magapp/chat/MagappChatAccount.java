package net.duohuo.magapp.chat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.bean.EmptyMsgRange;
import net.duohuo.magapp.chat.callback.LoginStateCallback;
import net.duohuo.magapp.chat.contact.ContactManager;
import net.duohuo.magapp.chat.conversation.IMagappConversationService;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.conversation.MagappConversationManager;
import net.duohuo.magapp.chat.message.MessageManager;
import net.duohuo.magapp.chat.message.MessageSender;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magapp.chat.util.DelayPullMsgManager;
import net.duohuo.magapp.chat.util.MsgLog;
import net.duohuo.magappx.API;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videorecord.util.SharedPreferencesUtil;

import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

public class MagappChatAccount implements IMagappChatLoginService {
    private String userId;
    private String token;
    private String appkey = "magapp";
    static Handler handler = new Handler(Looper.getMainLooper());
    MagappConversationManager conversationManager = new MagappConversationManager();
    MessageSender messageSender = new MessageSender();
    LoginStateCallback loginStateCallback;
    MagWebSocketClient webSocketClient;
    List<ConnectListener> connectListenerList = new ArrayList<>();
    List<MessageComingListener> messageComingListeners = new ArrayList<>();
    List<P2PPushListener> p2PPushListeners = new ArrayList<>();
    List<GroupPushListener> groupPushListeners = new ArrayList<>();


    public MessageDispatcher dispatcher = new MessageDispatcher(conversationManager);

    ContactManager contactManager = new ContactManager();

    DelayPullMsgManager delayPullMsgManager = new DelayPullMsgManager();


    public static  String user_prefix = "user";
    @Override
    public void login(String userId, String token, LoginStateCallback stateCallback) {
        if (isConnected()) return;
        loginStateCallback = stateCallback;
        this.userId = userId;
        this.token = token;
        StringBuilder builder = new StringBuilder("ws://");
        builder.append(Ioc.getApplicationContext().getString(R.string.app_code)).append(".chat.imhost.example?app_key=")
                .append(Ioc.getApplicationContext().getString(R.string.app_code)).append("&user_id=")
                .append(userId).append("&token=")
                .append(token).append("&no_push=1");

        try {
            conversationManager.setAccout(userId);
            webSocketClient = new MagWebSocketClient(new URI(Net.url(builder.toString()).getUrl()), new Draft_6455()) {
                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    messageSender.sendMessage(webSocketClient);
                    dispatcher.loginSuccess();
                    ReconnectManager.reconnectCount = 0;
                    MagappChatApi.setForegroundAndBackgroundChangeListener(new MagappChatApi.ForegroundAndBackgroundChangeListener() {
                        @Override
                        public void changeToForground() {
                            if (!isConnected()) {
                                reconnect(null);
                            }
                        }

                        @Override
                        public void changeToBackground() {

                        }
                    });
                }

                @Override
                public void onMessage(String message) {
                    dispatcher.onMessage(message);
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    // 已退出的旧连接关闭时不再影响之后登录的账号
                    if (webSocketClient != this) {
                        return;
                    }
                    if (loginStateCallback != null) {
                        dispatcher.loginError();
                    } else {
                        if (hasLogin()) {
                            ReconnectManager.reconnectPeriod();//开始定时重连
                        }
                    }
                }

                @Override
                public void onError(Exception ex) {
                }
            };
            webSocketClient.connect();
            getP2pMsg();
            getGroupMsgCount(new NetRetry());
        } catch (Exception e) {

        }
    }

    @Override
    public void logout() {
        clearAccount();
        conversationManager.clearAccount();
        if (webSocketClient != null) {
            webSocketClient.stopConnectionLostTimer();
            webSocketClient.close();
            webSocketClient = null;
        }
    }

    public void clearAccount() {
        MsgLog.getAllStackTraces();
        userId = "";
        token = "";

    }

    public boolean hasLogin() {
        return !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(token);
    }


    public void sendPing() {
        webSocketClient.sendPing();
    }

    /**
     * 发送回执消息
     *
     * @param message
     */
    public void sendReceipt(MagappMessage message) {
        if (TextUtils.isEmpty(message.getSendJson().toJSONString())) {
            return;
        }
        messageSender.add(message);
        if (!isConnected()) {
            reconnect(new LoginStateCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(int error, String errorMsg) {

                }
            });
        } else {
            if (webSocketClient != null && webSocketClient.isOpen()) {
                messageSender.sendMessage(webSocketClient);
            }
        }
    }

    /**
     * 发送普通消息
     *
     * @param message
     */
    public void send(MagappMessage message) {
        if (TextUtils.isEmpty(message.getSendJson().toJSONString())) {
            return;
        }
        sendMessage(message, new NetRetry());

    }


    public boolean isConnected() {
        return !(webSocketClient == null || webSocketClient.isClosed());
    }

    public ContactManager getContactManager() {
        return contactManager;
    }

    public void reconnect(LoginStateCallback stateCallback) {
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(token)) {
            login(userId, token, stateCallback);
        }
    }

    public IMagappConversationService getConversationService() {
        return conversationManager;
    }

    public String getUserid() {
        return userId;
    }

    public void addExtra(HashMap<String, String> extraMapP) {
        extraMap.putAll(extraMapP);
    }

    public HashMap<String, String> getExtraMap() {
        return extraMap;
    }

    private HashMap<String, String> extraMap = new HashMap<>();


    public void addConnectListener(ConnectListener connectListener) {
        if (connectListener != null) {
            this.connectListenerList.add(connectListener);
        }
    }

    public void removeConnectListener(ConnectListener connectListener) {
        if (connectListener != null) {
            this.connectListenerList.remove(connectListener);
        }
    }

    /**
     * 新消息会流程回调
     *
     * @param messageComingListener
     */
    public void addMessageComingListener(MessageComingListener messageComingListener) {
        if (messageComingListeners != null) {
            messageComingListeners.add(messageComingListener);
        }
    }

    public void removeMessageComingListener(MessageComingListener messageComingListener) {
        if (messageComingListeners != null) {
            messageComingListeners.remove(messageComingListener);
        }
    }


    public void addP2PPushListener(P2PPushListener p2PPushListener) {
        p2PPushListeners.clear();
        p2PPushListeners.add(p2PPushListener);
    }

    public void addGroupPushListener(GroupPushListener groupPushListener) {
        groupPushListeners.clear();
        groupPushListeners.add(groupPushListener);

    }


    /**
     * 链接状态被回调
     */
    public interface ConnectListener {
        void onDisconnet(int code, String reason);
    }


    public interface MessageComingListener {
        void onComing();
    }


    public interface P2PPushListener {
        void onPushMessage(MagappChatConversation magappChatConversation, MagappMessage message);
    }

    public interface GroupPushListener {
        void onPushMessage(MagappChatConversation magappChatConversation, MagappMessage message);
    }


    public String getToken() {
        return token;
    }

    // Request parameters for logging, without the session token
    private static String paramsForLog(Map<String, Object> params) {
        if (params == null) {
            return "null";
        }
        Map<String, Object> copy = new HashMap<>(params);
        copy.remove("token");
        return copy.toString();
    }

    public void sendMessage(final MagappMessage message, final NetRetry netRetry) {
        Net net = Net.url(API.Chat.sendMsg);
        if (netRetry.time == 0) {
            final JSONObject jsonObject = message.getSendJson();
            jsonObject.put("msg_type", "msg");
            net.param("user_id", userId);
            net.param("app_key", Ioc.getApplicationContext().getString(R.string.app_code));
            net.param("token", token);
            long timeStamp = System.currentTimeMillis() / 1000;
            net.param("timestamp", timeStamp);
            net.param("sign", SafeJsonUtil.getString(jsonObject, "sign"));
            net.param("sign2", StrUtil.md5(SafeJsonUtil.getString(jsonObject, "content") + timeStamp + Ioc.getApplicationContext().getString(R.string.app_code) + MagappChatCore.getInstance().getToken() + (jsonObject.containsKey("group_id") ? "group" : "user") + userId));
            net.param("data", jsonObject);
            net.param("type", jsonObject.containsKey("group_id") ? "group" : "user");
            netRetry.params = net.getParams();
        } else {
            net.setParams(netRetry.params);
        }
        net.showToast(false);
        net.showProgress(false);
        net.postJSON(new Task<Result>() {
            @Override
            public void onError() {
                super.onError();
                netRetry.add();
                if (netRetry.stillTry()) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendMessage(message, netRetry);
                        }
                    }, netRetry.time * 5 * 1000);
                }
            }

            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    String sendId = SafeJsonUtil.getString(message.getSendJson(), "msg_id");
                    String toId = sendId.substring(0, sendId.indexOf("#"));
                    if (toId.startsWith("MAGAPPGROUP")) {
                        toId = toId.substring(11, toId.length());
                        conversationManager.createConversatinIfNotExist(toId, 2).updateMessageForReceipt(sendId, SafeJsonUtil.getString(result.getData(), "msg_id"));
                        EmptyMsgRange range = new EmptyMsgRange();
                        String timeMsgId = MessageManager.getLastMsgId(userId, toId);
                        if (!TextUtils.isEmpty(timeMsgId)) {
                            range.startTime = getTimestemp(timeMsgId);
                            range.endTime = getTimestemp(SafeJsonUtil.getString(result.getData(), "msg_id"));
                            checkGroupMsgAfterSend(toId, range);
                        }
                        MessageManager.saveLastMsgId(userId, toId, SafeJsonUtil.getString(result.getData(), "msg_id"));
                    } else {
                        conversationManager.createConversatinIfNotExist(toId, 1).updateMessageForReceipt(sendId, SafeJsonUtil.getString(result.getData(), "msg_id"));
                    }
                    message.getMessageBean().msgId = SafeJsonUtil.getString(result.getData(), "msg_id");
                    message.getMessageBean().time_stamp = getTimestemp(SafeJsonUtil.getString(result.getData(), "msg_id"));
                    MessageManager.saveMessageToDb(userId, toId, message);
                }
            }
        });

    }

    public void sendReadMessage(final JSONObject jsonObject, final NetRetry netRetry) {
        Net net = Net.url(API.Chat.sendMsg);
        if (netRetry.time == 0) {
            net.param("user_id", userId);
            net.param("app_key", Ioc.getApplicationContext().getString(R.string.app_code));
            net.param("token", token);
            long timeStamp = System.currentTimeMillis() / 1000;
            net.param("timestamp", timeStamp);
            net.param("sign", SafeJsonUtil.getString(jsonObject, "sign"));
            net.param("sign2", StrUtil.md5(SafeJsonUtil.getString(jsonObject, "content") + timeStamp + Ioc.getApplicationContext().getString(R.string.app_code) + MagappChatCore.getInstance().getToken() + (jsonObject.containsKey("group_id") ? "group" : "user") + userId));
            net.param("data", jsonObject);
            netRetry.params = net.getParams();
        } else {
            net.setParams(netRetry.params);
        }
        net.showToast(false);
        net.showProgress(false);
        net.postJSON(new Task<Result>() {
            @Override
            public void onError() {
                super.onError();
                netRetry.add();
                if (netRetry.stillTry()) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendReadMessage(jsonObject, netRetry);
                        }
                    }, netRetry.time * 5 * 1000);
                }
            }

            @Override
            public void onResult(Result result) {
                if (result.success()) {
                }
            }
        });

    }


    public void getP2pMsg() {
        delayPullMsgManager.add("p2p");
    }


    public void getP2pMsgTrue(NetRetry netRetry) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Net net = Net.url(API.Chat.unReadMsg);
        if (netRetry.time == 0) {
            net.param("user_id", userId);
            net.param("app_key", Ioc.getApplicationContext().getString(R.string.app_code));
            net.param("token", token);
            net.param("step", 50);
            netRetry.params = net.getParams();
        } else {
            net.setParams(netRetry.params);
        }
        net.showToast(false);
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onError() {
                super.onError();
                MsgLog.log("p2p-->getMsg  erro " + paramsForLog(netRetry.params));
                netRetry.add();
                if (netRetry.stillTry()) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getP2pMsgTrue(netRetry);
                        }
                    }, netRetry.time * 5 * 1000);
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            delayPullMsgManager.pulled("p2p");
                        }
                    }, 1000);

                }

            }

            @Override
            public void onResult(Result result) {
                JSONArray array = SafeJsonUtil.getJSONArray(result.jo, "msgs");
                //数组进行翻转，顺序很重要，顺序错了可能导致多加
                for (int i = array.size() - 1; i >= 0; i--) {
                    JSONObject jsonObject = SafeJsonUtil.getJSONObjectFromArray(array, i);
                    if ("user_read".equals(SafeJsonUtil.getString(jsonObject, "msg_type"))) {
                        dispatcher.onMessage(jsonObject.toString());
                    } else {
                        dispatcher.addMessage(SafeJsonUtil.getString(jsonObject, "from_user_id"), jsonObject);
                    }
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        delayPullMsgManager.pulled("p2p");
                    }
                }, 1000);


            }
        });
    }

    public void getGroupMsgCount(NetRetry netRetry) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Net net = Net.url(API.Chat.groupMsgCount);
        if (netRetry.time == 0) {
            net.param("user_id", userId);
            net.param("app_key", Ioc.getApplicationContext().getString(R.string.app_code));
            net.param("token", token);
            netRetry.params = net.getParams();
        } else {
            net.setParams(netRetry.params);
        }
        net.showToast(false);
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onError() {
                super.onError();
                netRetry.add();
                if (netRetry.stillTry()) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getGroupMsgCount(netRetry);
                        }
                    }, netRetry.time * 5 * 1000);
                }
            }

            @Override
            public void onResult(Result result) {
                JSONArray array = SafeJsonUtil.parseJSONArray(result.plain());
                for (int i = 0; i < array.size(); i++) {
                    JSONObject jsonObject = SafeJsonUtil.getJSONObjectFromArray(array, i);
                    if (SafeJsonUtil.getInteger(jsonObject, "count") > 0) {
                        groupMsg(SafeJsonUtil.getString(jsonObject, "group_id"), SafeJsonUtil.parseJSONObject(SafeJsonUtil.getString(jsonObject, "msg")));
                    }
                }
            }
        });

    }

    public void groupMsg(final String groupid, final JSONObject msg) {
        delayPullMsgManager.add(groupid);
    }

    public void groupMsgTrue(final String groupid, NetRetry netRetry) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Net net = Net.url(API.Chat.groupMsg);
        if (netRetry.time == 0) {
            net.param("user_id", userId);
            net.param("app_key", Ioc.getApplicationContext().getString(R.string.app_code));
            net.param("token", token);
            net.param("step", 100);
            try {
                String timeMsgId = MessageManager.getLastMsgId(userId, groupid);
                if (!TextUtils.isEmpty(timeMsgId)) {
                    net.param("start", getTimestemp(timeMsgId));
                }
            } catch (Exception e) {

            }
            net.param("group_id", groupid);
            netRetry.params = net.getParams();
        } else {
            net.setParams(netRetry.params);
        }
        net.showToast(false);
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onError() {
                super.onError();
                MsgLog.log("group-->getMsg  erro " + paramsForLog(netRetry.params));
                netRetry.add();
                if (netRetry.stillTry()) {

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            groupMsgTrue(groupid, netRetry);
                        }
                    }, netRetry.time * 5 * 1000);
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            delayPullMsgManager.pulled(groupid);
                        }
                    }, 1000);
                }

            }

            @Override
            public void onResult(Result result) {
                JSONArray array = SafeJsonUtil.getJSONArray(result.jo, "msgs");
                LogUtil.i("chatlog", array.toJSONString());

                if (array.size() == 0) {
                    MsgLog.log("group-->getMsg  success  but size =0" + paramsForLog(netRetry.params));
                }

                for (int i = array.size() - 1; i >= 0; i--) {
                    JSONObject jsonObject = SafeJsonUtil.getJSONObjectFromArray(array, i);
                    if (!SafeJsonUtil.getString(jsonObject, "from_user_id").equals(userId)) {
                        dispatcher.addMessage(SafeJsonUtil.getString(jsonObject, "group_id"), jsonObject);
                    }
                    if (i == array.size() - 1 && SafeJsonUtil.getBoolean(result.jo, "more")) {
                        //群消息是否在翻页，如果是在翻页，将群消息还有第一条消息与最后一条消息存储
                        EmptyMsgRange range = new EmptyMsgRange();

                        range.startTime = getTimestemp(MessageManager.getLastMsgId(userId, groupid));
                        range.endTime = getTimestemp(SafeJsonUtil.getString(jsonObject, "msg_id"));
                        MessageManager.saveEmptyMsgRange(userId, SafeJsonUtil.getString(jsonObject, "group_id"), range);
                    }

                    if (i == 0) {
                        //          确认最后一次的消息的id，用来确定替补消息的起始位置
                        MessageManager.saveLastMsgId(userId, SafeJsonUtil.getString(jsonObject, "group_id"), SafeJsonUtil.getString(jsonObject, "msg_id"));
                    }
                }


                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        delayPullMsgManager.pulled(groupid);
                    }
                }, 1000);

            }
        });
    }


    public void groupEmptyMsgRange(final String groupid, final EmptyMsgRange emptyMsgRange, final MagappChatConversation.OnLoadNetMessageListener listener, final NetRetry netRetry) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Net net = Net.url(API.Chat.groupMsg);
        if (netRetry.time == 0) {
            net.param("user_id", userId);
            net.param("app_key", Ioc.getApplicationContext().getString(R.string.app_code));
            net.param("token", token);
            net.param("step", 50);
            net.param("start", emptyMsgRange.startTime);
            net.param("end", emptyMsgRange.endTime);
            net.param("group_id", groupid);
            netRetry.params = net.getParams();
        } else {
            net.setParams(netRetry.params);
        }
        net.showToast(false);
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onError() {
                super.onError();
                netRetry.add();
                if (netRetry.stillTry()) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            groupEmptyMsgRange(groupid, emptyMsgRange, listener, netRetry);
                        }
                    }, 5000);
                } else {
                    if (listener != null) {
                        listener.onSucess();
                    }
                }
            }

            @Override
            public void onResult(Result result) {
                JSONArray array = SafeJsonUtil.getJSONArray(result.jo, "msgs");
                for (int i = array.size() - 1; i >= 0; i--) {
                    JSONObject jsonObject = SafeJsonUtil.getJSONObjectFromArray(array, i);
                    dispatcher.addMessage2Db(SafeJsonUtil.getString(jsonObject, "group_id"), jsonObject);
                }


                if (SafeJsonUtil.getBoolean(result.jo, "more")) {
                    if (array.size() > 0) {
                        JSONObject jsonObject = SafeJsonUtil.getJSONObjectFromArray(array, array.size() - 1);
                        emptyMsgRange.endTime = getTimestemp(SafeJsonUtil.getString(jsonObject, "msg_id"));
                        MessageManager.saveEmptyMsgRange(userId, SafeJsonUtil.getString(jsonObject, "group_id"), emptyMsgRange);
                    }
                } else {
                    MessageManager.deleteEmptyMsgRange(userId, groupid, emptyMsgRange);
                }
                if (listener != null) {
                    listener.onSucess();
                }

            }
        });
    }


    public void checkGroupMsgAfterSend(final String groupId, EmptyMsgRange range) {
        Net net = Net.url(API.Chat.groupMsg);
        net.param("user_id", userId);
        net.param("app_key", Ioc.getApplicationContext().getString(R.string.app_code));
        net.param("token", token);
        net.param("step", 50);
        net.param("start", range.startTime);
        net.param("end", range.endTime);
        net.param("group_id", groupId);
        net.showProgress(false);
        net.showToast(false);
        net.get(new Task<Result>() {
            @Override
            public void onError() {
                super.onError();

            }

            @Override
            public void onResult(Result result) {
                JSONArray array = SafeJsonUtil.getJSONArray(result.jo, "msgs");
                for (int i = array.size() - 1; i >= 0; i--) {
                    JSONObject jsonObject = SafeJsonUtil.getJSONObjectFromArray(array, i);
                    if (!SafeJsonUtil.getString(jsonObject, "from_user_id").equals(userId)) {
                        dispatcher.addMessage(SafeJsonUtil.getString(jsonObject, "group_id"), jsonObject);
                    }
                }
            }
        });
    }


    public static String getTimestemp(String msg_id) {
        try {
            return msg_id.substring(msg_id.length() - 13, msg_id.length());
        } catch (Exception e) {
            return System.currentTimeMillis() + "";
        }
    }

    /**
     * 自己的消息漫游
     */
    public void msgHistory() {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Net net = Net.url(API.Chat.msgHistory);
        net.param("user_id", userId);
        net.param("app_key", Ioc.getApplicationContext().getString(R.string.app_code));
        net.param("token", token);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {

            }
        });
    }


    public boolean isEmptyConversationUserId() {
        return TextUtils.isEmpty(conversationManager.userId);
    }

    public void recoverChatMsg(final String from_user_id, final String pre_month) {
        SharedPreferencesUtil sharedPreferencesUtil = Ioc.get(SharedPreferencesUtil.class);
        String month = sharedPreferencesUtil.getChatRecoverTime(Ioc.get(UserPreference.class).userId + from_user_id);
        sharedPreferencesUtil.setConversationMsgReadTime(userId + MagappChatCore.user_prefix + from_user_id, System.currentTimeMillis());
        Net net = Net.url(API.Chat.chatRecod);
        net.param("send_user_id", from_user_id);
        net.param("month", month);
        net.get(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            for (int i = 0; i < result.getList().size(); i++) {
                                JSONObject jsonObject = SafeJsonUtil.getJSONObjectFromArray(result.getList(), i);
                                dispatcher.addMessage2Db(MagappChatCore.user_prefix + from_user_id, jsonObject);
                            }
                            sharedPreferencesUtil.setChatRecoverTime(Ioc.get(UserPreference.class).userId + from_user_id, SafeJsonUtil.getString(result.json(), "month"));
                        }

                    }
                }
        );

    }

    public static class NetRetry {
        int time;
        Map<String, Object> params;

        public boolean stillTry() {
            return time < 4;
        }

        public void add() {
            time++;
        }

        public Map<String, Object> getParams() {
            return params;
        }

        public void setParams(Map<String, Object> params) {
            this.params = params;
        }
    }
}
