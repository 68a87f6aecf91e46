package net.duohuo.magapp.chat.conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.chat.MagappChatAccount;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.bean.EmptyMsgRange;
import net.duohuo.magapp.chat.bean.Message;
import net.duohuo.magapp.chat.conversation.bean.Conversation;
import net.duohuo.magapp.chat.database.DbUtil;
import net.duohuo.magapp.chat.message.MessageCreater;
import net.duohuo.magapp.chat.message.MessageManager;
import net.duohuo.magapp.chat.message.model.MagRevokeMessage;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videorecord.util.SharedPreferencesUtil;

/**
 * 聊天会话类
 */
public abstract class MagappChatConversation {


    List<OnNewMessageListener> onNewMessageListeners = new ArrayList<>();//接到新消息监听,用于声音提醒
    List<MagappMessage> messageList = new ArrayList<>();//消息列表
    MessageCreater messageCreater;//消息生成器
    /**
     * Static, so one timer thread is shared by every conversation.
     */
    static Timer timer = new Timer();//用于检测消息是否发送成功
    String myUserid;
    Conversation mConversation;
    OnMessageListener onMessageListener;//UI消息变更监听
    List<EmptyMsgRange> emptyMsgRanges;//空消息段
    MagappMessage lastMessage;//最新消息(用于显示在会话列表)
    private String preferencesKey_draft;
    String draftText;//草稿
    private String preferencesKey_timeStamp;
    long draftTimeStamp = 0;//草稿时间戳

    public String getDraftText() {
        return draftText;
    }

    public void setDraftText(String text){
        if(text ==null){
            text = "";
        }
        draftText = text;
        CacheUtils.putString(Ioc.getApplication(),preferencesKey_draft,draftText);
    }
    public Long getDraftTimeStamp(){
        return draftTimeStamp;
    }
    public void setDraftTimeStamp(long timeStamp){
        draftTimeStamp = timeStamp;
        CacheUtils.putLong(Ioc.getApplication(),preferencesKey_timeStamp,draftTimeStamp);
    }

    public MagappChatConversation(String myUserid, Conversation conversation){
        this.myUserid = myUserid;
        this.mConversation = conversation;
        this.messageCreater = new MessageCreater(myUserid,conversation.conversationId,conversation.conversationType);
        getLastMessageFromDb();
        loadEmptyMsgRanges();
        // Keys include both user id and conversation id, so drafts stay apart across accounts
        // logged in on one device.
        preferencesKey_draft = "Conversation"+myUserid+"-"+conversation.conversationId+"-draft";
        preferencesKey_timeStamp = "Conversation"+myUserid+"-"+conversation.conversationId+"-timeStamp";
        draftText = CacheUtils.getString(Ioc.getApplication(),preferencesKey_draft);
        draftTimeStamp = CacheUtils.getLong(Ioc.getApplication(),preferencesKey_timeStamp);

    }
    public abstract void sendMedia(MagappMessage magappMessage);

    public abstract void sendMessage(MagappMessage magappMessage,OnSendCallback onSendCallback);
    public String getMyUserid(){
        return this.myUserid;
    }
    public MessageCreater getMessageCreater(){
        return this.messageCreater;
    }

    public void setConversation(Conversation conversation){
        this.mConversation = conversation;
    }

    public Conversation getConversation(){
        return this.mConversation;
    }

    public int getConversationType(){
        return mConversation.conversationType;
    }

    public void clearMessage(MagappMessage message) {
        messageList.remove(message);
        // Deletes every row of this conversation's message table, not only the given message,
        // while memory drops just that one.
        DbUtil.getInstance().getDb().deleteAll(DbUtil.getTableNameSuffix(MagappChatCore.getInstance().getUserid(), mConversation.conversationId), Message.class);
        if (message==lastMessage) {
            getLastMessageFromDb();
            notifyConversationManager();
        }
    }

    public void deleteMessage(MagappMessage message){
        messageList.remove(message);
        DbUtil.getInstance().getDb().delete(DbUtil.getTableNameSuffix(MagappChatCore.getInstance().getUserid(), mConversation.conversationId), message.getMessageBean());
        if(message==lastMessage){
            getLastMessageFromDb();
            notifyConversationManager();
        }
    }

    public int getUnReadNum(){
        return this.getConversation().unreadCount;
    }
    public  void remarkAllRead(){
        this.getConversation().unreadCount=0;
        //更新会话
        DbUtil.getInstance().getDb().save(DbUtil.getTableNameSuffix(myUserid), getConversation());
        //通知更新
        notifyConversationManager();
    }
    protected void onSend(MagappMessage message) {
        MagappChatCore.getInstance().send(message);
    }

    public boolean isTop(){

        // isTop stores the pin time; any value above 100 counts as pinned, 0 or small flags do
        // not.
        return this.getConversation().isTop>100;//时间戳>100
    }

    public boolean isNotice(){

        return this.getConversation().isNotice>0;
    }
    public Long getTop(){
        return this.getConversation().isTop;
    }

    public void addMessage(MagappMessage message){
        //更新列表
        messageList.add(message);
        //更新最新一条消息
        lastMessage = message;
        // Unread counts only others' unread messages and stops at 100, for example staying 100
        // after a 101st message.
        if(!message.isRead()&&!myUserid.equals(message.getFromUserId())&&getConversation().unreadCount<100){//未读数上限为100
            getConversation().unreadCount++;
            //更新会话
            DbUtil.getInstance().getDb().save(DbUtil.getTableNameSuffix(myUserid), getConversation());
        }

        //更新会话时间(用于会话排序)
        mConversation.time_stamp =System.currentTimeMillis();
        DbUtil.getInstance().getDb().save(DbUtil.getTableNameSuffix(myUserid), mConversation);
        //保存消息到数据库
        MessageManager.saveMessageToDb(myUserid,mConversation.conversationId,message);
        //通知更新会话列表
        notifyConversationManager();
        // Only messages from others trigger sound listeners.
        if(!myUserid.equals(message.getFromUserId())) {
            for (int i = 0; i < onNewMessageListeners.size(); i++) {
                //通知接到新消息(用于声音提醒,只有别人发的才播放声音)
                onNewMessageListeners.get(i).onComing(message);
            }
        }
        if(onMessageListener!=null){
            //通知消息页面消息变更
            onMessageListener.onMessageChange();
        }
    }

    public void addMessage2Db(MagappMessage message){
        //保存消息到数据库
        MessageManager.saveMessageToDb(myUserid,mConversation.conversationId,message);

    }

    public void upMessage2Db(MagappMessage message){
        //保存消息到数据库
        MessageManager.updateMessageToDb(myUserid,mConversation.conversationId,message);

    }

    public void clearAllMessage(){
        MessageManager.clearAllMessage(myUserid,mConversation.conversationId);
        messageList.clear();

        if(onMessageListener!=null){
            onMessageListener.onMessageChange();
        }
        lastMessage=null;
        notifyConversationManager();
        // substring assumes conversationId starts with user_prefix; a shorter id throws
        // StringIndexOutOfBoundsException.
        new SharedPreferencesUtil().setChatRecoverTime(Ioc.get(UserPreference.class).userId+mConversation.conversationId.substring(MagappChatCore.user_prefix.length()), "");
    }

    /**
     * Matches the temporary local id of a message still sending (a sent one's server id may equal a
     * later local id), then swaps in the server id, which revoke later looks up, in memory and in
     * its stored row.
     */
    public void updateMessageForReceipt(String oldMsgId,String msgId) {
        //收到server返回的消息id信息.更新内存和数据库
        for(int i = 0;i<messageList.size();i++){
            if(messageList.get(i).getMsgId().equals(oldMsgId)&&messageList.get(i).getMsgState()==Message.SENDING){
                messageList.get(i).setMsgState(Message.SEND_SUCCESS);//更改发送状态
                messageList.get(i).setMsgId(msgId);//更改msgid后续撤回需要用
                MessageManager.updateMessageToDb(myUserid,mConversation.conversationId,messageList.get(i));
                if(onMessageListener!=null) onMessageListener.onMessageChange();
                return;
            }
        }
    }


    /**
     * Looks in memory first; if not loaded, reads the db copy and updates it with no list to
     * change.
     */
    public void revokeMessageBySever(MagRevokeMessage magRevokeMessage){
        for(int i = 0;i<messageList.size();i++){
            MagappMessage inListMessage =  messageList.get(i);
            if(magRevokeMessage.getRevokeId().equals(inListMessage.getMsgId())){//内存列表中找消息
                MessageManager.reCallMessage(myUserid,mConversation.conversationId,inListMessage,messageList);
                // After revoking the newest message, lastMessage becomes the list tail; an empty
                // list here would throw.
                if(lastMessage!=null&&magRevokeMessage.getRevokeId().equals(lastMessage.getMsgId())){
                    lastMessage = messageList.get(messageList.size()-1);
                }
                messageChange();
                return;
            }
        }
        //消息表中找消息
        MagappMessage dbMessage = MessageManager.loadMessageByMsgId(myUserid,mConversation.conversationId,magRevokeMessage.getRevokeId());
        if(dbMessage!=null){
            MessageManager.reCallMessage(myUserid,mConversation.conversationId,dbMessage,null);
        }
    }

    /**
     * The revoke receipt is sent without waiting; local state changes even if sending fails.
     */
    public void reCallMessage(MagappMessage message) {
        //发送撤回回执
        sendMessage(getMessageCreater().creatRevokeMessage(message), new OnSendCallback() {
            @Override
            public void onSucess() {
            }
            @Override
            public void onFail() {
            }
        });
        //本地更新消息
        MessageManager.reCallMessage(myUserid,mConversation.conversationId,message,messageList);

        if(lastMessage!=null&&message.getMsgId().equals(lastMessage.getMsgId())){
            lastMessage = messageList.get(messageList.size()-1);
        }
        messageChange();

    }

    public void messageChange(){
        if(onMessageListener!=null){
            onMessageListener.onMessageChange();
        }
    }

    public List<MagappMessage> getMessageList(){
        return this.messageList;
    }
    /**
     * After 60000 ms a message still SENDING is marked SEND_FAIL; a receipt arriving first leaves
     * it untouched.
     */
    public void addMessageToTimer(final MagappMessage message){
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if(message.getMsgState()==Message.SENDING){
                   message.setMsgState(Message.SEND_FAIL);
                    MessageManager.saveMessageToDb(myUserid,mConversation.conversationId,message);
                    messageChange();
                }
            }
        }, 60000);
    }

    /**
     * Pages backwards from the oldest loaded message; with an empty list beforeTime is "" and
     * loading starts from the newest.
     */
    public  void loadMoreMessage(int step, OnloadMoreMessageListener onloadMoreMessageListener) {
        String beforeTime = "";
        if(messageList.size()>0){
            beforeTime = messageList.get(0).getMessageBean().time_stamp;
        }
        final EmptyMsgRange firstEmptyMsgRange = MessageManager.loadFirstEmptyMsgRange(myUserid,this.getConversation().conversationId,"");
        // If the oldest loaded message is at or before the end of a known gap, the gap is fetched
        // from the server first, then this method runs again.
        if(messageList.size()>0&&messageList.get(0)!=null&&firstEmptyMsgRange!=null&&messageList.get(0).getMessageBean().getTimeStamp()<=firstEmptyMsgRange.getEndTime()){
            MagappChatCore.getInstance().groupEmptyMsgRange(this.getConversation().conversationId, firstEmptyMsgRange, new OnLoadNetMessageListener() {
                @Override
                public void onSucess() {
                    //拉取服务器消息成功需要再加载
                    loadMoreMessage(step,onloadMoreMessageListener);
                }
            }, new MagappChatAccount.NetRetry());
            return;
        }
        List<MagappMessage> newMessageList = MessageManager.loadMoreMessage(myUserid, this.getConversation().conversationId, beforeTime, step);
        if(firstEmptyMsgRange!=null){
            // Prepends from newest to oldest and stops at the first message at or before the gap
            // end, so nothing older than the gap is shown until it is filled.
            for(int i = newMessageList.size()-1;i>=0;i--){
                messageList.add(0,newMessageList.get(i));
                if(newMessageList.get(i).getMessageBean().getTimeStamp()<=firstEmptyMsgRange.getEndTime()){
                    break;
                }
            }
        }else {
            messageList.addAll(0, newMessageList);
        }
        if(onMessageListener!=null){
            onMessageListener.onMessageChange();
        }
        if(onloadMoreMessageListener!=null){
            // Reports the db page size, which can exceed the number actually added when the gap
            // cut it short.
            onloadMoreMessageListener.onLoadSuccess(newMessageList.size());
        }
    }
    public void loadMessage(int step, OnloadMoreMessageListener moreMessageListener) {
        // Clears first so loadMoreMessage starts from the newest message.
        messageList.clear();
        loadMoreMessage(step,moreMessageListener);
    }

    private void getLastMessageFromDb(){
        // An empty beforeTime with step 1 yields the newest message; an empty table leaves
        // lastMessage unchanged.
        List<MagappMessage> newMessageList = MessageManager.loadMoreMessage(myUserid, this.getConversation().conversationId, "", 1);
        if(newMessageList.size()>0){
           lastMessage = newMessageList.get(0);
        }
    }
    private void loadEmptyMsgRanges(){
       emptyMsgRanges =  MessageManager.loadEmptyMsgRanges(myUserid, this.getConversation().conversationId);

    }
    public MagappMessage getLastMessage(){
        return lastMessage;
    }
    private void notifyConversationManager(){
        MagappChatCore.getInstance().getConversationService().conversationStateChangeNotify(this);
    }
    public interface OnMessageListener{
        void onMessageChange();
    }
    public interface OnSendCallback{
        void onSucess();
        void onFail();
    }
    public interface OnNewMessageListener{
        void onComing(MagappMessage message);
    }
    public interface OnloadMoreMessageListener{
        void onLoadSuccess(int size);
    }

    public interface OnLoadNetMessageListener{
        void onSucess();
    }

    public void setOnMessageListener(OnMessageListener listener){
        this.onMessageListener=listener;
    }
    public void addOnNewMessageListener(OnNewMessageListener listener){
        this.onNewMessageListeners.add(listener);
    }
    public void removeOnNewMessageListener(OnNewMessageListener listener){
        this.onNewMessageListeners.remove(listener);
    }
    public void clearOnMessageListener(){
        this.onMessageListener=null;
    }
}
