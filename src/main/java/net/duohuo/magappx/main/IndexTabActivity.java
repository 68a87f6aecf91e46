package net.duohuo.magappx.main;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.haodanku.sdk.Hdk;
import com.haodanku.sdk.entry.HdkAgentInfo;
import com.qq.magapp.updateapp.config.UpdateConfiguration;
import com.qq.magapp.updateapp.listener.OnDownloadListener;
import com.qq.magapp.updateapp.manager.UpdateDownloadManager;
import com.qq.magapp.updateapp.util.ApkUtil;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.OnEvent;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.ActivityManager;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.ioc.IocContainer;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatAccount;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.util.MsgLog;
import net.duohuo.magappx.API;
import net.duohuo.magappx.AppAbilitySplit;
import net.duohuo.magappx.NotifyReceiver;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.bean.CommunityDbBean;
import net.duohuo.magappx.chat.bean.ConversationWrapperManager;
import net.duohuo.magappx.chat.bean.NotifyConversation;
import net.duohuo.magappx.chat.fragment.MessageFragment;
import net.duohuo.magappx.chat.util.TimeStampUtil;
import net.duohuo.magappx.circle.circle.CircleFragmentGroup;
import net.duohuo.magappx.circle.circle.CircleFragmentList;
import net.duohuo.magappx.circle.circle.CircleFragmentTree;
import net.duohuo.magappx.circle.circle.CirclePostWindow;
import net.duohuo.magappx.circle.circle.CircleTabFragment;
import net.duohuo.magappx.circle.circle.popup.CircleQuickPostLandHalfWindow;
import net.duohuo.magappx.circle.circle.popup.CircleQuickPostLandWindow;
import net.duohuo.magappx.circle.feeds.IndexFeedsFragment;
import net.duohuo.magappx.circle.show.ShowIndexListFragment;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.PicAd;
import net.duohuo.magappx.common.dialog.SignRemindDialog;
import net.duohuo.magappx.common.dialog.UpdateProgressDialog;
import net.duohuo.magappx.common.iconbadge.manager.IconBadgeNumManager;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.FormUtil;
import net.duohuo.magappx.common.util.NetWorkType;
import net.duohuo.magappx.common.util.NotificationsUtils;
import net.duohuo.magappx.common.util.ReadRecordUtil;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.PushPopupWindow;
import net.duohuo.magappx.common.view.popup.AdvertPopupWindow;
import net.duohuo.magappx.common.web.WebTabFragment;
import net.duohuo.magappx.find.FindFragment;
import net.duohuo.magappx.findpeople.FindPeopleIndexFragment;
import net.duohuo.magappx.index.IndexFragment;
import net.duohuo.magappx.info.ChanelListFragment;
import net.duohuo.magappx.main.indextab.TabGroup;
import net.duohuo.magappx.main.indextab.TabView;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.fragment.UserInfoFragment;
import net.duohuo.magappx.membermakefriends.fragment.IndexMeetMemberFragment;
import net.duohuo.magappx.remote.helper.NavibarHelper;
import net.duohuo.magappx.remote.viewmodel.TabConfigViewModel;
import net.duohuo.magappx.video.fragment.ShortVideoTabFragment;
import net.duohuo.magappx.video.fragment.VideoContainerFragment;
import net.duohuo.magappx.video.fragment.VideoGridFragment;
import net.duohuo.magappx.video.videorecord.util.SharedPreferencesUtil;

public class IndexTabActivity extends MagBaseActivity {
    public static boolean isShow;
    public static String[] keyWords = new String[0];
    public String circleId;
    public String circleTitle;
    UpdateProgressDialog updateProgressDialog;
    NotifyReceiver notifyReceiver;
    EventBus bus;
    UserPreference preference;
    TabView circleTab;
    private TabView msgTab;
    TabView freeTab;
    private TabView videoTab;
    SiteConfig siteConfig;
    @BindColor(R.color.navigator_bg)
    int navigator_bg;
    private int circlePosition = 1;
    private int freePositon = 2;
    private boolean isOpenPushWindow = true;

    private TabConfig tabConfig = null;

    private int position = 0;

    DhDB db;

    AppPreference appPreference;

    Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            TextFaceUtil.clipboardCheck(getBaseContext());
            super.handleMessage(msg);
        }
    };

    @BindView(R.id.share_post)
    ImageView sharepostV;

    @BindView(R.id.circle_post)
    ImageView circlePostV;

    @BindView(R.id.tabs)
    View tabsV;

    @BindView(R.id.line)
    View lineV;

    @BindView(R.id.slide_bar_user_head)
    FrescoImageView slideBarUserHead;

    @BindView(R.id.user_head_default)
    ImageView userHeadDefaultV;

    @BindView(R.id.slide_bar)
    ViewGroup slideBarV;

    TabGroup tabGroup;
    IconBadgeNumManager setIconBadgeNumManager;


    private Handler mHandler = new Handler();
    private TabConfigViewModel model;


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setSwipeBackEnable(false);
        hasNavigatorBar(false);
        PushAgent.getInstance(getActivity()).onAppStart();
        tabConfig = TabConfig.getInstance();
        try {
            tabConfig.getTheme_color();
        } catch (Exception e) {
        }
        //FullScreen
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#00000000"));
        }
        setContentView(R.layout.index_tab_activity);

        // grey out the navigation frame
        if (Ioc.get(SiteConfig.class).isFrameworkGrey()) {
            Paint paint = new Paint();
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            tabsV.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            circlePostV.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            sharepostV.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            slideBarUserHead.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            userHeadDefaultV.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
        model = new ViewModelProvider(getActivity(), new ViewModelProvider.NewInstanceFactory()).get(TabConfigViewModel.class);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int height = IUtil.getStatusHeight();
            if (height > IUtil.dip2px(this, 50) ||
                    height < IUtil.dip2px(this, 18))
                height = IUtil.dip2px(this, 24);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) slideBarV.getLayoutParams();
            params.topMargin = height;
            slideBarV.setLayoutParams(params);
        }
        firstTab = null;
        ShapeUtil.shapeRectShadow(lineV, "#03000000", "#00000000", GradientDrawable.Orientation.BOTTOM_TOP);
        if (tabConfig == null)
            return;
        tabGroup = new TabGroup(IndexTabActivity.this, tabConfig);
        setIconBadgeNumManager = new IconBadgeNumManager();
        int count = tabConfig.getTabs() == null ? 0 : tabConfig.getTabs().size();
        int position1 = this.circlePosition;
        int position2 = this.freePositon;
        if (tabConfig.getTabs() != null) {
            for (int index = 0; index < count; index++) {
                TabConfig.TabBean bean = tabConfig.getTabs().get(index);
                if (bean == null) {
                    continue;
                }
                if (SafeJsonUtil.getBoolean(Ioc.get(SiteConfig.class).global_aka) ? (bean.getHoliday() != 1) : (bean.getWeekday() != 1)) {
                    continue;
                }

                final String type = bean.getType();
                Integer iconN = FormUtil.getImgName("tab_", index, "_icon_n");
                Integer iconF = FormUtil.getImgName("tab_", index, "_icon_f");
                TabView tab = null;
                switch (type) {
                    case "index":
                        tab = tabGroup.addTab(index, iconN, iconF, IndexFragment.class);
                        break;
                    case "msg":
                        tab = tabGroup.addTabWithCount(index, iconN, iconF, MessageFragment.class);
                        msgTab = tab;
                        tab.needLogin = false;
                        msgTab.setUnReadCount(0);
                        tabGroup.setMsgTab(msgTab);
                        addMsgCountSubcriber(new MsgCountSubcriber() {
                            @Override
                            public void notify(int count, boolean hasLetter) {
                                if (count == 0) {
                                    msgTab.setMsgCountSize(6);
                                    msgTab.setUnReadCount(0);
                                    msgTab.setNewMsgIcon(!hasLetter);
                                } else {
                                    msgTab.setMsgCountSize(8);
                                    msgTab.setUnReadCount(count);
                                    msgTab.setNewMsgIcon(true);
                                }

                                sendIconNumNotification(count);
                            }
                        });
                        break;
                    case "seek":
                        tabGroup.addTab(index, iconN, iconF, FindPeopleIndexFragment.class);
                        break;

                    case "meet":
                        tab = tabGroup.addTab(index, iconN, iconF, IndexMeetMemberFragment.class);
                        break;
                    case "feeds":
                        tab = tabGroup.addTab(index, iconN, iconF, IndexFeedsFragment.class);
                        break;
                    case "my":
                        tab = tabGroup.addTab(index, iconN, iconF, UserInfoFragment.class);
                        break;
                    case "post":
                        View postView = LayoutInflater.from(getActivity()).inflate(R.layout.index_tab_item_post, null);
                        ImageView postIcon = postView.findViewById(R.id.icon);
                        NavibarHelper.setImageRes(postIcon, "tab_", index, "_icon_p");
                        IUtil.touchAlpha(postView);
                        postView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                quickPostHandle(bean);
                            }
                        });
                        tabGroup.addCustomView(postView);
                        break;
                    case "forum":
                        position1 = tabGroup.getTabsV().getChildCount();
                        Class cl = CircleTabFragment.class;
                        if (bean.getStyle() == 2) {
                            cl = CircleFragmentTree.class;
                        } else if (bean.getStyle() == 3) {
                            cl = CircleFragmentGroup.class;
                        } else if (bean.getStyle() == 4) {
                            cl = CircleFragmentList.class;
                        }
                        circleTab = tabGroup.addTab(index, iconN, iconF, cl);
                        tab = circleTab;
                        this.circlePosition = index;
                        break;
                    case "find":
                        tab = tabGroup.addTab(index, iconN, iconF, FindFragment.class);
                        break;
                    case "channel":
                        tab = tabGroup.addTab(index, iconN, iconF, ChanelListFragment.class);
                        break;
                    case "url":
                        tab = tabGroup.addTab(index, iconN, iconF, WebTabFragment.class);
                        if (!TextUtils.isEmpty(bean.getUrl()) && bean.getUrl().contains("needlogin=1")) {
                            tab.needLogin = true;
                        }
                        break;
                    case "group":
                        position2 = tabGroup.getTabsV().getChildCount();
                        tab = tabGroup.addTab(index, iconN, iconF, ShowIndexListFragment.class);
                        freeTab = tab;
                        this.freePositon = index;
                        break;
                    case "video":
                        if (bean.getStyle() == 1) {
                            tab = tabGroup.addTab(index, iconN, iconF, VideoGridFragment.class);
                        } else if (bean.getStyle() == 2) {
                            tab = tabGroup.addTab(index, iconN, iconF, VideoContainerFragment.class);
                            videoTab = tab;
                        } else if (bean.getStyle() == 3) {
                            tab = tabGroup.addTab(index, iconN, iconF, ShortVideoTabFragment.class);
                        }
                        break;
                    default:
                        break;
                }

                if (firstTab == null) {
                    firstTab = tab;
                }
            }
        }


        if (firstTab == null)
            return;
        ViewGroup viewGroup = findViewById(R.id.content_frame);
        viewGroup.removeAllViews();
        final TabConfig finalTabConfig = tabConfig;
        tabGroup.setOnTabClickListener(new TabView.OnTabClickListener() {

            @Override
            public void onTabClick(TabView tab) {
                position = tab.position;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if ("2".equals(TabConfig.getInstance().getTabs().get(tab.position).getStatus_bar_color_type())) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    } else {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    }
                }

                if (circleTab != null) {
                    boolean isCircle = 1 == finalTabConfig.getTabs().get(tab.position).getQuick_post() && circleTab == tab;
                    circlePostV.setVisibility(isCircle ? View.VISIBLE : View.GONE);
                    circleTab.setItemVisible(isCircle ? View.GONE : View.VISIBLE);
                    NavibarHelper.setImageRes(circlePostV, "tab_", tab.position, "_icon_p");
                }
                if (freeTab != null) {
                    boolean isFree = 1 == finalTabConfig.getTabs().get(tab.position).getQuick_post() && freeTab == tab;
                    sharepostV.setVisibility(isFree ? View.VISIBLE : View.GONE);
                    freeTab.setItemVisible(isFree ? View.GONE : View.VISIBLE);
                    NavibarHelper.setImageRes(sharepostV, "tab_", tab.position, "_icon_p");
                }
                if (UserApi.checkLogin()) {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - preTime > 300000) {
                        UserApi userApi = new UserApi(IndexTabActivity.this);
                        userApi.obtainAssistantMsg();
                        preTime = currentTime;
                    }
                }
                if (finalTabConfig.getTabs().get(tab.position).getNavi_left() != 1) {
                    slideBarV.setVisibility(View.GONE);
                } else if (videoTab == tab) {
                    slideBarV.setVisibility(View.GONE);
                } else {
                    slideBarV.setVisibility(View.VISIBLE);
                    bindView();
                }

            }
        });
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) circlePostV.getLayoutParams();
        layoutParams.width = IUtil.getDisplayWidth() / tabGroup.getTabsV().getChildCount();
        layoutParams.leftMargin = IUtil.getDisplayWidth() / tabGroup.getTabsV().getChildCount() * position1;
        circlePostV.setLayoutParams(layoutParams);
        circlePostV.setVisibility(View.GONE);

        RelativeLayout.LayoutParams postlayoutParams = (RelativeLayout.LayoutParams) sharepostV.getLayoutParams();
        postlayoutParams.width = IUtil.getDisplayWidth() / tabGroup.getTabsV().getChildCount();
        postlayoutParams.leftMargin = IUtil.getDisplayWidth() / tabGroup.getTabsV().getChildCount() * position2;
        sharepostV.setLayoutParams(postlayoutParams);
        sharepostV.setVisibility(View.GONE);

        tabGroup.onTabClick(firstTab);

        notifyReceiver = new NotifyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter = new IntentFilter(getPackageName() + "push");
        intentFilter.setPriority(3);
        registerReceiver(notifyReceiver, intentFilter);
        checkForUpdate();
        if (UserApi.checkLogin()) {
            new UserApi(getActivity()).getUserInfor();
            new UserApi(getActivity()).loginChat();
        }

        onTo(getIntent());

        updateUnreadLabel();

        bus.clearEvents("FullScreen");
        bus.clearEvents("unFullScreen");
        bus.registerListener("FullScreen", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                isInterceptBack = true;
                return super.doInUI(event);
            }
        });
        bus.registerListener("unFullScreen", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                isInterceptBack = false;
                return super.doInUI(event);
            }
        });
        bus.registerListener("loginSuccess", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                updateUnreadLabel();
                if (db != null && getActivity() != null) {
                    CacheUtils.putLong(getActivity(), "0" + CacheUtils.lastTime, 0);
                    db.deleteAll(CommunityDbBean.class);
                    new UserApi(getActivity()).obtainAssistantMsg();
                }
                setHdkAgent();
                return super.doInUI(event);
            }
        });

        bus.registerListener("switchAcccount", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                setHdkAgent();
                return super.doInUI(event);
            }
        });

        bus.clearEvents("refresh_msg_count");
        bus.registerListener("refresh_msg_count", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                updateUnreadLabel();
                UserApi userApi = new UserApi(IndexTabActivity.this);
                userApi.obtainAssistantMsg();
                IndexTabActivity.isShow = true;
                return super.doInUI(event);
            }
        });
        bus.registerListener("chat_account_Conflict", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UserApi userApi = new UserApi(getActivity());
                        userApi.loginChat();
                    }
                }, 3000L);
                return super.doInUI(event);
            }
        });
        bus.registerListener("setting_font", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                Ioc.get(ActivityManager.class).popUntil(IndexTabActivity.class);
                Intent intent = getIntent();
                overridePendingTransition(0, 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
                overridePendingTransition(0, 0);
                startActivity(intent);
                return super.doInUI(event);
            }
        });

        connectListener = new MagappChatAccount.ConnectListener() {
            @Override
            public void onDisconnet(int resultCode, String s) {
                if (resultCode == 10011) {
                    // account logged in elsewhere: retry chat login later
                    Ioc.get(EventBus.class).fireEvent("chat_account_Conflict");
                }
            }
        };
        messageComingListener = new MagappChatAccount.MessageComingListener() {
            @Override
            public void onComing() {
                setUnreadView(msg_hasLetter);
            }
        };
        bus.registerListener("chat_login_sucess", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                if (AppAbilitySplit.judgeChat()) {
                    MagappChatCore.getInstance().removeConnectListener(connectListener);
                    MagappChatCore.getInstance().addConnectListener(connectListener);
                    MagappChatCore.getInstance().addMessageComingListener(messageComingListener);
                }
                return super.doInUI(event);
            }
        });
        getNotificationState();
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("push", Context.MODE_PRIVATE);
        boolean notify = sharedPreferences.getBoolean("user_change", false);
        if (!notify) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("notify", siteConfig.message_notification_default_status == 1);
            editor.apply();
        }
        PushAgent mPushAgent = PushAgent.getInstance(IndexTabActivity.this);
        try {
            if (sharedPreferences.getBoolean("notify", false)) {
                mPushAgent.enable(new IUmengCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure(String s, String s1) {
                    }
                });
            } else {
                mPushAgent.disable(new IUmengCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFailure(String s, String s1) {

                    }
                });
            }
        } catch (Exception e) {

        }

        ruiCken();

        getUserActInfo();
        openPopAdvert();
        handler.sendMessageDelayed(handler.obtainMessage(1), 1000);
        Ioc.get(ActivityManager.class).setForeBackCallback(new ActivityManager.ForeBackCallback() {
            @Override
            public void changeToForeground() {
                Ioc.get(EventBus.class).fireEvent("refresh_msg_count");
                IndexTabActivity.isShow = true;
            }

            @Override
            public void changeToBackground() {
                MsgLog.log("changeToBackground");
            }
        });
        MsgLog.log(" IndextabActivity onCreate");
        if (siteConfig.getLimitTouristVisit()) {
            UserApi.umverifyRight = false;
            UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    LogUtil.d("zexu", "success");
                }

                @Override
                public void onLoginCanceled() {
                    super.onLoginCanceled();
                    LogUtil.d("zexu", "cancel");
                    getActivity().finish();
                }

                @Override
                public void onLoginFail() {
                    super.onLoginFail();
                    LogUtil.d("zexu", "fail");
                }
            });
        } else {
            if (AppAbilitySplit.judgeMaterialDispatch()) {
                mHandler.postDelayed(() -> {
                    model.request();
                }, 5000);
            }
        }

        Net.url(API.Chat.getChatKeyWords).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    keyWords = SafeJsonUtil.getString(result.json(), "data").split(",");
                }
            }
        });
    }

    private void setHdkAgent() {
        UserPreference preference = Ioc.get(UserPreference.class);
        if (preference.userId > 0) {
            HdkAgentInfo agentInfo = new HdkAgentInfo(preference.userId + "", preference.name);
            Hdk.setAgent(agentInfo);
        }
    }

    private void clearHdkAgent() {
        Hdk.setAgent(null);
    }

    private static NotificationChannel createNotificationChannel() {
        String id = "test";
        String name = "Channel1";
        NotificationChannel notificationChannel = new NotificationChannel(id,
                name, NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.setShowBadge(true);
        return notificationChannel;
    }

    private void openPopAdvert() {
        try {
            if (TimeStampUtil.judgeIndexPopAdTime(this)) {
                appPreference.hasOpenIndexAd = false;
                appPreference.commit();
                appPreference.load();
            }
            if (TimeStampUtil.openPopupIndexAd(8, 24)
                    && !appPreference.hasOpenIndexAd) {
                ThreadWorker.execute(new net.duohuo.core.thread.Task(getActivity()) {
                    @Override
                    public void doInBackground() {
                        super.doInBackground();
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void doInUI(Object result, Integer type) {
                        super.doInUI(result, type);
                        Ioc.get(ConfigService.class).loadAd("index_popup_content", false,
                                new net.duohuo.core.net.Task<List<PicAd>>() {
                                    @Override
                                    public void onResult(List<PicAd> data) {
                                        if (data == null || data.isEmpty()) return;
                                        WeakReference<Activity> weakReference = new WeakReference<Activity>(getActivity());
                                        if (weakReference.get() == null) return;
                                        AdvertPopupWindow advertPopupWindow = new AdvertPopupWindow(weakReference.get(), data);
                                        advertPopupWindow.show(weakReference.get());
                                    }
                                });
                    }
                });
                appPreference.hasOpenIndexAd = true;
                appPreference.commit();
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 8);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);

                CacheUtils.putLong(getActivity(), CacheUtils.openIndexPopAd, calendar.getTimeInMillis());
            }
        } catch (Exception e) {
        }
    }

    public void ruiCken() {
        if (!UserApi.checkLogin()) {
            return;
        }
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("push", Context.MODE_PRIVATE);
        boolean open = sharedPreferences.getBoolean("notify", false);
        Net net = null;
        net = Net.url("https://app.magsite.example/mag/index/v1/index/ruiCken");
        boolean enabled = NotificationsUtils.isNotificationEnabled(getActivity());
        net.param("sys_notify_role", enabled && open ? 1 : 2);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {

            }
        });
    }

    public void getUserActInfo() {
        if (!UserApi.checkLogin()) {
            return;
        }

        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Net net = Net.url("https://app.magsite.example/mag/user/v2/User/getUserActInfo");
            net.post(new Task<Result>() {
                @Override
                public void onResult(Result result) {
                }
            });
        } else {
            try {
                LocationClient mLocationClient = new LocationClient(getActivity());
                LocationClientOption option = new LocationClientOption();
                option.setOpenGps(true);
                option.setCoorType("bd09ll");
                mLocationClient.setLocOption(option);
                mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
                    @Override
                    public void onReceiveLocation(BDLocation location) {

                        Net net = Net.url("https://app.magsite.example/mag/user/v2/User/getUserActInfo");
                        net.param("lat", location.getLatitude() != Double.MIN_VALUE && location.getLatitude() != 0 ? location.getLatitude() : "");
                        net.param("lng", location.getLongitude() != Double.MIN_VALUE && location.getLongitude() != 0 ? location.getLongitude() : "");
                        net.post(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                            }
                        });
                        mLocationClient.stop();
                    }
                });
                mLocationClient.start();
            } catch (Exception e) {
            }
        }
    }

    private void getNotificationState() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityResultLauncher<String> launcher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
                @Override
                public void onActivityResult(Boolean result) {
                    if (result == false) {
                        showPushPopupWindow();
                    }
                }
            });
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS);
        } else {
            ThreadWorker.execute(new net.duohuo.core.thread.Task(this) {
                @Override
                public void doInBackground() {
                    super.doInBackground();
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void doInUI(Object result, Integer type) {
                    super.doInUI(result, type);
                    showPushPopupWindow();
                }
            });
        }
    }

    private void showPushPopupWindow() {
        if (!NotificationsUtils.isNotificationEnabled(getActivity()) && !CacheUtils.getBoolean(this, CacheUtils.openPush)) {
            CacheUtils.putBoolean(this, CacheUtils.openPush, true);
            try {
                PushPopupWindow pushPopupWindow = new PushPopupWindow(getActivity());
                pushPopupWindow.setListener(new PushPopupWindow.PushPopupClickListener() {
                    @Override
                    public void openNotification(boolean open) {
                        pushPopupWindow.dismiss();
                        if (open) {
                            infoPushClick();
                            NotificationsUtils.goToSet(getActivity());
                        } else {
                            isOpenPushWindow = false;
                        }

                    }
                });
                pushPopupWindow.show(getActivity());
            } catch (Exception e) {
                LogUtil.e("TAG", e.getMessage());
            }
        }
    }


    private void infoPushClick() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("push", Context.MODE_PRIVATE);
        boolean open = sharedPreferences.getBoolean("notify", false);
        if (open) {
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("notify", true);
        editor.apply();
        editor.commit();
        PushAgent mPushAgent = PushAgent.getInstance(getActivity());
        mPushAgent.enable(new IUmengCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
    }

    @OnLongClick(R.id.user_head)
    public boolean headLongClick() {
        if (UserApi.checkLogin()) {
            UrlSchemeProxy accountManage = UrlSchemeProxy.accountManage(this);
            accountManage.go();
        } else {
            UrlSchemeProxy login = UrlSchemeProxy.login(this);
            login.go();
        }
        return true;
    }

    @OnEvent(name = "loginOut")
    public boolean onLoginOut(Event event) {
        if (msgTab != null) {
            msgTab.setUnReadCount(-1);
        }

        try {
            tabGroup.onTabClick(firstTab);
        } catch (Exception e) {
        }
        bindView();
        clearHdkAgent();
        return true;
    }

    @OnClick(R.id.share_post)
    public void setAction() {
        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                SiteConfig siteConfig = Ioc.get(SiteConfig.class);
                if (siteConfig == null) {
                    return;
                }
                if (TextUtils.isEmpty(siteConfig.jump_to_circle)) {
                    if (siteConfig.tabcontent == null) {
                        return;
                    }
                    circleId = siteConfig.tabcontent.getString("circle_id");
                    circleTitle = siteConfig.tabcontent.getString("circle_name");
                } else {
                    try {
                        JSONObject tabContent = JSON.parseObject(siteConfig.jump_to_circle);
                        circleId = tabContent.getString("id");
                        circleTitle = tabContent.getString("name");
                    } catch (Exception e) {
                        String err = e.getMessage();
                    }
                }

                if (circleId == null) {
                    return;
                }
                ActionSheet actionSheet = new ActionSheet(getActivity());
                View takePicVV = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);
                if ("1".equals(Ioc.get(SiteConfig.class).global_is_open_senior_shoot)
                        && TabConfig.getInstance().isQiniu_video()) {
                    ((TextView) takePicVV.findViewById(R.id.name)).setText(R.string.post_shooting_advanced);
                    ((TextView) takePicVV.findViewById(R.id.des)).setText(R.string.post_shooting_advanced_des);
                } else {
                    ((TextView) takePicVV.findViewById(R.id.name)).setText(R.string.post_shooting);
                    ((TextView) takePicVV.findViewById(R.id.des)).setVisibility(View.GONE);
                }
                View takeVideoaVV = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);
                ((TextView) takeVideoaVV.findViewById(R.id.name)).setText(R.string.post_album);
                ((TextView) takeVideoaVV.findViewById(R.id.des)).setVisibility(View.GONE);
                View writeTextVV = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);
                ((TextView) writeTextVV.findViewById(R.id.name)).setText(R.string.post_text);
                ((TextView) writeTextVV.findViewById(R.id.des)).setText(R.string.post_text_des);
                takePicVV.setOnClickListener(actionSheet);
                takePicVV.setTag("0");
                takeVideoaVV.setTag("1");
                writeTextVV.setTag("2");
                takeVideoaVV.setOnClickListener(actionSheet);
                actionSheet.addItemView(takePicVV);
                actionSheet.addItemView(takeVideoaVV);
                actionSheet.addItemView(writeTextVV);
                writeTextVV.setOnClickListener(actionSheet);
                actionSheet.show(getActivity());
                actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                    @Override
                    public void onAction(Integer selected) {
                        switch (selected) {
                            case 0:
                                UrlSchemeProxy.showPost(getActivity()).addVideoFromCamera(true)
                                        .circle_id(circleId).circleTitle(circleTitle).goForResult(4099);
                                break;
                            case 1:
                                UrlSchemeProxy.showPost(getActivity()).addPicFromPick(true)
                                        .circle_id(circleId).circleTitle(circleTitle).goForResult(4102);
                                break;
                            case 2:
                                UrlSchemeProxy.showPost(getActivity()).circle_id(circleId).circleTitle(circleTitle).go();
                                break;
                        }
                    }
                });
            }
        });
    }

    public void quickPostHandle(TabConfig.TabBean bean) {
        if (bean == null)
            return;

        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                SiteConfig siteConfig = Ioc.get(SiteConfig.class);
                int quickPostStyle = siteConfig.quickPostStyle;
                switch (quickPostStyle) {
                    default:
                        new CirclePostWindow(getActivity()).show(getActivity());
                        break;
                    case 2:
                        new CircleQuickPostLandWindow(getActivity()).show();
                        break;
                    case 3:
                        if ("2".equals(siteConfig.globalDefaultPublishType)) {
                            JSONObject forumInfo = SafeJsonUtil.parseJSONObject(siteConfig.jump_to_forum);
                            quickForumPost(forumInfo);
                        } else {
                            JSONObject socialInfo = SafeJsonUtil.parseJSONObject(siteConfig.jump_to_circle);
                            quickCirclePost(socialInfo);
                        }
                        break;
                    case 4:
                        new CircleQuickPostLandHalfWindow(getActivity()).show();
                        break;
                }

            }
        });
    }

    public void quickForumPost(JSONObject forumInfo) {
        if (forumInfo == null || forumInfo.isEmpty()) {
            UrlScheme.toUrl(getActivity(), UrlScheme.appcode + "://groupTree?type=1");
        } else {
            UrlSchemeProxy.threadPost(getActivity()).circleId(forumInfo.getString("id")).fid(forumInfo.getString("fid")).name(forumInfo.getString("name")).go();
        }
    }

    public void quickCirclePost(JSONObject socialInfo) {
        if (socialInfo == null || socialInfo.isEmpty()) {
            UrlScheme.toUrl(getActivity(), UrlScheme.appcode + "://groupTree?type=1");
        } else {
            UrlSchemeProxy.showPost(getActivity()).circle_id(socialInfo.getString("id")).circleTitle(socialInfo.getString("name")).go();
        }
    }

    @OnClick(R.id.circle_post)
    public void circlePostClick(View view) {
        if (tabConfig != null && tabConfig.getTabs() != null) {
            quickPostHandle(tabConfig.getTabs().get(circlePosition));
        }
    }

    private boolean isInterceptBack;

    @OnClick(R.id.user_head)
    public void headClick(View view) {
        UrlSchemeProxy.userInfo(this).go();
    }

    @Override
    public void finish() {
        super.finish();
    }

    private long preTime;

    private long preProntTime;

    private TabView firstTab;

    @Override
    protected void onResume() {
        super.onResume();
        checkSignRemind();
        MsgLog.log(" IndextabActivity onResume  " + MagappChatCore.getInstance().isEmptyConversationUserId());
        bindView();
        setUnreadView(msg_hasLetter);
        long currentTime = System.currentTimeMillis();
        if (currentTime - preProntTime > 300000) {
            UserApi userApi = new UserApi(this);
            userApi.obtainAssistantMsg();
            preProntTime = currentTime;
        }
    }

    @Extra
    String toUrl;

    private void bindView() {
        if (UserApi.checkLogin()) {
            UserPreference userPreference = Ioc.get(UserPreference.class);
            slideBarUserHead.loadCircleView(userPreference.getHead(), R.color.transparent, true);
            slideBarUserHead.setVisibility(View.VISIBLE);
            userHeadDefaultV.setVisibility(View.GONE);
        } else {
            userHeadDefaultV.setImageResource(tabConfig.getTabs().get(position).getNavi_left_color() == 1 ? R.drawable.navi_icon_my_w : R.drawable.navi_icon_my_b);
            slideBarUserHead.setVisibility(View.GONE);
            userHeadDefaultV.setVisibility(View.VISIBLE);
        }
    }

    public void updateUnreadLabel() {
        if (!UserApi.checkLogin()) {
            return;
        }
        Net net = Net.url("https://app.magsite.example/mag/user/v3/UserNotify/userNotifyIndex");
        net.showProgress(false);
        net.cache();
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                JSONArray itemArray = SafeJsonUtil.getJSONArray(result.getData(), "notifyList");
                for (int i = 0; i < itemArray.size(); i++) {
                    JSONObject itemObject = SafeJsonUtil.getJSONObjectFromArray(itemArray, i);
                    String code = SafeJsonUtil.getString(itemObject, "code");
                    NotifyConversation convertedsionJsonResult = SafeJsonUtil.parseBean(itemObject.toJSONString(), NotifyConversation.class);
                    NotifyConversation dbsion = Ioc.get(DhDB.class).queryFrist(NotifyConversation.class, "code=?", code);
                    if (dbsion != null) {
                        if (!TextUtils.isEmpty(convertedsionJsonResult.getContent())) {
                            dbsion.setCount(convertedsionJsonResult.getCount());
                            dbsion.setContent(convertedsionJsonResult.getContent());
                            dbsion.setCreate_time(convertedsionJsonResult.getCreate_time());
                            Ioc.get(DhDB.class).save(dbsion);
                        }
                    } else {
                        if (convertedsionJsonResult != null) {
                            Ioc.get(DhDB.class).save(convertedsionJsonResult);
                        }
                    }
                }
                msg_hasLetter = SafeJsonUtil.getBoolean(result.getData(), "has_letter");
                setUnreadView(SafeJsonUtil.getBoolean(result.getData(), "has_letter"));
            }
        });
    }

    public static boolean msg_hasLetter = false;

    MagappChatAccount.ConnectListener connectListener;

    MagappChatAccount.MessageComingListener messageComingListener;

    public static void addMsgCountSubcriber(MsgCountSubcriber subcriber) {
        msgCountSubcribers.add(subcriber);
        setUnreadView(msg_hasLetter);
    }

    public TabView getMsgTab() {
        return msgTab;
    }

    public static void setUnreadView(boolean msg_hasLetter) {
        DhDB db = Ioc.get(DhDB.class);
        List<CommunityDbBean> noReadlist = db.queryList(CommunityDbBean.class, "is_read = 0");
        int size = noReadlist == null ? 0 : noReadlist.size();
        int count = ConversationWrapperManager.getNotifyConversationMsgCount() + getUnreadMsgCountTotal() + size;
        for (int i = 0; i < msgCountSubcribers.size(); i++) {
            msgCountSubcribers.get(i).notify(count, msg_hasLetter);
        }
    }

    public interface MsgCountSubcriber {
        void notify(int count, boolean hasLetter);
    }

    public static List<MsgCountSubcriber> msgCountSubcribers = new ArrayList<>();

    public static int getUnreadMsgCountTotal() {
        int unreadMsgCountTotal = 0;
        if (AppAbilitySplit.judgeChat()) {
            try {
                unreadMsgCountTotal = MagappChatCore.getInstance().getConversationService().getAllUnreadCount();
            } catch (Exception e) {
            }
        }
        return unreadMsgCountTotal;
    }

    @Override
    protected void onDestroy() {
        if (notifyReceiver != null) {
            unregisterReceiver(notifyReceiver);
        }
        bus.unregisterListener("loginSuccess", getClass().getSimpleName());
        bus.unregisterListener("switchAcccount", getClass().getSimpleName());
        bus.unregisterListener("refresh_msg_count", getClass().getSimpleName());
        bus.unregisterListener("chat_login_sucess", getClass().getSimpleName());
        bus.unregisterListener("chat_msg_come", getClass().getSimpleName());
        bus.unregisterListener("FullScreen", getClass().getSimpleName());
        bus.unregisterListener("unFullScreen", getClass().getSimpleName());

        super.onDestroy();
        if (TabConfig.isRemoteConfig()) {
            if (!model.isRemoteValid()) {
                model.setLocalConfig();
            }
        } else {
            if (model.isRemoteValid()) {
                model.setRemoteConfig();
            }
        }
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        if (handler != null) handler.removeCallbacksAndMessages(null);
        ReadRecordUtil.deleteReadRecord();
    }

    long lastbacktime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isInterceptBack) {
            Ioc.get(EventBus.class).fireEvent("isInterceptBack");
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - lastbacktime < 1000) {
                finish();
            } else {
                lastbacktime = System.currentTimeMillis();
                IDialog dialog = IocContainer.getShare().get(IDialog.class);
                dialog.showToastShort(this, "\u518d\u6309\u4e00\u6b21\u9000\u51fa\u5e94\u7528");
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    public void checkSignRemind() {
        if (UserApi.checkLogin() && Ioc.get(SiteConfig.class).index_sign_open == 1) {
            SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil();
            String lastSignRemindTime = sharedPreferencesUtil.getSignRemindTime(Ioc.get(UserPreference.class).userId + "");
            String todayTime = SignRemindDialog.getDay(System.currentTimeMillis());
            if (!lastSignRemindTime.equals(todayTime)) {
                Net net = Net.url("https://app.magsite.example/mag/sign/v1/sign/popupIndex");
                net.get(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            sharedPreferencesUtil.setSignRemindTime(Ioc.get(UserPreference.class).userId + "", SignRemindDialog.getDay(System.currentTimeMillis()));
                            SignRemindDialog signRemindDialog = new SignRemindDialog(getActivity(), result.getList());
                            signRemindDialog.show();
                        }
                    }
                });
            }
        }
    }

    public void checkForUpdate() {
        Net net = Net.url("https://app.magsite.example/mag/index/v1/index/checkForUpdate");
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    JSONObject jsonResult = result.getData();
                    if (jsonResult == null) return;
                    int versionCode = SafeJsonUtil.getInteger(jsonResult, "android_client_versions");
                    int newVersionCode = SafeJsonUtil.getInteger(jsonResult, "android_new_code");
                    String appUpdateUrl = SafeJsonUtil.getString(jsonResult, "android_client_download");
                    String appUpdateApkUrl = SafeJsonUtil.getString(jsonResult, "android_client_download_apk");
                    if (TextUtils.isEmpty(appUpdateUrl) && TextUtils.isEmpty(appUpdateApkUrl)) {
                        return;
                    }
                    int version = ApkUtil.getVersionCode(getActivity());
                    if (versionCode > version) {
                        // installed version is below the minimum: forced update
                        showTipDialogForUpdate(jsonResult, true);
                    } else if (version < newVersionCode) {
                        int cacheVersion = CacheUtils.getInt(IndexTabActivity.this.getActivity(), "android_new_code");
                        if (newVersionCode > cacheVersion) {
                            showTipDialogForUpdate(jsonResult, false);
                        } else if (newVersionCode == cacheVersion) {
                            // already dismissed once: remind again after the configured interval
                            int hour = SafeJsonUtil.getInteger(jsonResult, "android_client_upgrade_alert_hour", 24);
                            if (hour < 0) {
                                hour = 24;
                            }
                            if (TimeStampUtil.judgeUpgradeTime(getActivity(), hour)) {
                                showTipDialogForUpdate(jsonResult, false);
                            }
                        }
                    }
                }
            }
        });
    }

    public void showTipDialogForUpdate(final JSONObject jsonObject, boolean isForce) {
        final String android_client_upgrade = SafeJsonUtil.getString(jsonObject, "android_client_upgrade");
        String tipStr = SafeJsonUtil.getString(jsonObject, "android_client_des");
        String cancetStr = isForce ? "" : "\u53d6\u6d88";
        Dialog dialog = Ioc.get(IDialog.class).showDialog(getActivity(), "\u66f4\u65b0\u63d0\u793a", tipStr, cancetStr, "\u786e\u5b9a", new DialogCallBack() {
            @Override
            public void onClick(int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (NetWorkType.getNetWorkType(getActivity()) == 2) {
                        // not on WiFi: ask before downloading over mobile data
                        final ActionSheet actionSheet = new ActionSheet(getActivity());
                        View takePicVV = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);
                        ((TextView) takePicVV.findViewById(R.id.name)).setText("\u4e0b\u8f7d");
                        ((TextView) takePicVV.findViewById(R.id.des)).setText("\u5f53\u524d\u4e3a\u975eWiFi\u73af\u5883, \u4e0b\u8f7d\u5c06\u4f7f\u7528\u6570\u636e\u6d41\u91cf");
                        takePicVV.setOnClickListener(actionSheet);
                        takePicVV.setTag("0");
                        actionSheet.addItemView(takePicVV);
                        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                            @Override
                            public void onAction(Integer selected) {
                                if (selected == 0) {
                                    clickUpgrade(jsonObject);
                                }
                            }
                        });
                        actionSheet.show(getActivity());
                    } else if (NetWorkType.getNetWorkType(getActivity()) == 1) {
                        clickUpgrade(jsonObject);
                    }
                } else {
                    if (isForce) {
                        if ("1".equals(android_client_upgrade)) {
                            System.exit(0);
                        }
                    } else {
                        CacheUtils.putInt(getActivity(), "android_new_code", SafeJsonUtil.getInteger(jsonObject, "android_new_code"));
                        CacheUtils.putLong(getActivity(), "upgrade_time", System.currentTimeMillis());
                    }
                }
            }
        });
        if (isForce) {
            dialog.setCancelable(false);
        }

    }

    private void clickUpgrade(JSONObject jsonObject) {
        int upgradeType = SafeJsonUtil.getInteger(jsonObject, "android_client_upgrade_type");
        if (upgradeType == 2) {
            // download the apk inside the app
            UpdateDownloadManager manager = UpdateDownloadManager.getInstance();
            manager.setApkName("appupdate.apk")
                    .setApkUrl(SafeJsonUtil.getString(jsonObject, "android_client_download_apk"))
                    .setSmallIcon(R.drawable.icon_256x256)
                    .setDownloadPath(FileUtil.getExternalFilesDir() + "/AppUpdate")
                    .setAuthorities(getPackageName() + ".fileprovider")
                    .setConfiguration(
                            new UpdateConfiguration()
                                    .setOnDownloadListener(new OnDownloadListener() {
                                        int lastPro;

                                        @Override
                                        public void start() {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (updateProgressDialog == null) {
                                                        updateProgressDialog = new UpdateProgressDialog(getActivity(),
                                                                SafeJsonUtil.getString(jsonObject, "android_client_des"));
                                                        updateProgressDialog.show();
                                                    }

                                                }
                                            });

                                        }

                                        @Override
                                        public void downloading(final int max, final int progress) {
                                            final int curr = (int) ((double) progress / (double) max * 100);
                                            if (curr != lastPro) {
                                                lastPro = curr;
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (updateProgressDialog != null && updateProgressDialog.isShowing()) {
                                                            updateProgressDialog.update(curr);
                                                        }
                                                    }
                                                });


                                            }
                                        }

                                        @Override
                                        public void done(File apk) {
                                            runOnUiThread(() -> {
                                                if (updateProgressDialog != null && updateProgressDialog.isShowing()) {
                                                    updateProgressDialog.dismiss();
                                                }
                                            });

                                        }

                                        @Override
                                        public void cancel() {

                                        }

                                        @Override
                                        public void error(Exception e) {
                                            runOnUiThread(() -> {
                                                if (updateProgressDialog != null && updateProgressDialog.isShowing()) {
                                                    updateProgressDialog.dismiss();
                                                }
                                            });

                                        }
                                    })
                                    .setShowNotification(false)
                                    .setJumpInstallPage(true)
                    )
                    .download(getActivity());
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri contentUrl = Uri.parse(SafeJsonUtil.getString(jsonObject, "android_client_download"));
            intent.setData(contentUrl);
            PackageManager packageManager = getPackageManager();
            if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                startActivity(intent);
            }
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.remove("android:support:fragments");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onTo(intent);
    }

    public void onTo(Intent intent) {
        if (siteConfig.getLimitTouristVisit()) {
            return;
        }
        Ioc.get(ActivityManager.class).popUntil(IndexTabActivity.class);
        if (!TextUtils.isEmpty(intent.getStringExtra("toUrl"))) {
            if (intent.getStringExtra("toUrl").contains("chat")) {
                MsgLog.getAllStackTraces();
            }
            UrlScheme.toUrl(getActivity(), intent.getStringExtra("toUrl"));
        }

        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri == null) return;
            String scheme = uri.getScheme();
            if (getString(R.string.app_code).equals(scheme)) {
                ClipboardManager cm;
                ClipData mClipData;
                String jumpUrl = uri.getQueryParameter("jump_url");
                try {
                    if (!TextUtils.isEmpty(jumpUrl)) {
                        jumpUrl = URLDecoder.decode(jumpUrl, "utf8");
                        // same link already on the clipboard: let the clipboard check handle it
                        cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        mClipData = cm.getPrimaryClip();
                        if (mClipData != null && mClipData.getItemCount() > 0) {
                            ClipData.Item item = mClipData.getItemAt(0);
                            String copyUri = item.getText().toString();
                            if (!TextUtils.isEmpty(copyUri)) {
                                copyUri = URLDecoder.decode(copyUri, "UTF-8");
                                if (jumpUrl.equals(copyUri)) {
                                    TextFaceUtil.clipboardCheck(getBaseContext());
                                } else {
                                    UrlScheme.toUrl(getActivity(), jumpUrl);
                                }
                            } else {
                                UrlScheme.toUrl(getActivity(), jumpUrl);
                            }
                        } else {
                            UrlScheme.toUrl(getActivity(), jumpUrl);
                        }
                    }
                } catch (Exception ignored) {
                }

            }
        }
    }

    private void sendIconNumNotification(int notifyNum) {
    }
}
