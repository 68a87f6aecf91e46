/*
 * Renders a chat conversation's message list in a RecyclerView, picking one of many row layouts
 * for each message and filling it on bind. getItemViewType maps system messages by their message
 * type and all other messages by their body type; onCreateViewHolder inflates the matching layout
 * into a ButterKnife-bound holder, and onBindViewHolder fills it. Most rows have a "me" side and
 * an "other" side, chosen by comparing the sender id with the prefixed current user id. Sender
 * names, avatars and head pendants come from the contact manager, which fetches missing contacts
 * and then refreshes the whole list. Taps go to the shared ChatViewOnItemClickManager, the resend
 * listener, the recall long-click listener or the head long-press listener, and the last three
 * must be set before rows are bound.
 */
package net.duohuo.magappx.openimui.adaptre;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatAccount;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.contact.ContactManager;
import net.duohuo.magapp.chat.contact.bean.Contact;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.message.model.MagAudioMessage;
import net.duohuo.magapp.chat.message.model.MagFlashPicMessage;
import net.duohuo.magapp.chat.message.model.MagGiftMessage;
import net.duohuo.magapp.chat.message.model.MagImageMessage;
import net.duohuo.magapp.chat.message.model.MagSystemMessage;
import net.duohuo.magapp.chat.message.model.MagVideoMessage;
import net.duohuo.magapp.chat.message.model.MagWelcomeMessage;
import net.duohuo.magapp.chat.message.model.MagappCardMessage;
import net.duohuo.magapp.chat.message.model.MagappLocationMessage;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magapp.chat.message.model.MagappRedPacketMessage;
import net.duohuo.magapp.chat.message.model.MagappShareMessage;
import net.duohuo.magapp.chat.message.model.MagappTextMessage;
import net.duohuo.magapp.chat.message.model.MeetMessage;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.DimenUtils;
import net.duohuo.magappx.chat.util.FrescoUtils;
import net.duohuo.magappx.chat.util.TimeStampUtil;
import net.duohuo.magappx.common.base.IconImageGet;
import net.duohuo.magappx.common.comp.share.ReportComp;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.openimui.chat.ChatView;
import net.duohuo.magappx.video.videorecord.util.SharedPreferencesUtil;

public class ChatMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row view types produced by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder. TYPE_RESEND is not a row type: it is the action code passed to
     * OnItemClickListener when a message's state icon is tapped.
     */
    public static final int TYPE_MSG = 0;
    public static final int TYPE_PIC = 1;
    public static final int TYPE_AUDIO = 2;
    public static final int TYPE_LOCATION = 3;
    public static final int TYPE_RESEND = 4;//发送失败 重试
    public static final int TYPE_NOTICE = 5;
    public static final int TYPE_ANNOUNCEMENT = 6;
    public static final int TYPE_REDPACKET =7;//红包消息
    public static final int TYPE_REDPACKET_NOTICE =8;//红包消息通知
    public static final int TYPE_AVATAR_OTHER_CLICK = 9;
    public static final int TYPE_TICKET = 10;//票据消息
    public static final int TYPE_BLACK_NOTICE = 11;//拉黑消息通知
    public static final int TYPE_AUDIO_ME = 12;
    public static final int TYPE_AUDIO_OTHER = 13;
    public static final int TYPE_AVATAR_ME_CLICK = 14;
    public static final int Type_black = 15;
    public static final int Type_WELCOME = 16;
    public static final int Type_SHARE= 17;
    public static final int TYPE_VIDEO= 18;
    public static final int TYPE_GIFT= 19;
    public static final int TYPE_MEET = 20;
    public static final int TYPE_MEET_TIP = 21;
    public static final int TYPE_FLASH_PIC = 22;
    public static final int TYPE_TICKET_TIPS = 13;

    /**
     * Returned for any message whose message type or body type has no mapping. Such rows get an
     * EmptyHolder, and onBindViewHolder returns before touching them.
     */
    public static final int Type_unknown = -99;





    /**
     * Held by reference, not copied: getMessageList hands back this same list, so a caller that
     * adds or removes messages must notify the adapter itself.
     */
    private List<MagappMessage> mList;
    /**
     * The hosting ChatView, used as the Context for inflating rows, reading resources, showing
     * dialogs and action sheets, and starting the dial activity.
     */
    private ChatView context;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Long-click listener attached only to the current user's own bubbles. It stays null until
     * setItemLongClickDeleteListener is called, and while it is null each bind sets a null
     * long-click listener.
     */
    private View.OnLongClickListener mRecallClick;
    /**
     * Written only by getTitleSpannable; each call replaces the previous value.
     */
    private SpannableString contentSpannable;
    /**
     * Placed after the signed-in user id to form the key for this conversation's stored read time,
     * which is used only when read receipts are enabled.
     */
    private String chatId;
    /**
     * Set through setHeadLongClickListener. It is used only in group rows, for a long press on
     * another sender's avatar.
     */
    private HeadLongClickListener headLongClickListener;
    /**
     * Turns on group behaviour: sender names and avatar long-press appear only in groups, while
     * read receipts and the keyword safety reminder appear only outside groups.
     */
    boolean isGroup;
    /**
     * Reloaded from Ioc at the start of every bind, so the own avatar and name always reflect the
     * current user preference.
     */
    UserPreference preference;
    /**
     * Owns the shared tap listeners for heads, images, voice, location, cards, red packets, gifts,
     * videos, flash pictures and tips. Every row reuses these same instances, so the position tag
     * on each view is what separates one message from another.
     */
    ChatViewOnItemClickManager clickManager;


    /**
     * Stores the list and chat settings and builds the click manager with a reference back to this
     * adapter and to the conversation. No rows are prepared until RecyclerView asks for them.
     */
    public ChatMsgAdapter(ChatView context, List<MagappMessage> list, String chatId, boolean isGroup, MagappChatConversation magappChatConversation) {
        this.context = context;
        mList = list;
        this.chatId = chatId;
        this.isGroup=isGroup;
        clickManager = new ChatViewOnItemClickManager(context, this,magappChatConversation);
    }

    /**
     * Only the click manager receives the new group flag and chat id. This adapter's own isGroup
     * and chatId, which control name display, read receipts and the read-time key, keep the values
     * given to the constructor.
     */
    public void setGroupInfor( boolean isGroup, String chatId) {
        clickManager.setGroupInfor(isGroup,chatId);

    }

    /**
     * Returns the live backing list that the adapter reads positions from, not a snapshot.
     */
    public List<MagappMessage> getMessageList() {
        return mList;
    }


    /**
     * Inflates the layout for a row type and wraps it in its holder. Holders do their ButterKnife
     * binding, and any fixed sizing, once here, so onBindViewHolder only sets content and
     * visibility.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(context);
        // TYPE_NOTICE, TYPE_BLACK_NOTICE, TYPE_TICKET_TIPS, Type_black and TYPE_MEET_TIP all share
        // the red-packet notice layout with NoticeHolder. TYPE_REDPACKET_NOTICE uses the same
        // layout with its own holder, and welcome messages reuse the text row. Announcements and
        // every unmapped type, Type_unknown included, fall to an EmptyHolder whose views are never
        // bound.
        switch (viewType) {
            case TYPE_MSG:
                // attachToRoot is false because RecyclerView attaches the row itself; the parent
                // is passed only so the root's layout params are resolved against it.
                view = inflater.inflate(R.layout.item_chat_msg, parent, false);
                holder = new MsgHolder(view);
                break;
            case TYPE_PIC:
                view = inflater.inflate(R.layout.item_chat_pic, parent, false);
                holder = new PicHolder(view);
                break;
            case TYPE_AUDIO:
                view = inflater.inflate(R.layout.item_chat_audio, parent, false);
                holder = new AudioHolder(view);
                break;
            case TYPE_LOCATION:
                view = inflater.inflate(R.layout.item_chat_location, parent, false);
                holder = new LocationHolder(view);
                break;
            case TYPE_NOTICE:
            case TYPE_BLACK_NOTICE:
            case TYPE_TICKET_TIPS:
            case Type_black:
            case TYPE_MEET_TIP:
                view = inflater.inflate(R.layout.item_chat_red_packet_notice, parent, false);
                holder = new NoticeHolder(view);
                break;
            case TYPE_REDPACKET_NOTICE:
                view = inflater.inflate(R.layout.item_chat_red_packet_notice, parent, false);
                holder = new RedPacketNoticeHolder(view);
                break;
            case TYPE_ANNOUNCEMENT:
                view = inflater.inflate(R.layout.item_chat_announcement, parent, false);
                holder = new EmptyHolder(view);
                break;
            case TYPE_REDPACKET:
                view = inflater.inflate(R.layout.item_chat_redpacket, parent, false);
                holder = new RedPacketHolder(view);
                break;
            case Type_WELCOME:
                view = inflater.inflate(R.layout.item_chat_msg, parent, false);
                holder = new MsgHolder(view);
                break;
            case TYPE_TICKET:
                view = inflater.inflate(R.layout.item_chat_ticket, parent, false);
                holder = new TicketHolder(view);
                break;
            case Type_SHARE:
                view = inflater.inflate(R.layout.item_chat_share, parent, false);
                holder = new ShareHolder(view);
                break;
            case TYPE_VIDEO:
                view = inflater.inflate(R.layout.item_chat_video, parent, false);
                holder =new VideoHolder(view);
                break;
            case TYPE_GIFT:
                view = inflater.inflate(R.layout.item_chat_gift, parent, false);
                holder =new GiftHolder(view);
                break;
            case TYPE_MEET:
                view = inflater.inflate(R.layout.item_chat_meet_pic, parent, false);
                holder =new MeetHolder(view);
                break;
            case TYPE_FLASH_PIC:
               view = inflater.inflate(R.layout.item_chat_flashpic,parent,false);
               holder = new FlashPicHolder(view);
               break;
            default:
                view = inflater.inflate(R.layout.item_chat_announcement, parent, false);
                holder = new EmptyHolder(view);
                break;
        }
        return holder;
    }

    /**
     * Binds one row in three phases. It first resolves the sender's display data from contacts,
     * then works out the read-receipt and timeout state common to all types, and finally fills the
     * type-specific holder and attaches listeners. Each branch sets both the shown and the hidden
     * views explicitly, because a holder is reused for other messages of the same type.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int i) {
        // Unknown rows carry an EmptyHolder with nothing to fill, so no contact lookup or state
        // change happens for them.
        if(Type_unknown==getItemViewType(i)){
            return ;
        }
        // These empty defaults survive whenever a lookup fails. Avatar loads then fall back to
        // R.drawable.default_user, and the name label shows nothing.
        String otherHead = "";
        // Read again on every bind so the own avatar, own name and own id come from the current
        // preference.
        preference = Ioc.get(UserPreference.class);
        String otherName = "";
        // The message at this position. It is the same object as magappMessage below, so a state
        // change made through one is seen through the other.
        MagappMessage message =mList.get(i);
        // The own id is built in the same prefixed form as message sender ids, so a plain equals
        // decides which side a message is drawn on.
        final String userId = MagappChatAccount.user_prefix+preference.getUserId();
        String headPendantMe = "";
        String headPendantOther = "";
        try {
            // If the current user's own contact is absent, the own pendant keeps its empty
            // default and the sender lookup still runs for this bind.
            Contact contact = MagappChatCore.getInstance().getContactManager().getContact(MagappChatAccount.user_prefix+preference.getUserId(), 1);
            headPendantMe= contact != null ? contact.headPendant : headPendantMe;
            // The sender's contact is looked up only for messages not sent by the current user;
            // own rows use the preference head and the own pendant.
            if (getItemViewType(i) != TYPE_AUDIO_OTHER && !userId.equals(message.getFromUserId())) {
                contact = MagappChatCore.getInstance().getContactManager().getContact(message.getFromUserId(), 1);
                // A cached contact is used only while it has not expired. Otherwise the row is
                // drawn now with an empty name and head, and fetchContact fills them in later.
                if(contact!=null&&!contact.isExpire()){
                    otherName = contact.showName;
                    otherHead = contact.head;
                    headPendantOther = contact.headPendant;
                }else{
                    // On success the whole list is refreshed with notifyDataSetChanged, so this
                    // row binds again and can pick up the fetched contact. On failure nothing
                    // happens, and the row keeps its blank name and default avatar.
                    MagappChatCore.getInstance().getContactManager().fetchContact(message.getFromUserId(), 1, new ContactManager.FetchContactCallback() {
                        @Override
                        public void onSuccess() {
                            notifyDataSetChanged();
                        }
                        @Override
                        public void onFailure() {

                        }
                    });
                }
            }

        } catch (Exception e) {

        }
        // The conversation's read time is fetched only when the site config enables read status
        // with the value "1"; otherwise it stays 0 and is never compared.
        long timestamp=0;
        boolean showReadState = "1".equals(Ioc.get(SiteConfig.class).im_msg_read_status_io);
        if(showReadState) {
            // Key example: a user id of U and a chatId of C give the key UC. There is no
            // separator, so the key depends on the exact forms the chat core and the caller use.
            timestamp=Ioc.get(SharedPreferencesUtil.class).getConversationMsgReadTime(MagappChatCore.getInstance().getUserid() + chatId);

        }
        // The timeout check below changes this message object in place, so the new state persists
        // in the shared list after the bind.
        MagappMessage magappMessage=mList.get(i);
        // A message still in state 0 that is more than five minutes old (1000*60*5 = 300000 ms) is
        // switched to -1, which the branches below show as the resend icon. For example, a message
        // stamped 12:00:00 that is still 0 at a bind at 12:05:01 becomes -1. A message bound at
        // 12:04:59 keeps state 0.
        if(magappMessage.getMsgState()==0&&(magappMessage.getMessageBean().getTimeStamp()<(System.currentTimeMillis()-1000*60*5))){
            magappMessage.setMsgState(-1);

        }
        switch (getItemViewType(i)) {
            case TYPE_MSG:
                final MsgHolder msgHolder = (MsgHolder) holder;
                // The reminder is hidden first because a recycled text row may still show it from
                // an earlier incoming one-to-one message.
                msgHolder.safeRemindV.setVisibility(View.GONE);
                MagappTextMessage msg= (MagappTextMessage)mList.get(i);
                showTime(msg, msgHolder.chatTimeTv, i,msgHolder.chatTime);
                if(userId.equals(msg.getFromUserId())){ //自己发的
                    hideView(msgHolder.chatMsgOtherLl);
                    showView(msgHolder.chatMsgMeLl);
                    // Face codes become inline images first, and link spans are added over that
                    // result. Linkify runs after setText because it works on the text already in
                    // the view.
                    CharSequence charSequence = TextFaceUtil.chatParseFaceLink(msg.getText());
                    msgHolder.chatAvatarMe.loadView(preference.getHead(),R.drawable.default_user,true);
                    FrescoUtils.loadGif(msgHolder.headPendantMe,headPendantMe);
                    msgHolder.chatTvMe.setText(charSequence);
                    TextFaceUtil.addLinks(msgHolder.chatTvMe);
                    // The pattern matches a run of letters, then ://, then everything up to the
                    // next whitespace. The app's own scheme from R.string.app_code is passed as
                    // the scheme Linkify uses when it builds each link's URL.
                    String linkScheme=context.getResources().getString(R.string.app_code)+"://";
                    Pattern pattern = Pattern.compile("[a-zA-z]+://[^\\s]*");
                    Linkify.addLinks(msgHolder.chatTvMe, pattern,linkScheme);
                    // Underlines are stripped last, once every link span exists; stripping earlier
                    // would miss the spans Linkify adds.
                    TextFaceUtil.stripUnderlines(msgHolder.chatTvMe);
                    // The resend icon appears only in state -1. Tapping it reports TYPE_RESEND
                    // through setOnClickListener further down.
                    msgHolder.msgState.setVisibility(msg.getMsgState()==-1 ?View.VISIBLE:View.GONE);
                    // Read receipts appear only in one-to-one chats with the config switch on. The
                    // read icon needs state 1 and a conversation read time at or after the message
                    // time: read time 1000 with message time 900 shows read, while message time
                    // 1100 shows unread. The second setVisibility then hides the receipt for state
                    // -1, overriding the VISIBLE set just before.
                    if(showReadState&&!isGroup) {
                        msgHolder.read_state.setVisibility(View.VISIBLE);
                        msgHolder.read_state.setImageResource(msg.getMsgState()==1&&timestamp>=msg.getMessageBean().getTimeStamp() ?R.drawable.msg_read_tag:R.drawable.msg_unread_tag);
                        msgHolder.read_state.setVisibility(msg.getMsgState()==-1 ?View.GONE:View.VISIBLE);
                    }
                } else {
                    // In groups the sender name is shown, and a long press on the avatar passes
                    // that name and the sender id to headLongClickListener.
                    if(isGroup){
                        showView(msgHolder.chatOtherName);
                        msgHolder.chatOtherName.setText(otherName);
                        setOnLongClickListener(msgHolder.chatAvatarOther,otherName,msg.getFromUserId());

                    }else{
                        hideView(msgHolder.chatOtherName);
                        // The safety reminder applies only to incoming one-to-one text, and only
                        // when the site config supplies reminder wording. The message text is
                        // scanned for each of IndexTabActivity.keyWords as a plain substring, and
                        // the first hit ends the scan.
                        if(!TextUtils.isEmpty(Ioc.get(SiteConfig.class).chat_safe_keyword_remain_word)) {
                            boolean isMatch=false;
                            for(int j=0;j<IndexTabActivity.keyWords.length;j++){
                                if(msg.getText().contains(IndexTabActivity.keyWords[j])){
                                    isMatch=true;
                                    break;
                                }
                            }

                            // The config wording is followed by a space and the four-character
                            // report label. The clickable span runs from builder.length() - 5 to
                            // the end, which is exactly that space plus the label. With 10
                            // characters of wording, the builder is 15 long and the span covers 10
                            // to 15.
                            SpannableStringBuilder builder = new SpannableStringBuilder(Ioc.get(SiteConfig.class).chat_safe_keyword_remain_word + " 立即举报");
                              builder.setSpan(new ClickableSpan() {
                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setColor(Color.parseColor("#696F9F"));
                                    ds.setUnderlineText(false);
                                }

                                @Override
                                public void onClick(View widget) {
                                    // The report receives the bare user id: substring drops as
                                    // many leading characters as MagappChatCore.user_prefix
                                    // contains, so a 3-character prefix leaves the id from index 3
                                    // onward.
                                    ReportComp reportComp = new ReportComp(context,msg.getFromUserId().substring(MagappChatCore.user_prefix.length()));
                                    reportComp.reportUser(msg.getFromUserId().substring(MagappChatCore.user_prefix.length()));
                                }
                            }, builder.length() - 5, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            // The reminder text is set even when no keyword matched; only its
                            // visibility depends on the match.
                            msgHolder.safeRemindV.setVisibility(isMatch?View.VISIBLE:View.GONE);
                            msgHolder.safeRemindV.setText(builder);

                        }
                     }
                    showView(msgHolder.chatMsgOtherLl);
                    hideView(msgHolder.chatMsgMeLl);
                    // The other side's avatar uses the contact head, which may still be empty
                    // while a fetch is pending, in which case the default user drawable is shown.
                    msgHolder.chatAvatarOther.loadView(otherHead,R.drawable.default_user,true);
                    FrescoUtils.loadGif(msgHolder.headPendantOther,headPendantOther);
                    CharSequence charSequence = TextFaceUtil.chatParseFaceLink(msg.getText());
                    msgHolder.chatTvOther.setText(charSequence);
                    TextFaceUtil.addLinks(msgHolder.chatTvOther);
                    String linkScheme= context.getResources().getString(R.string.app_code)+"://";
                    Pattern pattern = Pattern.compile("[a-zA-z]+://[^\\s]*");
                    // Incoming text gets the same face parsing, link detection with the app
                    // scheme, and underline stripping as own text, in the same order.
                    Linkify.addLinks(msgHolder.chatTvOther,pattern,linkScheme);
                    TextFaceUtil.stripUnderlines(msgHolder.chatTvOther);

                }
                // Only the own bubble receives the recall long-click. Position tags go on both
                // bubbles and the item view, because the shared listeners are single instances for
                // all rows.
                msgHolder.chatTvMe.setOnLongClickListener(mRecallClick);
                msgHolder.chatTvMe.setTag(i);
                msgHolder.chatTvOther.setTag(i);
                msgHolder.itemView.setTag(i);
                // The resend listener is attached on both sides, but the state icon only becomes
                // visible on own messages in state -1.
                setOnClickListener(msgHolder.msgState,i,TYPE_RESEND);

                // The avatar listeners are attached regardless of which side is showing; the
                // hidden side's avatar cannot be tapped because it is GONE.
                msgHolder.chatAvatarOther.setOnClickListener(clickManager.otherHeadClick);
                msgHolder.chatAvatarOther.setTag(i);
                msgHolder.chatAvatarMe.setOnClickListener(clickManager.myHeadClick);
                break;
            // Welcome messages always render on the other side with the sender's avatar and
            // pendant, without a name or read state, whoever the sender is.
            case Type_WELCOME:
                final MsgHolder msgWelcomeHolder = (MsgHolder) holder;
                msgWelcomeHolder.safeRemindV.setVisibility(View.GONE);
                MagWelcomeMessage welMsg= (MagWelcomeMessage)mList.get(i);
                showView(msgWelcomeHolder.chatMsgOtherLl);
                hideView(msgWelcomeHolder.chatMsgMeLl);
                msgWelcomeHolder.chatAvatarOther.loadView(otherHead,R.drawable.default_user,true);
                FrescoUtils.loadGif(msgWelcomeHolder.headPendantOther,headPendantOther);
                //匹配出手机号
                Matcher matcher = Pattern.compile("[-0-9]{7,}").matcher(welMsg.getText());
                // The pattern takes any run of seven or more digits or hyphens, so 400-123-4567 is
                // one match, while a six-digit code is not. Each match gets its own clickable span
                // over exactly its range.
                SpannableString spannableString = new SpannableString(welMsg.getText());
                // Without LinkMovementMethod the ClickableSpans would be drawn but would not
                // receive taps.
                msgWelcomeHolder.chatTvOther.setMovementMethod(LinkMovementMethod.getInstance());
                while (matcher.find()) {
                    // The captured number keeps its hyphens, so dialing and copying both use the
                    // text as written in the message.
                    String phoneNumber = welMsg.getText().substring(matcher.start(), matcher.end());
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // 设置文本颜色
                            ds.setColor(Color.parseColor("#FF0000"));
                            // 去除下划线
                            ds.setUnderlineText(false);
                        }
                        @Override
                        public void onClick(View widget) {
                            // Tapping a number opens a two-item sheet, call first and copy second.
                            // The listener receives the chosen index as an Integer: 0 dials and 1
                            // copies.
                            ActionSheet actionSheet=new ActionSheet(context);
                            String[] items=new String[]{"呼叫","复制号码"};
                            actionSheet.setItems(items);
                            actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener() {
                                @Override
                                public void onAction(Object obj) {
                                    if(obj instanceof Integer){
                                        Integer index=((Integer)obj);
                                        if(index==0){
                                            // 创建Intent对象
                                            Intent intent = new Intent();
                                            // ACTION_DIAL opens the dialer with the number filled
                                            // in and does not place the call itself.
                                            intent.setAction(Intent.ACTION_DIAL);

                                            // 设置要拨打的电话号码
                                            intent.setData(Uri.parse("tel:" + phoneNumber));

                                            context.startActivity(intent);

                                        }else if(index==1){
                                            // Copies the number with the text-only clipboard API
                                            // and confirms with a short toast.
                                            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                            clipboardManager.setText(phoneNumber);
                                            clipboardManager.getText();
                                            Ioc.get(IDialog.class).showToastShort(context,"复制成功");

                                        }

                                    }
                                }
                            });
                            actionSheet.show(context);
                        }
                    };
                    // SPAN_EXCLUSIVE_EXCLUSIVE stops the span from growing over text inserted at
                    // either edge of the number.
                    spannableString.setSpan(clickableSpan, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                msgWelcomeHolder.chatTvOther.setText(spannableString);

                // The time header is set after the text, using the same one-minute rule as every
                // other row.
                showTime(welMsg, msgWelcomeHolder.chatTimeTv, i,msgWelcomeHolder.chatTime);

                msgWelcomeHolder.chatAvatarOther.setOnClickListener(clickManager.otherHeadClick);
                msgWelcomeHolder.chatAvatarOther.setTag(i);
                // The name is hidden even in group chats, so welcome rows never show a sender
                // label.
                hideView(msgWelcomeHolder.chatOtherName);

                break;
            // Voice row. Bubble width follows the duration, and the play animation follows the
            // message's playing flag on every bind.
            case TYPE_AUDIO:
                final AudioHolder audioHolder = (AudioHolder) holder;
                MagAudioMessage magAudioMessage= (MagAudioMessage)mList.get(i);

                showTime(magAudioMessage, audioHolder.chatTimeTv, i,audioHolder.chatTime);
                if(userId.equals(magAudioMessage.getFromUserId())) {
                    showView(audioHolder.chatAudioMeLl);
                    hideView(audioHolder.chatAudioOtherLl);
                    audioHolder.chatAvatarMe.loadView(preference.getHead(),R.drawable.default_user,true);
                    FrescoUtils.loadGif(audioHolder.headPendantMe,headPendantMe);
                    // The duration is truncated, not rounded: 3.9 seconds shows as 3'' and sizes
                    // the bubble as 3.
                    int duration = (int) magAudioMessage.getDuring().floatValue();
                    audioHolder.chatVoiceLengthMe.setText(duration + "''");
                    // The width is computed by setLayoutParams from the truncated seconds, so two
                    // clips of 3.1 and 3.9 seconds get equal bubbles.
                    setLayoutParams(audioHolder.chatVoiceMe, duration);
                    // The animation is reset on every bind. A recycled row that was animating for
                    // another clip stops unless this message is the one playing, and the bind
                    // casts the drawable to AnimationDrawable.
                    AnimationDrawable drawable = (AnimationDrawable) audioHolder.chatVoicePlayMeAni.getDrawable();
                    if(magAudioMessage.isPlaying()){
                        clickManager.playVoiceAnimation(drawable);
                    }else{
                        drawable.stop();
                    }
                    // Same resend and read-receipt rules as the text row, applied to the voice
                    // message's own state and timestamp.
                    audioHolder.msgState.setVisibility(magAudioMessage.getMsgState()==-1 ?View.VISIBLE:View.GONE);
                    if(showReadState&&!isGroup) {
                        audioHolder.read_state.setVisibility(View.VISIBLE);
                        audioHolder.read_state.setImageResource(magAudioMessage.getMsgState()==1&&timestamp>=magAudioMessage.getMessageBean().getTimeStamp() ?R.drawable.msg_read_tag:R.drawable.msg_unread_tag);
                        audioHolder.read_state.setVisibility(magAudioMessage.getMsgState()==-1 ?View.GONE:View.VISIBLE);
                    }
                } else {
                    if(isGroup){
                        showView(audioHolder.chatOtherName);
                        audioHolder.chatOtherName.setText(otherName);
                        setOnLongClickListener(audioHolder.chatAvatarOther,otherName,magAudioMessage.getFromUserId());

                    }else{
                        hideView(audioHolder.chatOtherName);
                    }
                    showView(audioHolder.chatAudioOtherLl);
                    hideView(audioHolder.chatAudioMeLl);
                    audioHolder.chatAvatarOther.loadView(otherHead,R.drawable.default_user,true);
                    FrescoUtils.loadGif(audioHolder.headPendantOther,headPendantOther);
                    // The small circle shows while the message has no hassee extra value, and it
                    // disappears once that extra holds any non-empty value.
                    audioHolder.chatVoiceCircle.setVisibility(TextUtils.isEmpty(magAudioMessage.getExtraValue("hassee"))?View.VISIBLE:View.GONE);
                    int duration = (int) magAudioMessage.getDuring().floatValue();
                    audioHolder.chatVoiceLengthOther.setText(duration + "''");
                    setLayoutParams(audioHolder.chatVoiceOther, duration);
                    AnimationDrawable drawable = (AnimationDrawable) audioHolder.chatVoicePlayOtherAni.getDrawable();
                    if(magAudioMessage.isPlaying()){
                        clickManager.playVoiceAnimation(drawable);
                    }else{
                        drawable.stop();
                    }

                }

                // The resend listener is attached for both sides; the icon itself is only shown
                // for own messages in state -1.
                setOnClickListener(audioHolder.msgState,i,TYPE_RESEND);
                audioHolder.chatAvatarOther.setOnClickListener(clickManager.otherHeadClick);
                audioHolder.chatAvatarOther.setTag(i);
                audioHolder.chatAvatarMe.setOnClickListener(clickManager.myHeadClick);
                // The own and the incoming voice bubble each have their own play listener. Only
                // the own bubble takes the recall long-click.
                audioHolder.chatVoiceMe.setOnClickListener(clickManager.myViceClick);
                audioHolder.chatVoiceMe.setTag(i);
                audioHolder.chatVoiceMe.setOnLongClickListener(mRecallClick);
                audioHolder.chatVoiceOther.setOnClickListener(clickManager.otherViceClick);
                audioHolder.chatVoiceOther.setTag(i);
                break;
            // Picture row. The display ratio is width over height from the message, so 800x600
            // gives about 1.33.
            case TYPE_PIC:
                final PicHolder picHolder = (PicHolder) holder;
                MagImageMessage magImageMessage=(MagImageMessage) mList.get(i);
                showTime(magImageMessage, picHolder.chatTimeTv, i,picHolder.chatTime);
                if(userId.equals(magImageMessage.getFromUserId())) {
                    showView(picHolder.chatPicMeLl);
                    hideView(picHolder.chatPicOtherLl);
                    picHolder.chatAvatarMe.loadView(preference.getHead(),R.drawable.default_user,true);
                    FrescoUtils.loadGif(picHolder.headPendantMe,headPendantMe);
                    float ratio = (float) magImageMessage.getPicWidth() / magImageMessage.getPicHight();
                    // The sender's local copy is preferred while that file still exists, with the
                    // remote path as fallback. Incoming pictures always load the remote path.
                    File localPicFile = new File(magImageMessage.getLocalPicPath());
                    String picUrl = localPicFile.exists() ? magImageMessage.getLocalPicPath() : magImageMessage.getRemotePicPath();
                    FrescoUtils.loadNetImage(picHolder.chatPicMe, picUrl, DimenUtils.dip2px(context, magImageMessage.getPicHight() > magImageMessage.getPicHight() ? 160 : 120), ratio, false);
                    // Same resend and read-receipt rules as the text row.
                    picHolder.msgState.setVisibility(magImageMessage.getMsgState()==-1 ?View.VISIBLE:View.GONE);
                    if(showReadState&&!isGroup) {
                        picHolder.read_state.setVisibility(View.VISIBLE);
                        picHolder.read_state.setImageResource(magImageMessage.getMsgState()==1&&timestamp>=magImageMessage.getMessageBean().getTimeStamp() ?R.drawable.msg_read_tag:R.drawable.msg_unread_tag);
                        picHolder.read_state.setVisibility(magImageMessage.getMsgState()==-1 ?View.GONE:View.VISIBLE);
                    }
                } else {
                    if(isGroup){
                        showView(picHolder.chatOtherName);
                        picHolder.chatOtherName.setText(otherName);
                        setOnLongClickListener(picHolder.chatAvatarOther,otherName,magImageMessage.getFromUserId());

                    }else{
                        hideView(picHolder.chatOtherName);
                    }
                    float ratio = (float) magImageMessage.getPicWidth() / magImageMessage.getPicHight();
                    showView(picHolder.chatPicOtherLl);
                    hideView(picHolder.chatPicMeLl);
                    picHolder.chatAvatarOther.loadView(otherHead,R.drawable.default_user,true);
                    FrescoUtils.loadGif(picHolder.headPendantOther,headPendantOther);
                    FrescoUtils.loadNetImage(picHolder.chatPicOther,magImageMessage.getRemotePicPath(), DimenUtils.dip2px(context, magImageMessage.getPicHight() > magImageMessage.getPicHight() ? 160 : 120), ratio, false);

                }
                // Both picture views share imageClick and carry the position tag, so the handler
                // can find the message from either side.
                picHolder.chatPicMe.setOnClickListener(clickManager.imageClick);
                picHolder.chatPicMe.setTag(i);
                picHolder.chatPicOther.setOnClickListener(clickManager.imageClick);
                picHolder.chatPicOther.setTag((i));
                setOnClickListener(picHolder.msgState,i,TYPE_RESEND);

                picHolder.itemView.setTag(i);
                picHolder.chatPicMe.setOnLongClickListener(mRecallClick);
                picHolder.chatAvatarOther.setOnClickListener(clickManager.otherHeadClick);
                picHolder.chatAvatarOther.setTag(i);
                picHolder.chatAvatarMe.setOnClickListener(clickManager.myHeadClick);
                break;
            // Location row. Text comes from the message's address and name, while the map image is
            // the same bundled resource on both sides.
            case TYPE_LOCATION:
                final LocationHolder locationHolder = (LocationHolder) holder;
                MagappLocationMessage magappLocationMessage = (MagappLocationMessage) mList.get(i);
                showTime(magappLocationMessage, locationHolder.chatTimeTv, i,locationHolder.chatTime);
                if(userId.equals(magappLocationMessage.getFromUserId())) {
                    showView(locationHolder.chatLocationMeLl);
                    hideView(locationHolder.chatLocationOtherLl);
                    locationHolder.chatAvatarMe.loadView(preference.getHead(),R.drawable.default_user,true);
                    FrescoUtils.loadGif(locationHolder.headPendantMe,headPendantMe);
                    locationHolder.chatMapLocationMe.setText(magappLocationMessage.getDetailAddress());
                    locationHolder.chatMapTitleMe.setText(magappLocationMessage.getLocationName());
                    FrescoUtils.loadResPic(context,locationHolder.chatMapMe, R.drawable.map_location);
                    // Same resend and read-receipt rules as the text row.
                    locationHolder.msgState.setVisibility(magappLocationMessage.getMsgState()==-1 ?View.VISIBLE:View.GONE);
                    if(showReadState&&!isGroup) {
                        locationHolder.read_state.setVisibility(View.VISIBLE);
                        locationHolder.read_state.setImageResource(magappLocationMessage.getMsgState()==1&&timestamp>=magappLocationMessage.getMessageBean().getTimeStamp() ?R.drawable.msg_read_tag:R.drawable.msg_unread_tag);
                        locationHolder.read_state.setVisibility(magappLocationMessage.getMsgState()==-1 ?View.GONE:View.VISIBLE);
                    }
                } else {
                    if(isGroup){
                        showView(locationHolder.chatOtherName);
                        locationHolder.chatOtherName.setText(otherName);
                        setOnLongClickListener(locationHolder.chatAvatarOther,otherName,magappLocationMessage.getFromUserId());

                    }else{
                        hideView(locationHolder.chatOtherName);
                    }
                    showView(locationHolder.chatLocationOtherLl);
                    hideView(locationHolder.chatLocationMeLl);
                    locationHolder.chatAvatarOther.loadView(otherHead,R.drawable.default_user,true);
                    FrescoUtils.loadGif(locationHolder.headPendantOther,headPendantOther);
                    locationHolder.chatMapLocationOther.setText(magappLocationMessage.getDetailAddress());
                    locationHolder.chatMapTitleOther.setText(magappLocationMessage.getLocationName());
                    FrescoUtils.loadResPic(context,locationHolder.chatMapOther,R.drawable.map_location);

                }
                // Location taps go on the bubble containers rather than on the map image. Only the
                // own container takes the recall long-click.
                locationHolder.chatLlMe.setOnClickListener(clickManager.localClick);
                locationHolder.chatLlMe.setTag(i);
                locationHolder.chatLlMe.setOnLongClickListener(mRecallClick);
                locationHolder.chatLlOther.setOnClickListener(clickManager.localClick);
                locationHolder.chatLlOther.setTag(i);
                locationHolder.chatAvatarOther.setOnClickListener(clickManager.otherHeadClick);
                locationHolder.chatAvatarOther.setTag(i);
                locationHolder.chatAvatarMe.setOnClickListener(clickManager.myHeadClick);
                setOnClickListener(locationHolder.msgState,i,TYPE_RESEND);

                break;
            // The tip text is tappable and is routed to clickManager.onTipClick together with its
            // position tag.
            case TYPE_TICKET_TIPS:
                NoticeHolder noticeHolder = (NoticeHolder) holder;
                MagSystemMessage chatNoticeMsg = (MagSystemMessage) mList.get(i);
                noticeHolder.noticeV.setText(chatNoticeMsg.getText());
                noticeHolder.noticeV.setOnClickListener(clickManager.onTipClick);
                noticeHolder.noticeV.setTag(i);
                break;
            // The recycled layout params are forced to full width and wrapped height, so the
            // notice row spans the list width.
            case TYPE_BLACK_NOTICE:
                NoticeHolder blackNoticeHolder = (NoticeHolder) holder;
                MagSystemMessage blackNoticeMsg = (MagSystemMessage) mList.get(i);
                RecyclerView.LayoutParams noticeHolderLayoutParams = (RecyclerView.LayoutParams) blackNoticeHolder.itemView.getLayoutParams();
                noticeHolderLayoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
                noticeHolderLayoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                blackNoticeHolder.itemView.setLayoutParams(noticeHolderLayoutParams);
                blackNoticeHolder.noticeV.setText(blackNoticeMsg.getText());
                break;
            // Red-packet notices use their own holder over the shared notice layout, and their
            // text also routes taps to onTipClick.
            case TYPE_REDPACKET_NOTICE:
                RedPacketNoticeHolder redPacketNoticeHolder = (RedPacketNoticeHolder) holder;
                MagSystemMessage redPacketNoticeMsg = (MagSystemMessage) mList.get(i);
                redPacketNoticeHolder.chatRedPacketNoticeTv.setText(redPacketNoticeMsg.getText());
                redPacketNoticeHolder.chatRedPacketNoticeTv.setOnClickListener(clickManager.onTipClick);
                redPacketNoticeHolder.chatRedPacketNoticeTv.setTag(i);
                break;
            // Red-packet row. The cover image and the claimed state are set on both sides in the
            // same way, mirrored left and right.
            case TYPE_REDPACKET:
                RedPacketHolder redPacketHolder = (RedPacketHolder) holder;
                MagappRedPacketMessage magappRedPacketMessage = (MagappRedPacketMessage) mList.get(i);
                showTime(magappRedPacketMessage, redPacketHolder.chatTimeTv, i,redPacketHolder.chatTime);
                if(userId.equals(magappRedPacketMessage.getFromUserId())) {
                    showView(redPacketHolder.chatRedPacketMeLl);
                    hideView(redPacketHolder.chatRedPacketOtherLl);
                    redPacketHolder.chatAvatarMe.loadView(preference.getHead(),R.drawable.default_user,true);
                    FrescoUtils.loadGif(redPacketHolder.headPendantMe,headPendantMe);
                    redPacketHolder.chatRedPacketTitleMe.setText(magappRedPacketMessage.getDes());
                    redPacketHolder.chatRedPacketTypeMe.setText(magappRedPacketMessage.getTypeText());
                    // The state icon here is itemMsgState, following the same -1 rule as msgState
                    // in other rows.
                    redPacketHolder.itemMsgState.setVisibility(magappRedPacketMessage.getMsgState()==-1 ?View.VISIBLE:View.GONE);

                    // Same read-receipt rule as the text row.
                    if(showReadState&&!isGroup) {
                        redPacketHolder.read_state.setVisibility(View.VISIBLE);
                        redPacketHolder.read_state.setImageResource(magappRedPacketMessage.getMsgState()==1&&timestamp>=magappRedPacketMessage.getMessageBean().getTimeStamp() ?R.drawable.msg_read_tag:R.drawable.msg_unread_tag);
                        redPacketHolder.read_state.setVisibility(magappRedPacketMessage.getMsgState()==-1 ?View.GONE:View.VISIBLE);
                    }

                    // A custom bubble cover loads with the default cover as its placeholder;
                    // without one, the default resource is set directly.
                    if(!TextUtils.isEmpty(magappRedPacketMessage.getBubbleCoverUrl())) {
                        redPacketHolder.coverRightV.loadView(magappRedPacketMessage.getBubbleCoverUrl(),R.drawable.redpack_default_cover);

                    } else {
                        redPacketHolder.coverRightV.setActualImageResource(R.drawable.redpack_default_cover);
                    }
                    // A hassee extra of "1" draws the claimed look: cover at 60% opacity, overlay
                    // hidden, the claimed background and a label reading "claimed". Any other
                    // value, including none, restores full opacity, the overlay and the "claim red
                    // packet" label. Both states are set explicitly because rows are recycled.
                    if("1".equals(magappRedPacketMessage.getExtraValue("hassee"))){
                        redPacketHolder.coverRightV.setAlpha(0.6f);
                        redPacketHolder.rightOverlayV.setVisibility(View.GONE);
                        redPacketHolder.ivChatRedMe.setBackgroundResource(R.drawable.pic_groupchat_redpacket_f);
                        redPacketHolder.tvChatRedHintMe.setText("已领取");
                    }else{
                        redPacketHolder.coverRightV.setAlpha(1f);
                        redPacketHolder.rightOverlayV.setVisibility(View.VISIBLE);
                        redPacketHolder.ivChatRedMe.setBackgroundResource(R.drawable.pic_groupchat_redpacket_n);
                        redPacketHolder.tvChatRedHintMe.setText("领取红包");

                    }
                } else {
                    if(isGroup){
                        showView(redPacketHolder.chatOtherName);
                        redPacketHolder.chatOtherName.setText(otherName);
                        setOnLongClickListener(redPacketHolder.chatAvatarOther,otherName,magappRedPacketMessage.getFromUserId());

                    }else{
                        hideView(redPacketHolder.chatOtherName);
                    }
                    showView(redPacketHolder.chatRedPacketOtherLl);
                    hideView(redPacketHolder.chatRedPacketMeLl);
                    redPacketHolder.chatAvatarOther.loadView(otherHead,R.drawable.default_user,true);
                    FrescoUtils.loadGif(redPacketHolder.headPendantOther,headPendantOther);
                    redPacketHolder.chatRedPacketTitleOther.setText(magappRedPacketMessage.getDes());
                    redPacketHolder.chatRedPacketTypeOther.setText(magappRedPacketMessage.getTypeText());

                    if(!TextUtils.isEmpty(magappRedPacketMessage.getBubbleCoverUrl())) {
                        redPacketHolder.coverLeftV.loadView(magappRedPacketMessage.getBubbleCoverUrl(),R.drawable.redpack_default_cover);

                    }else{
                        redPacketHolder.coverLeftV.setActualImageResource(R.drawable.redpack_default_cover);
                    }
                    // Same claimed-state rule as the own side, applied to the left cover, overlay
                    // and label.
                    if("1".equals(magappRedPacketMessage.getExtraValue("hassee"))){
                        redPacketHolder.coverLeftV.setAlpha(0.6f);
                        redPacketHolder.leftOverlayV.setVisibility(View.GONE);
                        redPacketHolder.ivChatRedOther.setBackgroundResource(R.drawable.pic_groupchat_redpacket_f);
                        redPacketHolder.tvChatRedHintOther.setText("已领取");
                    }else{
                        redPacketHolder.coverLeftV.setAlpha(1f);
                        redPacketHolder.leftOverlayV.setVisibility(View.VISIBLE);
                        redPacketHolder.ivChatRedOther.setBackgroundResource(R.drawable.pic_groupchat_redpacket_n);
                        redPacketHolder.tvChatRedHintOther.setText("领取红包");


                    }
                }
                //红包弹框
                redPacketHolder.chatRedPacketOtherLl.setOnClickListener(clickManager.redPackClick);
                // Both bubbles go to redPackClick with the position tag. Only the own bubble takes
                // the recall long-click.
                redPacketHolder.chatRedPacketOtherLl.setTag(i);
                redPacketHolder.chatRedPacketMeLl.setOnClickListener(clickManager.redPackClick);
                redPacketHolder.chatRedPacketMeLl.setOnLongClickListener(mRecallClick);
                redPacketHolder.chatRedPacketMeLl.setTag(i);
                setOnClickListener(redPacketHolder.itemMsgState,i,TYPE_RESEND);
                redPacketHolder.chatAvatarOther.setOnClickListener(clickManager.otherHeadClick);
                redPacketHolder.chatAvatarOther.setTag(i);
                redPacketHolder.chatAvatarMe.setOnClickListener(clickManager.myHeadClick);
                redPacketHolder.itemView.setTag(i);
                break;
            // Card messages use the ticket row. Taps on either bubble go to clickManager.cardClick
            // with the position tag.
            case TYPE_TICKET:
                TicketHolder ticketHolder = (TicketHolder) holder;
                MagappCardMessage magappCardMessage = (MagappCardMessage) mList.get(i);
                showTime(magappCardMessage, ticketHolder.chatTimeTv, i,ticketHolder.chatTime);
                if(userId.equals(magappCardMessage.getFromUserId())) {
                    showView(ticketHolder.chatTicketMeLl);
                    hideView(ticketHolder.chatTicketOtherLl);
                    ticketHolder.chatTicketTitleMe.setText(magappCardMessage.getDes());
                    ticketHolder.chatTicketTypeMe.setText(magappCardMessage.getTypeText());
                    ticketHolder.chatAvatarMe.loadView(preference.getHead(),R.drawable.default_user,true);
                    FrescoUtils.loadGif(ticketHolder.headPendantMe, headPendantMe);

                    // Same resend and read-receipt rules as the text row.
                    ticketHolder.itemMsgState.setVisibility(magappCardMessage.getMsgState()==-1 ?View.VISIBLE:View.GONE);
                    if(showReadState&&!isGroup) {
                        ticketHolder.read_state.setVisibility(View.VISIBLE);
                        ticketHolder.read_state.setImageResource(magappCardMessage.getMsgState()==1&&timestamp>=magappCardMessage.getMessageBean().getTimeStamp() ?R.drawable.msg_read_tag:R.drawable.msg_unread_tag);
                        ticketHolder.read_state.setVisibility(magappCardMessage.getMsgState()==-1 ?View.GONE:View.VISIBLE);
                    }
                } else {
                    if(isGroup){
                        showView(ticketHolder.chatOtherName);
                        ticketHolder.chatOtherName.setText(otherName);
                        setOnLongClickListener(ticketHolder.chatAvatarOther,otherName,magappCardMessage.getFromUserId());

                    }else{
                        hideView(ticketHolder.chatOtherName);
                    }
                    showView(ticketHolder.chatTicketOtherLl);
                    hideView(ticketHolder.chatTicketMeLl);
                    ticketHolder.chatTicketTypeOther.setText(magappCardMessage.getTypeText());
                    ticketHolder.chatTicketTitleOther.setText(magappCardMessage.getDes());
                    ticketHolder.chatAvatarOther.loadView(otherHead,R.drawable.default_user,true);
                    FrescoUtils.loadGif(ticketHolder.headPendantOther,headPendantOther);
                }

                ticketHolder.chatLlMe.setOnClickListener(clickManager.cardClick);
                ticketHolder.chatLlMe.setTag(i);
                ticketHolder.chatLlOther.setOnClickListener(clickManager.cardClick);
                ticketHolder.chatLlOther.setTag(i);
                ticketHolder.chatLlMe.setOnLongClickListener(mRecallClick);
                ticketHolder.chatAvatarOther.setOnClickListener(clickManager.otherHeadClick);
                ticketHolder.chatAvatarOther.setTag(i);
                ticketHolder.chatAvatarMe.setOnClickListener(clickManager.myHeadClick);
                setOnClickListener(ticketHolder.itemMsgState,i,TYPE_RESEND);

                break;
            // Share row. One of three inner layouts is revealed per side, according to the
            // message's share type string.
            case Type_SHARE:
                ShareHolder shareHolder = (ShareHolder)holder;
                MagappShareMessage shareMessage = (MagappShareMessage)mList.get(i);
                showTime(shareMessage,shareHolder.chatTimeTv,i,shareHolder.chatTime);
                // Margins are reapplied on every bind: 30 dp on the right of the incoming bubble
                // and on the left of the own bubble. IUtil.dip2px converts the dp value, for
                // example 90 px at density 3.
                LinearLayout.LayoutParams paramsOther  = (LinearLayout.LayoutParams) shareHolder.chatShareOther.getLayoutParams();
                paramsOther.rightMargin =  IUtil.dip2px(context,30);
                shareHolder.chatShareOther.setLayoutParams(paramsOther);

                LinearLayout.LayoutParams paramsMe  = (LinearLayout.LayoutParams) shareHolder.chatShareMe.getLayoutParams();
                paramsMe.leftMargin =  IUtil.dip2px(context,30);
                shareHolder.chatShareMe.setLayoutParams(paramsMe);

                if(userId.equals(shareMessage.getFromUserId())) {
                    shareHolder.chatShareOther.setVisibility(View.GONE);
                    shareHolder.chatShareMe.setVisibility(View.VISIBLE);
                    shareHolder.chatAvatarMe.loadView(preference.getHead(),R.drawable.default_user,true);
                    FrescoUtils.loadGif(shareHolder.headPendantMe,headPendantMe);

                    // Same read-receipt rule as the text row. The share row sets no resend icon
                    // visibility here, only the listener further down.
                    if(showReadState&&!isGroup) {
                        shareHolder.read_state.setVisibility(View.VISIBLE);
                        shareHolder.read_state.setImageResource(shareMessage.getMsgState()==1&&timestamp>=shareMessage.getMessageBean().getTimeStamp() ?R.drawable.msg_read_tag:R.drawable.msg_unread_tag);
                        shareHolder.read_state.setVisibility(shareMessage.getMsgState()==-1 ?View.GONE:View.VISIBLE);
                    }
                    // Share type "2" fills view1 with head image, tag picture, title, description
                    // and type text, with the divider shown. Type "1" fills view2 with icon, title
                    // and description, and hides the divider and type text. Type "3" fills view3
                    // with a large picture, title and type text. Any other type reveals nothing,
                    // so the layouts stay as the constructor or the previous bind left them.
                    if("2".equals(shareMessage.getType())){
                        shareHolder.view1Me.setVisibility(View.VISIBLE);
                        shareHolder.view2Me.setVisibility(View.GONE);
                        shareHolder.view3Me.setVisibility(View.GONE);
                        shareHolder.listLineMe.setVisibility(View.VISIBLE);
                        shareHolder.typeTextMe.setVisibility(View.VISIBLE);
                        shareHolder.headMe.setImageURI(shareMessage.getPic_url());
                        FrescoResizeUtil.loadPic(shareHolder.sexMe,shareMessage.getTag_url());
                        shareHolder.titleMe.setText(shareMessage.getDes());
                        shareHolder.typeTextMe.setText(shareMessage.getType_text());
                        shareHolder.nameMe.setText(shareMessage.getTitle());
                    }
                    if("1".equals(shareMessage.getType())){
                        shareHolder.view1Me.setVisibility(View.GONE);
                        shareHolder.view2Me.setVisibility(View.VISIBLE);
                        shareHolder.view3Me.setVisibility(View.GONE);
                        shareHolder.listLineMe.setVisibility(View.GONE);
                        shareHolder.typeTextMe.setVisibility(View.GONE);
                        shareHolder.title1Me.setText(shareMessage.getTitle());
                        shareHolder.des2Me.setText(shareMessage.getDes());
                        shareHolder.iconMe.loadView(shareMessage.getPic_url(),R.drawable.icon_default_link);
                    }
                    if("3".equals(shareMessage.getType())){
                        shareHolder.view1Me.setVisibility(View.GONE);
                        shareHolder.view2Me.setVisibility(View.GONE);
                        shareHolder.view3Me.setVisibility(View.VISIBLE);
                        shareHolder.listLineMe.setVisibility(View.VISIBLE);
                        shareHolder.typeTextMe.setVisibility(View.VISIBLE);
                        shareHolder.picMe.loadView(shareMessage.getPic_url(),R.drawable.icon_default_link);
                        shareHolder.title2Me.setText(shareMessage.getTitle());
                        shareHolder.typeTextMe.setText(shareMessage.getType_text());

                    }
                    // The click opens this message's link through UrlScheme.toUrl. The message is
                    // captured at bind time, and rebinding replaces the listener.
                    shareHolder.chatllOtherMe.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UrlScheme.toUrl(context,shareMessage.getLink());
                        }
                    });

                } else {
                    shareHolder.chatShareOther.setVisibility(View.VISIBLE);
                    shareHolder.chatShareMe.setVisibility(View.GONE);
                    shareHolder.chatAvatarOther.loadView(otherHead,R.drawable.default_user,true);
                    FrescoUtils.loadGif(shareHolder.headPendantOther,headPendantOther);

                    // In groups the sender name is shown and avatar long-press is wired, as in the
                    // other row types.
                    if(isGroup){
                        shareHolder.chatNameOther.setVisibility(View.VISIBLE);
                        shareHolder.chatNameOther.setText(otherName);
                        setOnLongClickListener(shareHolder.chatAvatarOther,otherName,shareMessage.getFromUserId());

                    }else{
                        shareHolder.chatNameOther.setVisibility(View.GONE);
                    }

                    // Same three-way share-type selection as the own side, filling the incoming
                    // views.
                    if("2".equals(shareMessage.getType())){
                        shareHolder.view1Other.setVisibility(View.VISIBLE);
                        shareHolder.view2Other.setVisibility(View.GONE);
                        shareHolder.view3Other.setVisibility(View.GONE);
                        shareHolder.listLineOther.setVisibility(View.VISIBLE);
                        shareHolder.typetextOther.setVisibility(View.VISIBLE);
                        shareHolder.headOther.setImageURI(shareMessage.getPic_url());
                        shareHolder.nameOther.setText(shareMessage.getTitle());
                        FrescoResizeUtil.loadPic(shareHolder.sexOther,shareMessage.getTag_url());
                        shareHolder.titleOther.setText(shareMessage.getDes());
                        shareHolder.typetextOther.setText(shareMessage.getType_text());
                    }

                    if("1".equals(shareMessage.getType())){
                        shareHolder.view1Other.setVisibility(View.GONE);
                        shareHolder.view2Other.setVisibility(View.VISIBLE);
                        shareHolder.view3Other.setVisibility(View.GONE);
                        shareHolder.listLineOther.setVisibility(View.GONE);
                        shareHolder.typetextOther.setVisibility(View.GONE);
                        shareHolder.title1Other.setText(shareMessage.getTitle());
                        shareHolder.des2Other.setText(shareMessage.getDes());
                        shareHolder.iconOther.loadView(shareMessage.getPic_url(),R.drawable.icon_default_link);
                    }
                    if("3".equals(shareMessage.getType())){
                        shareHolder.view1Other.setVisibility(View.GONE);
                        shareHolder.view2Other.setVisibility(View.GONE);
                        shareHolder.view3Other.setVisibility(View.VISIBLE);
                        shareHolder.listLineOther.setVisibility(View.VISIBLE);
                        shareHolder.typetextOther.setVisibility(View.VISIBLE);
                        shareHolder.picOther.loadView(shareMessage.getPic_url(),R.drawable.icon_default_link);
                        shareHolder.title2Other.setText(shareMessage.getTitle());
                        shareHolder.typetextOther.setText(shareMessage.getType_text());

                    }
                    shareHolder.chatllOther.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UrlScheme.toUrl(context,shareMessage.getLink());
                        }
                    });

                }

                // Avatar and resend listeners are attached after the side-specific content,
                // regardless of which side is visible.
                shareHolder.chatAvatarOther.setOnClickListener(clickManager.otherHeadClick);
                shareHolder.chatAvatarOther.setTag(i);
                shareHolder.chatAvatarMe.setOnClickListener(clickManager.myHeadClick);
                setOnClickListener(shareHolder.itemMsgState,i,TYPE_RESEND);

                break;
            // Video row. It shows a thumbnail with play icons; the thumbnail source and sizing
            // follow the picture row, but with guards for unknown dimensions.
            case TYPE_VIDEO:
                VideoHolder videoHolder = (VideoHolder) holder;
                MagVideoMessage magappVideoMessage = (MagVideoMessage) mList.get(i);
                showTime(magappVideoMessage, videoHolder.chatTimeTv, i, videoHolder.chatTime);
                if (userId.equals(magappVideoMessage.getFromUserId())) { //自己发的
                    showView(videoHolder.chatPicMeLl);
                    hideView(videoHolder.chatPicOtherLl);
                    videoHolder.chatAvatarMe.loadView(preference.getHead(), R.drawable.default_user,true);
                    FrescoUtils.loadGif(videoHolder.headPendantMe,headPendantMe);
                    File localPicFile = new File(magappVideoMessage.getLocalPicPath());
                    String picUrl = localPicFile.exists() ? magappVideoMessage.getLocalPicPath() : magappVideoMessage.getRemotePicPath();
                    // Size is chosen only when both dimensions are known: wider than tall picks
                    // 160 dp, otherwise 120 dp, with a ratio of width over height. For example,
                    // 1280x720 gives about 1.78 and 160 dp, while 720x1280 gives about 0.56 and
                    // 120 dp. A zero in either dimension falls back to 120 dp with ratio 1, so no
                    // ratio is built from a zero.
                    if (magappVideoMessage.getPicHight() != 0 && magappVideoMessage.getPicWidth() != 0) {
                        float ratio = (float) magappVideoMessage.getPicWidth() / magappVideoMessage.getPicHight();
                        FrescoUtils.loadNetImage(videoHolder.chatPicMe, picUrl, DimenUtils.dip2px(context, magappVideoMessage.getPicWidth() > magappVideoMessage.getPicHight() ? 160 : 120), ratio,false);
                    } else {
                        FrescoUtils.loadNetImage(videoHolder.chatPicMe, picUrl, DimenUtils.dip2px(context, 120), 1, false);
                    }


                    // Same resend and read-receipt rules as the text row.
                    videoHolder.msgState.setVisibility(magappVideoMessage.getMsgState()==-1 ?View.VISIBLE:View.GONE);
                    if(showReadState&&!isGroup) {
                        videoHolder.read_state.setVisibility(View.VISIBLE);
                        videoHolder.read_state.setImageResource(magappVideoMessage.getMsgState()==1&&timestamp>=magappVideoMessage.getMessageBean().getTimeStamp() ?R.drawable.msg_read_tag:R.drawable.msg_unread_tag);
                        videoHolder.read_state.setVisibility(magappVideoMessage.getMsgState()==-1 ?View.GONE:View.VISIBLE);
                    }


                } else {
                    if(isGroup){
                        showView(videoHolder.chatOtherName);
                        videoHolder.chatOtherName.setText(otherName);
                        setOnLongClickListener(videoHolder.chatAvatarOther,otherName,magappVideoMessage.getFromUserId());
                    }else{
                        hideView(videoHolder.chatOtherName);
                    }
                    showView(videoHolder.chatPicOtherLl);
                    hideView(videoHolder.chatPicMeLl);
                    videoHolder.chatAvatarOther.loadView(otherHead,R.drawable.default_user,true);
                    FrescoUtils.loadGif(videoHolder.headPendantOther,headPendantOther);

                    // Incoming thumbnails use the same size rule, but always load the remote path.
                    if (magappVideoMessage.getPicHight() != 0 && magappVideoMessage.getPicWidth() != 0) {
                        float ratio = (float) magappVideoMessage.getPicWidth() / magappVideoMessage.getPicHight();
                        FrescoUtils.loadNetImage(videoHolder.chatPicOther, magappVideoMessage.getRemotePicPath(), DimenUtils.dip2px(context, magappVideoMessage.getPicWidth() > magappVideoMessage.getPicHight() ? 160 : 120), ratio,false);
                    } else {
                        FrescoUtils.loadNetImage(videoHolder.chatPicOther, magappVideoMessage.getRemotePicPath(), DimenUtils.dip2px(context, 120), 1, false);
                    }
                }
                // When video is turned off in the site config, both play icons are hidden; the
                // thumbnail click listeners are still attached below.
                if(Ioc.get(SiteConfig.class).isVideoClose()){
                    videoHolder.play_other.setVisibility(View.GONE);
                    videoHolder.play_me.setVisibility(View.GONE);
                }
                videoHolder.chatPicMe.setOnClickListener(clickManager.videoClick);
                videoHolder.chatPicMe.setOnLongClickListener(mRecallClick);
                videoHolder.chatPicMe.setTag(i);
                videoHolder.chatPicOther.setOnClickListener(clickManager.videoClick);
                videoHolder.chatPicOther.setTag(i);
                videoHolder.chatAvatarOther.setOnClickListener(clickManager.otherHeadClick);
                videoHolder.chatAvatarOther.setTag(i);
                videoHolder.chatAvatarMe.setOnClickListener(clickManager.myHeadClick);
                videoHolder.itemView.setTag(i);
                setOnClickListener(videoHolder.msgState, i, TYPE_RESEND);
                break;
            // Gift row. The label names the recipient, and the gift picture, name and description
            // come from the message.
            case TYPE_GIFT:
                GiftHolder giftHolder = (GiftHolder) holder;
                MagGiftMessage giftMessage = (MagGiftMessage) mList.get(i);
                showTime(giftMessage, giftHolder.chatTimeTv, i, giftHolder.chatTime);
                // toName starts as the raw recipient id. It becomes the contact's display name
                // when one is cached, or the current user's own name when the gift is for them. A
                // missing contact starts a fetch whose success refreshes the list, so the id shows
                // only until then.
                String toName = giftMessage.getToUserId();
                if (!userId.equals(giftMessage.getToUserId())) {
                    Contact contact = MagappChatCore.getInstance().getContactManager().getContact(giftMessage.getToUserId(), 1);
                    if(contact!=null){
                        toName = contact.showName;
                    }else{
                        MagappChatCore.getInstance().getContactManager().fetchContact(giftMessage.getToUserId(), 1, new ContactManager.FetchContactCallback() {
                            @Override
                            public void onSuccess() {
                                notifyDataSetChanged();
                            }
                            @Override
                            public void onFailure() {

                            }
                        });
                    }
                } else {
                    toName = preference.getName();
                }
                if (userId.equals(giftMessage.getFromUserId())) {
                    showView(giftHolder.chatMsgMeLl);
                    hideView(giftHolder.chatMsgOtherLl);
                    giftHolder.gitMePicV.setImageURI(giftMessage.getGiftPic());
                    // The description is the "give to" label followed by recipient and gift name
                    // with no separators: recipient A and gift name B give the label followed by
                    // AB.
                    giftHolder.giftMeDesV.setText("送给" + toName + giftMessage.getGiftName());
                    giftHolder.giftMeTipV.setText(giftMessage.getGiftDes());
                    giftHolder.chatAvatarMe.loadView(preference.getHead(),R.drawable.default_user,true);
                    FrescoUtils.loadGif(giftHolder.headPendantMe,headPendantMe);
                    // INVISIBLE rather than GONE keeps the icon's space, so the gift bubble does
                    // not shift when the state changes.
                    giftHolder.msgState.setVisibility(giftMessage.getMsgState() == -1 ? View.VISIBLE : View.INVISIBLE);
                    // Same read-receipt rule as the text row.
                    if(showReadState&&!isGroup) {
                        giftHolder.read_state.setVisibility(View.VISIBLE);
                        giftHolder.read_state.setImageResource(giftMessage.getMsgState()==1&&timestamp>=giftMessage.getMessageBean().getTimeStamp() ?R.drawable.msg_read_tag:R.drawable.msg_unread_tag);
                        giftHolder.read_state.setVisibility(giftMessage.getMsgState()==-1 ?View.GONE:View.VISIBLE);
                    }
                    // The gift click goes on the gift view of whichever side is shown.
                    giftHolder.giftMeV.setOnClickListener(clickManager.giftClick);


                } else {
                    giftHolder.gitOhterPicV.setImageURI(giftMessage.getGiftPic());
                    giftHolder.giftOtherDesV.setText("送给" + toName + giftMessage.getGiftName());
                    giftHolder.giftOtherTipV.setText(giftMessage.getGiftDes());
                    giftHolder.chatAvatarMe.loadView(otherHead,R.drawable.default_user,true);
                    showView(giftHolder.chatMsgOtherLl);
                    hideView(giftHolder.chatMsgMeLl);
                    giftHolder.chatAvatarOther.loadView(otherHead,R.drawable.default_user,true);
                    FrescoUtils.loadGif(giftHolder.headPendantOther,headPendantOther);
                    giftHolder.giftOtherV.setOnClickListener(clickManager.giftClick);
                }
                giftHolder.chatAvatarOther.setOnClickListener(clickManager.otherHeadClick);
                giftHolder.chatAvatarOther.setTag(i);
                giftHolder.chatAvatarMe.setOnClickListener(clickManager.myHeadClick);
                setOnClickListener(giftHolder.msgState, i, TYPE_RESEND);
                break;
            // Meet cards always render as incoming, with the sender's avatar and pendant but no
            // name. Tapping the picture opens the message link through UrlScheme.
            case TYPE_MEET:
                MeetHolder meetHolder = (MeetHolder) holder;
                MeetMessage magappMeetMessage = (MeetMessage) mList.get(i);
                showTime(magappMeetMessage, meetHolder.chatTimeTv, i, meetHolder.chatTime);
                hideView(meetHolder.chatOtherName);
                meetHolder.chatAvatarOther.loadView(otherHead,R.drawable.default_user,true);
                FrescoUtils.loadGif(meetHolder.headPendantOther,headPendantOther);
                meetHolder.picV.loadView(magappMeetMessage.getPicUrl(), R.color.image_def);
                meetHolder.nameAgeV.setText(magappMeetMessage.getTitle());
                meetHolder.otherInfoV.setText(magappMeetMessage.getDes());
                meetHolder.picV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UrlScheme.toUrl(context,magappMeetMessage.getLink());
                    }
                });
                meetHolder.chatAvatarOther.setOnClickListener(clickManager.otherHeadClick);
                meetHolder.chatAvatarOther.setTag(i);
                break;
            case TYPE_MEET_TIP:
                NoticeHolder meetTipHolder = (NoticeHolder) holder;
                // Forced to full width and wrapped height on the recycled params, as in the black
                // notice row.
                RecyclerView.LayoutParams meetLayoutParams = (RecyclerView.LayoutParams) meetTipHolder.itemView.getLayoutParams();
                meetLayoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
                meetLayoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                meetTipHolder.itemView.setLayoutParams(meetLayoutParams);
                // The fixed 19-character tip is coloured in two ranges. Characters 0 to 15, up to
                // and including 的, are white, and 15 to 19, the four characters 交友主页, use
                // R.color.qq_color, so only the trailing words stand out. The indices must change
                // if the text does.
                SpannableString meetSpan = new SpannableString("你们互相喜欢了对方，查看ta的交友主页");
                meetSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.qq_color)), 15, 19, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                meetSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)), 0, 15, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                meetTipHolder.noticeV.setText(meetSpan);
                // The tip is tappable and routed to onTipClick with its position.
                meetTipHolder.noticeV.setTag(i);
                meetTipHolder.noticeV.setOnClickListener(clickManager.onTipClick);
                break;
            // Flash picture row. It is laid out like the picture row, plus a destroyed state that
            // blocks opening.
            case TYPE_FLASH_PIC:
                FlashPicHolder flashPicHolder = (FlashPicHolder) holder;
                MagFlashPicMessage magFlashPicMessage = (MagFlashPicMessage) mList.get(i);
                showTime(magFlashPicMessage, flashPicHolder.chatTimeTv, i,flashPicHolder.chatTime);
                if(userId.equals(magFlashPicMessage.getFromUserId())) {
                    showView(flashPicHolder.chatPicMeLl);
                    hideView(flashPicHolder.chatPicOtherLl);
                    flashPicHolder.chatAvatarMe.loadView(preference.getHead(),R.drawable.default_user,true);
                    FrescoUtils.loadGif(flashPicHolder.headPendantMe,headPendantMe);
                    float ratio = (float) magFlashPicMessage.getPicWidth() / magFlashPicMessage.getPicHight();
                    File localPicFile = new File(magFlashPicMessage.getLocalPicPath());
                    String picUrl = localPicFile.exists() ? magFlashPicMessage.getLocalPicPath() : magFlashPicMessage.getRemotePicPath();
                    //是否销毁了
                    boolean isDestory = magFlashPicMessage.isDestory(true);
                    // isDestory is asked with true for own pictures and false for received ones. A
                    // destroyed picture shows the destroyed icon and tip and gets no click
                    // listener.
                    flashPicHolder.destory_icon_right.setImageResource(isDestory ?R.drawable.flash_destroy:R.drawable.flash_un_destory);
                    flashPicHolder.destory_tip_right.setVisibility(isDestory ?View.VISIBLE:View.GONE);
                    FrescoUtils.loadNetImage(flashPicHolder.chatPicMe, picUrl, DimenUtils.dip2px(context, magFlashPicMessage.getPicHight() > magFlashPicMessage.getPicHight() ? 160 : 120), ratio, true);
                    flashPicHolder.msgState.setVisibility(magFlashPicMessage.getMsgState() == -1 ? View.VISIBLE : View.GONE);
                    if(showReadState&&!isGroup) {
                        flashPicHolder.read_state.setVisibility(View.VISIBLE);
                        flashPicHolder.read_state.setImageResource(magFlashPicMessage.getMsgState()==1&&timestamp>=magFlashPicMessage.getMessageBean().getTimeStamp() ?R.drawable.msg_read_tag:R.drawable.msg_unread_tag);
                        flashPicHolder.read_state.setVisibility(magFlashPicMessage.getMsgState()==-1 ?View.GONE:View.VISIBLE);
                    }
                    // Passing null also clears a listener that a recycled row carried over from a
                    // picture that was not yet destroyed.
                    flashPicHolder.chatPicMe.setOnClickListener(isDestory ?null:clickManager.flashPicClick);
                    flashPicHolder.chatPicMe.setTag(i);
                } else {
                    if(isGroup){
                        showView(flashPicHolder.chatOtherName);
                        flashPicHolder.chatOtherName.setText(otherName);
                        setOnLongClickListener(flashPicHolder.chatAvatarOther,otherName,magFlashPicMessage.getFromUserId());

                    }else{
                        hideView(flashPicHolder.chatOtherName);
                    }
                    float ratio = (float) magFlashPicMessage.getPicWidth() / magFlashPicMessage.getPicHight();
                    showView(flashPicHolder.chatPicOtherLl);
                    hideView(flashPicHolder.chatPicMeLl);
                    flashPicHolder.chatAvatarOther.loadView(otherHead,R.drawable.default_user,true);
                    FrescoUtils.loadGif(flashPicHolder.headPendantOther,headPendantOther);
                    // Received pictures check the destroyed state with false, and the same icon,
                    // tip and listener rules follow.
                    boolean isDestory = magFlashPicMessage.isDestory(false);

                    flashPicHolder.chatPicOther.setOnClickListener(isDestory ?null:clickManager.flashPicClick);
                    flashPicHolder.chatPicOther.setTag((i));

                    flashPicHolder.destory_icon_left.setImageResource(isDestory ?R.drawable.flash_destroy:R.drawable.flash_un_destory);
                    flashPicHolder.destory_tip_left.setVisibility(isDestory ?View.VISIBLE:View.GONE);

                    FrescoUtils.loadNetImage(flashPicHolder.chatPicOther,magFlashPicMessage.getRemotePicPath(), DimenUtils.dip2px(context, magFlashPicMessage.getPicHight() > magFlashPicMessage.getPicHight() ? 160 : 120), ratio, true);

                }
                // Resend, recall and avatar listeners are attached for both sides after the
                // side-specific content.
                setOnClickListener(flashPicHolder.msgState,i,TYPE_RESEND);
                flashPicHolder.itemView.setTag(i);
                flashPicHolder.chatPicMe.setOnLongClickListener(mRecallClick);
                flashPicHolder.chatAvatarOther.setOnClickListener(clickManager.otherHeadClick);
                flashPicHolder.chatAvatarOther.setTag(i);
                flashPicHolder.chatAvatarMe.setOnClickListener(clickManager.myHeadClick);

                break;
            default:
                break;
        }
    }

    /**
     * Converts an HTML title to styled text, resolving images through IconImageGet. The result is
     * stored in contentSpannable as well as returned.
     */
    public SpannableString getTitleSpannable( String title) {
        contentSpannable=null;
        Spanned sp = StrUtil.htmlToSpan(title, IconImageGet.instance(), null);
        contentSpannable=new SpannableString(sp);
        return contentSpannable;
    }

    /**
     * System messages map by message type: -7 announcement, -6 ticket tips, -5 red-packet notice,
     * -3, -8 and -2 black notice, and -9 meet tip. Any other system type is unknown. Other
     * messages map by body type: 1 and 2 text, 3 picture, 4 location, 5 audio, 6 video, 7 red
     * packet, 8 card, 9 share, 10 black notice, 11 gift, 12 meet, 14 flash picture and 30 welcome.
     * Anything else, such as body type 13, gives Type_unknown.
     */
    @Override
    public int getItemViewType(int position) {
        MagappMessage magappMessage = mList.get(position);
        if (magappMessage instanceof MagSystemMessage) {
            if(magappMessage.getMessageType()==-7){
                return TYPE_ANNOUNCEMENT;
            }else if (magappMessage.getMessageType() == -6){
                return TYPE_TICKET_TIPS;
            }else if (magappMessage.getMessageType() == -5) {
                return TYPE_REDPACKET_NOTICE;
            }else if (magappMessage.getMessageType()==-3
                ||magappMessage.getMessageType()==-8
                ||magappMessage.getMessageType()==-2
            ) {
                return TYPE_BLACK_NOTICE;
            }else if (magappMessage.getMessageType()==-9){
                return TYPE_MEET_TIP;
            }
        }else{
            // Each body type value appears in only one branch, so the order of these tests does
            // not change the result.
            if(magappMessage.getBodyType()==14){
                return TYPE_FLASH_PIC;
            }else if (magappMessage.getBodyType() == 30) {
                return Type_WELCOME;
            }else if (magappMessage.getBodyType() == 1 || magappMessage.getBodyType() == 2) {
                return TYPE_MSG;
            }else if(magappMessage.getBodyType()==3){
                return TYPE_PIC;
            } else if (magappMessage.getBodyType() == 4) {
                return TYPE_LOCATION;
            } else if (magappMessage.getBodyType() == 5) {
                return TYPE_AUDIO;
            }else if (magappMessage.getBodyType() == 6) {
                return TYPE_VIDEO;
            }else if (magappMessage.getBodyType() == 7) {
                return TYPE_REDPACKET;
            }else if (magappMessage.getBodyType() == 8) {
                return TYPE_TICKET;
            }else if (magappMessage.getBodyType()==9){
                return Type_SHARE;
            }else if (magappMessage.getBodyType()==10){
                return TYPE_BLACK_NOTICE;
            }else if (magappMessage.getBodyType() == 11) {
                return TYPE_GIFT;
            }else if (magappMessage.getBodyType()==12){
                return TYPE_MEET;
            }
        }


        return Type_unknown;
    }

    @Override
    public int getItemCount() {
        // One row per list entry, unknown ones included; those rows inflate the announcement
        // layout and are left unbound.
        return mList.size();
    }

    /**
     * Views for the text row, which holds both the own and the incoming bubble; binding shows one
     * and hides the other. Welcome messages reuse this holder.
     */
    class MsgHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chat_time)
        LinearLayout chatTime;
        @BindView(R.id.chat_time_tv)
        TextView chatTimeTv;
        @BindView(R.id.chat_other_name)
        TextView chatOtherName;
        @BindView(R.id.chat_tv_other)
        TextView chatTvOther;
        @BindView(R.id.chat_avatar_other)
        FrescoImageView chatAvatarOther;
        @BindView(R.id.chat_ll_other)
        LinearLayout chatLlOther;
        @BindView(R.id.chat_msg_other_ll)
        LinearLayout chatMsgOtherLl;
        @BindView(R.id.chat_tv_me)
        TextView chatTvMe;
        @BindView(R.id.chat_avatar_me)
        FrescoImageView chatAvatarMe;
        @BindView(R.id.chat_ll_me)
        LinearLayout chatLlMe;
        @BindView(R.id.chat_msg_me_ll)
        LinearLayout chatMsgMeLl;
        @BindView(R.id.item_msg_state)
        ImageView msgState;
        @BindView(R.id.item_read_state)
        ImageView read_state;
        @BindView(R.id.safe_remind)
        TextView safeRemindV;

        @BindView(R.id.head_pendant_other)
        FrescoImageView headPendantOther;
        @BindView(R.id.head_pendant_me)
        FrescoImageView headPendantMe;


        MsgHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Needed so the report span in the safety reminder receives taps. It is set once here
            // because the view is never replaced.
            safeRemindV.setMovementMethod(LinkMovementMethod.getInstance());

        }
    }

    /**
     * Views for the picture row. It has the same two-sided structure as the text row, with one
     * picture view per side.
     */
    class PicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chat_time)
        LinearLayout chatTime;
        @BindView(R.id.chat_time_tv)
        TextView chatTimeTv;
        @BindView(R.id.chat_other_name)
        TextView chatOtherName;
        @BindView(R.id.chat_pic_other)
        FrescoImageView chatPicOther;
        @BindView(R.id.chat_avatar_other)
        FrescoImageView chatAvatarOther;
        @BindView(R.id.chat_pic_other_ll)
        LinearLayout chatPicOtherLl;
        @BindView(R.id.chat_pic_me)
        FrescoImageView chatPicMe;
        @BindView(R.id.chat_avatar_me)
        FrescoImageView chatAvatarMe;
        @BindView(R.id.chat_pic_me_ll)
        LinearLayout chatPicMeLl;
        @BindView(R.id.item_msg_state)
        ImageView msgState;
        @BindView(R.id.item_read_state)
        ImageView read_state;

        @BindView(R.id.head_pendant_other)
        FrescoImageView headPendantOther;
        @BindView(R.id.head_pendant_me)
        FrescoImageView headPendantMe;

        PicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Views for the voice row. Each side has a sized bubble, a duration label and a play icon
     * whose drawable the bind casts to AnimationDrawable.
     */
    class AudioHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chat_time)
        LinearLayout chatTime;
        @BindView(R.id.chat_time_tv)
        TextView chatTimeTv;
        @BindView(R.id.chat_other_name)
        TextView chatOtherName;

        @BindView(R.id.chat_avatar_other)
        FrescoImageView chatAvatarOther;
        @BindView(R.id.chat_audio_other_ll)
        LinearLayout chatAudioOtherLl;
        @BindView(R.id.chat_voice_other)
        RelativeLayout chatVoiceOther;
        @BindView(R.id.chat_avatar_me)
        FrescoImageView chatAvatarMe;
        @BindView(R.id.chat_audio_me_ll)
        LinearLayout chatAudioMeLl;
        @BindView(R.id.chat_voice_me)
        RelativeLayout chatVoiceMe;
        @BindView(R.id.item_msg_state)
        ImageView msgState;
        @BindView(R.id.item_read_state)
        ImageView read_state;

        @BindView(R.id.chat_voice_progress_other)
        ProgressBar chatVoiceProgressOther;
        @BindView(R.id.chat_voice_circle)
        View chatVoiceCircle;

        @BindView(R.id.chat_voice_length_other)
        TextView chatVoiceLengthOther;
        @BindView(R.id.chat_voice_length_me)
        TextView chatVoiceLengthMe;
        @BindView(R.id.chat_voice_play_me_ani)
        ImageView chatVoicePlayMeAni;
        @BindView(R.id.chat_voice_play_other_ani)
        ImageView chatVoicePlayOtherAni;

        @BindView(R.id.head_pendant_other)
        FrescoImageView headPendantOther;
        @BindView(R.id.head_pendant_me)
        FrescoImageView headPendantMe;


        AudioHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Views for the location row. Each side has a map image, a title and an address, inside a
     * tappable container.
     */
    class LocationHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chat_time)
        LinearLayout chatTime;
        @BindView(R.id.chat_time_tv)
        TextView chatTimeTv;
        @BindView(R.id.chat_other_name)
        TextView chatOtherName;
        @BindView(R.id.chat_map_other)
        FrescoImageView chatMapOther;
        @BindView(R.id.chat_avatar_other)
        FrescoImageView chatAvatarOther;
        @BindView(R.id.chat_location_other_ll)
        LinearLayout chatLocationOtherLl;
        @BindView(R.id.chat_ll_other)
        LinearLayout chatLlOther;
        @BindView(R.id.chat_map_me)
        FrescoImageView chatMapMe;
        @BindView(R.id.chat_avatar_me)
        FrescoImageView chatAvatarMe;
        @BindView(R.id.chat_location_me_ll)
        LinearLayout chatLocationMeLl;
        @BindView(R.id.chat_ll_me)
        LinearLayout chatLlMe;
        @BindView(R.id.chat_map_location_me)
        TextView chatMapLocationMe;
        @BindView(R.id.chat_map_location_other)
        TextView chatMapLocationOther;
        @BindView(R.id.chat_map_location_title_me)
        TextView chatMapTitleMe;
        @BindView(R.id.chat_map_location_title_other)
        TextView chatMapTitleOther;
        @BindView(R.id.item_msg_state)
        ImageView msgState;
        @BindView(R.id.item_read_state)
        ImageView read_state;

        @BindView(R.id.head_pendant_other)
        FrescoImageView headPendantOther;
        @BindView(R.id.head_pendant_me)
        FrescoImageView headPendantMe;


        LocationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * A single-text notice row used by several notice types, bound against the red-packet notice
     * layout's ids.
     */
    class NoticeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chat_red_packet_notice_tv)
        TextView noticeV;
        @BindView(R.id.chat_red_packet)
        LinearLayout chatRedPacket;
        NoticeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * No ButterKnife binding; used for rows that show only their inflated layout.
     */
    class EmptyHolder extends RecyclerView.ViewHolder {


        EmptyHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * Holds the same two views as NoticeHolder, for red-packet notices only.
     */
    class RedPacketNoticeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chat_red_packet_notice_tv)
        TextView chatRedPacketNoticeTv;
        @BindView(R.id.chat_red_packet)
        LinearLayout chatRedPacket;
        RedPacketNoticeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views for the red-packet row. The covers, overlays, backgrounds and hint labels on both
     * sides are switched by the claimed state on every bind.
     */
    class RedPacketHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chat_time)
        LinearLayout chatTime;
        @BindView(R.id.chat_time_tv)
        TextView chatTimeTv;
        @BindView(R.id.chat_other_name)
        TextView chatOtherName;
        @BindView(R.id.chat_red_packet_other_ll)
        LinearLayout chatRedPacketOtherLl;
        @BindView(R.id.chat_ll_other)
        RelativeLayout chatLlOther;
        @BindView(R.id.chat_avatar_other)
        FrescoImageView chatAvatarOther;
        @BindView(R.id.chat_ll_me)
        RelativeLayout chatLlMe;
        @BindView(R.id.chat_avatar_me)
        FrescoImageView chatAvatarMe;
        @BindView(R.id.chat_red_packet_me_ll)
        LinearLayout chatRedPacketMeLl;
        @BindView(R.id.chat_red_packet_title_me)
        TextView chatRedPacketTitleMe;
        @BindView(R.id.chat_red_packet_type_me)
        TextView chatRedPacketTypeMe;
        @BindView(R.id.chat_red_packet_title_other)
        TextView chatRedPacketTitleOther;
        @BindView(R.id.chat_red_packet_type_other)
        TextView chatRedPacketTypeOther;
        @BindView(R.id.item_msg_state)
        ImageView itemMsgState;
        @BindView(R.id.item_read_state) ImageView read_state;
        @BindView(R.id.iv_chat_red_other)ImageView ivChatRedOther;
        @BindView(R.id.tv_chat_red_hint_other)TextView tvChatRedHintOther;
        @BindView(R.id.iv_chat_red_me)ImageView ivChatRedMe;
        @BindView(R.id.tv_chat_red_hint_me)TextView tvChatRedHintMe;
        @BindView(R.id.cover_left)FrescoImageView coverLeftV;
        @BindView(R.id.cover_right)FrescoImageView coverRightV;
        @BindView(R.id.left_overlay) View leftOverlayV;
        @BindView(R.id.right_overlay) View rightOverlayV;

        @BindView(R.id.head_pendant_other)
        FrescoImageView headPendantOther;
        @BindView(R.id.head_pendant_me)
        FrescoImageView headPendantMe;

        RedPacketHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views for the card row. Each side has a title, a type label, and a container that carries
     * the card click.
     */
    class TicketHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chat_time)
        LinearLayout chatTime;
        @BindView(R.id.chat_time_tv)
        TextView chatTimeTv;
        @BindView(R.id.chat_other_name)
        TextView chatOtherName;
        @BindView(R.id.chat_ticket_other_ll)
        LinearLayout chatTicketOtherLl;
        @BindView(R.id.chat_ll_other)
        LinearLayout chatLlOther;
        @BindView(R.id.chat_avatar_other)
        FrescoImageView chatAvatarOther;
        @BindView(R.id.chat_ll_me)
        LinearLayout chatLlMe;
        @BindView(R.id.chat_avatar_me)
        FrescoImageView chatAvatarMe;
        @BindView(R.id.chat_ticket_me_ll)
        LinearLayout chatTicketMeLl;
        @BindView(R.id.chat_ticket_title_me)
        TextView chatTicketTitleMe;
        @BindView(R.id.chat_ticket_type_me)
        TextView chatTicketTypeMe;
        @BindView(R.id.chat_ticket_title_other)
        TextView chatTicketTitleOther;
        @BindView(R.id.chat_ticket_type_other)
        TextView chatTicketTypeOther;
        @BindView(R.id.item_msg_state)
        ImageView itemMsgState;
        @BindView(R.id.item_read_state) ImageView read_state;

        @BindView(R.id.head_pendant_other)
        FrescoImageView headPendantOther;
        @BindView(R.id.head_pendant_me)
        FrescoImageView headPendantMe;


        TicketHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Views for the share row. Each side has three alternative inner layouts, of which binding
     * reveals at most one.
     */
    class ShareHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chat_time)
        LinearLayout chatTime;
        @BindView(R.id.chat_time_tv)
        TextView chatTimeTv;

        @BindView(R.id.chat_share_other_ll)
        LinearLayout chatShareOther;
        @BindView(R.id.chat_name_other)
        TextView chatNameOther;
        @BindView(R.id.chat_ll_other)
        View chatllOther;
        @BindView(R.id.chat_avatar_other)
        FrescoImageView chatAvatarOther;
        @BindView(R.id.view1_other)
        LinearLayout view1Other;
        @BindView(R.id.view2_other)
        LinearLayout view2Other;
        @BindView(R.id.view3_other)
        LinearLayout view3Other;
        @BindView(R.id.icon_other)
        FrescoImageView iconOther;
        @BindView(R.id.title1_other)
        TextView title1Other;
        @BindView(R.id.des2_other)
        TextView des2Other;
        @BindView(R.id.pic_other)
        FrescoImageView picOther;
        @BindView(R.id.title2_other)
        TextView title2Other;
        @BindView(R.id.list_line_other)
        View listLineOther;
        @BindView(R.id.type_text_other)
        TextView typetextOther;
        @BindView(R.id.head_other)
        FrescoImageView headOther;
        @BindView(R.id.name_other)
        TextView nameOther;
        @BindView(R.id.title_other)
        TextView titleOther;
        @BindView(R.id.sex_other)
        FrescoImageView sexOther;

        @BindView(R.id.chat_share_me)
        LinearLayout chatShareMe;
        @BindView(R.id.chat_avatar_me)
        FrescoImageView chatAvatarMe;
        @BindView(R.id.chat_ll_other_me)
        LinearLayout chatllOtherMe;
        @BindView(R.id.view1_me)
        LinearLayout view1Me;
        @BindView(R.id.view2_me)
        LinearLayout view2Me;
        @BindView(R.id.view3_me)
        LinearLayout view3Me;
        @BindView(R.id.icon_me)
        FrescoImageView iconMe;
        @BindView(R.id.title1_me)
        TextView title1Me;
        @BindView(R.id.des2_me)
        TextView des2Me;
        @BindView(R.id.pic_me)
        FrescoImageView picMe;
        @BindView(R.id.title2_me)
        TextView title2Me;
        @BindView(R.id.list_line_me)
        View listLineMe;
        @BindView(R.id.type_text_me)
        TextView typeTextMe;
        @BindView(R.id.head_me)
        FrescoImageView headMe;
        @BindView(R.id.name_me)
        TextView nameMe;
        @BindView(R.id.title_me)
        TextView titleMe;
        @BindView(R.id.sex_me)
        FrescoImageView sexMe;
        @BindView(R.id.item_msg_state)
        ImageView itemMsgState;
        @BindView(R.id.item_read_state) ImageView read_state;

        @BindView(R.id.head_pendant_other)
        FrescoImageView headPendantOther;
        @BindView(R.id.head_pendant_me)
        FrescoImageView headPendantMe;



        /**
         * Starts with every share layout, divider and type label hidden, so a bind only reveals
         * the one matching the share type. The large picture is sized once: its width is the
         * display width minus 100 dp, and its height is half of that. On a 1080 px display at
         * density 3, that is 1080 - 300 = 780 px wide and 390 px high.
         */
        ShareHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            List<LinearLayout> list = new ArrayList<>();
            list.add(view1Other);
            list.add(view2Other);
            list.add(view3Other);
            list.add(view1Me);
            list.add(view2Me);
            list.add(view3Me);
            for(int t = 0 ;t<list.size();t++){
                 list.get(t).setVisibility(View.GONE);
            }
            listLineOther.setVisibility(View.GONE);
            typetextOther.setVisibility(View.GONE);
            listLineMe.setVisibility(View.GONE);
            typeTextMe.setVisibility(View.GONE);
            int screenWidth =  IUtil.getDisplayWidth() - IUtil.dip2px(context, 100);
            ViewGroup.LayoutParams picOther = this.picOther.getLayoutParams();
            picOther.width = screenWidth;
            picOther.height = screenWidth / 2;
            this.picOther.setLayoutParams(picOther);
            // Both the layout params and the image view's own width and height are set, each to
            // the same pair of values.
            this.picOther.setWidthAndHeight(screenWidth,screenWidth /2);

            ViewGroup.LayoutParams picMe = this.picMe.getLayoutParams();
            picMe.width = screenWidth;
            picMe.height = screenWidth / 2;
            this.picMe.setLayoutParams(picMe);
            this.picMe.setWidthAndHeight(screenWidth,screenWidth /2);

        }
    }

    /**
     * Views for the video row. The video views use the chatPic field names, with a play icon on
     * each side.
     */
    class VideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chat_time)
        LinearLayout chatTime;
        @BindView(R.id.chat_time_tv)
        TextView chatTimeTv;
        @BindView(R.id.chat_other_name)
        TextView chatOtherName;
        @BindView(R.id.chat_video_other)
        FrescoImageView chatPicOther;
        @BindView(R.id.chat_avatar_other)
        FrescoImageView chatAvatarOther;
        @BindView(R.id.chat_video_other_ll)
        LinearLayout chatPicOtherLl;
        @BindView(R.id.chat_video_me)
        FrescoImageView chatPicMe;
        @BindView(R.id.chat_avatar_me)
        FrescoImageView chatAvatarMe;
        @BindView(R.id.chat_video_me_ll)
        LinearLayout chatPicMeLl;
        @BindView(R.id.item_msg_state)
        ImageView msgState;
        @BindView(R.id.item_read_state) ImageView read_state;

        @BindView(R.id.head_pendant_other)
        FrescoImageView headPendantOther;
        @BindView(R.id.head_pendant_me)
        FrescoImageView headPendantMe;
        @BindView(R.id.play_other)
        ImageView play_other;
        @BindView(R.id.play_me)
        ImageView play_me;


        VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Views for the gift row. Each side has a gift picture, a description and a tip text, inside a
     * tappable gift view.
     */
    class GiftHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chat_time)
        LinearLayout chatTime;
        @BindView(R.id.chat_time_tv)
        TextView chatTimeTv;
        @BindView(R.id.chat_avatar_other)
        FrescoImageView chatAvatarOther;
        @BindView(R.id.gift_other)
        View giftOtherV;
        @BindView(R.id.git_other_pic)
        FrescoImageView gitOhterPicV;
        @BindView(R.id.gift_other_des)
        TextView giftOtherDesV;
        @BindView(R.id.gift_other_tips)
        TextView giftOtherTipV;
        @BindView(R.id.gift_me)
        View giftMeV;
        @BindView(R.id.git_me_pic)
        FrescoImageView gitMePicV;
        @BindView(R.id.gift_me_des)
        TextView giftMeDesV;
        @BindView(R.id.gift_me_tips)
        TextView giftMeTipV;
        @BindView(R.id.chat_avatar_me)
        FrescoImageView chatAvatarMe;
        @BindView(R.id.chat_msg_other_ll)
        LinearLayout chatMsgOtherLl;
        @BindView(R.id.chat_msg_me_ll)
        LinearLayout chatMsgMeLl;
        @BindView(R.id.item_msg_state)
        ImageView msgState;
        @BindView(R.id.item_read_state) ImageView read_state;

        @BindView(R.id.head_pendant_other)
        FrescoImageView headPendantOther;
        @BindView(R.id.head_pendant_me)
        FrescoImageView headPendantMe;


        GiftHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Views for the meet card row, which has only an incoming side.
     */
    class MeetHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chat_time)
        LinearLayout chatTime;
        @BindView(R.id.chat_time_tv)
        TextView chatTimeTv;
        @BindView(R.id.chat_avatar_other)
        FrescoImageView chatAvatarOther;
        @BindView(R.id.pic)
        FrescoImageView picV;
        @BindView(R.id.name_age)
        TextView nameAgeV;
        @BindView(R.id.other_info)
        TextView otherInfoV;
        @BindView(R.id.chat_other_name)
        TextView chatOtherName;

        @BindView(R.id.head_pendant_other)
        FrescoImageView headPendantOther;

        @BindView(R.id.item_chat_meet_layout)
        ViewGroup layoutV;

        MeetHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The card size is fixed when the holder is created: the width is 154/320 of the
            // display width, and the height keeps a 154:208 shape, all in integer math. On a 1080
            // px display, 1080*154/320 = 519 px wide, then 519*208/154 = 700 px high.
            int picWidth = IUtil.getDisplayWidth() * 154 / 320;
            int picHeight = picWidth * 208 / 154;
            ViewGroup.LayoutParams layoutParams = layoutV.getLayoutParams();
            layoutParams.width = picWidth;
            layoutParams.height = picHeight;
            layoutV.setLayoutParams(layoutParams);
        }
    }

    /**
     * Views for the flash picture row. These are the picture row's views plus a destroyed icon and
     * tip on each side.
     */
    class FlashPicHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.chat_time)
        LinearLayout chatTime;
        @BindView(R.id.chat_time_tv)
        TextView chatTimeTv;
        @BindView(R.id.chat_other_name)
        TextView chatOtherName;
        @BindView(R.id.chat_pic_other)
        FrescoImageView chatPicOther;
        @BindView(R.id.chat_avatar_other)
        FrescoImageView chatAvatarOther;
        @BindView(R.id.chat_pic_other_ll)
        LinearLayout chatPicOtherLl;
        @BindView(R.id.chat_pic_me)
        FrescoImageView chatPicMe;
        @BindView(R.id.chat_avatar_me)
        FrescoImageView chatAvatarMe;
        @BindView(R.id.chat_pic_me_ll)
        LinearLayout chatPicMeLl;
        @BindView(R.id.item_msg_state)
        ImageView msgState;
        @BindView(R.id.item_read_state) ImageView read_state;

        @BindView(R.id.head_pendant_other)
        FrescoImageView headPendantOther;
        @BindView(R.id.head_pendant_me)
        FrescoImageView headPendantMe;
        @BindView(R.id.destory_tip_right)View destory_tip_right;
        @BindView(R.id.destory_tip_left)View destory_tip_left;
        @BindView(R.id.destory_icon_right)ImageView destory_icon_right;
        @BindView(R.id.destory_icon_left)ImageView destory_icon_left;

        FlashPicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }


    }

    /**
     * Decides whether a row shows its time header. The first row always does. Any later row hides
     * the header when its time is within one minute of the row above, per isCloseEnough, and
     * otherwise shows the formatted time. Timestamps are strings parsed as longs; a parse failure
     * or other error is swallowed, leaving the header as the recycled view had it.
     */
    private void showTime(MagappMessage message, TextView chatTimeTv, int pos, LinearLayout chatTimell) {
        MagappMessage msg = mList.get(pos);
        if(chatTimeTv==null){
            return;
        }
        try {
            // Position 0 reads the time from the list entry and later positions read it from the
            // parameter. Every call in this adapter passes mList.get(pos), so both refer to the
            // same message.
            if (pos == 0) {
                chatTimeTv.setText(TimeStampUtil.getTime(Long.parseLong(msg.getTimeStamp())));
                chatTimell.setVisibility(View.VISIBLE);
            } else {
                // The comparison is with the entry directly above, whatever its type, so a notice
                // between two messages counts as the neighbour.
                MagappMessage preMessage = mList.get(pos-1);
                if (preMessage != null && isCloseEnough(Long.parseLong(message.getTimeStamp()), Long.parseLong(preMessage.getTimeStamp()))) {
                    chatTimell.setVisibility(View.GONE);
                } else {
                    chatTimeTv.setText(TimeStampUtil.getTime(Long.parseLong(message.getTimeStamp())));
                    chatTimell.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Voice bubble width grows by 3 dp per second from a 60 dp base, capped at 200 dp, and the
     * height is fixed at 40 dp. So 0 s gives 60 dp and 10 s gives 90 dp, while 47 s would give 201
     * dp and is capped to 200 dp. The cap first applies at 47 s.
     */
    private void setLayoutParams(RelativeLayout view, int duration) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // 宽度随语音时长增加，最大200dp
        int width = DimenUtils.dip2px(context, 60 + duration * 3);
        lp.width = width > DimenUtils.dip2px(context, 200) ? DimenUtils.dip2px(context, 200) : width;
        lp.height = DimenUtils.dip2px(context, 40);
        view.setLayoutParams(lp);
    }

    /**
     * Attaches a click that reports the bound position and an action code to mOnItemClickListener,
     * passing null for the state view and the progress argument. Nothing is attached while no
     * listener is set, so setOnItemClickListener must be called before binding for resend taps to
     * work.
     */
    private void setOnClickListener(final View view, final int position, final int action) {
        if (mOnItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, null, null, position, action);
                }
            });
        }
    }
     /**
      * Long press on a group sender's avatar. Returning true consumes the press, so the avatar's
      * normal click does not also fire on release.
      */
     private void setOnLongClickListener(View view ,final String fromUserName,final String userId){
        if(headLongClickListener!=null){
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    headLongClickListener.onLongClick(fromUserName,userId);
                    return true;
                }
            });
        }
    }

    /**
     * Sets the listener that own bubbles get on long press. Rows already bound keep the previous
     * listener until they are bound again.
     */
    public void setItemLongClickDeleteListener(View.OnLongClickListener recallClick) {
        mRecallClick = recallClick;
    }

    /**
     * Required before binding for the resend icons to respond; see setOnClickListener.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Required before binding for the long-press on group avatars to be wired.
     */
    public void setHeadLongClickListener(HeadLongClickListener headLongClickListener){
        this.headLongClickListener = headLongClickListener;
    }


    /**
     * pos is the adapter position at bind time, and action is TYPE_RESEND for the state icon. The
     * second and third arguments are always null from this adapter.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ImageView msgStateView, View pb, int pos, int action);
    }

    /**
     * Receives the sender's display name, which may be empty while a contact fetch is pending,
     * together with the prefixed sender id.
     */
    public interface HeadLongClickListener{
        void onLongClick(String fromUserName,String userId);
    }

    /**
     * Sets the view to VISIBLE; every side switch in the bind pairs this with hideView on the
     * other side.
     */
    private void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Uses GONE so that the hidden side takes no space in the row.
     */
    private void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * 是否是在1分钟以内
     */
    private boolean isCloseEnough(long current, long last) {
        // The order of the arguments does not matter, because the difference is made absolute
        // first. 10:00:00 and 10:00:59 differ by 59000 ms and count as close, while a gap of
        // exactly 60000 ms does not.
        long subNum = current - last;
        if (subNum < 0) {
            subNum = -subNum;
        }
        if (subNum < 1 * 60 * 1000) {
            //两个时间戳相差小于1分钟（60*1000）
            return true;
        } else {
            return false;
        }
    }

}
