/*
 * Hosts a web page in a WebView under the app's navigation bar, with a WebObj bridge whose page
 * config (webobj.getConfigJo()) drives most decisions. onCreate loads the URL and wires the more
 * button to a share popup, the broadcast button to voice playback and, for clock-in tasks, an "打卡"
 * action. Query flags in the URL (mag_need_refresh, mag_hide_more, mag_hide_progress,
 * MAG_NAVI_TRANSPARENT) switch pull-to-refresh, the more button, progress display and a
 * transparent bar. showWindow turns config fields such as type, userid, contentId and circleId
 * into the popup's items and callbacks. The author header shares the jo, name, attentionV and
 * headV fields across showNaviAuthor, setAttention and hideNaviAuthor, and its follow toggle
 * updates the page, the config and the server in turn. Reading time is tracked by a reward helper
 * from onResume to onStop.
 */
package net.duohuo.magappx.common.web;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.onlinevoice.CreateVoiceUtil;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.circle.show.service.VoicePlaybackHelp;
import net.duohuo.magappx.circle.show.suspension.VoieSuspensionView;
import net.duohuo.magappx.common.comp.share.Collect;
import net.duohuo.magappx.common.comp.share.ManageComp;
import net.duohuo.magappx.common.comp.share.ReportComp;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareConfig;
import net.duohuo.magappx.common.comp.share.ShareDynamicPopWindow;
import net.duohuo.magappx.common.comp.share.bean.ReportType;
import net.duohuo.magappx.common.model.MAG_SHARE;
import net.duohuo.magappx.common.util.Constants;
import net.duohuo.magappx.common.util.PermissionChecker;
import net.duohuo.magappx.common.util.timerewad.AccumulationTimeRewardHelper;
import net.duohuo.magappx.common.view.CommentRedPacketPopupWindow;
import net.duohuo.magappx.common.view.ScollerTopCallback;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class CommonWebActivity extends BaseWebActivity {

    public static final int phone_bind_code = 1004;


    /**
     * Close control, shown only when the web view has back history (see onWebPageLoadFinished);
     * updateNavigationStyle casts it to ImageView, so the bound layout view must be one.
     */
    @BindView(R.id.navi_close_text)
    View naviCloseText;

    /**
     * More button; hideMore and the "mag_hide_more=1" URL flag hide it, showMore brings it back
     * unless that flag is present.
     */
    @BindView(R.id.navi_action_second)
    View naviActionV;

    @BindView(R.id.navi_back_text)
    TextView textBack;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.icon_navi_back)
    ImageView iconNaviBack;

    /**
     * Starting URL, replaced by the "link" extra for clock-in tasks. loadMoreMessage, showMore and
     * the web report read this field, while reloads and sharing use webView.getUrl(), the page
     * currently shown.
     */
    @Extra(def = "http://web.host.example/admin/magjstest.html")
    String url;

    @BindView(R.id.icons)
    FrescoImageView icons;

    @BindView(R.id.navi_title)
    TextView naviTitle;

    @Extra
    String accountType;

    @BindView(R.id.attention)
    TextView textAttention;
    /**
     * Bus used for the "finish" listener and the clockInSuccess event; onDestroy unregisters with
     * the same event name and key used in onCreate.
     */
    EventBus bus;

    UserPreference preference;

    private CreateVoiceUtil voiceUtil;
    private VoicePlaybackHelp voicePlaybackHelp;
    private VoieSuspensionView voieSuspensionView;
    /**
     * Set to true on the first successful synthesis and not reset in this class, so from then on
     * the broadcast button only toggles play and pause.
     */
    boolean isOnCreateVoiceSuccess = false;

    @BindColor(R.color.white)
    int white;

    @BindColor(R.color.navigator_bg)
    int navigatorBg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        bus = Ioc.get(EventBus.class);
        // Any "finish" event on the bus closes this screen; the key is the class's simple name, so
        // all instances of this class register under one key.
        bus.registerListener("finish", this.getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                finish();
                return super.doInUI(event);
            }
        });
        // A clock-in task (taskDetail) shows its link's page.
        if (getIntent().hasExtra("taskId")) {
            url = getIntent().getStringExtra("link");
        }
        // Pull-to-refresh is first decided from the URL alone; passing false means only the URL
        // patterns in loadMoreMessage can enable it here.
        loadMoreMessage(false);
        // The bridge receives this activity in four roles and is added before loadUrl, so it is in
        // place for the first page load.
        addWebObj(new WebObj(this, this, this, this));
        loadUrl(url);
        // More button: if the bridge already holds share data the popup opens at once; otherwise
        // the page is asked for its HTML and the popup opens from shareDataCallback. Passing true
        // makes share results reach the page as pageShareSuccess or pageShareFailed.
        getNavigator().setSecondAction(R.drawable.navi_icon_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Share share = webobj.getShare();
                if (share != null) {
                    showWindow(share, true);
                } else {
                    webobj.shareDataCallback = new WebObj.JsShareDataCallback() {
                        @Override
                        public void onComplete(Share share) {
                            showWindow(share, true);
                        }
                    };
                    // The callback must be assigned before this script runs, because the page
                    // hands its full outerHTML to onSharePage and the bridge reports the built
                    // Share through that callback.
                    webView.loadUrl("javascript:window.MagAndroidClient.onSharePage(document.documentElement.outerHTML);");
                }
            }
        });
        // Broadcast button: acts only when the config type is 1, 101, 102 or 201 and initVoice has
        // created voiceUtil. The first press synthesises voiceText, hiding the button behind a
        // progress bar until the listener in initVoice fires; later presses after success toggle
        // playback.
        getNavigator().setAction(R.drawable.navi_icon_broadcast_n, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeat presses too soon after the previous one are dropped, so one quick double
                // tap cannot start two synthesis runs.
                if (OnClickUtil.isFastDoubleClick(1000)) return;
                if (webobj.getConfigJo() != null) {
                    if (voiceUtil == null) {
                        return;
                    }
                    int type = SafeJsonUtil.getInteger(webobj.getConfigJo(), "type");
                    if (type == 1 || type == 101 || type == 102 || type == 201) {
                        String voiceText = SafeJsonUtil.getString(webobj.getConfigJo(), "voiceText");
                        if (voiceUtil == null || TextUtils.isEmpty(voiceText)) {
                            return;
                        }
                        if (isOnCreateVoiceSuccess) {
                            if (voicePlaybackHelp != null) {
                                voicePlaybackHelp.onPlayOrPause();
                            }
                        } else {
                            getNavigator().hideAction();
                            getNavigator().showProgressBarV();
                            // The closefloatviewservice and audioservice events go out before
                            // init, so their listeners run before synthesis starts.
                            Ioc.get(EventBus.class).fireEvent("closefloatviewservice");
                            Ioc.get(EventBus.class).fireEvent("audioservice");
                            voiceUtil.init(voiceText);
                        }
                    }
                }
            }
        });

        // The action box starts hidden; initVoice shows it for voice-capable pages and the
        // clock-in branch below shows it for the 打卡 action.
        findViewById(R.id.navi_action_box).setVisibility(View.GONE);
        // The task keeps its title; 打卡 tells the clock-in screen, which waits for clockInSuccess,
        // and closes with RESULT_OK.
        if (getIntent().hasExtra("taskId")) {
            webobj.mtitle = getIntent().getStringExtra("title");
            setTitle(webobj.mtitle);
            findViewById(R.id.navi_action_box).setVisibility(View.VISIBLE);
            getNavigator().hideAction();
            getNavigator().setActionText("打卡", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bus.fireEvent("clockInSuccess", getIntent().getStringExtra("taskId"), getIntent().getStringExtra("circleId"));
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }
        // Closing goes through closeWin rather than back navigation, so it leaves the whole screen
        // even when the page has history.
        naviCloseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeWin();
            }
        });

        // Tapping the bar to scroll to top jumps the web view straight to position 0, 0.
        getNavigator().setScollerToTopCallback(new ScollerTopCallback() {
            @Override
            public void scollToTop() {
                webView.rewriteScrollTo(0, 0);
            }
        });

        // URL flags applied once at creation: MAG_NAVI_TRANSPARENT feeds updateNavigationStyle a
        // transparent bar with transparency 0 and style 1 (white icons), and "mag_hide_more=1"
        // hides the more button.
        if (!TextUtils.isEmpty(url)) {
            if (url.contains(Constants.MAG_NAVI_TRANSPARENT)) {
                updateNavigationStyle(SafeJsonUtil.parseJSONObject("{\"navi_transparent\":1,\"navi_transparency\":0,\"navi_style\":1}"));
            }
            if (url.contains("mag_hide_more=1")) {
                naviActionV.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Refresh is disabled first and re-enabled only when needRefresh is true or the URL holds
     * "mag_need_refresh=1", the forum thread view path or "show/showArticleView". So
     * setRefreshAble(false) on a plain URL turns refresh off, while on a thread URL it stays on.
     * Returns without change when the views are unbound or url is empty.
     */
    public void loadMoreMessage(boolean needRefresh) {

        if (swipeRefreshLayout == null || webView == null || TextUtils.isEmpty(url)) return;

        swipeRefreshLayout.setEnabled(false);
        if (url.contains("mag_need_refresh=1") || url.contains("/mag/circle/v1/forum/threadViewPage") || needRefresh || url.contains("show/showArticleView")) {
            swipeRefreshLayout.setEnabled(true);
            swipeRefreshLayout.setColorSchemeResources(R.color.link,
                    R.color.blue, R.color.yellow, R.color.red);
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The reload is posted 600 ms after the pull on a Handler created on the UI
                    // thread. Progress is shown unless the current URL has "mag_hide_progress=1",
                    // the loading view always appears, and the spinner stops right after reload is
                    // issued, not when the page finishes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(webView.getUrl()) && !webView.getUrl().contains("mag_hide_progress=1")) {
                                onShowProgress();
                            }
                            onShowLoading();
                            webView.reload();
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }, 600);
                }
            });
        }

    }

    /**
     * After each page load the page body HTML is passed to the bridge's checkRightByinnerHTML, and
     * the close control appears only when back navigation is possible, so the first page shows
     * just the back arrow.
     */
    @Override
    public void onWebPageLoadFinished() {
        super.onWebPageLoadFinished();

        webView.loadUrl("javascript:window.MagAndroidClient.checkRightByinnerHTML(document.body.innerHTML);");

        naviCloseText.setVisibility(webView.canGoBack() ? View.VISIBLE : View.GONE);
    }


    /**
     * Voice setup for content types 1, 101, 102 and 201, enabled only when the xunfei string
     * resource is non-empty and the site config's globalVoiceBroadcastOpen is "1". With no config
     * it changes nothing. voiceUtil and voicePlaybackHelp are each created once behind null
     * checks, so a later call keeps the first listener and helper.
     */
    public void initVoice() {
        if (webobj.getConfigJo() != null) {
            int type = SafeJsonUtil.getInteger(webobj.getConfigJo(), "type");
            if (type == 1 || type == 101 || type == 102 || type == 201) {

                if (!TextUtils.isEmpty(getResources().getString(R.string.xunfei))
                        && "1".equals(Ioc.get(SiteConfig.class).globalVoiceBroadcastOpen)) {
                    findViewById(R.id.navi_action_box).setVisibility(View.VISIBLE);
                    voieSuspensionView = new VoieSuspensionView(getActivity());
                    if (voiceUtil == null) {
                        voiceUtil = new CreateVoiceUtil(getActivity());
                        if (voicePlaybackHelp == null) {
                            voicePlaybackHelp = new VoicePlaybackHelp(getActivity(), voieSuspensionView, getNavigator().getNaviActionV());
                        }
                        // Synthesis results drive the UI: success restores the button, sets
                        // isOnCreateVoiceSuccess, attaches the floating view to the activity root
                        // and starts playback; failure restores the button and resets its icon
                        // when the helper's voice part is 1; allComplete hands the whole result
                        // array to the helper.
                        voiceUtil.setOnCreateVoiceListener(new CreateVoiceUtil.OnCreateVoiceListener() {
                            @Override
                            public void onSuccess(String content, int time) {
                                getNavigator().hideProgressBarV();
                                getNavigator().showAction();
                                isOnCreateVoiceSuccess = true;
                                if (voieSuspensionView != null) {
                                    voieSuspensionView.add(voieSuspensionView.getActivityRoot(getActivity()));
                                }
                                if (voicePlaybackHelp != null) {
                                    voicePlaybackHelp.startVoicePlay(content, time);
                                }
                            }

                            @Override
                            public void onFail() {
                                getNavigator().hideProgressBarV();
                                getNavigator().showAction();
                                if (voicePlaybackHelp != null && voicePlaybackHelp.getVoicePart() == 1) {
                                    getNavigator().setActionImage(R.drawable.navi_icon_broadcast_n);
                                }
                            }


                            @Override
                            public void allComplete(JSONArray ja) {
                                if (voicePlaybackHelp != null) {
                                    voicePlaybackHelp.setArray(ja);
                                }
                            }
                        });
                    }
                    // Returning here keeps the action box visible; any other type, or voice being
                    // switched off, falls through and hides it.
                    return;
                }
            }
            findViewById(R.id.navi_action_box).setVisibility(View.GONE);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reading-time tracking restarts on every resume; onStop ends it only for config types 1,
        // 101, 102 and 201.
        helper.timeStart();
        webobj.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (webobj.getConfigJo() != null) {
            int type = SafeJsonUtil.getInteger(webobj.getConfigJo(), "type");
            if (type == 1 || type == 101 || type == 102 || type == 201) {
                helper.timeEnd();
            }
        }
        webobj.onStop();
    }

    /**
     * Builds and shows the share popup from the page config. isOwerSuccess selects the page
     * callback names for share results: true for the more button. Config type maps to shareType as
     * 1 to 2, 101 to 3, 102, 2 and 201 to 1, anything else to 0; for example type 102 gives
     * shareType 1, then builder type 3 (or 2 when it is a thread) and builder share type 4.
     */
    public void showWindow(final Share share, boolean isOwerSuccess) {
        // Chat sharing uses the page currently shown, not the starting url.
        share.toChatUrl = webView.getUrl();
        boolean canManage = false;
        // Manage needs shouldmanage equal to "1" and a managedata object; onManage reads
        // managedata from the config again when clicked.
        if (webobj.getConfigJo() != null && "1".equals(webobj.getConfigJo().getString("shouldmanage")) && webobj.getConfigJo().getJSONObject("managedata") != null) {
            canManage = true;
        }
        boolean isSelf = false;
        if (preference.userId == SafeJsonUtil.getInteger(webobj.getConfigJo(), "userid")) {
            isSelf = true;
        }

        SafeJsonUtil.getBoolean(webobj.getConfigJo(), "red_packet.has_red_packet");
        boolean isOpenExtend = SafeJsonUtil.getBoolean(webobj.getConfigJo(), "is_open_extend");
        String payExtendUrl = SafeJsonUtil.getString(webobj.getConfigJo(), "pay_extend_url");
        String forumLink = null;
        // The first actionlist entry whose identifier is "threadmanage" supplies the link that
        // enables FORUM_MANAGE and that the forum-manage callback opens.
        if (webobj.getConfigJo() != null) {
            JSONArray ja = webobj.getConfigJo().getJSONArray("actionlist");
            if (ja != null && ja.size() > 0) {
                for (int i = 0; i < ja.size(); i++) {
                    JSONObject jsonObject = ja.getJSONObject(i);
                    if ("threadmanage".equals(jsonObject.getString("identifier"))) {
                        forumLink = jsonObject.getString("link");
                        break;
                    }
                }
            }
        }
        final String finalForumLink = forumLink;
        // Any config with both contentId and circleId non-empty counts as a thread, whatever its
        // type.
        boolean isThread = !TextUtils.isEmpty(SafeJsonUtil.getString(webobj.getConfigJo(), "contentId")) && !TextUtils.isEmpty(SafeJsonUtil.getString(webobj.getConfigJo(), "circleId"));
        LogUtil.i("xsx", "type: " + SafeJsonUtil.getString(webobj.getConfigJo(), "type"));

        int shareType = 0;
        switch (SafeJsonUtil.getInteger(webobj.getConfigJo(), "type")) {
            case 1:
                shareType = 2;
                break;
            case 101:
                shareType = 3;
                break;
            case 102:
            case 2:
            case 201:
                shareType = 1;
                break;
        }

        boolean canEdit = SafeJsonUtil.getBoolean(webobj.getConfigJo(), "can_edit");
        // Red packets can be added by the author, or by a user the preference allows, on share
        // type 1, on threads, or on type 101 with is_open_red_packet; theme-reply red packets need
        // a thread. The ADD_REDPACKET item also needs login.
        boolean isOpenflag = shareType == 3 && SafeJsonUtil.getBoolean(webobj.getConfigJo(), "is_open_red_packet");
        boolean canAddRp = (isSelf || Ioc.get(UserPreference.class).isAllowAddRedpacket())
                && (shareType == 1 || isThread || isOpenflag);
        boolean canAddTrp = (isSelf || Ioc.get(UserPreference.class).isAllowAddThemeReplyRedpack()) && isThread;
        boolean hasContentShare = shareType == 1
                || 2 == shareType
                || 3 == shareType;
        // Blacklisting needs login, content by another user, and either share type 1 or a thread.
        boolean canBlacklist = UserApi.checkLogin() && !isSelf && (shareType == 1 || isThread);
        String webType = "";
        // Share link tag is "show" for type 201, otherwise "thread" for threads and "common_web"
        // for everything else.
        switch (SafeJsonUtil.getInteger(webobj.getConfigJo(), "type")) {
            case 201:
                webType = "show";
                break;
            default:
                webType = isThread ? "thread" : "common_web";
                break;
        }
        // Share platforms are appended before the other actions, and null is passed for each item
        // whose condition fails. PAY_TOP shows only for the author's own thread with
        // is_open_extend and a non-empty pay_extend_url; EDIT only for type 201 with can_edit.
        ShareConfig shareConfig = ShareConfig.newBuilder(getActivity()).setShare(share)
                .setType(isThread ? 2 : (shareType == 1 && 102 == SafeJsonUtil.getInteger(webobj.getConfigJo(), "type")) ? 3 : shareType)
                .isSelf(isSelf).setShareLinkTag(webType)
                .setShareType(shareType == 1 && 102 == SafeJsonUtil.getInteger(webobj.getConfigJo(), "type") ? 4 : shareType)
                .setTypeValue(SafeJsonUtil.getString(webobj.getConfigJo(), "contentId"))
                .setCircleId(SafeJsonUtil.getString(webobj.getConfigJo(), "circleId"))
                .setCircleTitle(SafeJsonUtil.getString(webobj.getConfigJo(), "cateName"))
                .setRedPacket(SafeJsonUtil.getJSONObject(webobj.getConfigJo(), "red_packet"))
                .setOnopenCallback(new CommentRedPacketPopupWindow.OnopenCallback() {
                    @Override
                    public void onOpen() {
                        webView.reload();
                    }
                })
                .setPayExtendUrl(payExtendUrl)
                .setBlackId(SafeJsonUtil.getString(webobj.getConfigJo(), "userid"))
                .appendPlatItems(hasContentShare ? MAG_SHARE.CONTENT : null)
                .appendPlatItem(SafeJsonUtil.getInteger(webobj.getConfigJo(), "type") == 201 ? MAG_SHARE.REPOST : null)
                .appendPlatItem(Ioc.get(UserPreference.class).isOpenLink() ? MAG_SHARE.SHARE_URL : null)
                .appendPlatItems(ShareConfig.plats)
                .appendOtherItem(SafeJsonUtil.getBoolean(webobj.getCommentConfigJo(), "open_user_set") ? MAG_SHARE.COMMENT_MANAGE : null)
                .appendOtherItem(MAG_SHARE.COLLECT)
                .appendOtherItem(canBlacklist ? MAG_SHARE.BLACKLIST : null)//拉黑
                .appendOtherItem("1".equals(Ioc.get(SiteConfig.class).ksw_app_key) ? MAG_SHARE.WORD_OF_COMMAND : null)
                .appendOtherItem(isSelf && isThread && isOpenExtend && !TextUtils.isEmpty(payExtendUrl) ? MAG_SHARE.PAY_TOP : null)
                .appendOtherItem(UserApi.checkLogin() && (canAddTrp || canAddRp) ? MAG_SHARE.ADD_REDPACKET : null)
                .appendOtherItem(canManage ? MAG_SHARE.MANAGE : null)
                .appendOtherItem(!TextUtils.isEmpty(finalForumLink) ? MAG_SHARE.FORUM_MANAGE : null)
                .appendOtherItem(canEdit && SafeJsonUtil.getInteger(webobj.getConfigJo(), "type") == 201 ? MAG_SHARE.EDIT : null)
                .appendOtherItem(MAG_SHARE.REFRESH)
                .appendOtherItem(MAG_SHARE.REPORT)
                .build();

        // The popup receives the current page URL for chat sharing separately from the config.
        ShareDynamicPopWindow window = new ShareDynamicPopWindow(getActivity(), shareConfig);

        window.setChatShareUrl(webView.getUrl());
        // When the config has a "key", the favourite is built from its key and, when present, its
        // shareData. Otherwise the page URL serves as both link and key, with category "网页".
        if (webobj.getConfigJo() != null && !TextUtils.isEmpty(webobj.getConfigJo().getString("key"))) {
            Collect collect = new Collect();
            JSONObject shareDatajo = webobj.getConfigJo().getJSONObject("shareData");
            collect.setTitle(SafeJsonUtil.getString(shareDatajo, "title"));
            collect.setLink(webView.getUrl());
            collect.setCatName(webobj.getConfigJo().getString("cateName"));
            collect.setKey(webobj.getConfigJo().getString("key"));
            collect.setPic(SafeJsonUtil.getString(shareDatajo, "picurl"));
            collect.setUserId(webobj.getConfigJo().getString("toUserId"));
            window.setCollect(collect);
        } else {
            Collect collect = new Collect();
            collect.setTitle(share.title);
            collect.setLink(webView.getUrl());
            collect.setCatName("网页");
            collect.setKey(webView.getUrl());
            collect.setPic(share.pic);
            window.setCollect(collect);
        }

        // The manage callback re-reads managedata at click time, from whatever config the bridge
        // holds then.
        window.setManageCallBack(new ShareDynamicPopWindow.ManageCallBack() {
            @Override
            public void onManage() {
                JSONObject manageDatajo = webobj.getConfigJo().getJSONObject("managedata");
                ManageComp.manageWap(getActivity(), manageDatajo);
            }
        });

        window.setEditCallBack(new ShareDynamicPopWindow.EditCallBack() {
            @Override
            public void onEdit() {
                UrlSchemeProxy.longContentEditCover(getActivity())
                        .contentId(SafeJsonUtil.getString(webobj.getConfigJo(), "contentId"))
                        .go();
            }
        });

        window.setForumManageCallBack(new ShareDynamicPopWindow.ForumManageCallBack() {
            @Override
            public void onForumManageCallBack() {
                UrlScheme.toUrl(getActivity(), finalForumLink);
            }
        });

        // After a red packet is added the current page is reloaded; here the progress check looks
        // at the starting url, while onRefresh below checks the current page URL.
        window.setOnAddRedPacketListener(new ShareDynamicPopWindow.OnGiveRedPacketListener() {
            @Override
            public void onAddRedPacket() {
                if (!TextUtils.isEmpty(url) && !url.contains("mag_hide_progress=1")) {
                    onShowProgress();
                }
                onShowLoading();
                loadUrl(webView.getUrl());
            }
        });

        // Share results go back to the page with the platform name: pageShareSuccess and
        // pageShareFailed when opened by the more button, shareSuccess and shareFailed otherwise.
        window.setCallBack(new ShareDynamicPopWindow.CallBack() {
            @Override
            public void onShareSuccess(String plartForm) {
                if (isOwerSuccess) {
                    webobj.jsCallBack("pageShareSuccess", plartForm);
                } else {
                    webobj.jsCallBack("shareSuccess", plartForm);

                }
            }

            @Override
            public void onRefresh() {
                if (!TextUtils.isEmpty(webView.getUrl()) && !webView.getUrl().contains("mag_hide_progress=1")) {
                    onShowProgress();
                }
                onShowLoading();
                loadUrl(webView.getUrl());
            }

            @Override
            public void onShareCancle(String plartForm) {
                if (isOwerSuccess) {
                    webobj.jsCallBack("pageShareFailed", plartForm);
                } else {
                    webobj.jsCallBack("shareFailed", plartForm);
                }
            }

            @Override
            public void onCard() {

            }

            @Override
            public void onReport() {
                // Reporting runs only after login. Type falls back to "3" when the config or its
                // type is missing, and 3 is also the fallback passed when parsing it; report type
                // "1" reports a thread by circleId and contentId, "2" reports by contentId alone,
                // and any other value reports the starting url as a web page.
                UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        JSONObject contentJa = webobj.getConfigJo();
                        String type = contentJa != null && !TextUtils.isEmpty(contentJa.getString("type")) ? contentJa.getString("type") : "3";

                        int min = 3;
                        String reportType = ReportType.getWebReportType(SafeJsonUtil.getInteger(type, min));

                        if ("1".equals(reportType)) {
                            new ReportComp(getActivity(),contentJa.getString("toUserId")).
                                    reportThreadDetail(contentJa.getString("circleId"),
                                            contentJa.getString("contentId"));
                        } else if ("2".equals(reportType)) {
                            new ReportComp(getActivity(),SafeJsonUtil.getString(contentJa,"toUserId")).
                                    reportWshare(SafeJsonUtil.getString(contentJa, "contentId"));
                        } else {
                            new ReportComp(getActivity(),SafeJsonUtil.getString(contentJa,"toUserId"))
                                    .reportWeb(url, reportType, null);

                        }
                    }
                });

            }
        });

        // Same condition as hasContentShare: share types 1, 2 and 3 show the content-share tip
        // before the popup opens.
        if (shareType == 1 || 2 == shareType || 3 == shareType) {
            window.showContentShareTips();
        }

        window.show(getActivity());

    }

    /**
     * Posts to the given link and, only on a successful result, shows "删除成功" and closes the
     * screen; an empty link does nothing.
     */
    private void deleteFromLink(String link) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        Net.url(link).post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    showToast("删除成功");
                    finish();
                }
            }
        });
    }


    @Override
    public void showNaviAuthor() {
        try {
            int userId = Ioc.get(UserPreference.class).getUserId();
            this.name = ((TextView) findViewById(R.id.navi_title));
            attentionV = ((TextView) findViewById(R.id.attention));
            headV = ((FrescoImageView) findViewById(R.id.icons));
            if (headV.getVisibility() == View.VISIBLE) {
                return;
            }
            jo = webobj.getConfigJo();
            name.setText(jo.getString("username"));
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            name.setTextColor(SafeJsonUtil.getBoolean(jo, "is_vip") ? SafeJsonUtil.parseColor(SafeJsonUtil.getString(jo, "vip_name_color")) :
                    ContextCompat.getColor(getActivity(), R.color.navigator_title));
            name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            name.setVisibility(View.VISIBLE);
            attentionV.setVisibility(View.VISIBLE);
            // The follow button is hidden when the author is the logged-in user.
            if (userId == jo.getInteger("userid")) {
                attentionV.setVisibility(View.GONE);
            }
            headV.setVisibility(View.VISIBLE);

            headV.loadView(jo.getString("userhead"), R.color.image_def, true);
            boolean isfans = jo.getBoolean("is_fans");
            this.attentionV.setText(isfans ? "已关注" : "关注");
            this.headV.setOnClickListener(this.listener);
            this.name.setOnClickListener(this.listener);
            this.attentionV.setOnClickListener(new View.OnClickListener() {
                public void onClick(View paramAnonymousView) {
                    // After login the current is_fans is read as 0 or 1 and flipped with XOR (0
                    // becomes 1, 1 becomes 0). The page is told through followAuthorFromNative,
                    // setAttention updates the button and config, then the add-fan endpoint is
                    // called when not following, or the remove-relation endpoint with remove_his 0
                    // when following.
                    UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
                        @Override
                        public void onLogin() {
                            final int isfansInt = webobj.getConfigJo().getBoolean("is_fans") ? 1 : 0;
                            webobj.jsCallBack("followAuthorFromNative", isfansInt ^ 1);
                            setAttention(isfansInt ^ 1);
                            if (isfansInt == 0) {
                                attentionToNet("https://app.community.example/mag/user/v1/UserRelation/fansAdd", false, -1);
                            } else {
                                attentionToNet("https://app.community.example/mag/user/v1/UserRelation/removeRelation", true, 0);
                            }
                        }
                    });
                }
            });

            // Button colours follow the navigator theme: with background string "FFFFFF", followed
            // shows black text on frame_n and unfollowed white text on frame_l; a white action
            // colour gives white text on the plain frame; otherwise action-colour text on the
            // extra frame. setAttention repeats this choice.
            if ("FFFFFF".equals(getResources().getString(R.string.navigator_bg))) {
                this.attentionV.setTextColor(isfans ? getResources().getColor(R.color.black_n) : white);
                this.attentionV.setBackgroundResource(isfans ? R.drawable.bg_round_link_frame_n : R.drawable.bg_round_link_frame_l);
            } else if (getResources().getColor(R.color.navigator_action) == Color.WHITE) {
                this.attentionV.setTextColor(white);
                this.attentionV.setBackgroundResource(R.drawable.bg_round_link_frame);
            } else {
                this.attentionV.setTextColor(getResources().getColor(R.color.navigator_action));
                this.attentionV.setBackgroundResource(R.drawable.bg_round_link_frame_extra);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends a GET to the given URL with user_id from jo, adding remove_his only when isremove is
     * true; jo must already be set by showNaviAuthor.
     */
    public void attentionToNet(String url, boolean isremove, int type) {
        Net net = Net.url(url);
        if (isremove) {
            net.param("remove_his", type);
        }
        net.param("user_id", jo.getString("userid"));
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                result.success();
            }
        });
    }

    /**
     * Called from the follow toggle and followAuthorFromWeb; 1 means following and any other value
     * not. Writing is_fans back into the config makes the next tap flip from the new state, so the
     * config must be non-null here.
     */
    public void setAttention(int isfans) {
        this.attentionV = ((TextView) findViewById(R.id.attention));
        if (attentionV == null) {
            return;
        }
        webobj.getConfigJo().put("is_fans", isfans == 1);
        attentionV.setText(isfans == 1 ? "已关注" : "关注");
        if ("FFFFFF".equals(getResources().getString(R.string.navigator_bg))) {
            attentionV.setTextColor(isfans == 1 ? getResources().getColor(R.color.black_n) : white);
            attentionV.setBackgroundResource(isfans == 1 ? R.drawable.bg_round_link_frame_n : R.drawable.bg_round_link_frame_l);
        } else if (getResources().getColor(R.color.navigator_action) == Color.WHITE) {
            attentionV.setTextColor(white);
            this.attentionV.setBackgroundResource(R.drawable.bg_round_link_frame);
        } else {
            attentionV.setTextColor(getResources().getColor(R.color.navigator_action));
            this.attentionV.setBackgroundResource(R.drawable.bg_round_link_frame_extra);
        }
    }

    @Override
    public void hideNaviAuthor() {
        try {
            this.name = ((TextView) findViewById(R.id.navi_title));
            this.attentionV = ((TextView) findViewById(R.id.attention));
            this.headV = ((FrescoImageView) findViewById(R.id.icons));
            if (this.headV.getVisibility() == View.GONE) {
                return;
            }
            this.name.setText(getResources().getString(R.string.title_default));
            this.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            name.setTextColor(ContextCompat.getColor(getActivity(), R.color.navigator_title));
            this.attentionV.setVisibility(View.GONE);
            this.headV.setVisibility(View.GONE);
        } catch (Exception e) {

        }
    }

    /**
     * Header views are looked up again on each show, hide or follow update and shared by those
     * methods and the click listener.
     */
    TextView attentionV;
    TextView name;

    FrescoImageView headV;

    @Override
    public void followAuthorFromWeb(int isfans) {
        setAttention(isfans);
    }

    @Override
    public void hideMore() {
        naviActionV.setVisibility(View.GONE);
    }

    @Override
    public void showMore() {
        // "mag_hide_more=1" in the URL keeps it hidden.
        naviActionV.setVisibility(url != null && url.contains("mag_hide_more=1") ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setRefreshAble(boolean isAble) {
        loadMoreMessage(isAble);
    }

    @Override
    public void webViewGoback() {
        super.webViewGoback();
        // Going back in the web view always resets the author header to the default title.
        hideNaviAuthor();
    }

    @Override
    public void getLocation() {
        super.getLocation();
        // The bridge's location flag is set only after the permission check passes.
        if (new PermissionChecker(getActivity()).hasLocationPermission(4000)) {
            webobj.setLocation(true);
        }
    }

    /**
     * Config captured by showNaviAuthor; it stays null until then, which makes the avatar and name
     * listener do nothing.
     */
    JSONObject jo;

    @Override
    protected void onDestroy() {
        // Fires common_web_destory, drops the "finish" listener with the key used in onCreate, and
        // releases voice synthesis and playback.
        super.onDestroy();
        Ioc.get(EventBus.class).fireEvent("common_web_destory");
        bus.unregisterListener("finish", this.getClass().getSimpleName());
        if (voiceUtil != null) {
            voiceUtil.onDestroy();
        }
        if (voicePlaybackHelp != null) {
            voicePlaybackHelp.onDeatory();
            voicePlaybackHelp = null;
        }
    }

    /**
     * Accumulates reading time under "readContent" between onResume and onStop.
     */
    AccumulationTimeRewardHelper helper = new AccumulationTimeRewardHelper("readContent");

    @Override
    public void updateNavigationStyle(JSONObject navigation) {
        super.updateNavigationStyle(navigation);
        try {
            int transparent = SafeJsonUtil.getInteger(navigation, "navi_transparent");
            int style = SafeJsonUtil.getInteger(navigation, "navi_style");
            getNavigator().getNaviSecondActionV().setImageResource(style == 1 ? R.drawable.navi_icon_more_white : R.drawable.navi_icon_more);
            getNavigator().getNaviIconBackV().setImageResource(style == 1 ? R.drawable.navi_icon__white_back : R.drawable.navi_icon_back);
            getNavigator().getTitleView().setTextColor(1 == style ? getResources().getColor(R.color.white) : getResources().getColor(R.color.navigator_title));
            ((ImageView) naviCloseText).setImageResource(1 == style ? R.drawable.web_close_white : R.drawable.web_close);
            if (transparent == 1) {
                float transparency = SafeJsonUtil.getFloat(navigation, "navi_transparency");
                getActivity().findViewById(R.id.bg).setAlpha(transparency);
                getActivity().findViewById(R.id.blank_for_statue).setAlpha(transparency);
                getActivity().findViewById(R.id.navi_line).setAlpha(transparency);
                updateWebViewLayout(true);
            }

            //设置顶部状态栏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (style == 1) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                } else {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
            }
        } catch (Exception e) {

        }

    }

    public static final int map_Pick_code = 1011;

    /**
     * Opens the author's home page from the avatar or name, but not before jo is set or while the
     * title reads "详情".
     */
    View.OnClickListener listener = new View.OnClickListener() {
        public void onClick(View paramAnonymousView) {
            name = (TextView) findViewById(R.id.navi_title);
            if (jo != null) {
                if ("详情".equals(name.getText())) {
                    return;
                }
                UrlSchemeProxy.userHome(getActivity()).userId(jo.getString("userid")).go();
            }
        }
    };

}
