/*
 * Drives one chat screen, for either a one-to-one or a group conversation, and turns each user
 * action there into a message sent through the conversation object. After login, onCreate calls
 * initview to resolve the conversation from intent extras, then wires the adapter, input watchers,
 * recorder, pull-to-refresh and click handlers; most of these read fields that initview sets, so
 * it must run first. The bottom bar switches between keyboard, voice recorder, emoji pager and a
 * grid of extra actions. Grid actions that open other screens come back through onActivityResult,
 * which builds and sends the matching message. Incoming messages drive a new-message counter and
 * auto-scroll, while unread @ messages drive a separate banner and a search that pages through
 * older history. Server responses trim the action grid and can close the screen, and finish stores
 * the draft and detaches the listeners.
 */
package net.duohuo.magappx.openimui.chat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.ioc.IocContainer;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.ImageUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatAccount;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.bean.AtMessage;
import net.duohuo.magapp.chat.contact.ContactManager;
import net.duohuo.magapp.chat.contact.bean.Contact;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.conversation.MagappGroupConversation;
import net.duohuo.magapp.chat.conversation.MagappP2PConversation;
import net.duohuo.magapp.chat.message.MessageCreater;
import net.duohuo.magapp.chat.message.model.MagAtMessage;
import net.duohuo.magapp.chat.message.model.MagAudioMessage;
import net.duohuo.magapp.chat.message.model.MagGiftMessage;
import net.duohuo.magapp.chat.message.model.MagImageMessage;
import net.duohuo.magapp.chat.message.model.MagVideoMessage;
import net.duohuo.magapp.chat.message.model.MagWelcomeMessage;
import net.duohuo.magapp.chat.message.model.MagappCardMessage;
import net.duohuo.magapp.chat.message.model.MagappLocationMessage;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magapp.chat.message.model.MagappRedPacketMessage;
import net.duohuo.magapp.chat.message.model.MagappShareMessage;
import net.duohuo.magappx.API;
import net.duohuo.magappx.RemarkNameBox;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.activity.ChatMapActivity;
import net.duohuo.magappx.chat.activity.MyFaceActivity;
import net.duohuo.magappx.chat.util.NetworkChangeManager;
import net.duohuo.magappx.chat.util.audio.AudioManager;
import net.duohuo.magappx.chat.util.audio.AudioRecorderButton;
import net.duohuo.magappx.chat.util.audio.MediaPlayerManager;
import net.duohuo.magappx.chat.view.MsgEditText;
import net.duohuo.magappx.chat.view.dialog.ChatBottomDialog;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.comp.share.ReportComp;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.util.PermissionChecker;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.CustomFaceLayout;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.common.view.GiftPopWindow;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.CardPackageActivity;
import net.duohuo.magappx.main.user.tool.RedPackSendActivity;
import net.duohuo.magappx.openimui.adaptre.ChatMsgAdapter;
import net.duohuo.magappx.chat.activity.group.GroupDetailActivity;
import net.duohuo.magappx.video.videorecord.util.SharedPreferencesUtil;

public class ChatView extends MagBaseActivity {

    /**
     * Marker for @ mentions: in a group, typing it as the last character opens the member picker,
     * and a long press on an avatar passes it to addAtSpan as the span prefix.
     */
    private static final String MASK_STR = "@";

    /**
     * Overwritten in initview by the "type" intent extra, which may be null. Only the value
     * "consultation" changes behaviour: after the first load it adds a local welcome message and
     * updates the contact.
     */
    @Extra(def = "")
    public String type;//默认  consultation 咨询
    /**
     * For one-to-one chats, initview strips the app code and then makes sure the id starts with
     * user_prefix, so "42" becomes user_prefix + "42"; group ids are kept as received. Many calls
     * strip the prefix again to get the bare user id.
     */
    private String id;//谁的
    private String name;//谁

    private static final int REQUEST_CODE_CARD = 5;
    public static final int REQUEST_CODE_CARD_GET = 6;
    private static final int GROUP_LIST_CODE = 10086;

    /**
     * Request code used when the group detail screen is opened from the title bar action.
     */
    private static final int REQUEST_CODE_ANNOUNCEMENT = 7;

    private NotificationManager notificationManager;

    /**
     * All setup waits for the login callback, so none of the views is filled until login
     * completes. The order inside it matters: initview sets id, isGroup, conversation and msgList,
     * which mesgListen, initAdapter and checkAtMsg depend on, and initAdapter creates the adapter
     * that setItemClickListener attaches to.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                initview(getIntent());
                mesgListen();
                initAdapter();
                setTextWatcher();
                setRecorderListener();
                loadMoreMessage();
                setItemClickListener();
                // Cached profile values of the signed-in user, read once setup is done.
                myname = Ioc.get(UserPreference.class).getName();
                head = Ioc.get(UserPreference.class).getHead();
                myId = Ioc.get(UserPreference.class).getUserId() + "";
                checkAtMsg();
                reMarkMeetTipMessage();
                updateEmotion();
            }
        });


    }

    /**
     * Refreshes the locally saved emoji packages of the signed-in user. The stored package ids are
     * joined with a trailing comma, so packages 3 and 7 give "3,7,", and nothing is requested when
     * none are saved. On success the server's list replaces the saved one, and initFacePage picks
     * it up the next time it runs.
     */
    public void updateEmotion() {

        SharedPreferencesUtil preferencesUtil = new SharedPreferencesUtil();
        if (UserApi.checkLogin()) {
            String ids = "";
            JSONArray allFace = preferencesUtil.getAllFace(Ioc.get(UserPreference.class).userId + "");

            preferencesUtil.getFaceUpdateTime(Ioc.get(UserPreference.class).userId + "");
            if (allFace.size() > 0) {
                for (int i = 0; i < allFace.size(); i++) {
                    ids += SafeJsonUtil.getString(allFace, i + ".id") + ",";
                }

                Net net = Net.url(API.Chat.updateEmotionPackage);
                net.param("ids", ids);

                net.get(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            preferencesUtil.saveAllFace(Ioc.get(UserPreference.class).userId + "", result.getList());
                        }
                    }
                });
            }
        }

    }

    /**
     * Only one-to-one conversations take this call, so the cast to MagappP2PConversation holds
     * whenever isGroup is false.
     */
    public void reMarkMeetTipMessage() {


        if (!isGroup && conversation != null) {
            ((MagappP2PConversation) conversation).reMarkMeetTipMessage();
        }


    }

    /**
     * Copies the group's unread @ messages into unReadAtMsgList, which feeds the @ banner and
     * seekAtMsgAndLoad, and then passes each one to reMarkAtMessage. It relies on initview having
     * set isGroup and conversation; for one-to-one chats the list stays empty.
     */
    public void checkAtMsg() {
        if (isGroup && conversation != null) {
            unReadAtMsgList.addAll(((MagappGroupConversation) conversation).getUnreadAtMessage());

            for (AtMessage atMessage : unReadAtMsgList) {
                ((MagappGroupConversation) conversation).reMarkAtMessage(atMessage);

            }

        }


    }

    /**
     * 获取未读@消息中，消息位置最后的那个 存储
     */
    private void judeLastUnReadAtMsgPosition() {
        // The target is always the last entry of unReadAtMsgList. Only rows already loaded into
        // msgList are scanned, so if the target is not loaded yet the position keeps its previous
        // value, such as -1; if the target sits at index 12, the result is 12.
        if (unReadAtMsgList != null && unReadAtMsgList.size() > 0) {
            //遍历 列表消息
            for (int i = 0; i < msgList.size(); i++) {
                if (msgList.get(i) instanceof MagAtMessage) {
                    //当前是@消息
                    String id = msgList.get(i).getMessageBean().msgId;
                    if (id.equals(unReadAtMsgList.get(unReadAtMsgList.size() - 1).msgId)) {
                        lastUnReadAtMsgPosition = i;
                    }
                }
            }
        }
    }

    /**
     * 根据第一条可见消息的位置是否在最后一条位置之前来判断@消息提示条
     */
    private void accordingPositionShowAtTips() {
        // Hides the @ banner once the user has scrolled up far enough that the first visible row
        // is at or above the target. With the target at 12, a first visible row of 10 hides it and
        // resets the position to -1, which stops the scroll listener from checking again. A -1
        // from the layout manager, meaning no row is shown, is ignored.
        RecyclerView.LayoutManager layoutManager = chatMainRecyclerView.getLayoutManager();
        int firstVisibleItemPosition;
        if (layoutManager instanceof LinearLayoutManager) {
            firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            if (firstVisibleItemPosition > -1 && firstVisibleItemPosition <= lastUnReadAtMsgPosition) {
                atMsgView.setVisibility(View.GONE);
                lastUnReadAtMsgPosition = -1;
            }
        }

    }

    private void smoothToBottom() {
        // Puts a no-op listener in the single legacy scroll-listener slot. The real work is in the
        // listener added below, and each call of smoothToBottom adds another such listener.
        chatMainRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        chatMainRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so bottom detection runs only when
                // scrolling stops. With 30 rows, a last visible index of 29 counts as the bottom;
                // that hides the new-message bar and resets msgCount, so judgeOnBottom
                // auto-scrolls for the next arrival.
                if (newState == 0) {
                    int position = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();

                    isOnBottom = position == recyclerView.getLayoutManager().getItemCount() - 1;

                    if (isOnBottom) {
                        chatMessage.setVisibility(View.GONE);
                        msgCount = 0;
                    }

                }

                // Checked on every scroll state change, but only while a target @ position is
                // pending.
                if (isGroup && lastUnReadAtMsgPosition >= 0) {
                    //根据第一条此时可见的消息位置，判断是否应该继续显示有人@你
                    accordingPositionShowAtTips();
                }

            }
        });
    }

    /**
     * Subscribes to incoming messages and clears the system notification for this chat. The
     * notification id is the group id as a number, or the user id with user_prefix removed, so
     * user_prefix + "123" gives 123. A non-numeric id throws, the exception is swallowed and the
     * notification stays.
     */
    public void mesgListen() {
        if (conversation != null) {
            conversation.addOnNewMessageListener(onNewMessageListener);
        }
        try {
            if (isGroup) {
                Ioc.get(NotificationManager.class).cancel(new Long(id).intValue());
            } else {
                Ioc.get(NotificationManager.class).cancel(Integer.parseInt(id.replace(MagappChatCore.user_prefix, "")));
            }
        } catch (Exception ex) {

        }
    }


    /**
     * Reuses this screen for another chat: initview swaps conversation and msgList, and the
     * adapter is rebuilt over the new list. Unlike onCreate, it does not rerun the text watcher,
     * recorder or @ setup, and it attaches the scroll listener directly.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initview(intent);
        mesgListen();
        initAdapter();
        loadMoreMessage();
        setItemClickListener();
        smoothToBottom();


    }

    /**
     * Static so other code can tell which chat is on screen; initview sets it to id and finish
     * resets it to "nobody".
     */
    public static String current_chat_id = "nobody"; //聊天页面当前窗口用户id

    /**
     * Null until initview creates or finds the conversation; nearly every send and load goes
     * through it.
     */
    MagappChatConversation conversation;

    MessageCreater messageCreater;

    private ChatMsgAdapter adapter;

    private AnimationDrawable animation;

    private boolean isGroup;

    /**
     * Set by judeSilence when the server allows recovering messages; read when the title bar's
     * more dialog opens.
     */
    boolean showRecoverMsg = false;

    @BindView(R.id.chat_main_recyclerView)
    RecyclerView chatMainRecyclerView;

    @BindView(R.id.chat_main_refresh)
    SwipeRefreshLayout chatMainRefresh;

    //填充消息
    @BindView(R.id.chat_input_frame)
    MsgEditText chatInputFrame;

    @BindView(R.id.chat_ll_bottom)
    LinearLayout chatLlBottom;

    //更多
    @BindView(R.id.chat_more)
    ImageView chatMore;

    //语音转换文字
    @BindView(R.id.chat_bottom_type)
    ImageView chatBottomType;

    //emoji
    @BindView(R.id.chat_face)
    ImageView chatFace;

    //语音转换按钮
    @BindView(R.id.chat_bottom_voice)
    ImageView chatBottomVoice;

    //按住说话
    @BindView(R.id.chat_btn_recorder)
    AudioRecorderButton chatBtnRecorder;

    //发送消息
    @BindView(R.id.chat_bottom_send)
    TextView chatBottomSend;

    @BindView(R.id.chat_message)
    LinearLayout chatMessage;

    //未读消息
    @BindView(R.id.chat_message_tv)
    TextView chatMessageTv;

    @BindView(R.id.group_announcement_close)
    ImageView groupAnnouncementClose;

    @BindView(R.id.group_announcement_layout)
    LinearLayout groupAnnouncementLayout;

    @BindView(R.id.group_announcement_content)
    TextView groupAnnouncementContent;
    //@自己标识
    @BindView(R.id.at_msg)
    View atMsgView;
    //@谁
    @BindView(R.id.at_user)
    TextView atUser;
    //menu
    @BindView(R.id.menu_gv)
    GridView menuGv;

    @BindView(R.id.gv_ll)
    View gvLl;

    //表情布局
    @BindView(R.id.facelayout)
    View facelayout;

    /**
     * Refreshed on each global layout pass and used as the threshold for detecting the keyboard.
     */
    private int chatllBottomHeight;

    @BindView(R.id.activity_chat)
    LinearLayout activityChat;

    @BindView(R.id.root_layout)
    LinearLayout rootLayout;

    /**
     * Filled by createTakePhotoFile with the path of the file it prepares.
     */
    private String mCurrentPhotoPath; //拍照文件路径

    /**
     * Request codes for onActivityResult; camera and album results share one branch there.
     */
    private static final int REQUEST_CODE_CAMERA = 0;
    public static final int REQUEST_CODE_PHOTO_ALBUM = 1;
    private static final int REQUEST_CODE_MAP = 2;
    private static final int REQUEST_CODE_RED_PACKET = 3;
    public static final int REQUEST_CODE_RED_PACKET_GET = 4;
    private static final int PERMISSION_REQUEST_CODE = 8;

    /**
     * Parallel arrays: index i of icon and iconName describe the same grid entry, with gift last.
     * onItemClick matches entries by label, not by grid position, because entries are removed from
     * moreView by position.
     */
    private int icon[] = {R.drawable.icon_takephotos_press, R.drawable.icon_photos_press, R.drawable.icon_location_press, R.drawable.icon_redpacket_press, R.drawable.icon_ticket_press, R.drawable.gift_icon_givegift
    };
    private String iconName[] = {"拍照", "相册", "位置", "红包", "卡券", "礼物"};
    /**
     * Backing list of the grid's SimpleAdapter; each map holds an "image" resource and a "text"
     * label. initBottomLayout and judeSilence rebuild it, and setSimpleAdapter and getAnnouncement
     * trim it.
     */
    private List<Map<String, Object>> moreView = new ArrayList<Map<String, Object>>();

    private LinearLayoutManager moveManager;

    private boolean haveMoreData = true;
    private boolean isLoading;

    //安全提示
    @BindView(R.id.safe_notice_layout)
    View safe_notice_layout;

    @BindView(R.id.safe_notice_content)
    TextView safeNoticeContent;

    @BindView(R.id.safe_notice_close)
    View safeNoticeClose;

    //头以下，昵称上
    @BindView(R.id.remark_name)
    TextView remarkNameV;

    //商品卡片
    @BindView(R.id.send_goods_layout)
    View sendGoodsLayut;

    @BindView(R.id.send_goods)
    TextView sendGoodsV;

    /**
     * Parsed from the "goods" extra inside the condition in initview; sendGoods sends it as a
     * share message.
     */
    JSONObject goodsJo;

    //标题栏动作
    @BindView(R.id.navi_action_second)
    View titleMore;

    private Boolean isManager = false;

    MediaPlayerManager playerManager = new MediaPlayerManager();

    /**
     * Replaced in initview by the conversation's message list and handed to ChatMsgAdapter. Click
     * handlers and scrolling index into it by adapter position, so both must see the same rows.
     */
    List<MagappMessage> msgList = new ArrayList<>();

    /**
     * Counts messages that arrived since the user was last at the bottom; msgList.size() -
     * msgCount is the index of the first of them.
     */
    private int msgCount = 0;//新消息条数

    /**
     * Guards so the red packet and coupon entries are each removed at most once per menu build;
     * initBottomLayout sets both back to true.
     */
    private boolean hasRed = true;//默认有

    private boolean hasTicket = true;//默认有

    private int msgPosition = 0;

    ContactManager contactManager;

    EventBus bus;

    /**
     * Maps a displayed nickname to a user id for @ mentions. Avatar long presses and the member
     * picker fill it, and the same nickname added twice keeps the last id. Send looks names up
     * here.
     */
    HashMap<String, String> atUserMap = new HashMap<>();

    List<String> atMsgList = new ArrayList<>();

    int lg = 0;

    /**
     * Runs for every incoming message. It bumps the counter, lets judgeOnBottom refresh the list
     * and either scroll or show the counter bar, and marks the conversation read because the user
     * is looking at it.
     */
    MagappChatConversation.OnNewMessageListener onNewMessageListener = new MagappChatConversation.OnNewMessageListener() {


        @Override
        public void onComing(MagappMessage m) {
            msgCount++;
            judgeOnBottom();
            if (conversation != null) {
                conversation.remarkAllRead();
            }
            // 群公告变更的系统消息
            if (m.getMessageType() == -7) {
                getAnnouncement();
            }
            //发送已读回执
            if ("1".equals(Ioc.get(SiteConfig.class).im_msg_read_status_io) && !isGroup) {
                if (m.getMessageType() == 1) {
                    MagappChatCore.getInstance().sendReadMessage(messageCreater.createReadMessage(), new MagappChatAccount.NetRetry());
                }
            }
        }

    };

    /**
     * The refresh goes through runOnUiThread so the adapter is touched only on the main thread,
     * whichever thread reports the change.
     */
    MagappChatConversation.OnMessageListener messageListener = new MagappChatConversation.OnMessageListener() {
        @Override
        public void onMessageChange() {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    };

    /**
     * Both outcomes are ignored; nothing on this screen reacts when a single send finishes.
     */
    MagappChatConversation.OnSendCallback onSendCallback = new MagappChatConversation.OnSendCallback() {
        @Override
        public void onSucess() {

        }

        @Override
        public void onFail() {

        }
    };
    /**
     * 1 when the server enables gifts, else -1; set on the first judeSilence response. It gates
     * setGiftAction and shifts the removal offsets in setSimpleAdapter.
     */
    int is_open_gift = -1;
    /**
     * Set when the user leaves to follow a vip link; onResume then repeats the matching request
     * once and clears the flag.
     */
    boolean refesh_judeSlience = false;
    boolean refresh_getAnnouncement = false;

    //弹框消失时关闭页面
    DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            if (getActivity() != null) {
                finish();
            }
        }
    };

    /**
     * Resolves who this chat is with, creates or loads the conversation, and builds everything
     * that depends on whether it is a group. It must run before the adapter and listeners are
     * created because it sets id, isGroup, conversation and msgList.
     */
    private void initview(Intent intent) {
        chatMessage.setVisibility(View.GONE);

        chatBtnRecorder.setVisibility(View.GONE);

        chatInputFrame.setVisibility(View.VISIBLE);

        id = intent.getStringExtra("id");
        name = intent.getStringExtra("name");
        type = intent.getStringExtra("type");
        String groupStr = intent.getStringExtra("group");

        // The "group" extra may arrive as the string "true" or as a boolean. getStringExtra
        // returns null for a boolean extra, so the boolean read is the fallback.
        if (groupStr == null) {
            isGroup = intent.getBooleanExtra("group", false);
        } else {

            isGroup = groupStr.equals("true");
        }

        if (!isGroup) {
            id = id.replace(getString(R.string.app_code), "");
            // Remark names are keyed by the bare user id, without the prefix.
            String remarkName = Ioc.get(RemarkNameBox.class).get(id.replace(MagappChatCore.user_prefix, ""));
            if (!TextUtils.isEmpty(remarkName)) {
                remarkNameV.setVisibility(View.VISIBLE);
                remarkNameV.setText(remarkName);
            }
            if (!id.startsWith(MagappChatCore.user_prefix)) {
                id = MagappChatCore.user_prefix + id;
            }
            // The second argument is 1 for a one-to-one conversation and 2 for a group; contacts
            // below use the same codes.
            conversation = MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist(id, 1);

        } else {
            conversation = MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist(id, 2);

        }

        if (conversation != null) {
            // Opening the chat marks everything read, and messageCreater is cached here for the
            // message builders used later.
            conversation.remarkAllRead();
            messageCreater = conversation.getMessageCreater();

            //发送已读回执
            if ("1".equals(Ioc.get(SiteConfig.class).im_msg_read_status_io) && !isGroup) {
                MagappChatCore.getInstance().sendReadMessage(messageCreater.createReadMessage(), new MagappChatAccount.NetRetry());
            }

            msgList = conversation.getMessageList();
            if (conversation != null) {


                // Loads the latest 20 messages. 400 ms later it shows or hides the @ banner, finds
                // the target row and attaches the scroll listener. For a consultation with a
                // "msgtpl" extra, a welcome message built from the intent extras is added only to
                // the local msgList, not sent.
                conversation.loadMessage(20, new MagappChatConversation.OnloadMoreMessageListener() {

                    @Override
                    public void onLoadSuccess(int cnt) {

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (unReadAtMsgList.size() > 0) {
                                    atMsgView.setVisibility(View.VISIBLE);
                                    judeLastUnReadAtMsgPosition();
                                    accordingPositionShowAtTips();

                                } else {
                                    atMsgView.setVisibility(View.GONE);
                                }

                                smoothToBottom();

                                if (!TextUtils.isEmpty(ChatView.this.type) && ChatView.this.type.equals("consultation")) {
                                    if (!TextUtils.isEmpty(getIntent().getStringExtra("msgtpl"))) {
                                        MagWelcomeMessage magWelcomeMessage = messageCreater.createWelcomeMessage(getIntent().getStringExtra("msgtpl"), getIntent().getStringExtra("id"), getIntent().getStringExtra("name"), getIntent().getStringExtra("faceurl"));
                                        msgList.add(magWelcomeMessage);
                                        adapter.notifyDataSetChanged();
                                    }

                                    MagappChatCore.getInstance().getContactManager().updateContact(getIntent().getStringExtra("id"), 1, getIntent().getStringExtra("name"), getIntent().getStringExtra("faceurl"));
                                }

                            }
                        }, 400);

                    }

                });
            }
        }


        // For a group, the title bar action opens group details, and getAnnouncement supplies
        // manager status, menu limits and the pinned announcement.
        if (isGroup) {
            ChatView.current_chat_id = id;
            getAnnouncement();
            getNavigator().setAction(R.drawable.navi_icon_group_n, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ChatView.this, GroupDetailActivity.class);
                    intent.putExtra("group_id", id);
                    startActivityForResult(intent, REQUEST_CODE_ANNOUNCEMENT);
                }
            });

        } else {
            // The reminder notice shows only when the site provides text and at least 24 hours
            // have passed since it was last closed for this user and chat. Closed at time T, it
            // stays hidden until T + 86,400,000 ms. The key is the user id concatenated with the
            // chat id.
            if (!TextUtils.isEmpty(Ioc.get(SiteConfig.class).chat_safe_remain_word)) {
                SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil();
                long safeNoitceColseTime = sharedPreferencesUtil.getSafeNoitceColseTime(Ioc.get(UserPreference.class).userId + id);
                if (System.currentTimeMillis() > safeNoitceColseTime + 24 * 3600 * 1000L) {
                    SpannableStringBuilder ssb = new SpannableStringBuilder(Ioc.get(SiteConfig.class).chat_safe_remain_word + " 立即举报");
                    // The span covers the last five characters, which are exactly the appended "
                    // 立即举报"; tapping it reports the bare user id. LinkMovementMethod is required
                    // for the ClickableSpan to receive taps.
                    ssb.setSpan(new ClickableSpan() {

                        @Override
                        public void updateDrawState(TextPaint ds) {//设置文字的颜色
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#696F9F"));
                            // 去掉下划线
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(View view) {
                            new ReportComp(getActivity(), id.substring(MagappChatCore.user_prefix.length())).reportUser(id.substring(MagappChatCore.user_prefix.length()));
                        }
                    }, ssb.length() - 5, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    safeNoticeContent.setMovementMethod(LinkMovementMethod.getInstance());
                    safeNoticeContent.setText(ssb);
                    safe_notice_layout.setVisibility(View.VISIBLE);
                    safeNoticeClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            safe_notice_layout.setVisibility(View.GONE);
                            sharedPreferencesUtil.setSafeNoitceColseTime(Ioc.get(UserPreference.class).userId + id, System.currentTimeMillis());
                        }
                    });

                }
            }
            ChatView.current_chat_id = id;
            // Opens the bottom dialog for this user; the recover option is added only after
            // judeSilence has enabled it.
            getNavigator().setAction(R.drawable.navi_icon_more, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(id)) {
                        return;
                    }
                    ChatBottomDialog chatBottomDialog = new ChatBottomDialog(ChatView.this, id, adapter);
                    if (showRecoverMsg) {
                        chatBottomDialog.showRecoverMsg();
                    }
                }
            });
            //查询是否禁言
            judeSilence();

            // Tied to the activity lifecycle, this repeats judeSilence whenever connectivity
            // changes.
            new NetworkChangeManager(getLifecycle(), getActivity(), new NetworkChangeManager.ChangeCallback() {
                @Override
                public void onChange() {
                    //网络变化 继续请求接口
                    judeSilence();

                }
            });
            // The card appears only when "goods" parses to an object with a title, and goodsJo is
            // assigned as a side effect of the condition. The button uses send_title, or "发送" when
            // that is missing.
            if (!TextUtils.isEmpty(intent.getStringExtra("goods")) && !TextUtils.isEmpty(SafeJsonUtil.getString((goodsJo = JSON.parseObject(intent.getStringExtra("goods"))), "title"))) {
                sendGoodsLayut.setVisibility(View.VISIBLE);
                FrescoImageView goodPic = (FrescoImageView) sendGoodsLayut.findViewById(R.id.good_pic);
                goodPic.setWidthAndHeight(IUtil.dip2px(getActivity(), 60), IUtil.dip2px(getActivity(), 60));

                goodPic.loadView(goodsJo.getString("pic"), R.color.grey_bg);
                TextView good_title = (TextView) sendGoodsLayut.findViewById(R.id.good_title);
                good_title.setText(goodsJo.getString("title"));

                TextView good_des = (TextView) sendGoodsLayut.findViewById(R.id.good_des);
                good_des.setText(goodsJo.getString("des"));

                String title = SafeJsonUtil.getString(goodsJo, "send_title");

                sendGoodsV.setText(TextUtils.isEmpty(title) ? "发送" : title);

            }

        }


        // The title comes from the contact cache. Otherwise the raw id is shown while the contact
        // is fetched, and on success the cache is read again; on failure the id stays as the
        // title.
        Contact contact = contactManager.getContact(id, isGroup ? 2 : 1);
        if (contact != null) {
            setTitle(contact.showName);
        } else {
            setTitle(id);
            MagappChatCore.getInstance().getContactManager().fetchContact(conversation.getConversation().conversationId, isGroup ? 2 : 1, new ContactManager.FetchContactCallback() {
                @Override
                public void onSuccess() {
                    Contact contactx = contactManager.getContact(id, isGroup ? 2 : 1);
                    if (contactx != null) {
                        setTitle(contactx.showName);
                    }
                }

                @Override
                public void onFailure() {

                }
            });
        }
        conversation.setOnMessageListener(messageListener);
        // Resets the bottom area to plain text input with the more button showing; the text
        // watcher swaps in the send button once there is text.
        initViews();
        initBottomLayout();

        chatMore.setVisibility(View.VISIBLE);
        chatBottomSend.setVisibility(View.GONE);//隐藏发送

        groupAnnouncementLayout.setVisibility(View.GONE);

        atMsgView.setVisibility(View.GONE);

        //键盘或底部面板弹起时滚到最后一条
        controlKeyboardLayout(rootLayout, chatMainRecyclerView);
        //草稿回显
        if (!TextUtils.isEmpty(conversation.getDraftText())) {
            // Restores the saved draft 100 ms later at the cursor, with TextFaceUtil.getFace
            // turning face codes into images. The cursor moves past the inserted text only if that
            // index is within the field: with an empty field and a 5-character draft it lands at
            // 5.
            postDelay(new Runnable() {
                @Override
                public void run() {
                    chatInputFrame.requestFocus();

                    int currentIndex = chatInputFrame.getSelectionStart();
                    chatInputFrame.getText().insert(currentIndex, TextFaceUtil.getFace(SpannableString.valueOf(conversation.getDraftText()), ""));
                    if (currentIndex + conversation.getDraftText().length() <= chatInputFrame.getText().length()) {
                        chatInputFrame.setSelection(currentIndex + conversation.getDraftText().length());

                    }
                    IUtil.showSoftInput(chatInputFrame);
                }
            }, 100);
        }


        initFacePage();


    }

    /**
     * 重置底部输入区域的显示状态
     */
    private void initViews() {

        if (gvLl.getVisibility() == View.VISIBLE) {
            gvLl.setVisibility(View.GONE);
        }
        facelayout.setVisibility(View.GONE);
        chatInputFrame.setVisibility(View.VISIBLE);
        chatBtnRecorder.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the grid from every entry except the last, so the five entries are camera, album,
     * location, red packet and coupon; only judeSilence adds gift back. Resetting hasRed and
     * hasTicket lets the server rules trim the new list again.
     */
    public void initBottomLayout() {
        initViews();
        moreView.clear();
        hasRed = true;
        hasTicket = true;
        for (int i = 0; i < icon.length - 1; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("image", icon[i]);
            map.put("text", iconName[i]);
            moreView.add(map);
        }
    }

    private void setItemClickListener() {
        adapter.setOnItemClickListener(new ChatMsgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ImageView avatarView, View bodyView,
                final int position, int itemType) {
                final MagappMessage message = msgList.get(position);
                switch (itemType) {
                    // Item type 4 is the one that offers a resend confirmation.
                    case 4:
                        Ioc.get(IDialog.class).showDialog(ChatView.this, "提示", "确认要重新发送吗？", new DialogCallBack() {
                            @Override
                            public void onClick(int button) {
                                if (button == -1) {
                                    // -1 is the dialog's positive button. The message is removed
                                    // from the conversation and its pkId and msgState are set back
                                    // to 0 before sending, so it goes out as a new message. The
                                    // old row is removed at its position, and then the whole list
                                    // is refreshed.
                                    MagappMessage message = msgList.get(position);
                                    conversation.deleteMessage(message);
                                    message.getMessageBean().pkId = 0;
                                    message.getMessageBean().msgState = 0;
                                    conversation.sendMessage(message, onSendCallback);
                                    adapter.notifyItemRemoved(position);
                                    refreshAdapter();
                                }
                            }
                        }).show();

                        break;
                    default:
                        break;
                }
            }

        });

        // In a group, a long press on a member's avatar records the nickname and id for sending,
        // inserts an @ span with MASK_STR at the cursor, moves the cursor to the end and opens the
        // keyboard.
        if (isGroup) {
            adapter.setHeadLongClickListener(new ChatMsgAdapter.HeadLongClickListener() {
                @Override
                public void onLongClick(String nikeName, String id) {
                    atUserMap.put(nikeName, id);
                    chatInputFrame.requestFocus();
                    chatInputFrame.setFocusable(true);
                    chatInputFrame.addAtSpan(MASK_STR, nikeName, 100000l);
                    chatInputFrame.setSelection(chatInputFrame.getText().length());
                    InputMethodManager imm = (InputMethodManager) chatInputFrame.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(chatInputFrame, 0);
                }
            });
        }


        // Revoking is offered only when the user preference allows it. The row index comes from
        // the view tag and is read again inside the dialog.
        if (Ioc.get(UserPreference.class).isAllowUserRevokeChat()) {
            adapter.setItemLongClickDeleteListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(final View v) {

                    int position = (int) v.getTag();


                    MagappMessage message = adapter.getMessageList().get(position);
                    // 只能撤回两分钟内发送的消息
                    if ((System.currentTimeMillis() - message.getMessageBean().getTimeStamp()) <= (2 * 60 * 1000)) {
                        // A message sent 90 s ago gives 90,000 ≤ 120,000 and shows the dialog; one
                        // sent 150 s ago gets the toast instead.
                        Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "是否撤回这条消息？", new DialogCallBack() {
                            @Override
                            public void onClick(int button) {
                                if (button == -1) {
                                    int position = (int) v.getTag();
                                    MagappMessage message = adapter.getMessageList().get(position);
                                    conversation.reCallMessage(adapter.getMessageList().get(position));
                                }
                            }
                        });
                    } else {
                        showToast("该消息超过两分钟，无法撤回");
                    }
                    // Returning false leaves the long click unconsumed.
                    return false;
                }
            });

        }
    }


    @OnClick({R.id.chat_bottom_type, R.id.chat_bottom_voice, R.id.chat_more, R.id.chat_bottom_send, R.id.chat_face})
    public void onClick(View view) {

        // Each case sets the visibility of several bottom controls together, so opening one panel
        // closes the others.
        switch (view.getId()) {
            case R.id.chat_bottom_type:
                chatInputFrame.setVisibility(View.VISIBLE);
                IUtil.showSoftInput(chatInputFrame);
                facelayout.setVisibility(View.GONE);
                chatBottomVoice.setVisibility(View.VISIBLE);
                chatBottomType.setVisibility(View.GONE);

                chatBtnRecorder.setVisibility(View.GONE);
                gvLl.setVisibility(View.GONE);
                break;
            case R.id.chat_bottom_voice:
                // Without audio permission nothing changes here. onRequestPermissionsResult
                // handles request code 100 and shows the recorder when permission is granted.
                if (!new PermissionChecker(this).hasAudioPermission(this)) {
                    return;
                }
                showAudioView();

                break;
            // Toggles the face panel against the keyboard; afterwards the face button shows the
            // keyboard icon while the panel is open and the face icon otherwise.
            case R.id.chat_face:
                //点击face
                if (facelayout.getVisibility() == View.VISIBLE) {
                    facelayout.setVisibility(View.GONE);
                    IUtil.showSoftInput(chatInputFrame);
                } else {
                    IUtil.hideSoftInput(chatInputFrame);
                    facelayout.setVisibility(View.VISIBLE);
                    chatBottomVoice.setVisibility(View.VISIBLE);
                    chatBottomType.setVisibility(View.GONE);
                    chatBtnRecorder.setVisibility(View.GONE);
                    chatInputFrame.setVisibility(View.VISIBLE);
                    gvLl.setVisibility(View.GONE);
                }
                //face切换成type

                chatFace.setImageResource(facelayout.getVisibility() == View.VISIBLE ? R.drawable.toolbar_icon_type : R.drawable.toolbar_icon_face);
                break;
            case R.id.chat_more:

                // Opening the grid closes the keyboard and the face panel and leaves voice mode if
                // it is active; closing the grid reopens the keyboard.
                if (gvLl.getVisibility() == View.GONE) {
                    //显示add
                    gvLl.setVisibility(View.VISIBLE);
                    //隐藏键盘
                    IUtil.hideSoftInput(chatInputFrame);
                    // 隐藏表情布局
                    facelayout.setVisibility(View.GONE);
                    if (chatBtnRecorder.getVisibility() == View.VISIBLE) {
                        chatBtnRecorder.setVisibility(View.GONE);
                        chatInputFrame.setVisibility(View.VISIBLE);
                        chatBottomVoice.setVisibility(View.VISIBLE);
                        chatBottomType.setVisibility(View.GONE);
                    }
                } else {
                    gvLl.setVisibility(View.GONE);
                    IUtil.showSoftInput(chatInputFrame);
                    //键盘显示，隐藏表情
                    facelayout.setVisibility(View.GONE);
                }

                break;
            case R.id.chat_bottom_send:
                String text = chatInputFrame.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    showToast("请先输入文字！");
                    return;
                }

                if (isGroup) {
                    // Captures each name after @, up to whitespace, a full-width colon or a
                    // newline, and needs whitespace after it. "@Tom @Ann hi" gives Tom and Ann,
                    // while "@Tom" at the very end is not matched, and text with no match goes out
                    // as plain text.
                    Pattern r = Pattern.compile("@([^：\\n\\s]+)\\s");
                    List<String> atList = new ArrayList<>();
                    List<String> atUserList = new ArrayList<>();
                    Matcher m = r.matcher(text);
                    while (m.find()) {
                        atList.add(m.group(1).replace(" ", ""));
                    }
                    if (atList.size() > 0) {
                        // A manager's message containing "@全体成员 " goes out as an @-all message
                        // with an empty id list. Otherwise names are looked up in atUserMap and
                        // unknown ones are dropped, so with only Tom mapped, "@Tom @Ann hi"
                        // mentions only Tom's id.
                        if (isManager && (text.contains("@全体成员" + " "))) {
                            MagAtMessage atMessage = messageCreater.createAtMessage(text, true, atUserList);
                            conversation.sendMessage(atMessage, onSendCallback);
                            isOnBottom = true;
                        } else {
                            for (int i = 0; i < atList.size(); i++) {
                                String id = atUserMap.get(atList.get(i));
                                if (!TextUtils.isEmpty(id)) {
                                    atUserList.add(id);
                                }
                            }
                            MagAtMessage atMessage = messageCreater.createAtMessage(text, false, atUserList);
                            conversation.sendMessage(atMessage, onSendCallback);
                        }


                    } else {
                        conversation.sendMessage(conversation.getMessageCreater().createTextMessage(text), onSendCallback);
                    }

                } else {
                    conversation.sendMessage(conversation.getMessageCreater().createTextMessage(text), onSendCallback);

                }

                // Clearing the field also fires the text watcher, which brings back the more
                // button.
                chatInputFrame.setText("");
                moveToLast();
                break;
        }
    }

    /**
     * Recorder mode hides the text field, keyboard, face panel and grid, and shows the button that
     * switches back to typing.
     */
    public void showAudioView() {
        chatBottomType.setVisibility(View.VISIBLE);
        chatBottomVoice.setVisibility(View.GONE);
        chatBtnRecorder.setVisibility(View.VISIBLE);

        facelayout.setVisibility(View.GONE);
        chatInputFrame.setVisibility(View.GONE);
        IUtil.hideSoftInput(chatInputFrame);
        gvLl.setVisibility(View.GONE);
    }

    /**
     * Pull-to-refresh loads 10 older messages 600 ms after the gesture. If some arrive, the list
     * scrolls to index currentCnt, so with 10 loaded it lands on index 10; if none arrive, a toast
     * is shown. The @ banner is checked again 200 ms later because row positions changed, and the
     * spinner stops in both cases.
     */
    private void loadMoreMessage() {
        chatMainRefresh.setColorSchemeResources(R.color.link, R.color.blue, R.color.yellow, R.color.red);
        chatMainRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        conversation.loadMoreMessage(10, new MagappChatConversation.OnloadMoreMessageListener() {
                            @Override
                            public void onLoadSuccess(final int currentCnt) {
                                refreshAdapter();
                                if (currentCnt > 0) {
                                    moveToPosition(currentCnt);
                                } else {
                                    showToast("没有更多消息了");
                                }

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (unReadAtMsgList.size() > 0) {
                                            atMsgView.setVisibility(View.VISIBLE);
                                            judeLastUnReadAtMsgPosition();
                                            accordingPositionShowAtTips();

                                        } else {
                                            atMsgView.setVisibility(View.GONE);
                                        }
                                    }
                                }, 200);
                                chatMainRefresh.setRefreshing(false);
                            }
                        });
                    }
                }, 600);
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setTextWatcher() {
        // Touching the field closes the grid and face panel and opens the keyboard; returning
        // false lets the field handle the touch too. setOnTouchListener holds only one listener
        // and initFacePage sets its own, so whichever ran last is active.
        chatInputFrame.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gvLl.setVisibility(View.GONE);
                facelayout.setVisibility(View.GONE);

                IUtil.showSoftInput(chatInputFrame);
                return false;
            }
        });
        chatInputFrame.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // count == 1 means one character was typed or inserted. If the text then ends with
                // @ in a group, the member picker opens for a result. Pasting "a@" inserts two
                // characters and does not open it.
                if (isGroup && count == 1 && s.charAt(s.length() - 1) == MASK_STR.charAt(0)) {
                    UrlSchemeProxy.groupMemberListActivity(getActivity()).group_id(id).isManager(isManager ? "true" : "false").goForResult(IntentUtils.group_list_code);
                }


                // Any text swaps the more button for the send button and closes the grid; empty
                // text swaps them back.
                if (!TextUtils.isEmpty(chatInputFrame.getText().toString()) && chatInputFrame.getText().toString().length() > 0) {
                    initInputView();
                } else {
                    chatMore.setVisibility(View.VISIBLE);

                    chatBottomSend.setVisibility(View.GONE);

                }
            }

            @Override
            public void afterTextChanged(final Editable s) {

            }
        });
    }

    /**
     * Keeps the last message visible when the keyboard or a bottom panel takes up space. The
     * keyboard counts as open when the root view's height minus the visible frame's bottom exceeds
     * the bottom bar height: a 2000 px root, a visible bottom of 1200 and a 150 px bar give 800 >
     * 150. This runs on every layout pass.
     */
    private void controlKeyboardLayout(final View root, final View hideKeyBoradView) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                root.getWindowVisibleDisplayFrame(r);
                int screenHeight = root.getRootView().getHeight();
                int heightDifference = screenHeight - r.bottom;
                chatllBottomHeight = chatLlBottom.getHeight();
                // 键盘展开了
                if (heightDifference > chatllBottomHeight) {
                    moveToLast();
                }
                // 更多面板开启时滚到底部
                if (gvLl.getVisibility() == View.VISIBLE) {
                    // With the grid or face panel shown, extra exceeds the bar height whenever the
                    // panel has any height, so the list scrolls to the end.
                    int extra = chatllBottomHeight + gvLl.getHeight();
                    if ((gvLl.getVisibility() == View.VISIBLE || chatBtnRecorder.getVisibility() == View.VISIBLE || facelayout.getVisibility() == View.VISIBLE) && extra > chatllBottomHeight) {
                        moveToLast();
                    }
                }
                // 表情窗开启时滚到底部
                if (facelayout.getVisibility() == View.VISIBLE) {
                    int extra = chatllBottomHeight + facelayout.getHeight();
                    if ((gvLl.getVisibility() == View.VISIBLE || chatBtnRecorder.getVisibility() == View.VISIBLE || facelayout.getVisibility() == View.VISIBLE) && extra > chatllBottomHeight) {
                        moveToLast();
                    }
                }

                // Set again on every layout pass. A finger down on the message list closes the
                // keyboard, face panel and grid, and returning false keeps normal scrolling.
                hideKeyBoradView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            IUtil.hideSoftInput(chatInputFrame);
                            facelayout.setVisibility(View.GONE);
                            gvLl.setVisibility(View.GONE);
                        }

                        return false;
                    }
                });
            }
        });
    }

    private void initInputView() {
        chatMore.setVisibility(View.GONE);
        chatBottomSend.setVisibility(View.VISIBLE);

        gvLl.setVisibility(View.GONE);
    }

    /**
     * Builds the message adapter over msgList and scrolls to the end, then binds the grid: the
     * "image" and "text" keys of each moreView map fill img_icon and img_text.
     */
    private void initAdapter() {
        adapter = new ChatMsgAdapter(this, msgList, id, isGroup, conversation);
        chatMainRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        chatMainRecyclerView.setAdapter(adapter);

        moveToLast();

        String[] from = {"image", "text"};
        int[] to = {R.id.img_icon, R.id.img_text};
        simpleAdapter = new SimpleAdapter(this, moreView,
                R.layout.input_menu_item, from, to);
        menuGv.setAdapter(simpleAdapter);
    }

    private SimpleAdapter simpleAdapter;

    /**
     * Unread @ messages of this group. The last entry is the one the banner and the search aim at;
     * the list is cleared once that entry is found or the search gives up.
     */
    List<AtMessage> unReadAtMsgList = new ArrayList<>();
    /**
     * -1 means no target row is pending.
     */
    public int lastUnReadAtMsgPosition = -1;//@自己消息的位置


    /**
     * contactManager is taken at construction, so it is ready when initview reads contacts.
     */
    public ChatView() {
        contactManager = MagappChatCore.getInstance().getContactManager();
    }

    private void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Skips indexes past the end; the offset from shiftDistance depends on the message at that
     * index.
     */
    private void moveToPosition(int lastCount) {

        int n = adapter.getItemCount();
        if (n > lastCount) {
            moveManager = (LinearLayoutManager) chatMainRecyclerView.getLayoutManager();
            moveManager.scrollToPositionWithOffset(lastCount, shiftDistance(lastCount));
        }
    }

    /**
     * Scrolls in two passes. First the last row goes to the top edge; then, after layout, the
     * offset becomes list height minus row height, so the row's bottom meets the list's bottom: a
     * 1500 px list and a 200 px row give 1300. If the row has no view yet, the first pass stays.
     */
    private void moveToLast() {
        int n = adapter.getItemCount();
        if (n > 0) {
            moveManager = (LinearLayoutManager) chatMainRecyclerView.getLayoutManager();
            moveManager.scrollToPositionWithOffset(n - 1, 0);
            // 布局完成后让最后一个条目的底部贴齐列表底部
            chatMainRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    View viewByPosition = moveManager.findViewByPosition(adapter.getItemCount() - 1);
                    if (viewByPosition != null) {
                        moveManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, chatMainRecyclerView.getMeasuredHeight() - viewByPosition.getMeasuredHeight());
                    }
                }
            });

        }
    }


    /**
     * Reads the label of the tapped cell (the cell, then its first LinearLayout, then that
     * layout's second child) and matches it against iconName. Removing entries by position shifts
     * the grid: with the red packet removed, grid position 3 is "卡券".
     */
    @OnItemClick(R.id.menu_gv)
    void onItemClick(int position) {
        ViewGroup iconGvItem = (ViewGroup) menuGv.getChildAt(position);
        LinearLayout iconLll = (LinearLayout) iconGvItem.getChildAt(0);
        TextView textView = (TextView) iconLll.getChildAt(1);
        String text = textView.getText().toString();
        if (iconName[0].equals(text)) {
            openCamera();
        } else if (iconName[1].equals(text)) {
            openPhotoAlbum();
        } else if (iconName[2].equals(text)) {
            openMapView();
        } else if (iconName[3].equals(text)) {
            openRedPacketActivity();
        } else if (iconName[4].equals(text)) {
            selectCardTicket();
        } else if (iconName[5].equals(text)) {
            setGiftAction();
        }


    }

    /**
     * Gifts go only to ids that start with "user", and only when judeSilence has set is_open_gift
     * to 1. The message's last field is gift_renqi followed by gift_jifen in full-width brackets,
     * so 10 and 5 give "10（5）".
     */
    public void setGiftAction() {
        if (id != null && id.startsWith("user")) {
            if (is_open_gift == 1) {
                GiftPopWindow giftPopWindow = new GiftPopWindow(getActivity(), id.replace("user", ""), "", 2);
                giftPopWindow.setOnUserGivingGiftListener(new GiftPopWindow.OnUserGivingGiftListener() {
                    @Override
                    public void onUserGivingGiftListener(JSONObject object) {
                        MessageCreater messageCreater1 = conversation.getMessageCreater();
                        MagGiftMessage message = messageCreater1.createGiftMessage(SafeJsonUtil.getString(object, "gift_name"), SafeJsonUtil.getString(object, "gift_pic"), SafeJsonUtil.getString(object, "giftId"), SafeJsonUtil.getString(object, "gift_renqi") + "（" + SafeJsonUtil.getString(object, "gift_jifen") + "）");
                        conversation.sendMessage(message, onSendCallback);
                    }

                    @Override
                    public void onGivingGiftListener(JSONObject object) {

                    }
                });
                giftPopWindow.show(getActivity());
            }

        }

    }


    /**
     * Both recorders use upload type "1" and return under REQUEST_CODE_CAMERA, sharing the album
     * branch of onActivityResult. The senior one needs the site flag "1" and the TabConfig video
     * setting.
     */
    private void openCamera() {
        if ("1".equals(Ioc.get(SiteConfig.class).global_is_open_senior_shoot) && TabConfig.getInstance().isQiniu_video()) {
            UrlSchemeProxy.seniorShortVideo(getActivity()).uploadType("1").goForResult(REQUEST_CODE_CAMERA);
        } else {

            UrlSchemeProxy.videoRecord(getActivity()).uploadType("1").goForResult(REQUEST_CODE_CAMERA);

        }


    }


    /**
     * Prepares a file in a "take_photo" folder under the app's pictures directory, named by the
     * current millisecond plus "default_image.jpg", and records its path in mCurrentPhotoPath. The
     * folder is created when missing.
     */
    private File createTakePhotoFile() {
        File storageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "take_photo");
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        File image = new File(storageDir, System.currentTimeMillis()
            + "default_image.jpg");
        mCurrentPhotoPath = image.getPath();
        return image;
    }

    /**
     * Video is offered only when uploads allow it. The result returns a JSON array under "result",
     * a "mediatype" and, for images, "isflash".
     */
    private void openPhotoAlbum() {
        //开启图片，视频
        Intent intent = new Intent(this, PicPickAlbumActivity.class);
        if (FileUploaderUtil.isVideable("1")) {
            intent.putExtra("loaderVideo", "1");
        }
        intent.putExtra("allow_user_flashimage", Ioc.get(UserPreference.class).allow_user_flashimage);
        startActivityForResult(intent, REQUEST_CODE_PHOTO_ALBUM);

    }

    private void openMapView() {
        Intent intent = new Intent(this, ChatMapActivity.class);
        startActivityForResult(intent, REQUEST_CODE_MAP);
    }

    /**
     * The receiver id has the app code and user prefix removed; the second field is "1" for a
     * group and "2" for a one-to-one chat.
     */
    private void openRedPacketActivity() {
        Intent openRedPacket = new Intent(this, RedPackSendActivity.class);
        openRedPacket.putExtra(RedPackSendActivity.RedPackSendTO.TO_NAME, new RedPackSendActivity.RedPackSendTO("true", isGroup ? "1" : "2", id.replace(getString(R.string.app_code), "").replace(MagappChatCore.user_prefix, "")));
        startActivity(openRedPacket);
    }

    /**
     * Opens the card package in selection mode; the choice comes back as "cardinfor" under
     * REQUEST_CODE_CARD.
     */
    private void selectCardTicket() {
        String from = isGroup ? "group" : "single";
        Intent cardPackageIntent = new Intent(getActivity(), CardPackageActivity.class);
        cardPackageIntent.putExtra("type", "select");
        cardPackageIntent.putExtra("from", from);
        startActivityForResult(cardPackageIntent, REQUEST_CODE_CARD);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any result other than 0 (PERMISSION_GRANTED) means the recording permission was refused.
        // The dialog's positive button opens this app's details in system settings, and a failure
        // to launch them is only logged.
        if (requestCode == 100) {
            boolean ok = true;
            for (int result : grantResults) {
                if (result != 0) {
                    ok = false;
                    break;
                }
            }
            if (!ok) {
                Ioc.get(IDialog.class).showDialog(getActivity(), "权限申请", "在设置-应用-" + Ioc.getApplicationContext().getString(com.qq.e.R.string.app_name) + "-权限中开启获取录音的权限,以正常使用语音聊天功能", new DialogCallBack() {
                    @Override
                    public void onClick(int tag) {
                        if (tag == -1) {
                            Intent intent = new Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(),
                                null);
                            intent.setData(uri);
                            try {
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

            } else {
                showAudioView();
            }
        }
    }

    /**
     * The recorded length is cut to whole seconds with a floor of 1, so 0.4 s gives 1 and 2.9 s
     * gives 2. Opening the file first makes a missing or unreadable file throw, and then no
     * message is sent; the list scrolls and refreshes either way.
     */
    private void setRecorderListener() {
        chatBtnRecorder.setFinishRecorderCallBack(new AudioRecorderButton.AudioFinishRecorderCallBack() {
            @Override
            public void onFinish(float s, String filePath) {
                int duration = (int) s;
                if (duration < 1) {
                    duration = 1;
                }
                File file = new File(filePath);
                String toString = file.toString();
                try {
                    FileInputStream fis = new FileInputStream(new File(toString));
                    int len = fis.available();
                    MagAudioMessage message = messageCreater.createAudioMessage(file, duration);
                    conversation.sendMessage(message, onSendCallback);
                } catch (Exception e) {
                }
                moveToLast();
                refreshAdapter();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch needs RESULT_OK; the media, map, red packet and card branches also need
        // data.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == IntentUtils.group_list_code) {
                // Member picker result. The name and id are stored for sending only for a real
                // user id, never for "-1" or an empty one. The span gets no @ prefix because the
                // user already typed it, and the keyboard opens 400 ms later from a Timer.
                String name = data.getStringExtra("name");
                String userid = data.getStringExtra("userid");

                if (!"-1".equals(userid) && !TextUtils.isEmpty(userid) && !TextUtils.isEmpty(name)) {
                    atUserMap.put(name, MagappChatCore.user_prefix + userid);
                }

                chatInputFrame.addAtSpan(null, name, 100000l);
                chatInputFrame.setSelection(chatInputFrame.getText().length());

                Timer timer = new Timer();
                TimerTask task = new TimerTask() {
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) chatInputFrame.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(chatInputFrame, 0);
                    }
                };
                //延迟弹出软键盘
                timer.schedule(task, 400);

            }

            if (data != null) {
                if (requestCode == REQUEST_CODE_PHOTO_ALBUM || requestCode == REQUEST_CODE_CAMERA) {

                    JSONArray imgs = JSONArray.parseArray(data.getStringExtra("result"));

                    // mediatype 1 means images, each sent as its own message; any other value
                    // means a video, and only the first path is used.
                    if (data.getIntExtra("mediatype", 0) == 1) {
                        for (int i = 0; i < imgs.size(); i++) {
                            String path = imgs.getString(i);
                            String filename = FileUtil.getCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + "temp.jpg";
                            File file = new File(path);
                            FileInputStream fis = null;

                            try {
                                fis = new FileInputStream(file);
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                // inJustDecodeBounds reads only the width and height; the bitmap
                                // it returns is null.
                                options.inJustDecodeBounds = true;
                                Bitmap bitmap = BitmapFactory.decodeStream(fis, null, options);
                                int width = options.outWidth;
                                int height = options.outHeight;
                                // Very tall images (ratio below 0.28) and landscape images up to
                                // ratio 3.5 are capped at width 1028; all others are capped at
                                // height 1028. A 4000x3000 image (1.33) becomes 1028x771, a
                                // 3000x4000 image (0.75) becomes 771x1028, and a 1000x5000 image
                                // stays as it is because its width is under the cap.
                                float ratio = width / (float) height;

                                double mixRatio = 0.28;
                                double maxRatio = 3.5d;
                                if (ratio < mixRatio || (ratio > 1.0f && ratio < maxRatio)) {
                                    if (width > 1028) {
                                        height = (int) (1028 * (height) / (float) (width));
                                        width = 1028;
                                    }
                                } else {
                                    if (height > 1028) {
                                        width = (int) (1028 * (width / (float) height));
                                        height = 1028;
                                    }
                                }

                                Bitmap localImage = PhotoUtil.getLocalImage(new File(path), width, height);
                                Bitmap compressBitmap = ImageUtil.zoomBitmap(localImage, width, height);

                                //旋转照片
                                int exif = ImageUtil.getExifOrientation(path);

                                // The rotated bitmap is saved as a quality-90 JPEG to a cache
                                // file, and the message carries the width and height computed
                                // before rotation. A failure on one image skips only that image.
                                bitmap = ImageUtil.rotateBitmap(exif, compressBitmap);
                                File file2 = new File(filename);
                                PhotoUtil.compressImage(bitmap, file2, 90);
                                MagappMessage m = null;
                                if (data.getBooleanExtra("isflash", false)) {
                                    m = conversation.getMessageCreater().createFlashPicMessage(file2, width, height);
                                } else {

                                    m = conversation.getMessageCreater().createImageMessage(file2, width, height);
                                }
                                conversation.sendMessage(m, onSendCallback);
                            } catch (Exception e) {

                            }

                        }
                    } else {
                        // For a video, the cover frame is saved when it can be extracted;
                        // otherwise the cover path is empty and both cover sizes are 0. The size
                        // argument is whole kilobytes, so 2,500,000 bytes gives 2441, and
                        // "duration" must be a numeric string.
                        File file = new File(imgs.getString(0));

                        Bitmap videoAtTime = PhotoUtil.getVideoAtTime(file.getAbsolutePath());
                        String coverFilepath = "";
                        if (videoAtTime != null) {
                            coverFilepath = ImageUtil.saveBitmapFile(videoAtTime);
                        }


                        MagVideoMessage m = conversation.getMessageCreater().createVideoMessage(file, new File(coverFilepath), Integer.parseInt(data.getStringExtra("duration")), ((int) file.length()) / 1024, videoAtTime != null ? videoAtTime.getWidth() : 0, videoAtTime != null ? videoAtTime.getHeight() : 0);
                        conversation.sendMessage(m, onSendCallback);
                    }


                }

                if (requestCode == REQUEST_CODE_MAP) {
                    // Missing coordinates default to 0, and a missing title defaults to "地理位置".
                    double lat = data.getDoubleExtra("latitude", 0);
                    double lon = data.getDoubleExtra("longitude", 0);
                    String address = data.getStringExtra("address");
                    String addressTitle = data.getStringExtra("addressTitle");
                    if (addressTitle == null) {
                        addressTitle = "地理位置";
                    }
                    MagappLocationMessage message = messageCreater.createLocationMessage(lat, lon, addressTitle, address);
                    conversation.sendMessage(message, onSendCallback);
                    moveToLast();
                }

                if (requestCode == REQUEST_CODE_RED_PACKET) {
                    // The red packet arrives as a JSON string under "readPack"; its id, des, link,
                    // key and type_text fields fill the message.
                    JSONObject redPack = SafeJsonUtil.parseJSONObject(data.getStringExtra("readPack"));
                    MagappRedPacketMessage message = conversation.getMessageCreater().createRedPacketMessage(SafeJsonUtil.getString(redPack, "id"), SafeJsonUtil.getString(redPack, "des"), SafeJsonUtil.getString(redPack, "link"), SafeJsonUtil.getString(redPack, "key"), SafeJsonUtil.getString(redPack, "type_text"));
                    conversation.sendMessage(message, onSendCallback);
                    moveToLast();
                }

                if (requestCode == REQUEST_CODE_CARD) {
                    // Same JSON field layout as the red packet, but read from "cardinfor", with
                    // the card type fixed at 1.
                    JSONObject redPack = SafeJsonUtil.parseJSONObject(data.getStringExtra("cardinfor"));
                    MagappCardMessage message = conversation.getMessageCreater().createCardMessage(SafeJsonUtil.getString(redPack, "id"), SafeJsonUtil.getString(redPack, "des"), SafeJsonUtil.getString(redPack, "link"), 1, SafeJsonUtil.getString(redPack, "type_text"));
                    conversation.sendMessage(message, onSendCallback);
                    moveToLast();
                }

            }
        }
    }


    // 收到消息

    private void judgeOnBottom() {
        // Refreshes the list, then either follows the new messages or shows the counter. At the
        // bottom, with 50 rows and 3 new, it scrolls to index 47, resets the counter and snaps to
        // the end; elsewhere the bar shows "3条新消息". A counter larger than the list makes it return
        // early.
        refreshAdapter();

        if (isOnBottom) {
            if (msgList.size() - msgCount < 0) {
                return;
            }
            chatMainRecyclerView.smoothScrollToPosition(msgList.size() - msgCount);
            msgCount = 0;
            moveToLast();
            chatMessage.setVisibility(View.GONE);

        } else {
            chatMessage.setVisibility(View.VISIBLE);
            chatMessageTv.setText(msgCount + "条新消息");
        }
    }

    /**
     * True until the first successful judeSilence response has shaped the grid; setSimpleAdapter
     * clears it.
     */
    boolean first = true;

    /**
     * One-to-one only: asks the server whether this chat may go on. A vip_link brings a dialog
     * whose confirm opens the link and re-checks on resume, and whose cancel closes the screen.
     * is_all_silence 1 brings a dialog whose confirm closes the screen. The first response also
     * decides the gift entry and trims the grid.
     */
    private void judeSilence() {
        Net net = Net.url("https://app.example/mag/easemob/ChatGroups/getChatGroupAnnouncement");
        net.showProgress(false);
        net.post(new Task<Result>() {

            @Override
            public void onError() {
                super.onError();
            }

            @Override
            public void onResult(final Result result) {
                if (result.success()) {
                    final String vip_link = SafeJsonUtil.getString(result.getData(), "vip_link");
                    if (!TextUtils.isEmpty(vip_link)) {
                        Ioc.get(IDialog.class).showDialog(getActivity(), "", result.getData().getString("msg"), "取消", "确定", false, new DialogCallBack() {
                            @Override
                            public void onClick(int tag) {
                                if (tag == -1) {
                                    UrlScheme.toUrl(getActivity(), vip_link);
                                    refesh_judeSlience = true;
                                } else {
                                    finish();
                                }
                            }
                        });
                    } else {
                        if ((result.getData().getIntValue("is_all_silence" )) == 1) {
                            Ioc.get(IDialog.class).showDialog(getActivity(), "", result.getData().getString("msg"), null, "确定", false, new DialogCallBack() {
                                @Override
                                public void onClick(int tag) {
                                    if (tag == -1) {
                                        finish();
                                    }
                                }
                            });
                        }

                        if ("1".equals(SafeJsonUtil.getString(result.getData(), "chat_allow_recover"))) {
                            showRecoverMsg = true;
                        }
                        if (first) {
                            // With gifts enabled, the grid is rebuilt with all six entries, and
                            // gift is last, which the offsets in setSimpleAdapter depend on.
                            if ((result.getData().getIntValue("is_open_gift")) == 1) {
                                moreView.clear();
                                for (int i = 0; i < icon.length; i++) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("image", icon[i]);
                                    map.put("text", iconName[i]);
                                    moreView.add(map);
                                }
                                simpleAdapter.notifyDataSetChanged();
                                is_open_gift = 1;
                            } else {
                                is_open_gift = -1;
                            }
                            setSimpleAdapter();
                        }
                    }
                }

            }
        });
    }

    /**
     * Removes the red packet and coupon entries by offset from the end when their site flags are
     * set and not "1"; an empty flag keeps the entry. With gift, [camera, album, location, red,
     * coupon, gift] loses index 3 through size-3, then coupon through size-2; without gift the
     * offsets are size-2 and size-1. Runs once, and only for one-to-one chats.
     */
    public void setSimpleAdapter() {
        if (!isGroup && first) {
            first = false;
            String user_chat_allow_send_redpacket = Ioc.get(SiteConfig.class).user_chat_allow_send_redpacket;
            String user_chat_allow_send_card = Ioc.get(SiteConfig.class).user_chat_allow_send_card;
            if (!TextUtils.isEmpty(user_chat_allow_send_redpacket) && !"1".equals(user_chat_allow_send_redpacket)) {
                hasRed = false;
                if (is_open_gift == 1) {
                    moreView.remove(moreView.size() - 3);
                } else {
                    moreView.remove(moreView.size() - 2);
                }
            }
            if (!TextUtils.isEmpty(user_chat_allow_send_card) && !"1".equals(user_chat_allow_send_card)) {
                hasTicket = false;
                if (is_open_gift == 1) {
                    moreView.remove(moreView.size() - 2);
                } else {
                    moreView.remove(moreView.size() - 1);
                }
            }
            simpleAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 获取公告的信息
     */
    private void getAnnouncement() {
        // Group counterpart of judeSilence, sending the group id. After the vip check it shows a
        // dialog that closes the screen when is_all_silence is 1 or isjoin is false; missing
        // fields throw there and are swallowed. It then reads manager status, trims the grid and
        // decides whether to pin the announcement.
        Net net = Net.url("https://app.example/mag/easemob/ChatGroups/getChatGroupAnnouncement");
        net.param("groupid", id);
        net.showProgress(false);
        net.post(new Task<Result>() {


            @Override
            public void onError() {
                super.onError();


            }

            @Override
            public void onResult(final Result result) {
                if (result.success()) {
                    final String vip_link = SafeJsonUtil.getString(result.getData(), "vip_link");
                    if (!TextUtils.isEmpty(vip_link)) {
                        Ioc.get(IDialog.class).showDialog(getActivity(), "", result.getData().getString("msg"), "取消", "确定", false, new DialogCallBack() {
                            @Override
                            public void onClick(int tag) {
                                if (tag == -1) {
                                    UrlScheme.toUrl(getActivity(), vip_link);
                                    refresh_getAnnouncement = true;
                                } else {
                                    finish();
                                }
                            }
                        });
                    } else {
                        try {

                            if ((result.getData().getInteger("is_all_silence")) == 1) {
                                IocContainer.getShare().get(IDialog.class).showDialog(getActivity(), "", result.getData().getString("msg"), "", "确定", new DialogCallBack() {
                                    @Override
                                    public void onClick(int tag) {
                                        if (tag == -1) {
                                            finish();
                                        }
                                    }
                                }).setOnDismissListener(dismissListener);
                            }

                            if (!result.getData().getBoolean("isjoin")) {
                                IocContainer.getShare().get(IDialog.class).showDialog(getActivity(), "", result.getData().getString("msg"), "", "确定", new DialogCallBack() {
                                    @Override
                                    public void onClick(int tag) {
                                        if (tag == -1) {
                                            finish();
                                        }
                                    }
                                }).setOnDismissListener(dismissListener);
                            }
                        } catch (Exception ex) {

                        }


                        String time = String.valueOf(result.getData().get("public_time"));
                        // Manager status goes to the adapter as well, together with the group id.
                        isManager = result.getData().getBoolean("is_manager");
                        group_id = result.getData().getString("group_id");
                        if (adapter != null) {
                            adapter.setGroupInfor(isManager, id);
                        }
                        long clickTime = Long.valueOf(time);
                        String red = result.getData().getString("is_open_red_package");
                        String ticket = result.getData().getString("is_open_coupons");
                        // Removes by position from the end, assuming the five-item menu without
                        // gift. Each entry is removed at most once per menu build.
                        if (red != null && red.equals("-1") && hasRed) {
                            hasRed = false;
                            moreView.remove(moreView.size() - 2);
                        }
                        if (ticket != null && ticket.equals("-1") && hasTicket) {
                            hasTicket = false;
                            moreView.remove(moreView.size() - 1);

                        }
                        simpleAdapter.notifyDataSetChanged();
                        // public_time is compared in seconds with the stored close time in
                        // milliseconds divided by 1000. A close at 5,000,000 ms gives 5,000, so a
                        // public_time of 5,001 shows the banner and 4,999 hides it. A shown
                        // announcement is marked unread and its text is stored.
                        if (clickTime > Ioc.get(SharedPreferencesUtil.class).getAnnouncementTime(id) / 1000) {
                            String announcement = result.getData().getString("announcement");
                            groupAnnouncementContent.setText(announcement);
                            groupAnnouncementLayout.setVisibility(View.VISIBLE);

                            Ioc.get(SharedPreferencesUtil.class).setAcLooked(id, false);
                            Ioc.get(SharedPreferencesUtil.class).setAnnouncementContent(id, announcement);
                        } else {
                            groupAnnouncementLayout.setVisibility(View.GONE);
                        }
                    }
                }

            }
        });
    }


    String head;

    String myname;

    String myId;

    // 关闭公告
    @OnClick(R.id.group_announcement_close)
    void onCloseClick() {
        // Stores the close time in milliseconds for getAnnouncement to compare against, so the
        // same announcement stays hidden until a newer public_time arrives.
        groupAnnouncementLayout.setVisibility(View.GONE);
        Ioc.get(SharedPreferencesUtil.class).setAnnouncementTime(id, System.currentTimeMillis());
        Ioc.get(SharedPreferencesUtil.class).setAcLooked(id, true);
    }

    String group_id;

    @OnClick(R.id.group_announcement_layout)
    void onLayoutClick() {
        //跳转公告页面
        UrlSchemeProxy.groupAnnouncement(this).group_id(id).go();

    }

    /**
     * Hides the banner and restarts the search with a fresh attempt count.
     */
    @OnClick(R.id.at_msg)
    public void atMsgClick() {
        atMsgView.setVisibility(View.GONE);

        seekTime = 0;
        seekAtMsgAndLoad();

    }


    /**
     * 向上加载更多消息，直到找到最后一条未读@消息，最多尝试20次
     */

    private int seekTime = 0;

    /**
     * Each call is one attempt. If the target is among the loaded rows, it scrolls there and
     * clears the list; if not, it loads 10 older messages and calls itself again 200 ms later.
     * seekTime goes from 1 to 20, and the call that finds it at 20 clears the list and stops. An
     * empty list does nothing.
     */
    private void seekAtMsgAndLoad() {
        if (seekTime > 19) {
            unReadAtMsgList.clear();
            return;
        }
        seekTime = seekTime + 1;
        boolean isHas = false;
        if (unReadAtMsgList.size() > 0) {
            AtMessage atMessage = unReadAtMsgList.get(unReadAtMsgList.size() - 1);
            if (unReadAtMsgList != null && unReadAtMsgList.size() > 0) {
                //遍历 列表消息
                ll:
                for (int i = 0; i < msgList.size(); i++) {
                    if (msgList.get(i) instanceof MagAtMessage) {
                        //当前是@消息
                        String id = msgList.get(i).getMessageBean().msgId;
                        if (id.equals(atMessage.msgId)) {
                            LogUtil.i("ChatView", i + "  ll");
                            moveToPosition(i);
                            isHas = true;
                            break ll;
                        }
                    }
                }
            }

            if (!isHas) {
                conversation.loadMoreMessage(10, new MagappChatConversation.OnloadMoreMessageListener() {
                    @Override
                    public void onLoadSuccess(int cnt) {
                        refreshAdapter();
                        judeLastUnReadAtMsgPosition();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                seekAtMsgAndLoad();
                            }
                        }, 200);
                    }
                });
            } else {
                unReadAtMsgList.clear();
            }


        }


    }

    /**
     * Detaches the audio state listener from the shared AudioManager instance and releases the
     * player. remarkAllRead and the listener removal repeat what finish does.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != AudioManager.mInstance) {
            AudioManager.mInstance.mAudioStateListener = null;
        }
        if (null != playerManager) {
            MediaPlayerManager.release();
        }
        playerManager = null;
        if (conversation != null) {
            conversation.remarkAllRead();
            conversation.removeOnNewMessageListener(onNewMessageListener);
        }
    }

    public MediaPlayerManager getPlayerManager() {
        return playerManager;
    }

    /**
     * Saves the draft: text that differs from the saved draft gets a new timestamp, unchanged text
     * keeps the old one, and an empty field clears the draft with timestamp -1. Then the chat
     * stops being current and both conversation listeners are removed.
     */
    @Override
    public void finish() {
        ChatView.current_chat_id = "nobody";
        //存草稿文本
        if (!TextUtils.isEmpty(chatInputFrame.getText()) && conversation != null) {
            //如果文本现在和存在草稿框中的不一致，则更新保存文本的timestamp；
            if (!chatInputFrame.getText().toString().equals(conversation.getDraftText())) {
                conversation.setDraftTimeStamp(System.currentTimeMillis());
            }
            conversation.setDraftText(chatInputFrame.getText().toString());
        } else if (conversation != null) {
            conversation.setDraftText("");
            conversation.setDraftTimeStamp(-1);
        }
        if (conversation != null) {
            conversation.remarkAllRead();
            conversation.removeOnNewMessageListener(onNewMessageListener);
            conversation.clearOnMessageListener();
        }

        super.finish();
    }

    /**
     * If the user is logged out on returning to the screen, it is closed.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (!UserApi.checkLogin()) {
            finish();
            return;
        }
    }

    /**
     * Undoes the three registrations made in onResume, which are keyed by this class's simple
     * name.
     */
    @Override
    protected void onStop() {
        super.onStop();
        bus.unregisterListener("dissolveGroup", getClass().getSimpleName());
        bus.unregisterListener("FACH_ORDER_CHANGE", getClass().getSimpleName());
        bus.unregisterListener("FACH_Add_CHANGE", getClass().getSimpleName());

    }

    /**
     * Scrolls to the first unseen message; the counter is reset later, when scrolling stops at the
     * bottom.
     */
    @OnClick(R.id.chat_message)
    public void unReadMsgClick(View view) {
        chatMainRecyclerView.smoothScrollToPosition(msgList.size() - msgCount);
        chatMessage.setVisibility(View.GONE);
    }

    /**
     * Starts true so the first arrivals auto-scroll.
     */
    private boolean isOnBottom = true;

    /**
     * Returns a 27 dp offset for moveToPosition when the message at i is of type 1 to 9 and within
     * five minutes of the message before it; otherwise it returns 0. Any parse or index error also
     * gives 0.
     */
    private int shiftDistance(int i) {
        try {
            MagappMessage currentMessage = msgList.get(i);
            if (i > 0) {
                MagappMessage preMsg = msgList.get(i - 1);
                if (isCloseEnough(Long.parseLong(currentMessage.getMessageBean().time_stamp), Long.parseLong(preMsg.getMessageBean().time_stamp))) {
                    if (isShowTimeType(currentMessage)) {
                        return IUtil.dip2px(getActivity(), 27);
                    }

                }


            }

        } catch (Exception ex) {

        }
        return 0;
    }

    /**
     * Types 1 to 9 inclusive count; others, such as the -7 system notice, do not.
     */
    private boolean isShowTimeType(MagappMessage magappMessage) {
        int messageType = magappMessage.getMessageType();
        if (messageType == 1 || messageType == 2 || messageType == 3 || messageType == 4 || messageType == 5 || messageType == 6 || messageType == 7 || messageType == 8
            || messageType == 9) {
            return true;
        }
        return false;
    }

    /**
     * Uses the absolute difference, so argument order does not matter: 1,000,000 and 1,200,000
     * differ by 200,000, which is under 300,000, so the result is true.
     */
    private boolean isCloseEnough(long time, long preTime) {
        long tempTime = time - preTime;

        tempTime = tempTime < 0 ? -tempTime : tempTime;
        //        可见范围 5分钟
        return tempTime < 300 * 1000;
    }

    /**
     * Sends the goods card as share type "1", using pic for both image fields, then hides the card
     * so it is sent once per display.
     */
    @OnClick(R.id.send_goods)
    public void sendGoods(View view) {

        if (goodsJo != null && messageCreater != null) {
            MagappShareMessage magappShareMessage = messageCreater.createShareMessage("1", goodsJo.getString("title"), goodsJo.getString("des"), goodsJo.getString("pic"), goodsJo.getString("pic"), "分享", goodsJo.getString("link"));
            conversation.sendMessage(magappShareMessage, onSendCallback);
            sendGoodsLayut.setVisibility(View.GONE);
        }

    }

    /**
     * Opens the user's own face package screen.
     */
    @OnClick(R.id.face_add)
    public void toMyface(View view) {
        Intent intent = new Intent(getActivity(), MyFaceActivity.class);
        startActivity(intent);
    }

    @BindView(R.id.facepage)
    ViewPager facePageV;

    @BindView(R.id.face_tool_layout)
    LinearLayout facetoolLayoutV;


    /**
     * Rebuilds the emoji tab bar and pager from the saved packages, so it can run again when face
     * packages change. Tab 0 is the built-in emoji page bound to the input field; each further tab
     * i shows package i - 1, and picking an image there sends it at once. Removing every tab but
     * the first before rebuilding keeps the tab count at packages + 1, which the page listener
     * relies on to highlight tab i for page i.
     */
    private void initFacePage() {
        // Replaces the input's touch listener with one that only closes the face panel.
        chatInputFrame.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                facelayout.setVisibility(View.GONE);
                return false;
            }
        });
        SharedPreferencesUtil preferencesUtil = new SharedPreferencesUtil();
        JSONArray faceArray = preferencesUtil.getAllFace(Ioc.get(UserPreference.class).userId + "");
        LogUtil.i("ChatViewFace",faceArray.toJSONString());

        facetoolLayoutV.removeViews(1, facetoolLayoutV.getChildCount() - 1);
        facetoolLayoutV.getChildAt(0).setBackgroundResource(R.drawable.bg_round_chat_face_tool);
        for (int i = 0; i < faceArray.size(); i++) {
            JSONObject facedo = SafeJsonUtil.getJSONObjectFromArray(faceArray, i);
            View facetoolitem = LayoutInflater.from(getActivity()).inflate(R.layout.item_image_face_tool, null);
            FrescoImageView frescoImageView = facetoolitem.findViewById(net.duohuo.core.R.id.image);
            frescoImageView.loadView(SafeJsonUtil.getString(facedo, "cover_tburl"));
            facetoolLayoutV.addView(facetoolitem);
        }

        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return faceArray.size() + 1;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                FrameLayout view;
                if (position == 0) {
                    view = new FaceLayout(getActivity(), null);
                    ((FaceLayout) view).bindContentViewWithoutHide(chatInputFrame);
                } else {
                    JSONObject o = SafeJsonUtil.getJSONObjectFromArray(faceArray, position - 1);
                    view = new CustomFaceLayout(getActivity(), null);
                    ((CustomFaceLayout) view).setFaceData(o, new CustomFaceLayout.FaceSelectCallback() {
                        @Override
                        public void onSelect(JSONObject facedata) {
                            MagImageMessage m = conversation.getMessageCreater().createFaceMessage(SafeJsonUtil.getString(facedata, "emotion_url"),
                                SafeJsonUtil.getInteger(facedata, "emotion_width"),
                                SafeJsonUtil.getInteger(facedata, "emotion_height")
                                , SafeJsonUtil.getString(facedata, "emotion"),
                                SafeJsonUtil.getString(facedata, "package_id"),
                                SafeJsonUtil.getString(facedata, "mean"));

                            conversation.sendMessage(m, onSendCallback);
                        }
                    });
                }
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };
        facePageV.setAdapter(pagerAdapter);
        // Cleared first so rebuilding does not stack page listeners.
        facePageV.clearOnPageChangeListeners();
        facePageV.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < facetoolLayoutV.getChildCount(); i++) {
                    if (position == i) {
                        facetoolLayoutV.getChildAt(i).setBackgroundResource(R.drawable.bg_round_chat_face_tool);
                    } else {
                        facetoolLayoutV.getChildAt(i).setBackgroundResource(R.color.transparent);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // finalI captures the tab index for its click handler.
        for (int i = 0; i < facetoolLayoutV.getChildCount(); i++) {
            int finalI = i;
            facetoolLayoutV.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    facePageV.setCurrentItem(finalI, true);
                }
            });
        }
    }

    /**
     * Reconnects if the chat link has dropped, and registers the bus listeners that onStop
     * removes: a dissolved group closes the screen, and face package changes rebuild the pager.
     * Pending vip re-checks run once here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!MagappChatCore.getInstance().isConnected()) {
            MagappChatCore.getInstance().reconnect(null);
        }
        bus.registerListener("dissolveGroup", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                finish();
                return super.doInUI(event);
            }
        });

        if (refesh_judeSlience) {
            refesh_judeSlience = false;
            judeSilence();
        }
        if (refresh_getAnnouncement) {
            refresh_getAnnouncement = false;
            getAnnouncement();
        }



        bus.registerListener("FACH_ORDER_CHANGE", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                initFacePage();
                return super.doInUI(event);
            }
        });

        bus.registerListener("FACH_Add_CHANGE", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                initFacePage();
                return super.doInUI(event);
            }
        });
    }
}
