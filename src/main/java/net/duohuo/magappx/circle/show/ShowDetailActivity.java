/*
 * Shows the detail screen for one circle post. A list of header views sits above a paged list that
 * can hold comments, reposts or applauds, with a comment and applaud bar at the bottom. initHead
 * fetches the post by id and fills the shared model, share, collect, red-packet and comment
 * settings, then feeds each header view. Its first response starts the comment list, and after
 * that every adapter refresh calls initHead again so the head and the list stay in step. Menu,
 * voice, follow, pay and comment handlers return early until a successful load has set the model.
 * Event listeners and reading timers are paired with lifecycle callbacks.
 */
package net.duohuo.magappx.circle.show;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.duohuo.core.ITongdunOperation;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.dataview.AdnetCustomDataView;
import net.duohuo.dataview.model.AdNetCustomModel;
import net.duohuo.magapp.BuildConfig;
import net.duohuo.magapp.R;
import net.duohuo.magapp.onlinevoice.CreateVoiceUtil;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.circle.OperationHelper;
import net.duohuo.magappx.circle.TopicOptionCallBack;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.circle.circle.model.CollectionBean;
import net.duohuo.magappx.circle.show.dataview.AssemblePageDataView;
import net.duohuo.magappx.circle.show.dataview.LookAllCommentDataView;
import net.duohuo.magappx.circle.show.dataview.ReplyTaskRedPacketDataview;
import net.duohuo.magappx.circle.show.dataview.RepostCommentApplaudToolDataView;
import net.duohuo.magappx.circle.show.dataview.RepostHeadDataView;
import net.duohuo.magappx.circle.show.dataview.ShowApplaudUserDataView;
import net.duohuo.magappx.circle.show.dataview.ShowCommentChoiceDataView;
import net.duohuo.magappx.circle.show.dataview.ShowDetailAdvertisementDataView;
import net.duohuo.magappx.circle.show.dataview.ShowDetailHeadCircleDataView;
import net.duohuo.magappx.circle.show.dataview.ShowDetailHeadDataView;
import net.duohuo.magappx.circle.show.dataview.ShowDetailShareDataView;
import net.duohuo.magappx.circle.show.dataview.ShowHotCommentDataView;
import net.duohuo.magappx.circle.show.dataview.ShowInterestedDataView;
import net.duohuo.magappx.circle.show.dataview.ShowRepostUserDataView;
import net.duohuo.magappx.circle.show.model.ShowDetail;
import net.duohuo.magappx.circle.show.model.ShowDetailAdvertisementItem;
import net.duohuo.magappx.circle.show.model.ShowGiftBean;
import net.duohuo.magappx.circle.show.model.ShowInterestedItem;
import net.duohuo.magappx.circle.show.model.ShowRewardBean;
import net.duohuo.magappx.circle.show.service.VoicePlaybackHelp;
import net.duohuo.magappx.circle.show.suspension.VoieSuspensionView;
import net.duohuo.magappx.common.activity.CommentActivity;
import net.duohuo.magappx.common.activity.CommonCommentActivity;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.comment.CommentApplaudView;
import net.duohuo.magappx.common.comp.comment.CommentInfo;
import net.duohuo.magappx.common.comp.share.Collect;
import net.duohuo.magappx.common.comp.share.ManageComp;
import net.duohuo.magappx.common.comp.share.ReportComp;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareConfig;
import net.duohuo.magappx.common.comp.share.ShareDynamicPopWindow;
import net.duohuo.magappx.common.dataview.JobRecommendDataView;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.common.model.InputBean;
import net.duohuo.magappx.common.model.MAG_SHARE;
import net.duohuo.magappx.common.net.NetParams;
import net.duohuo.magappx.common.pay.MagPayer;
import net.duohuo.magappx.common.pay.PayInfo;
import net.duohuo.magappx.common.pay.PayPopWindow;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.util.timerewad.AccumulationTimeRewardHelper;
import net.duohuo.magappx.common.util.timerewad.SingleTimeRewardHelper;
import net.duohuo.magappx.common.view.CommentRedPacketPopupWindow;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.info.model.JobRecommend;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * The activity is its own page-load callback for the comment adapter. The onOpen methods near the
 * end send requests from header views to the same comment, share and gift actions that the bottom
 * bar uses.
 */
public class ShowDetailActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack, TopicOptionCallBack,ShowDetailHeadDataView.ShowCommentBox {

    /**
     * Post id, sent as content_id to the head request and the list adapters. assemblePageDataView
     * replaces it when the user jumps to another page of a collection.
     */
    @Extra
    String id;
    /**
     * When non-empty, it is sent with the first comment page request. onLoadSuccess nulls the
     * field once a non-empty first page arrives and the user has joined the circle, and it also
     * drops the adapter param so later pages load without it.
     */
    @Extra
    String comment_id;
    /**
     * Passed unchanged to the head request on every initHead call.
     */
    @Extra
    String modshowkey;
    EventBus bus;
    NetParams netParams;
    /**
     * Null until initHead gets a successful response that contains a show object. The menu, voice,
     * follow and share handlers check it before use.
     */
    ShowDetail model;
    /**
     * The comment adapter. It is the adapter installed by default, and the page-load callback is
     * registered only on it.
     */
    IncludeEmptyAdapter adapter;
    @BindView(R.id.navi_title)
    TextView naviTitle;
    @BindView(R.id.icons)
    FrescoImageView icons;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.listview)
    MagListView listview;
    @BindView(R.id.attention)
    TextView textAttention;

    @BindView(R.id.navi_back_text)
    TextView textBack;
    @BindView(R.id.comment)
    TextView commentV;
    @BindView(R.id.icon_navi_back)
    ImageView iconNaviBack;
    @BindView(R.id.manage)
    View manageV;
    /**
     * Top header view for the post content. It also reports payment-cover height and follow clicks
     * back to this screen.
     */
    ShowDetailHeadDataView headDataView;
    RepostHeadDataView repostHeadDataView;
    AssemblePageDataView assemblePageDataView;
    ShowDetailShareDataView showDetailShareDataView;
    ShowInterestedDataView showInterestedDataView;
    ShowDetailHeadCircleDataView showDetailHeadCircleDataView;
    ShowDetailAdvertisementDataView showDetailAdvertisementDataView;
    AdnetCustomDataView adnetDataView;
    ReplyTaskRedPacketDataview replyTaskRedPacketDataview;
    // 转发
    IncludeEmptyAdapter repostAdapter;
    /**
     * Tab bar header that switches the list between reposts, comments and applauds and shows the
     * three counts.
     */
    RepostCommentApplaudToolDataView repostCommentApplaudToolDataView;
    // 点赞
    IncludeEmptyAdapter applaudAdapter;
    /**
     * Footer view. Its flag is set true only when a comment_id extra is being honoured; otherwise
     * it is false.
     */
    LookAllCommentDataView lookAllCommentDataView;


    @Extra(def = "")
    String popupComment;//是否弹出评论框，不为空则弹出，为空则不弹出

    @BindColor(R.color.navigator_bg)
    int navigatorBg;
    @BindColor(R.color.white)
    int white;
    @BindColor(R.color.link)
    int link;
    /**
     * Local follow state. attentionToNet flips it, the head views' follow listeners overwrite it,
     * and each head load resets it from the model.
     */
    private boolean isFans;
    /**
     * Filled from the model on each head load and compared with the literal "true" when deciding
     * whether the menu offers MANAGE.
     */
    private String isCircleManage;

    // 通栏分享
    Share share;
    UserPreference preference;
    // 评论相关
    CommentInfo commentInfo = new CommentInfo();
    @Extra(def = "")
     String jumpToComment;//点击那个位置跳转到评论
     /**
      * Header that holds the reply-task red packet, hot comments and the sort bar. It is hidden on
      * the repost and applaud tabs because those controls belong to comments.
      */
     LinearLayout commentDataViewContainer;

    ShowCommentChoiceDataView commentChoiceDataView;
    /**
     * Copied from the head response and used to decide whether the menu shows EDIT.
     */
    boolean can_edit = false;
    ShowHotCommentDataView showHotCommentDataView;
    Collect collect;
    @BindView(R.id.payment_info_layout)
    View payment_info_layout;
    // 语音朗读
    private CreateVoiceUtil voiceUtil;
    /**
     * Becomes true on the first synthesis success. From then on the voice button toggles playback
     * instead of synthesizing again.
     */
    private  boolean isOnCreateVoiceSuccess = false;
    // 语音播放控件
    private VoicePlaybackHelp voicePlaybackHelp;
    // 专区内容 需要本专区
    boolean is_join_pcircle;
    private VoieSuspensionView voieSuspensionView;
     CommentApplaudView commentApplaudView;
    /**
     * Raw JSON string from the head response. It is passed to the comment editor and read for
     * open_user_set when building the menu.
     */
    String commentConfig;
    /**
     * Red-packet object from the latest head load. The menu, the bottom share popup and
     * commentInfo read it.
     */
    private JSONObject redPacket;
     JobRecommendDataView jobRecommendDataView;

    @BindView(R.id.floatpic)
    FrescoImageView floatpic;
    @BindView(R.id.share_red_pack)
    View shareRedPackFloatV;

    /**
     * The raw show object from the latest head response. Report and delete read the author id and
     * post id from it.
     */
    JSONObject showJson;
    private CircleItem circle;


    /**
     * Reply red-packet object. It is handed to commentInfo in setDataComment.
     */
    private JSONObject replyRedPackJo;
    /**
     * True until the first head response arrives. Until then the adapters' refresh overrides skip
     * initHead, so the two loads at startup do not call each other.
     */
    boolean isFirstRequstNet = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_detail_activity);
        netParams = new NetParams(getBaseContext());
        setTitle(getResources().getString(R.string.title_default));
        // Must be built before setCallBackComment runs on the next line, because that call
        // attaches the comment, applaud and share callbacks to this bar.
        commentApplaudView = new CommentApplaudView(this, findViewById(R.id.comment_bar));
        setCallBackComment();
        // These three listeners are keyed by the class simple name, and onDestroy unregisters them
        // with the same key. A repeat registration under that key is therefore undone by one
        // unregister.
        bus.registerListener("common_web_destory", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                initHead();
                return super.doInUI(event);
            }
        });
        // Scrolling stays off until a head load settles the lock state; the unlocked branch in
        // initHead turns it back on.
        listview.setScrollEnable(false);
        bus.registerListener("clickAll", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // Refreshing the comment adapter also reloads the head through its refresh
                // override once the first head load is done.
                adapter.refresh();
                return super.doInUI(event);
            }
        });
        bus.registerListener("comment_delete", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapter.refresh(); //刷新评论
                return super.doInUI(event);
            }
        });
        getNavigator().setSecondAction(R.drawable.navi_icon_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // share and model are both set only by a successful head load, so before that the
                // menu shows a wait toast instead.
                if (share == null || model == null) {
                    showToast("数据加载中，请稍后再试...");
                    return;
                }
                // The user counts as the author when the logged-in user id equals the post
                // author's id. It stays false when the model has no user.
                boolean isSelf = false;
                if (model.getUser() != null) {
                    int uid = Ioc.get(UserPreference.class).userId;
                    isSelf = uid == model.getUser().getId();
                }
                //是否有分享的红包
                final boolean hasRedPacket = SafeJsonUtil.getBoolean(redPacket, "has_red_packet");

                // The blacklist item is offered only to a logged-in user viewing someone else's
                // post.
                boolean isWsahreInBlack = false;
                if (UserApi.checkLogin()) {
                    if (!isSelf) {// 不是本人
                        isWsahreInBlack = true;//可以设置黑名单
                    }
                }

                // Each conditional item receives null when its condition fails. REPOST needs the
                // feed-repeat switch, SHARE_URL the open-link preference, COMMENT_MANAGE the
                // open_user_set flag in commentConfig, and WORD_OF_COMMAND a site key of "1".
                // ADD_REDPACKET needs the author or a red-packet permission, a login, and a post
                // that is not a repost. MANAGE needs site manage rights or circle manage equal to
                // "true". EDIT needs can_edit, and DELETE needs the author. circle is read
                // directly here, so it must already be set by a head load.
                ShareConfig shareConfig = ShareConfig.newBuilder(getActivity())
                        .setShare(share).setRedPacket(redPacket)
                        .setOnopenCallback(new CommentRedPacketPopupWindow.OnopenCallback() {
                            @Override
                            public void onOpen() {
                                listview.autoRefresh();
                            }
                        })
                        .setType(ShareConfig.TYPE_SHOW).isSelf(isSelf)
                        .setShareType(1)
                        .setTypeValue(id)
                        .setCommentCount(model.getCommentCount())
                        .setApplaudCount(model.getApplaudCount())
                        .setShareLinkTag("show")
                        .setCircleTitle(circle.name)
                        .setCircleId(circle.id+"")
                        .setBlackId(model.getUser() == null ? null : model.getUser().getId() + "")
                        .appendPlatItems(MAG_SHARE.CONTENT)
                        .appendPlatItem(Ioc.get(SiteConfig.class).getFeedsRepeatOpen() ? MAG_SHARE.REPOST : null)
                        .appendPlatItem(Ioc.get(UserPreference.class).isOpenLink() ? MAG_SHARE.SHARE_URL : null)
                        .appendPlatItems(ShareConfig.plats)
                        .appendOtherItem(SafeJsonUtil.getBoolean(SafeJsonUtil.parseJSONObject(commentConfig), "open_user_set") ? MAG_SHARE.COMMENT_MANAGE : null)
                        .appendOtherItem(MAG_SHARE.COLLECT)
                        .appendOtherItem(isWsahreInBlack ? MAG_SHARE.BLACKLIST : null)
                        .appendOtherItem("1".equals(Ioc.get(SiteConfig.class).ksw_app_key) ? MAG_SHARE.WORD_OF_COMMAND : null)
                        .appendOtherItem((isSelf || Ioc.get(UserPreference.class).isAllowAddRedpacket() || Ioc.get(UserPreference.class).isAllowAddThemeReplyRedpack())
                                && UserApi.checkLogin()
                                && !model.getIsForward() ? MAG_SHARE.ADD_REDPACKET : null)
                        .appendOtherItem(preference.isManage || "true".equals(isCircleManage) ? MAG_SHARE.MANAGE : null)
                        .appendOtherItem(can_edit ? MAG_SHARE.EDIT : null)
                        .appendOtherItem(MAG_SHARE.REFRESH)
                        .appendOtherItem(MAG_SHARE.REPORT)
                        .appendOtherItem(isSelf ? MAG_SHARE.DELETE : null).build();


                // A new popup is built on every tap, so it always reflects the model, collect and
                // flags from the latest head load.
                ShareDynamicPopWindow shareDynamicPopWindow = new ShareDynamicPopWindow(getActivity(), shareConfig);

                shareDynamicPopWindow.setCollect(collect);
                shareDynamicPopWindow.setCallBack(new ShareDynamicPopWindow.CallBack() {
                    @Override
                    public void onRefresh() {
                        // Refresh reloads the head and also triggers the list's own refresh.
                        initHead();
                        listview.autoRefresh();
                    }

                    @Override
                    public void onReport() {
                        if (showJson == null) {
                            return;
                        }
                        // Both the reported user id and the post id come from the latest head
                        // response.
                        ReportComp comp = new ReportComp(getActivity(), showJson.getJSONObject("user").getString("id"));
                        comp.reportWshare(id);
                    }
                });
                shareDynamicPopWindow.setDeleteCallBack(new ShareDynamicPopWindow.DeleteCallBack() {
                    @Override
                    public void onDelete() {
                        // The delete request is sent only after the positive button, and the
                        // screen closes only when the server reports success.
                        Ioc.get(IDialog.class).showDialog(ShowDetailActivity.this, "提示", "确定删除？", new DialogCallBack() {
                            @Override
                            public void onClick(int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    Net net = Net.url("https://app.site.example/mag/circle/v1/Show/showDel");
                                    net.param("id", showJson.getString("id"));
                                    net.get(new Task<Result>() {
                                        @Override
                                        public void onResult(Result deleteResult) {
                                            if (deleteResult.success()) {
                                                showToast("删除成功");
                                                finish();
                                            }

                                        }
                                    });
                                }

                            }
                        }).show();
                    }
                });
                shareDynamicPopWindow.setEditCallBack(new ShareDynamicPopWindow.EditCallBack() {
                    @Override
                    public void onEdit() {

                        // Editing has three routes. Reposts reopen ForwardActivity in edit mode,
                        // type 2 posts open the edit-content selection URL, and the rest open the
                        // post editor for this id.
                        if (headDataView.getData() == null) {
                            return;
                        }

                        if (headDataView.getData().getIsForward()) {
                            Intent intent = new Intent(getActivity(), ForwardActivity.class);
                            intent.putExtra("contentId", shareConfig.getTypeValue());
                            intent.putExtra("type", "edit");
                            getActivity().startActivity(intent);

                        } else if (headDataView.getData().getType() == 2) {
                            UrlScheme.toUrl(getActivity(), API.Show.editContentSelect + "?type=show&content_id=" + id);
                        } else {
                            UrlSchemeProxy.showPost(getActivity()).contentId(id).go();
                        }
                    }
                });

                shareDynamicPopWindow.setManageCallBack(new ShareDynamicPopWindow.ManageCallBack() {
                    @Override
                    public void onManage() {
                        ManageComp.manageShow(getActivity(), id);
                    }
                });

                // Content share tips are prepared first, then the popup is shown.
                shareDynamicPopWindow.showContentShareTips();
                shareDynamicPopWindow.show(getActivity());
            }
        });

        getNavigator().setAction(R.drawable.navi_icon_broadcast_n, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: the user must have joined the circle, the tap must not
                // repeat within 1000 ms, and the model must be loaded.
                if (!is_join_pcircle) {
                    return;
                }
                if (OnClickUtil.isFastDoubleClick(1000)) {
                    return;
                }
                if (model == null) {
                    return;
                }
                // Paid content needs a login first. It then creates an order, and a successful
                // payment reloads the head so the unlocked content appears.
                if (model.getNeedPay()) {
                    UserApi.afterLogin(ShowDetailActivity.this.getActivity(), new UserApi.LoginCallBack() {
                        @Override
                        public void onLogin() {
                            OperationHelper.buyContent(ShowDetailActivity.this.getActivity(), model.getId(), new Task<Result>() {
                                @Override
                                public void onResult(Result buyResult) {
                                    if (buyResult.success()) {
                                        // The same data object is parsed twice: once as the whole
                                        // PayInfo and once as its pay-way bean, which is then
                                        // attached to the PayInfo.
                                        PayInfo info = JSONObject.parseObject(buyResult.getData().toJSONString(), PayInfo.class);
                                        info.setPayWay(JSONObject.parseObject(buyResult.getData().toJSONString(), PayInfo.PayWayBean.class));
                                        PayPopWindow payPopWindow = new PayPopWindow(getActivity(), info);
                                        payPopWindow.setPayCallBack(new MagPayer.PayCallBack() {
                                            @Override
                                            public void onSuccess() {
                                                initHead();
                                            }

                                            @Override
                                            public void onFail(int code, String msg) {

                                            }
                                        });
                                        payPopWindow.show(getActivity());
                                    }
                                }
                            });
                        }
                    });
                } else {
                    // Voice needs the synthesizer created by the first successful head load and
                    // non-empty voice text for the post.
                    if (voiceUtil != null) {
                        if (!TextUtils.isEmpty(model.getVoiceText())) {
                            if (isOnCreateVoiceSuccess) {
                                // 点击播放或暂停按钮
                                if(voicePlaybackHelp!=null){
                                    voicePlaybackHelp.onPlayOrPause();
                                }
                            } else {
                                // 合成音频
                                getNavigator().hideAction();
                                // The action icon stays hidden and a progress bar is shown until
                                // the synthesis onSuccess in initHead restores them. Two events
                                // are fired before synthesis starts.
                                getNavigator().showProgressBarV();
                                Ioc.get(EventBus.class).fireEvent("closefloatviewservice");
                                Ioc.get(EventBus.class).fireEvent("audioservice");
                                voiceUtil.init(model.getVoiceText());
                            }
                        }
                    }
                }
            }
        });
        // The voice action box shows only when the voice resource string is non-empty and the
        // site's broadcast switch is "1". Otherwise voieSuspensionView stays null and
        // VoicePlaybackHelp receives null.
        if (!TextUtils.isEmpty(getResources().getString(R.string.xunfei)) && "1".equals(Ioc.get(SiteConfig.class).globalVoiceBroadcastOpen)) {
            findViewById(R.id.navi_action_box).setVisibility(View.VISIBLE);
            voieSuspensionView = new VoieSuspensionView(getActivity());
        } else {
            findViewById(R.id.navi_action_box).setVisibility(View.GONE);
        }

        listview.setBackgroundResource(R.color.white);
        headDataView = new ShowDetailHeadDataView(getActivity());
        // The head view can ask for a full head reload, for example after an action inside it.
        headDataView.setOnRefreshHead(() -> initHead());
        repostHeadDataView = new RepostHeadDataView(getActivity());
        assemblePageDataView = new AssemblePageDataView(this);
        // Picking another page of a collection swaps the post in place. An empty id is ignored.
        // Otherwise the comment adapter gets the new content_id, and refreshWithLoading reloads
        // the head through its override once the first head load is done.
        assemblePageDataView.setOnClickPageListener(id -> {
            if (TextUtils.isEmpty(id)) {
                return;
            }
            this.id = id;
            adapter.param("content_id", id);
            adapter.refreshWithLoading();
            listview.setSelection(0);
        });
        showDetailShareDataView = new ShowDetailShareDataView(getActivity());
        // The share view's open-task callback reports a share to the server.
        showDetailShareDataView.setOpenTaskCallBack(new ShowDetailShareDataView.OpenTaskCallBack() {
            @Override
            public void onOpenTaskCallBack() {
                shareRedCallNet();
            }
        });
        showDetailAdvertisementDataView = new ShowDetailAdvertisementDataView(getActivity());
        showInterestedDataView = new ShowInterestedDataView(getActivity());
        showDetailHeadCircleDataView = new ShowDetailHeadCircleDataView(getActivity());

        // The ad view exists only when BuildConfig.ad is true, and every later use of
        // adnetDataView is inside the same check.
        if(BuildConfig.ad) {
            adnetDataView = new AdnetCustomDataView(getActivity());
        }
        //IsForward 转发  消息
        repostCommentApplaudToolDataView = new RepostCommentApplaudToolDataView(this);
        replyTaskRedPacketDataview = new ReplyTaskRedPacketDataview(this);
        lookAllCommentDataView = new LookAllCommentDataView(this);
        showHotCommentDataView = new ShowHotCommentDataView(this);
        commentChoiceDataView = new ShowCommentChoiceDataView(this);
        commentChoiceDataView.setData(2);
        // Sort choices change adapter params that persist across refreshes. isPoster sets the
        // poster flag, isHot always sets sort to hot, and order sets asc or desc, overwriting a
        // previous hot.
        commentChoiceDataView.setCommentChoiceCallback(new ShowCommentChoiceDataView.CommentChoiceCallback() {
            @Override
            public void isPoster(boolean isChecked) {
                adapter.param("poster", isChecked);
                adapter.refresh();
            }


            @Override
            public void isHot(boolean isChecked) {
                adapter.param("sort", "hot");
                adapter.refresh();
            }

            @Override
            public void order(boolean isChecked) {
                adapter.param("sort", isChecked ? "asc" : "desc");
                adapter.refresh();
            }
        });
        // Header order sets the list positions. Index 0 is the head, then repost head, share,
        // collection pages, job recommend, interested, circle, advertisement, the optional ad
        // view, and the tab bar, with the comment container last. That gives 10 headers, or 11
        // with ads.
        listview.addHeaderView(headDataView.getRootView());
        listview.addHeaderView(repostHeadDataView.getRootView());
        listview.addHeaderView(showDetailShareDataView.getRootView());
        listview.addHeaderView(assemblePageDataView.getRootView());
        jobRecommendDataView = new JobRecommendDataView(getActivity());
        jobRecommendDataView.setInShowDetial();
        listview.addHeaderView(jobRecommendDataView.getRootView());
        listview.addHeaderView(showInterestedDataView.getRootView());
        listview.addHeaderView(showDetailHeadCircleDataView.getRootView());
        listview.addHeaderView(showDetailAdvertisementDataView.getRootView());
        if(BuildConfig.ad){
            listview.addHeaderView(adnetDataView.getRootView());
        }
        listview.addHeaderView(repostCommentApplaudToolDataView.getRootView());

        // Inflated without a parent, then added as a header. Its inner container collects the
        // three comment-only views so they can be hidden together.
        View commentContainerView = LayoutInflater.from(getActivity()).inflate(R.layout.show_detail_comment_container, null);
        commentDataViewContainer = commentContainerView.findViewById(R.id.comment_container);
        listview.addHeaderView(commentContainerView);
        commentDataViewContainer.addView(replyTaskRedPacketDataview.getRootView());
        commentDataViewContainer.addView(showHotCommentDataView.getRootView());
        commentDataViewContainer.addView(commentChoiceDataView.getRootView());

        listview.addFooterView(lookAllCommentDataView.getRootView());

        // The refresh overrides reload the head before the page reload, but only after the first
        // head response. During startup the head load itself starts this list through next().
        adapter = new IncludeEmptyAdapter(this.getActivity(), "https://app.site.example/mag/circle/v2/show/showCommentv2", "comment") {
            @Override
            public void refresh() {
                if(!isFirstRequstNet){
                    initHead();
                }
                super.refresh();
            }

            @Override
            public void refreshWithLoading() {
                if(!isFirstRequstNet){
                    initHead();
                }
                super.refreshWithLoading();
            }
        };

        (repostAdapter = new IncludeEmptyAdapter(this.getActivity(), "https://app.site.example//mag/circle/v1/show/contentForwardList", JSONObject.class, ShowRepostUserDataView.class) {
            @Override
            public void refresh() {
                if(!isFirstRequstNet){
                    initHead();
                }
                super.refresh();
            }

            @Override
            public void refreshWithLoading() {
                if(!isFirstRequstNet){
                    initHead();
                }
                super.refreshWithLoading();
            }
        }).param("content_id", id);
        // The repost adapter has the same head-reload overrides as the comment adapter. Its empty
        // state shows a no-reposts hint.
        repostAdapter.set(repostAdapter.EMPTY_KEY_HINT, "暂无转发");
        repostAdapter.set(repostAdapter.EMPTY_KEY_PIC, R.drawable.exception_no_comment);
        repostAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int pageNo) {
                // Only the first successful page updates the repost count, taken from the
                // response's total field.
                if (task.getResult().success() && pageNo == 1) {
                    int totalCount = SafeJsonUtil.getInteger(task.getResult().json(), "total");
                    repostCommentApplaudToolDataView.setRepostCount(totalCount);
                }
            }
        });
        // The repost list is loaded only when the feed-repeat switch is on. Otherwise it stays
        // empty until the user opens its tab and it is refreshed.
        if (Ioc.get(SiteConfig.class).getFeedsRepeatOpen()) {
            repostAdapter.refresh();
        }

        (applaudAdapter = new IncludeEmptyAdapter(this.getActivity(), "https://app.site.example//mag/circle/v1/show/applaudPage", JSONObject.class, ShowApplaudUserDataView.class) {
            @Override
            public void refresh() {
                if(!isFirstRequstNet){
                    initHead();
                }
                super.refresh();
            }

            @Override
            public void refreshWithLoading() {
                if(!isFirstRequstNet){
                    initHead();
                }
                super.refreshWithLoading();
            }
        })
                .addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
                    @Override
                    public void onLoadSuccess(Task task, int pageNo) {
                        // Only the first successful page updates the applaud count, taken from the
                        // response's total field.
                        if (task.getResult().success() && pageNo == 1) {
                            int totalCount = SafeJsonUtil.getInteger(task.getResult().json(), "total");
                            repostCommentApplaudToolDataView.setApplaudCount(totalCount);
                        }
                    }
                });
        applaudAdapter.param("content_id", id);
        applaudAdapter.set(applaudAdapter.EMPTY_KEY_HINT, "暂无点赞");
        applaudAdapter.set(applaudAdapter.EMPTY_KEY_PIC, R.drawable.exception_no_comment);
        // The applaud list is loaded at once, because the applaud count in the tab bar comes from
        // its first page.
        applaudAdapter.refresh();


        // The adapter item views can read these keys. commenttag is the shared commentInfo
        // instance, so count changes made here are visible to them.
        adapter.set("commenttag", commentInfo);
        adapter.set("listView", listview);
        showHotCommentDataView.setAdapter(adapter);
        adapter.set(adapter.EMPTY_KEY_HINT, "暂无回复");
        adapter.set(adapter.EMPTY_KEY_PIC, R.drawable.exception_no_comment);
        adapter.param("content_id", id);

        // comment_id is only added when present, and onLoadSuccess removes it after the first
        // page.
        if(!TextUtils.isEmpty(comment_id)){
            adapter.param("comment_id", comment_id);
        }
        // The page-load callback goes only on the comment adapter, so the hot list, delete
        // counting and jump-to-comment logic run only for comments.
        adapter.addOnLoadSuccessCallBack(this);
        listview.setAdapter(adapter);
        // Auto-load is set up here, but the first comment page is not requested until the first
        // head response calls adapter.next().
        listview.setAutoLoad();
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            // The navigation bar switches to the author style once the head view has scrolled
            // away. At first visible index 2 it compares how far the top child has scrolled past
            // the top with the head height plus 10dp. For example, with a head height of 600px and
            // a density of 3, the author style appears when the child's top reaches -630px.
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 按首个可见项的位置切换导航栏样式
                if (firstVisibleItem == 2) {
                    View firstView = view.getChildAt(0);
                    if (null != firstView) {
                        if (-firstView.getTop() >= headDataView.getViewHeight() + IUtil.dip2px(getActivity(), 10)) {
                            setWidthBg();
                        } else {
                            setTranBg();
                        }
                    }

                } else if (firstVisibleItem > 2) {
                    setWidthBg();
                } else {
                    setTranBg();
                }
            }
        });

        // The first head load. Its response also starts the comment list.
        initHead();
    }

    /**
     * Reports a share to the server, with type 1 and the post and circle ids, with no progress
     * dialog. The model check also guarantees circle is set, since one head callback assigns both.
     * The result is not used.
     */
    public void shareRedCallNet(){
       if(model == null){
           return;
       }
       Net net = Net.url(API.Common.shareCallBack);
        net.param("type", 1);
        net.param("type_value", id);
        net.param("circle_id", circle.id);
        net.showProgress(false);
        net.get(new Task() {
            @Override
            public void onResult(Object data) {

            }
        });
    }

    /**
     * Restores the plain bar: default title at 18sp, back text, and author icon, badge, follow
     * button and head box hidden.
     */
    private void setTranBg() {
        naviTitle.setVisibility(View.VISIBLE);
        setTitle(getResources().getString(R.string.title_default));
        naviTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        naviTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.navigator_title));
        textBack.setText("返回");
        icons.setVisibility(View.GONE);
        headTag.setVisibility(View.GONE);
        textAttention.setVisibility(View.GONE);
        findViewById(R.id.head_box).setVisibility(View.GONE);
    }

    /**
     * Shows the author in the bar. The avatar is loaded only when the icon was hidden, so repeated
     * scroll callbacks do not reload it. The badge shows only when a cert pic URL exists, and the
     * title becomes the author name at 14sp.
     */
    private void setWidthBg() {
        if (model == null) {
            return;
        }
        icons.setCircle(getResources().getColor(R.color.navigator_bg));
        icons.asCircle();
        if (icons.getVisibility() != View.VISIBLE) {
            icons.setVisibility(View.VISIBLE);
            icons.loadView(model.getUser().getHead(), R.color.image_def, true);
        }
        if (TextUtils.isEmpty(model.getUser().getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
        } else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(model.getUser().getCertPicUrl(), R.color.image_def);
        }
        setTitle(model.getUser().getName());
        findViewById(R.id.head_box).setVisibility(View.VISIBLE);
        naviTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // VIP authors get their name colour from the server string. Others get the normal title
        // colour.
        int nameColor = model.getUser().getIsVip() ?
                SafeJsonUtil.parseColor(model.getUser().getVipNameColor()) :
                ContextCompat.getColor(getActivity(), R.color.navigator_title);
        naviTitle.setTextColor(nameColor);
        int uid = Ioc.get(UserPreference.class).getUserId();
        User userJo = model.getUser();
        // The follow button is hidden on the user's own posts.
        if (userJo != null) {
            textAttention.setVisibility(userJo.getId() == uid ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Updates the bar's follow button text and style. A white bar ("FFFFFF") uses dark text when
     * followed and white when not. Otherwise the colour depends on navigator_action: -1, which is
     * opaque white as an ARGB int, gives white text, and any other value uses that colour.
     */
    public void openState(boolean isAttention) {
        textAttention.setText(isAttention ? "已关注" : "关注");
        if ("FFFFFF".equals(getResources().getString(R.string.navigator_bg))) {
            textAttention.setTextColor(isAttention ? getResources().getColor(R.color.black_n) : white);
            textAttention.setBackgroundResource(isAttention ? R.drawable.bg_round_link_frame_n : R.drawable.bg_round_link_frame_l);
        } else {
            if (getResources().getColor(R.color.navigator_action) == -1) {
                textAttention.setTextColor(white);
                textAttention.setBackgroundResource(R.drawable.bg_round_link_frame);

            } else {
                textAttention.setTextColor(getResources().getColor(R.color.navigator_action));
                textAttention.setBackgroundResource(R.drawable.bg_round_link_frame_extra);
            }
        }

    }

    /**
     * Following needs a login, and unfollowing needs confirmation. Without a login the user goes
     * to the login screen.
     */
    @OnClick(R.id.attention)
    public void attionV(View v) {
        if (model == null) {
            return;
        }
        if (UserApi.checkLogin()) {
            if (!isFans) {
                attentionToNet("https://app.site.example/mag/user/v1/UserRelation/fansAdd", false);
            } else {
                Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "是否取消关注好友?", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            attentionToNet("https://app.site.example/mag/user/v1/UserRelation/removeRelation", true);
                        }
                    }

                });
            }
        } else {
            UrlSchemeProxy.login(getActivity()).go();
        }
    }

    /**
     * The follow state is flipped and all three follow buttons are updated right away, before the
     * request returns. removeHis is true only for the unfollow call.
     */
    public void attentionToNet(String url, boolean removeHis) {
        isFans = !isFans;
        Net net = Net.url(url);
        net.param("remove_his", removeHis);
        net.param("user_id", model.getUser().getId());
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result value) {
                value.success();
            }
        });
        openState(isFans);
        headDataView.openState(isFans);
        repostHeadDataView.openState(isFans);
    }

    /**
     * Loads the post head and rebuilds every header from the response. The adapters' refresh
     * overrides call it too, so a list refresh also refreshes the head.
     */
    public void initHead() {
        Net net = Net.url("https://app.site.example/mag/circle/v4/show/showView");
        net.param("content_id", id);
        net.param("modshowkey", modshowkey);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On the first response only, the comment list's first page is requested, whether
                // or not the head succeeded. This ordering keeps the comment list from loading
                // before the head.
                if(isFirstRequstNet){
                    // 处理加载完成后再加载列表
                    adapter.next();
                }
                isFirstRequstNet = false;

                if (!result.success()) {
                    return;
                }

                // The timer is created once, on the first successful response, and fires after
                // readContentSecond seconds. For example, 15 becomes 15000 ms.
                if (timer == null && timerTask == null) {
                    timer = new Timer();
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                        }
                    };
                    timer.schedule(timerTask, Ioc.get(SiteConfig.class).readContentSecond * 1000);
                }
                // These fields are updated before the show object is checked, so a response
                // without a show still changes can_edit and commentConfig.
                can_edit = SafeJsonUtil.getBoolean(result.json(), "can_edit");
                showJson = result.json().getJSONObject("show");
                rewardJson = result.json().getJSONArray("reward");
                commentConfig = SafeJsonUtil.getString(result.json(), "comment_config");
                // Without a show object the previous model and header views stay unchanged.
                if (showJson == null) {
                    return;
                }
                CollectionBean collectionBean = SafeJsonUtil.parseBean(result.json().getString("collect"), CollectionBean.class);
                // is_open_share is copied into the show object before parsing, so it reaches the
                // model through the same parse.
                showJson.put("is_open_share", result.json().getBoolean("is_open_share"));

                replyRedPackJo = SafeJsonUtil.getJSONObject(result.json(), "reply_red_packet");


                // A fresh model is built on every load. Extra top-level fields are then attached
                // one by one, since they sit outside the show object.
                model = JSON.parseObject(showJson.toJSONString(), ShowDetail.class);
                model.release_reward_money = SafeJsonUtil.getString(result.json(), "release_reward_money");
                model.setRed_packet(SafeJsonUtil.getJSONObject(result.json(), "red_packet"));
                model.setReplyTaskRedPacket(SafeJsonUtil.getJSONObject(result.json(), "reply_task_red_packet"));
                model.setTags(SafeJsonUtil.parseList(result.json().getString("tags"), String.class));


                // The bar's applaud state and reply text are updated now. The counts themselves
                // are set later in setDataComment.
                commentInfo.isApplaud = model.isApplaud();
                commentInfo.commentText = "已有" + model.getCommentCount() + "条回复";
                commentInfo.notifyChange();
                model.setRed_packet(SafeJsonUtil.getJSONObject(result.json(), "red_packet"));
                model.setReleaseReward(SafeJsonUtil.getJSONArray(result.json(), "release_reward"));

                model.setCollectionBean(collectionBean);
                model.setReplyRedPacket(replyRedPackJo);

                model.setTopAds(SafeJsonUtil.getJSONArray(result.json(), "top_ads"));
                model.setTopadsstyle(SafeJsonUtil.getInteger(result.json(), "top_ads_style"));

                model.setUserBehindAds(SafeJsonUtil.getJSONArray(result.json(), "user_behind_ads"));
                model.setUserbehindadsstyle(SafeJsonUtil.getInteger(result.json(), "user_behind_ads_style"));
                // Manage and follow state come from the model on every load, overwriting any local
                // change since the last load.
                isCircleManage = model.getCircleManage();
                isFans = model.isFans();
                openState(model.isFans());
                // The reward bean gathers open status, links, list and count. Open status is true
                // only when the value equals "1".
                ShowRewardBean showRewardBean = new ShowRewardBean();
                showRewardBean.setReason(model.getReason());
                // 内容打赏状态
                showRewardBean.setReward_open_status("1".equals(SafeJsonUtil.getString(result.json(), "show.reward_open_status")));
                // 内容打赏H5地址
                showRewardBean.setReward_link(SafeJsonUtil.getString(result.json(), "reward_link"));
                // 打赏记录H5地址
                showRewardBean.setReward_record_link(SafeJsonUtil.getString(result.json(), "reward_record_link"));
                // 打赏列表
                showRewardBean.setReward(SafeJsonUtil.getJSONArray(result.json(), "reward"));
                // 打赏数量
                showRewardBean.setReward_count(SafeJsonUtil.getInteger(result.json(), "reward_count"));
                model.setShowRewardBean(showRewardBean);
                // Gifts go to the post author. The open flag is true only when the value equals
                // "1", and the list is the gift_info array inside gift.
                ShowGiftBean showGiftBean = new ShowGiftBean();
                showGiftBean.setGift_record_link(SafeJsonUtil.getString(result.json(), "gift_record_link"));
                showGiftBean.setIs_open_gift("1".equals(SafeJsonUtil.getString(result.json(), "gift.is_open_gift")));
                showGiftBean.setTo_user_id(model.getUser().getId()+"");// 当前内容的发布者
                showGiftBean.setId(id);
                showGiftBean.setGift(SafeJsonUtil.getJSONArray(SafeJsonUtil.getJSONObject(result.json(), "gift"), "gift_info"));
                model.setShowGiftBean(showGiftBean);

                //Circle相关ShowDetailHeadCircleDataView
                circle = JSON.parseObject(result.json().getJSONObject("circle").toJSONString(), CircleItem.class);
                model.setCircle(circle);
                is_join_pcircle = SafeJsonUtil.getBoolean(result.json(), "is_join_pcircle");
                model.setJoinPcircle(is_join_pcircle);
                // When the user has not joined the circle, scrolling is disabled, a join card with
                // the circle's icon, name, creator, member count and description is shown, and a
                // lock overlay covers the post.
                if (!SafeJsonUtil.getBoolean(result.json(), "is_join_pcircle")) {
                    listview.setScrollEnable(false);
                    payment_info_layout.setVisibility(View.VISIBLE);
                    JSONObject circle = SafeJsonUtil.getJSONObject(result.json(), "circle");
                    FrescoImageView circle_head = (FrescoImageView) payment_info_layout.findViewById(R.id.circle_head);
                    TextView circle_name = (TextView) payment_info_layout.findViewById(R.id.circle_name);
                    TextView circle_info = (TextView) payment_info_layout.findViewById(R.id.circle_info);
                    TextView circle_des = (TextView) payment_info_layout.findViewById(R.id.circle_des);
                    TextView join = (TextView) payment_info_layout.findViewById(R.id.join);

                    // The join button is drawn as an 8dp-rounded rectangle in the app's link
                    // colour.
                    ShapeUtil.shapeRect(join, IUtil.dip2px(getActivity(), 8), "#" + getString(R.string.link));
                    circle_head.loadView(SafeJsonUtil.getString(circle, "icon_tburl"), R.color.image_def);
                    circle_name.setText(SafeJsonUtil.getString(circle, "name"));
                    circle_info.setText(SafeJsonUtil.getString(circle, "create_user") + " 创建，已有" + SafeJsonUtil.getString(circle, "fans_count") + "成员");
                    circle_des.setText(SafeJsonUtil.getString(circle, "simple_des"));
                    circle_des.setVisibility(TextUtils.isEmpty(SafeJsonUtil.getString(circle, "simple_des")) ? View.GONE : View.VISIBLE);
                    join.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UrlScheme.toUrl(getActivity(), SafeJsonUtil.getString(circle, "link"));
                        }
                    });
                    // The lock overlay takes clicks so nothing under it reacts. Only its tip area
                    // opens the circle link.
                    findViewById(R.id.payment_lock_layout).setVisibility(View.VISIBLE);
                    ShapeUtil.shapeRect(findViewById(R.id.payment_tip), IUtil.dip2px(getActivity(), 4), "#F5F5F5");
                    findViewById(R.id.payment_lock_layout).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 拦截点击，不向下传递
                        }
                    });
                    findViewById(R.id.payment_tip).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UrlScheme.toUrl(getActivity(), SafeJsonUtil.getString(circle, "link"));
                        }
                    });
                    // 锁 没有评论
                    commentApplaudView.getRootView().setVisibility(View.GONE);
                    // After 200 ms, once the head has been laid out, the lock's top margin follows
                    // the payment cover but is capped. For example, with a 2000px display, a
                    // density of 3 (172dp is 516px) and a cover top of 700px, 700+516 exceeds
                    // 1000, so the margin becomes 1000-516 = 484px.
                    postDelay(new Runnable() {
                        @Override
                        public void run() {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) findViewById(R.id.payment_lock_layout).getLayoutParams();
                            if (headDataView.getPaymentCoverTopMargin() + IUtil.dip2px(getActivity(), 172) > IUtil.getDisplayHeight() / 2) {
                                layoutParams.topMargin = IUtil.getDisplayHeight() / 2 - IUtil.dip2px(getActivity(), 172);
                            } else {
                                layoutParams.topMargin = headDataView.getPaymentCoverTopMargin();
                            }
                        }
                    }, 200);

                } else {
                    // Joined users get the comment bar and scrolling back, and the lock and join
                    // card are hidden.
                    commentApplaudView.getRootView().setVisibility(View.VISIBLE);
                    listview.setScrollEnable(true);
                    findViewById(R.id.payment_lock_layout).setVisibility(View.GONE);
                    payment_info_layout.setVisibility(View.GONE);
                }


                // The circle style is applied to the head view before setData, so the "pintu"
                // layout is in place when the data is bound.
                String styleType = result.json().getJSONObject("circle").getString("style_type");
                if(styleType.equals("pintu")){
                    headDataView.type("pintu");
                }

                // The forward content gets the circle style before both head views receive the
                // model.
                model.getForwardContentBean().setStyleType(styleType);
                headDataView.setData(model);
                repostHeadDataView.setData(model);
                // Follow clicks inside either head view update the shared follow state and the
                // bar's follow button.
                headDataView.setShowHeadListener(new ShowDetailHeadDataView.ShowHeadListener() {
                    @Override
                    public void attentionClick(boolean isAttention) {
                        isFans = isAttention;
                        openState(isAttention);
                    }

                });

                repostHeadDataView.setShowHeadListener(new ShowDetailHeadDataView.ShowHeadListener() {
                    @Override
                    public void attentionClick(boolean isAttention) {
                        isFans = isAttention;
                        openState(isAttention);
                    }

                });

                // The red packet is stored both on the activity, for menus and commentInfo, and on
                // the model.
                redPacket = SafeJsonUtil.getJSONObject(result.json(), "red_packet");
                model.setRed_packet(redPacket);
                // A floating red-packet picture appears only when a hover picture URL is given.
                // Tapping it clicks the more-menu action, which opens the share popup.
                if (!TextUtils.isEmpty(SafeJsonUtil.getString(redPacket, "red_packet_hover_pic"))) {
                    FrescoResizeUtil.loadPic(floatpic, SafeJsonUtil.getString(redPacket, "red_packet_hover_pic"));
                    shareRedPackFloatV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            findViewById(R.id.navi_action_second).performClick();
                        }
                    });
                    // After 500 ms, when sizes are known, the float is placed at the right edge,
                    // 140dp above the bottom. For example, with a 1080x2000 parent, a 200x200 view
                    // and a density of 3, the top is 2000-200-420 = 1380 and the left is 880.
                    postDelay(new Runnable() {
                        @Override
                        public void run() {
                            int topMargin = ((ViewGroup) shareRedPackFloatV.getParent()).getHeight() - shareRedPackFloatV.getHeight() - IUtil.dip2px(getActivity(), 140);
                            int leftMargin = ((ViewGroup) shareRedPackFloatV.getParent()).getWidth() - shareRedPackFloatV.getWidth();
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) shareRedPackFloatV.getLayoutParams();
                            layoutParams.topMargin = topMargin;
                            layoutParams.leftMargin = leftMargin;
                            shareRedPackFloatV.setLayoutParams(layoutParams);
                            shareRedPackFloatV.setVisibility(View.VISIBLE);
                        }
                    }, 500);

                }
                showDetailShareDataView.setData(model);
                // The interested list updates only when the array is present. The circle header
                // gets the circle only when the circle has a name and the interested list is
                // non-empty; otherwise it gets null.
                if (result.json().getJSONArray("interest") != null) {
                    List<ShowInterestedItem> showInterestedItems =
                            JSON.parseArray(result.json().getJSONArray("interest").toJSONString(), ShowInterestedItem.class);
                    showInterestedDataView.setData(showInterestedItems);

                    if (!TextUtils.isEmpty(model.getCircle().getName())) {
                        showDetailHeadCircleDataView.setData(showInterestedItems == null || showInterestedItems.size()<=0 ? null: circle);
                    } else {
                        showDetailHeadCircleDataView.setData(null);
                    }
                }
                // The advertisement header updates only when an ads array is present, so a missing
                // array keeps the previous ads.
                if (result.json().getJSONArray("ads") != null) {
                    List<ShowDetailAdvertisementItem> showDetailAdvertisementItems =
                            JSON.parseArray(result.json().getJSONArray("ads").toJSONString(), ShowDetailAdvertisementItem.class);
                    showDetailAdvertisementDataView.setData(showDetailAdvertisementItems);
                }

                // The ad view gets a model only when cloud_ad_type is non-empty. Otherwise it gets
                // null.
                if(BuildConfig.ad){
                    if(!TextUtils.isEmpty(SafeJsonUtil.getString(result.jo, "cloud_ad_type"))){
                        AdNetCustomModel adNetCustomModel = new AdNetCustomModel();
                        adNetCustomModel.setCloudAdType(SafeJsonUtil.getString(result.jo, "cloud_ad_type"));
                        adnetDataView.setData(adNetCustomModel);
                    }else{
                        adnetDataView.setData(null);
                    }
                }


                // The author id is cached under the ISHOUSE key.
                if (model.getUser() != null) {
                    CacheUtils.putInt(ShowDetailActivity.this, "ISHOUSE", model.getUser().getId());
                }

                // The menu share is built from the show's sharedata. Chat sharing opens this post
                // through the app scheme.
                share = JSON.parseObject(showJson.getJSONObject("sharedata").toJSONString(), Share.class);
                share.platforms = "ALL";
                share.shareType = share.shareChat;
                share.typeText = "";
                share.toChatUrl = UrlScheme.appcode + "://showView?id=" + id;

                // The collect entry uses the key "show_" plus the post id and links back to this
                // post through the app scheme.
                collect = new Collect();
                collect.setPic(model.getCollectPicUrl());
                collect.setUserId(showJson.getJSONObject("user").getString("id"));
                collect.setTitle(share.title);
                collect.setKey("show_" + id);
                collect.setCatName(result.json().getJSONObject("circle").getString("name"));
                collect.setLink(UrlScheme.appcode + "://showView?id=" + id);

                assemblePageDataView.setData(collectionBean);
                // Previous and next page ids for the collection are fetched only for a fresh,
                // non-cached response. They are applied only if the page view still holds data
                // when the reply arrives.
                if (!result.isCache() && collectionBean != null) {
                    OperationHelper.getContentNextPage(collectionBean.getId(), id, new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            if (result.success() && assemblePageDataView.getData() != null) {
                                assemblePageDataView.getData().setPreviousContentId(result.getData().getString("previous_content_id"));
                                assemblePageDataView.getData().setNextContentId(result.getData().getString("next_content_id"));
                                assemblePageDataView.notifyChange();
                            }
                        }
                    });
                }
                // 弹出评论框
                if (!result.isCache() && !TextUtils.isEmpty(popupComment)) {
                    // Opens the comment editor once, on the first fresh response, and only if the
                    // screen was started with popupComment.
                    commentClick();
                    popupComment = "";
                }

                // The synthesizer and playback helper are created once, on the first successful
                // load, and reused by every later voice tap.
                if (voiceUtil == null) {
                    voiceUtil = new CreateVoiceUtil(getActivity());
                    if (voicePlaybackHelp == null) {
                        voicePlaybackHelp = new VoicePlaybackHelp(getActivity(), voieSuspensionView, getNavigator().getNaviActionV());
                    }

                    voiceUtil.setOnCreateVoiceListener(new CreateVoiceUtil.OnCreateVoiceListener() {
                        @Override
                        public void onSuccess(String result, int part) {
                            getNavigator().hideProgressBarV();
                            getNavigator().showAction();
                            isOnCreateVoiceSuccess = true;
                            if (voieSuspensionView != null) {
                                voieSuspensionView.add(voieSuspensionView.getActivityRoot(getActivity()));
                            }
                            if (voicePlaybackHelp != null) {
                                voicePlaybackHelp.startVoicePlay(result, part);
                            }
                        }

                        @Override
                        public void onFail() {
                            // A failure resets the action icon to the broadcast image only when
                            // the helper reports voice part 1.
                            if (voicePlaybackHelp !=null && voicePlaybackHelp.getVoicePart() == 1) {//如果只合成一部分
                                getNavigator().setActionImage(R.drawable.navi_icon_broadcast_n);
                            }
                        }

                        @Override
                        public void allComplete(JSONArray array) {
                            if (voicePlaybackHelp != null) {
                                voicePlaybackHelp.setArray(array);
                            }
                        }
                    });
                }

                //工作枢纽位置
                if (result.json().containsKey("job_data")) {
                    // job_data's list is copied under items before parsing into JobRecommend.
                    JSONObject jobData = SafeJsonUtil.getJSONObject(result.json(), "job_data");
                    jobData.put("items", SafeJsonUtil.getJSONArray(jobData, "list"));
                    JobRecommend jobRecommend = SafeJsonUtil.parseBean(jobData, JobRecommend.class);
                    jobRecommendDataView.setData(jobRecommend);
                }
                //转发、 评论  点赞部分的
                repostCommentApplaudToolDataView.setData(new Object());
                // Switching tabs swaps the list adapter. Only the comment tab shows the
                // comment-only container.
                repostCommentApplaudToolDataView.setRepostCommentApplaudCallback(new RepostCommentApplaudToolDataView.RepostCommentApplaudCallback() {
                    @Override
                    public void callback(int tab) {

                        if (tab == 0) {//转发
                            commentDataViewContainer.setVisibility(View.GONE);
                            listview.setAdapter(repostAdapter);
                        } else if (tab == 1) {//评论
                            commentDataViewContainer.setVisibility(View.VISIBLE);
                            listview.setAdapter(adapter);
                        } else if (tab == 2) {//点赞
                            commentDataViewContainer.setVisibility(View.GONE);
                            listview.setAdapter(applaudAdapter);
                        }
                        // Jumps to the first list row right after the headers: index 10, or 11
                        // with the ad header.
                        listview.setSelection(BuildConfig.ad ? 11 : 10);
                    }
                });

                // The reply-task red packet shows only when its has_red_packet equals 1. Otherwise
                // its view is hidden.
                if (model.getReplyTaskRedPacket() != null && SafeJsonUtil.getInteger(model.getReplyTaskRedPacket(), "has_red_packet") == 1) {
                    replyTaskRedPacketDataview.setData(model.getReplyTaskRedPacket());
                } else {
                    replyTaskRedPacketDataview.getRootView().setVisibility(View.GONE);
                }
                // Runs last because it reads redPacket, replyRedPackJo, commentConfig and the
                // model, all of which are set above.
                setDataComment();
            }
        });
    }

    /**
     * Wires the bottom bar. Share goes to bottomShareClick, a comment refreshes the list and
     * raises the count by one, and applauding reloads the head to pick up the new applaud state.
     */
    private void setCallBackComment() {
        initShare();
        commentApplaudView.setCommentCallBack(new CommentActivity.CommentCallBack() {
            @Override
            public void onCommentSuccess(String key, String type) {
                adapter.refresh();
                commentInfo.setCommentCount(commentInfo.getCommentCount() + 1);
                commentApplaudView.notifyChange();
            }
        });
        commentApplaudView.setApplaudCallback(new CommentApplaudView.ApplaudCallBck() {
            @Override
            public void onApplaudCallBck(Boolean applaudStatus) {
                // Only a true applaud status reloads the head. Cancelling leaves the head as it
                // is.
                if (applaudStatus) {
                    initHead();
                }
            }
        });
    }

    /**
     * Sets commentInfo's add-comment, applaud and comment-applaud URLs, the content id and the
     * counts from the model, then binds the bar and updates the tab bar's comment count.
     */
    private void setDataComment() {
        commentInfo.setCommentUrl("https://app.site.example/mag/circle/v2/show/contentAddComment");
        commentInfo.addCommentExtra("content_id", id);
        commentInfo.setApplaudAddUrl("https://app.site.example/mag/circle/v1/show/contentAddApplaud");
        commentInfo.setApplaudCancelUrl("https://app.site.example/mag/circle/v1/show/contentCancelApplaud");
        commentInfo.setApplaudKey("content_id");
        commentInfo.setApplaudValue(id);
        commentInfo.setShareUrl("http://baidu.com");
        commentInfo.setApplaudCount(model.getApplaudCount());
        commentInfo.setCommentCount(model.getCommentCount());
        commentInfo.setCommentApplaudAddUrl("https://app.site.example/mag/circle/v1/show/applaudComment");
        commentInfo.setCommentApplaudCancelUrl("https://app.site.example/mag/circle/v1/show/cancelApplaudComment");
        commentInfo.redPacket = redPacket;
        commentInfo.replyRedPacket = replyRedPackJo;
        commentInfo.setCommentConfig(commentConfig);
        commentApplaudView.setData(commentInfo);
        repostCommentApplaudToolDataView.setCommentCount(model.getCommentCount());
    }


    /**
     * With no comments it opens the editor. If the list holds only headers and footers, it selects
     * by getBottom. Otherwise it selects index 9, which without ads is the comment container
     * header.
     */
    @OnClick(R.id.comment_location)
    public void commentLocation() {
        if (commentInfo.getCommentCount() == 0) {
            commentClick();
            return;
        }

        if ((listview.getHeaderViewsCount() + listview.getFooterViewsCount()) == listview.getCount()) {
            listview.setSelection(listview.getBottom());
        } else {
            listview.setSelection(9);
        }
    }

    @Override
    @OnClick(R.id.comment)
    public void commentClick() {
        // The editor opens only after a login. The hint names the post author when the model has a
        // user.
        UserApi.afterLogin(this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Intent intent = new Intent(getActivity(), CommonCommentActivity.class);
                intent.putExtra("uploadType", "1");
                intent.putExtra("fromType", "show_detail");
                intent.putExtra("picupload", "open");
                intent.putExtra("commentConfig", commentConfig);
                if (model!=null&&model.getUser() != null) {
                    intent.putExtra("hint", "回复" + model.getUser().getName() + ":");
                }

                // The static callback must be assigned before the editor starts, because the
                // editor calls it on submit. Each call replaces the previous callback.
                CommonCommentActivity.commonCommentCallBack = new CommonCommentActivity.CommonCommentCallBack() {
                    @Override
                    public void onCommentSuccess(InputBean bean) {
                        UserPreference preference = Ioc.get(UserPreference.class);
                        Net net = Net.url("https://app.site.example/mag/circle/v2/show/contentAddComment");
                        net.param("content", TextFaceUtil.addALabel(bean.getContent()));
                        net.param("content_id", id);
                        // Attachments depend on media type: 1 sends picture ids, 2 sends the video
                        // id plus its thumbnail as pics, and 3 sends the voice id with its
                        // duration.
                        if (bean.getMediaType() == 1) {
                            net.param("pics", bean.getPicAids());
                        } else if (bean.getMediaType() == 2) {
                            net.param("video", bean.videoAid);
                            net.param("pics", bean.thumbAid);
                        } else if (bean.getMediaType() == 3) {
                            net.param("voice", bean.getAudioAid());
                            net.param("voice_duration", bean.duration);
                        }

                        // An auth parameter from the Ioc-provided operation is added only when the
                        // partner key resource is non-empty.
                        if (!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))) {
                            net.param("auth", Ioc.get(ITongdunOperation.class).onEvent(Ioc.getApplicationContext()));
                        }
                        net.param("users", bean.getAtUserIds());
                        net.param("vest_id", bean.getVestUserId());
                        net.param("is_turn", bean.isRepost() ? 1 : 0);
                        // The shared NetParams adds its common parameters before the post.
                        netParams.setNetParams(net);
                        net.post(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                // On success the new comment is added locally, without reloading
                                // the page. The list then scrolls down twice, a smooth scroll
                                // after 100 ms and a jump after 300 ms.
                                if (result.success()) {
                                    Comment comment = SafeJsonUtil.parseBean(result.json().getString("comment"), Comment.class);
                                    adapter.add(comment);

                                    listview.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            listview.smoothScrollToPosition(listview.getBottom());
                                        }
                                    }, 100);
                                    listview.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            listview.setSelection(listview.getBottom());
                                        }
                                    }, 300);
                                    // The cached draft text and at-user list are cleared so the
                                    // next editor opens empty.
                                    CacheUtils.putString(getActivity(), CacheUtils.commentKey, "");
                                    CacheUtils.putString(getActivity(), CacheUtils.commentAtUsers, new JSONArray().toJSONString());
                                    commentInfo.setCommentCount(commentInfo.getCommentCount() + 1);
                                    repostCommentApplaudToolDataView.setCommentCount(commentInfo.getCommentCount());
                                    adapter.notifyDataSetChanged();
                                    commentApplaudView.notifyChange();

                                    // A reply red-packet popup appears only when the returned
                                    // comment has a reply_redpacket_key.
                                    if (!TextUtils.isEmpty(SafeJsonUtil.getString(comment.getReplyRedpacketJo(), "reply_redpacket_key"))) {
                                        CommentRedPacketPopupWindow redPacketPopupWindow = new CommentRedPacketPopupWindow(ShowDetailActivity.this.getActivity(), comment.getReplyRedpacketJo(), 1);
                                        redPacketPopupWindow.show(ShowDetailActivity.this.getActivity());
                                    }

                                }
                            }
                        });
                    }
                };

                ShowDetailActivity.this.getActivity().startActivity(intent);
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);

            }
        });


    }

    /**
     * Created once in the first successful head load, when both fields are still null.
     */
    Timer timer;
    TimerTask timerTask;

    AccumulationTimeRewardHelper helper = new AccumulationTimeRewardHelper("readContent");  // 浏览奖励Helper
    SingleTimeRewardHelper singleTimeRewardHelper = new SingleTimeRewardHelper("readCircleContent");// 动态详情浏览任务 helper

    /**
     * Author avatar and back text open the author's home page. Nothing happens while the title
     * reads the details label or before the model is loaded.
     */
    @OnClick({R.id.navi_back_text, R.id.icons})
    public void onClick() {
        if ("详情".equals(naviTitle.getText())) {
            return;
        }
        if (model != null) {
            UrlSchemeProxy.userHome(getActivity()).userId(model.getUser().getId()).go();
        }
    }

    /**
     * The bottom bar's share button uses the same handler as the head view's share request.
     */
    public void initShare() {
        commentApplaudView.setShareListen(new CommentApplaudView.shareListenClick() {
            @Override
            public void shareClick() {
                bottomShareClick();
            }
        });
    }

    /**
     * A lighter share popup with only content and platform items, built from the model's sharedata
     * rather than the menu's Share. circle must already be set by a head load.
     */
    public void bottomShareClick() {
        if (model == null || model.getSharedata() == null) {
            showToast("数据加载中，请稍后再试...");
            return;
        }
        Share shares = new Share();
        shares.platforms = "ALL";
        shares.type = 0;
        shares.pic = model.getSharedata().getPicurl();
        shares.title = model.getSharedata().getTitle();
        shares.description = model.getSharedata().getDes();
        shares.url = model.getSharedata().getLinkurl();
        shares.shareType = shares.shareChat;
        shares.typeText = "";
        shares.toChatUrl = UrlScheme.appcode + "://showView?id=" + id;
        ShareConfig shareConfig = ShareConfig.newBuilder(this.getActivity()).setShare(shares)
                .setRedPacket(redPacket)
                .setOnopenCallback(new CommentRedPacketPopupWindow.OnopenCallback() {
                    @Override
                    public void onOpen() {
                        listview.autoRefresh();
                    }
                })
                .setShareType(1).setType(1).setTypeValue(id)
                .setCircleId(circle.id+"")
                .appendPlatItems(MAG_SHARE.CONTENT).appendPlatItems(ShareConfig.plats).build();
        ShareDynamicPopWindow shareDynamicPopWindow = new ShareDynamicPopWindow(ShowDetailActivity.this.getActivity(), shareConfig);
        shareDynamicPopWindow.show(ShowDetailActivity.this.getActivity());
    }

    /**
     * Runs after each comment page load. A pending delete lowers the count by one but not below
     * zero, so 5 becomes 4 and 0 stays 0. The first successful page also handles the jump, the hot
     * list and comment_id.
     */
    @Override
    public void onLoadSuccess(Task task, int page) {
        if (task == null || task.getResult() == null) {
            return;
        }
        String isDeleteComment = (String) adapter.get("isDelete");
        if (isDeleteComment != null) {
            commentInfo.setCommentCount(commentInfo.getCommentCount() < 1 ? 0 : commentInfo.getCommentCount() - 1);
            commentApplaudView.notifyChange();
            adapter.set("isDelete", null);
        }
        if (page == 1 && task.getResult().success()) {
            // Only a fresh first page scrolls to the first comment row, which is the position
            // after all headers. The flag is then cleared so refreshes do not scroll again.
            if (!task.getResult().isCache() && !TextUtils.isEmpty(jumpToComment)) {
                listview.post(new Runnable() {
                    @Override
                    public void run() {
                        listview.smoothScrollToPosition(listview.getHeaderViewsCount());
                    }
                });
                jumpToComment = "";
            }
            // The item views read the is_open_comment_lzl setting from the adapter.
            adapter.set("is_open_comment_lzl", SafeJsonUtil.getString(task.getResult().json(), "is_open_comment_lzl"));

            List<Comment> hotList = SafeJsonUtil.parseList(task.getResult().json().getString("hot_list"), Comment.class);
            showHotCommentDataView.setData(hotList);

            // comment_id is dropped after the first page, so later pages and refreshes load the
            // full list.
            adapter.param("comment_id", null);

            JSONArray commentArray = task.getResult().getList();
            if (commentArray == null || commentArray.size() <= 0) {
                lookAllCommentDataView.setData(false);
            } else {
                // The look-all footer is enabled only when a comment_id was honoured and the user
                // has joined. The list then scrolls to the bottom once per screen, guarded by
                // isFirst.
                if(!TextUtils.isEmpty(comment_id) && is_join_pcircle){
                    comment_id = null;
                    lookAllCommentDataView.setData(true);
                    if(isFirst){
                        listview.post(new Runnable() {
                            @Override
                            public void run() {
                                listview.smoothScrollToPosition(listview.getBottom());
                                isFirst = false;
                            }
                        });
                    }
                }else{
                    lookAllCommentDataView.setData(false);
                }
            }
        }
    }

    /**
     * Set false after the first scroll to the bottom for a honoured comment_id.
     */
    boolean isFirst = true;

    /**
     * Unregisters the listeners registered in onCreate and releases the ad and voice resources.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bus != null) {
            bus.unregisterListener("common_web_destory", getClass().getSimpleName());
            bus.unregisterListener("clickAll", getClass().getSimpleName());
            bus.unregisterListener("comment_delete", getClass().getSimpleName());
        }
        if (showDetailAdvertisementDataView != null) {
            showDetailAdvertisementDataView.release();
        }
        if (voiceUtil != null) {
            voiceUtil.onDestroy();
        }
        if (voicePlaybackHelp != null) {
            voicePlaybackHelp.onDeatory();
            voicePlaybackHelp = null;
        }
    }

    /**
     * A header request to comment goes through the same login-gated editor as the bottom bar.
     */
    @Override
    public void onOpenCommonComment() {
        commentClick();
    }

    @Override
    public void onOpenSharePopWindow() {
        bottomShareClick();
    }


    @Override
    public void onOpenGifPopWindow() {
        if (headDataView != null) {
            headDataView.giveGift();
        }
    }

    /**
     * Replaced on every successful head load with the reward array.
     */
    JSONArray rewardJson;

    /**
     * Reading-time tracking restarts each time the screen returns. These two listeners exist only
     * while the screen is in the foreground, and both refresh the comments, which also reloads the
     * head.
     */
    @Override
    protected void onResume() {
        super.onResume();
        helper.timeStart();
        singleTimeRewardHelper.timeStart(id);// 阅读 时长奖励统计
        Ioc.get(EventBus.class).registerListener("commentReward", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                if (adapter != null) {
                    adapter.refresh();
                }

                return super.doInUI(event);
            }
        });

        Ioc.get(EventBus.class).registerListener("JOIN_PAYMENT_CIRCLE", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                if (adapter != null) {
                    adapter.refresh();
                }

                return super.doInUI(event);
            }
        });
    }

    /**
     * Removes the foreground-only listeners added in onResume, using the same key.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Ioc.get(EventBus.class).unregisterListener("commentReward", getClass().getSimpleName());
        Ioc.get(EventBus.class).unregisterListener("JOIN_PAYMENT_CIRCLE", getClass().getSimpleName());
    }

    /**
     * Stops both reading timers, so only time between resume and stop is counted.
     */
    @Override
    protected void onStop() {
        super.onStop();
        helper.timeEnd();
        singleTimeRewardHelper.timeEnd();
    }
}
