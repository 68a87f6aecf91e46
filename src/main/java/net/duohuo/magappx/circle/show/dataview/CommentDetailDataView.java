/*
 * Binds one CommentDetail to a comment row. The row shows text with face icons and links, pictures
 * or a video cover, an optional voice clip, a reply quote, applause, reward labels, and pinned and
 * divine markers. bindView fills every child view and also resolves the CommentInfo whose URLs the
 * applause, delete and reply handlers read later, so a bind must come before those handlers. Row,
 * more, applause and reply taps first pass through UserApi.afterLogin before a Net request is
 * posted. Most admin actions refresh a DataPageAdapter when the reply arrives, while a posted
 * reply appends the returned comment to the adapter.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.dialog.CommentRewardDialog;
import net.duohuo.magappx.circle.show.model.CommentDetail;
import net.duohuo.magappx.circle.show.view.CoupPopWin;
import net.duohuo.magappx.common.activity.CommonCommentActivity;
import net.duohuo.magappx.common.comp.comment.CommentInfo;
import net.duohuo.magappx.common.comp.share.ManageComp;
import net.duohuo.magappx.common.comp.share.ReportComp;
import net.duohuo.magappx.common.dataview.HeadDataView;
import net.duohuo.magappx.common.dataview.PicBoxDataView;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.ActionItem;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.model.InputBean;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * Several per-view values read with get(key) decide what is shown and which endpoints are called:
 * hasSetTop, detailType, commentConfig, voice, headview and commenttag.
 */
public class CommentDetailDataView extends DataView<CommentDetail> {

    Context mContext;

    /**
     * Set each time the more menu opens, by comparing the logged-in user id with the author's id;
     * it then gates the top and delete items.
     */
    private boolean isSelf;
    private boolean openLzl;
    //评论内容
    @BindView(net.duohuo.core.R.id.content)
    TextView contentV;
    @BindView(R.id.reply_box)
    LinearLayout replyBoxV;

    @BindView(R.id.cert_des)
    TextView certDesV;
    HeadDataView headDataView;
    UserNameDataView nameDataView;

    @BindView(R.id.item_view)
    View itemV;
    //回复内容
    @BindView(R.id.reply_info)
    TextView replyInfoV;
    @BindView(R.id.reply_content)
    TextView replyContentV;
    @BindViews({R.id.reply_lzl_first, R.id.reply_lzl_second})
    TextView[] replyLzLs;
    @BindView(R.id.reply_lzl_box)
    View replyLzlBox;


    //点赞数、点赞
    @BindView(R.id.applauds_count)
    TextView applaudsCountV;
    @BindView(R.id.applauds_icon)
    ImageView applaudsIconV;

    /**
     * Applause count text color: grey when the comment is not applauded, the link color when it
     * is.
     */
    @BindColor(R.color.grey_light)
    int grey;

    @BindColor(R.color.link)
    int link;

    @BindView(com.haodanku.sdk.R.id.top)
    View topV;
    @BindView(R.id.top_icon)
    View topIconV;

    @BindView(R.id.tv_reply_reward)
    TextView tvReplyRewardV;

    @BindView(R.id.tv_reward)
    TextView tvRewardV;
    PicBoxDataView picBoxDataView;
    @BindView(R.id.more)
    ImageView moreV;

    /**
     * Read only in toComment: when false, a newly posted reply has its reply info cleared before
     * it is added, so bindView hides that row's reply box; bindView itself never reads this flag.
     */
    private boolean replyBoxVisible = true;

    /**
     * Key under which the CommentInfo is looked up, first on this view and then on the adapter.
     */
    public static final String commenttag  = "commenttag";
    @BindView(R.id.voice_padding)
    View voicePadding;
    /**
     * Inflates the row layout and hands the head, name, picture and audio sub-boxes to their own
     * data views; the picture box is sized to the display width minus 110 dp. The reward drawable
     * gets explicit 10 dp bounds because setCompoundDrawables, unlike the intrinsic-bounds
     * variant, draws a drawable with the bounds already set on it.
     */
    public CommentDetailDataView(Context context) {
        super(context);
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.data_view_comment, null);
        setView(view);
        headDataView = new HeadDataView(context, view.findViewById(R.id.head_box));
        nameDataView = new UserNameDataView(context,view.findViewById(R.id.name_box));
        picBoxDataView = new PicBoxDataView(context, view.findViewById(R.id.pic_box));
        picBoxDataView.width(IUtil.getDisplayWidth() - IUtil.dip2px(context, 110));
        audioCoverDataView = new AudioCoverDataView(context,view.findViewById(R.id.audio_cover_box), true);
        preference = Ioc.get(UserPreference.class);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.comment_list_btn_reward);
        drawable.setBounds(0,0,IUtil.dip2px(context, 10),IUtil.dip2px(context, 10));
        tvRewardV.setCompoundDrawables(null,null,drawable,null);
        // The trailing space sits between the reward title and the drawable placed to its right.
        tvRewardV.setText(Ioc.get(SiteConfig.class).getRewardTitle()+" ");
    }

    @Override
    public void bindView(final CommentDetail data) {
        // A null model returns at once, so every child view keeps what it showed before.
        if (data == null) {
            return;
        }
        // The reply reward label shows only when the reward text is non-empty, and the reward
        // button only when a reward link exists.
        tvReplyRewardV.setText(data.getRewardSpannable());
        tvReplyRewardV.setVisibility(TextUtils.isEmpty(data.getRewardTxt())? View.GONE: View.VISIBLE);
        tvRewardV.setVisibility(TextUtils.isEmpty(getData().getRewardLink())? View.GONE:View.VISIBLE);
        // The top badge is updated only when the host sets hasSetTop to "1"; otherwise both views
        // keep their current visibility. A topTime above 0 means the comment is pinned.
        if ("1".equals(get("hasSetTop"))){
            topV.setVisibility(data.getTopTime()>0?View.VISIBLE:View.GONE);
            topIconV.setVisibility(data.getTopTime()>0?View.VISIBLE:View.GONE);
        }

        // For voice comments the host's voice value, fragment and adapter go to the audio cover,
        // and this comment's id is put into the voice JSON before it is set. Non-voice rows clear
        // the cover with null data and hide the extra padding.
        if(data.getIsVoice()){
            audioCoverDataView.set("voice",get("voice"));
            audioCoverDataView.setFragment(getFragment());
            audioCoverDataView.setAdapter(getAdapter());
            JSONObject object = data.getVoice();
            object.put("id",""+data.getId());
            audioCoverDataView.setData(object);
            voicePadding.setVisibility(View.VISIBLE);

        }else{
            audioCoverDataView.setData(null);
            voicePadding.setVisibility(View.GONE);

        }

        // Marks the author as the room owner when their id equals the int cached under ISHOUSE.
        if (data.getUser() != null) {
            //判断是否是房主
            boolean ishouse = CacheUtils.getInt(context, "ISHOUSE") == data.getUser().getId();
            data.getUser().setHouser(ishouse);
        }
        // Kept for onZan, toDeleteComment and toComment; an empty CommentInfo replaces a null
        // lookup so those handlers always have an object to read URLs from.
        commentInfo = getCommentInfo();
        if(commentInfo == null){
            commentInfo  = new CommentInfo();
        }
        // Example: a creation text of "5分钟前" with ip_address "X" gives "5分钟前·来自X"; an empty
        // address appends nothing.
        timeV.setText(data.getCreateTimeStr()+(TextUtils.isEmpty(data.ip_address)?"":("·来自"+data.ip_address)));
        // Certification text needs a user, a true showCertInfo flag and a non-empty description;
        // otherwise it is hidden.
        if(data.getUser()!= null && SafeJsonUtil.getBoolean(data.getUser().getShowCertInfo()) && !TextUtils.isEmpty(data.getUser().getCertDes())){
            certDesV.setText(data.getUser().getCertDes());
            certDesV.setVisibility(View.VISIBLE);
        }else{
            certDesV.setVisibility(View.GONE);
        }
        headDataView.setData(data.getUser());
        nameDataView.setData(data.getUser());
        //视频封面
        if(!TextUtils.isEmpty(data.video_url)){

            // For video comments the video URL is stored as the thumbnail source of the first
            // picture, which the picture box then renders as the cover; without pictures nothing
            // changes.
            List<Pic> pics = data.getPic_arr();
            if(pics!=null && pics.size()>0){
                pics.get(0).setVideoThumbnail(data.video_url);
                data.setPic_arr(pics);

            }
        }

        //图片集
        picBoxDataView.setData(data.getPic_arr());
        picBoxDataView.setUserName(data.getName());

        //点赞信息
        applaudsCountV.setText(data.getApplaudCount() > 0 ? "" + data.getApplaudCount() : "赞");
        // A count of 0 shows the label 赞 instead of a number, while 3 shows "3"; the icon and the
        // text color follow the applaud flag.
        applaudsIconV.setImageResource(data.isApplaud() ? R.drawable.list_weibo_icon_praise_f : R.drawable.list_weibo_icon_praise_n);
        applaudsCountV.setTextColor(data.isApplaud() ? link : grey);
        //回复
        replyBoxV.setVisibility(TextUtils.isEmpty(data.getReplyInfo()) ? View.GONE : View.VISIBLE);

        // The quote text is built as reply info, a full-width colon, then the reply content, even
        // when the reply box above is hidden.
        replyInfoV.setText(TextFaceUtil.parseFaceLink(data.getReplyInfo() + "：" + data.getReplyContent(), false));


        // parseFaceLink turns face codes into images. LinkMovementMethod together with the
        // override listener lets link spans respond to taps.
        contentV.setVisibility(TextUtils.isEmpty(data.getContent())? View.GONE:View.VISIBLE);
        contentV.setText(TextFaceUtil.parseFaceLink(data.getContent(),true));

        contentV.setMovementMethod(LinkMovementMethod.getInstance());
        contentV.setOnTouchListener(new LinkMovementMethodOverride());
        // The long-press copy listener is attached only when there is text to copy.
        if (!TextUtils.isEmpty(contentV.getText().toString())){
            contentV.setOnLongClickListener(onLongClickListener);
        }
        // Links are detected after setText and their underlines are then removed, so both steps
        // act on the final text.
        TextFaceUtil.addLinks(contentV);
        TextFaceUtil.stripUnderlines(contentV);

        // Divine icon follows the comment's divinity flag.
        iconDivineV.setVisibility(data.isDivinity()? View.VISIBLE: View.GONE);

    }

    /**
     * Prefers the CommentInfo set on this view and falls back to the adapter's value under the
     * same key. Any exception, such as a failed cast or a null adapter, yields an empty
     * CommentInfo. If both lookups give null, null is returned and bindView replaces it.
     */
    private CommentInfo getCommentInfo() {
        try {
            return (CommentInfo) (get(commenttag) != null ? get(commenttag) : getAdapter().get("commenttag"));
        } catch (Exception e) {
            return new CommentInfo();
        }
    }


    /**
     * Opens the reward link through the URL scheme router, then fires the commentReward event.
     */
    @OnClick(R.id.tv_reward)
    public void onClickTvReward(){
        UrlScheme.toUrl(context,getData().getRewardLink());
        Ioc.get(EventBus.class).fireEvent("commentReward");
    }

    /**
     * Opens the reward dialog with this comment's id, type 2 and its reward link.
     */
    @OnClick(R.id.tv_reply_reward)
    public void onClickTvReplyReward(){
        new CommentRewardDialog(context,getData().getId(),2,getData().getRewardLink()).show();
    }

    //评论
    @OnClick({R.id.reply_box, R.id.item_view})
    public void itemClick(View view) {
        // Tapping the row or its reply box opens the reply composer, but only after login.
        UserApi.afterLogin((Activity) context,new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                CommentDetail comment = getData();
                toComment(comment);
            }
        });
    }



    // 最近一次触摸位置，用于弹出复制窗口
    int x,y;
    /**
     * Shows a copy popup at the last touch point recorded by LinkMovementMethodOverride. Choosing
     * it puts the trimmed content text on the clipboard as plain text and shows a toast. The text
     * is read when the long press starts, so what is copied is what was on screen then.
     */
    View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            final String textC = contentV.getText().toString();
            CoupPopWin win = new CoupPopWin(mContext,x,y);
            win.setOnClickCallback(new CoupPopWin.OnClickCallback() {
                @Override
                public void onClic() {

                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

                    cmb.setPrimaryClip(ClipData.newPlainText(null, textC.trim()));

                    showToast("复制成功");
                    win.dismiss();
                }

            });
            win.show(view);
            // Returning true consumes the long press, so the click handler does not also fire.
            return true;
        }
    };
    /**
     * Assigned in bindView and null until the first bind, so the handlers that read it depend on a
     * bind having happened.
     */
    CommentInfo commentInfo;

    /**
     * Toggles applause for the bound comment. The URL is chosen from the state before the request:
     * a comment that is not applauded posts to the add URL, an applauded one to the cancel URL.
     * When the reply arrives the count moves the same way and the flag flips; for example a count
     * of 3 that is not applauded becomes 4 and applauded. notifyChange is then called.
     */
    @OnClick({R.id.applauds_count,R.id.applauds_icon})
    public void onZan() {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Net request = Net.url(!getData().isApplaud ? commentInfo.getCommentApplaudAddUrl() : commentInfo.getCommentApplaudCancelUrl());
                request.param("content_id", getData().getContentId());
                request.param("comment_id", getData().getId());
                request.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // The count is adjusted before the flag is flipped, because this branch
                        // reads the old state.
                        if (getData().isApplaud) {
                            getData().setApplaudCount(getData().getApplaudCount() - 1);
                        } else {
                            getData().setApplaudCount(getData().getApplaudCount() + 1);
                        }
                        getData().isApplaud = !getData().isApplaud;
                        notifyChange();
                    }
                });
            }
        });

    }

    /**
     * Source of the isManage checks in the more menu.
     */
    UserPreference preference;
    AudioCoverDataView audioCoverDataView;
    @BindView(R.id.icon_divine)
    ImageView iconDivineV;
    @BindView(butterknife.R.id.time)
    TextView timeV;

    /**
     * Builds the more menu after login. Items are added in this order when their conditions hold:
     * top, manage, comment, report, delete, divine, limit hot; comment and report are always
     * added.
     */
    @OnClick(R.id.more)
    public void onClick(View view) {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                CommentDetail comment = getData();
                if (comment == null || comment.getUser() == null) {
                    return;
                }
                ActionSheet actionSheet = new ActionSheet(context);
                int userId = Ioc.get(UserPreference.class).getUserId();
                isSelf = userId == comment.getUser().getId();
                List<ActionItem> actionItems = new ArrayList<>();
                // && binds tighter than ||. The top item therefore appears for the author when
                // hasSetTop is "1" and detailType is "0", or for a manager when detailType is "1".
                // A manager who is not the author on detailType "0" gets no top item.
                if (isSelf && "1".equals(get("hasSetTop"))&&"0".equals(get("detailType")) || preference.isManage && "1".equals(get("detailType"))) {
                    ActionItem topAction = new ActionItem();
                    topAction.setName(getData().getTopTime() > 0 ? "取消置顶" : "置顶");
                    topAction.setValue("top");
                    actionItems.add(topAction);
                }
                if (preference.isManage) {
                    ActionItem actionItem = new ActionItem();
                    actionItem.setName("管理");
                    actionItem.setValue("manage");
                    actionItems.add(actionItem);
                }
                ActionItem replyActionItem = new ActionItem();
                replyActionItem.setName("评论");
                replyActionItem.setValue("comment");
                actionItems.add(replyActionItem);

                ActionItem reportActionItem = new ActionItem();
                reportActionItem.setName("举报");
                reportActionItem.setValue("report");
                actionItems.add(reportActionItem);

                // Deleting is allowed by default, and only a commentConfig JSON that contains
                // open_delete can turn it off. The current user must also be the author.
                boolean open_delete = true;
                if(!TextUtils.isEmpty((String) get("commentConfig"))){
                    JSONObject jsonObject = SafeJsonUtil.parseJSONObject((String) get("commentConfig"));
                    if(jsonObject.containsKey("open_delete")){
                        open_delete =SafeJsonUtil.getBoolean(jsonObject,"open_delete");
                    }
                }
                if (isSelf && open_delete) {
                    ActionItem deleteActionItem = new ActionItem();
                    deleteActionItem.setName("删除");
                    deleteActionItem.setValue("delete");
                    actionItems.add(deleteActionItem);
                }
                           //管理员特殊权限
                if(preference.isManage && "0".equals(get("detailType"))){
                    // Divine marking is offered only to managers, and only for detailType "0". The
                    // label and value follow the comment's current divinity flag.
                    ActionItem divineActionItem = new ActionItem();
                    if(comment.isDivinity()){
                        divineActionItem.setName("取消神评");
                        divineActionItem.setValue("canceldivine");
                    }else {
                        divineActionItem.setName("设为神评");
                        divineActionItem.setValue("setdivine");

                    }
                    actionItems.add(divineActionItem);
                }
                if(preference.isManage){
                    ActionItem divineActionItem = new ActionItem();
                    divineActionItem.setName("限制热评");
                    divineActionItem.setValue("limitHotCommit");
                    actionItems.add(divineActionItem);
                }
                actionSheet.setListItems(actionItems);
                actionSheet.show((Activity) context);
                // The listener is attached after show. Each value maps to one handler, and delete
                // first asks for confirmation and goes on only on the positive button.
                actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<ActionItem>() {
                    @Override
                    public void onAction(ActionItem actionItem) {
                        switch (actionItem.getValue()) {
                            case "top":
                               addOrCancleTop(comment);
                                break;
                            case "manage":
                                ManageComp.manageComment(context,getData().getContentId(),""+getData().getId());
                                break;
                            case "delete":
                                IDialog iDialog = Ioc.get(IDialog.class);
                                iDialog.showDialog(context, "提示", "确定删除？", new DialogCallBack() {
                                    @Override
                                    public void onClick(int i) {
                                        if (i == DialogInterface.BUTTON_POSITIVE) {
                                            toDeleteComment(comment);
                                        }
                                    }
                                }).show();
                                break;
                            case "comment":
                                toComment(comment);
                                break;
                            case "canceldivine":
                                cancelDivine(comment);
                                break;
                            case "setdivine":
                                setDivine(comment);
                                break;
                            case "limitHotCommit":
                                toLimitCommentHot(comment);
                                break;
                            case "report":
                                // The report endpoint follows detailType: "0", "1" and "2" each
                                // have their own, and any other value, null included, uses the
                                // clock-in report.
                                if ("0".equals(get("detailType"))) {
                                    new ReportComp(context, comment.getUser().getId()+"").reportWshareComment(comment.contentId, comment.getId() + "");
                                }else if("1".equals(get("detailType"))) {
                                    new ReportComp(context, comment.getUser().getId()+"").reportVideoComment(comment.contentId, comment.getId() + "");
                                }else if("2".equals(get("detailType"))){
                                    new ReportComp(context, comment.getUser().getId()+"").reportGalleryComment(comment.contentId, comment.getId() + "");
                                }
                                else {
                                    new ReportComp(context, comment.getUser().getId()+"").reportClokinComment(comment.contentId, comment.getId() + "");
                                }
                                break;
                        }
                    }
                });
            }
        });

    }

    /**
     * Pins or unpins depending on topTime: a value above 0 calls the cancel endpoint, otherwise
     * the set endpoint. Only detailType "0" and "1" have endpoints; any other type returns without
     * sending a request. A DataPageAdapter is refreshed when the reply arrives so the list reloads
     * in its new order.
     */
    private void addOrCancleTop(final CommentDetail data) {
        Net request;
        if("0".equals(get("detailType"))){
            request = Net.url(data.getTopTime()>0? API.Show.cancelTop: API.Show.setTop);
        }else if("1".equals(get("detailType"))){
            request = Net.url(data.getTopTime()>0? API.Show.videocancelTop: API.Show.videosetTop);
        }else{
            return;
        }
        request.param("content_id",data.getContentId());
        request.param("comment_id",data.getId());
        request.post(new Task() {
            @Override
            public void onResult(Object data) {
                if(getAdapter() !=null && getAdapter() instanceof  DataPageAdapter){
                    ((DataPageAdapter)getAdapter()).refresh();
                }
            }
        });
    }

    /**
     * Posts the divine mark for this comment, then refreshes the adapter only if it is a
     * DataPageAdapter.
     */
    private void setDivine(final CommentDetail comment) {
//        设置神评
        Net request = Net.url(API.Show.setDivinityComment);
        request.param("content_id",comment.getContentId());
        request.param("comment_id",comment.getId());
        request.post(new Task() {
            @Override
            public void onResult(Object data) {
                if(getAdapter() !=null && getAdapter() instanceof  DataPageAdapter){
                    ((DataPageAdapter)getAdapter()).refresh();
                }
            }
        });
    }

    /**
     * Removes the divine mark, refreshing a DataPageAdapter on reply just as setDivine does.
     */
    private void cancelDivine(final CommentDetail comment) {
//        取消神评
        Net request = Net.url(API.Show.cancelDivinityComment);
        request.param("content_id",comment.getContentId());
        request.param("comment_id",comment.getId());
        request.post(new Task() {
            @Override
            public void onResult(Object data) {
                if(getAdapter() !=null && getAdapter() instanceof  DataPageAdapter){
                    ((DataPageAdapter)getAdapter()).refresh();
                }
            }
        });
    }

    /**
     * Asks the server to limit this comment as a hot comment, then refreshes a DataPageAdapter on
     * reply.
     */
    private void toLimitCommentHot(final CommentDetail comment) {
//        限制热评
        Net request = Net.url(API.Show.limitCommentHot);
        request.param("content_id",comment.getContentId());
        request.param("comment_id",comment.getId());
        request.post(new Task() {
            @Override
            public void onResult(Object data) {
                if(getAdapter() !=null && getAdapter() instanceof  DataPageAdapter){
                    ((DataPageAdapter)getAdapter()).refresh();
                }
            }
        });
    }


    /**
     * When a view holds "1" under this key, it is the header of a comment detail page, not a list
     * row.
     */
    public static String HEADVIEW_KEY = "headview";
    /**
     * Deletes through the CommentInfo delete URL. On success a list row reloads its adapter, while
     * a header row finishes the hosting activity and fires comment_delete; a failed result changes
     * nothing.
     */
    private void toDeleteComment(final CommentDetail comment) {
        Net request = Net.url(commentInfo.getDeleteComment());
        request.param("content_id", comment.getContentId());
        request.param("comment_id", comment.getId());
        request.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    if(!"1".equals(get(HEADVIEW_KEY))){
                        toRefresh(result);
                    }else{
                        ((Activity)getContext()).finish();
                        Ioc.get(EventBus.class).fireEvent("comment_delete");
                    }

                }
            }
        });
    }

    /**
     * Marks the adapter with isDelete set to "1", hides its progress indicator and reloads the
     * list; nothing happens without an adapter. The adapter is cast to DataPageAdapter.
     */
    private void toRefresh(Result result) {
        DataPageAdapter adapter = (DataPageAdapter) getAdapter();
        if (adapter != null) {
            adapter.set("isDelete","1");
            adapter.hideProgress();
            adapter.refresh();
        }
    }

    /**
     * Opens the reply composer aimed at this comment's author. The result comes back through the
     * static CommonCommentActivity.commonCommentCallBack, which is set before the activity starts.
     * Because it is static, the next toComment call from any row replaces it.
     */
    public void toComment(final CommentDetail comment) {
        Intent intent = new Intent(Ioc.getCurrentActivity(), CommonCommentActivity.class);
        intent.putExtra("picupload", "open");
        if(!TextUtils.isEmpty((String) get("commentConfig"))){
            intent.putExtra("commentConfig",get("commentConfig").toString());
        }
        // Only detailType "0" marks the source as show_detail; every other type sends an empty
        // string.
        intent.putExtra("fromType","0".equals(get("detailType"))? "show_detail":"");
        if (comment.getUser() != null) {
            intent.putExtra("toUserName", comment.getUser().getName());
            intent.putExtra("toUserId", comment.getUser().getId());
        }

        intent.putExtra("uploadType","1");
        CommonCommentActivity.commonCommentCallBack=new CommonCommentActivity.CommonCommentCallBack() {
            @Override
            public void onCommentSuccess(InputBean inputBean) {
                UserPreference preference = Ioc.get(UserPreference.class);
                Net request = Net.url(commentInfo.getCommentUrl());
                request.param("content", inputBean.getContent());
                request.param("content_id",comment.getContentId());
                request.param("comment_id",comment.getId());
                request.param("users", inputBean.getAtUserIds());
                request.param("vest_id",inputBean.getVestUserId());
                // The media type picks the upload fields: 1 sends picture ids, 2 sends the video
                // id with its thumbnail as pics, and 3 sends the audio id with its duration. Any
                // other value sends text only.
                if(inputBean.getMediaType() ==1){
                    //图片
                    request.param("pics",inputBean.getPicAids());
                }else if(inputBean.getMediaType() ==2){
                    //视频
                    request.param("video",inputBean.videoAid);
                    request.param("pics",inputBean.thumbAid);
                }else if(inputBean.getMediaType() == 3){
                    //音频
                    request.param("voice",inputBean.getAudioAid());
                    request.param("voice_duration",inputBean.duration);
                }
                request.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // On success the cached draft and at-user list are reset to an empty
                        // string and an empty JSON array. The returned comment JSON is then parsed
                        // and appended to the adapter.
                        if(result.success()) {
                            CacheUtils.putString(context,CacheUtils.commentKey,"");
                            CacheUtils.putString(context,CacheUtils.commentAtUsers,new JSONArray().toJSONString());
                            CommentDetail commentDetail = SafeJsonUtil.parseBean(result.json().getString("comment"), CommentDetail.class);
                            if (getAdapter() != null) {
                                if (!replyBoxVisible) {
                                    commentDetail.setReplyInfo(null);
                                }
                                getAdapter().add(commentDetail);

                                // The scroll is posted to the list view with a 100 ms delay, so it
                                // runs after the add call has returned.
                                final ListView listView = getAdapter().get("listView");
                                if (listView != null) {
                                    listView.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            listView.smoothScrollToPosition(listView.getBottom());
                                        }
                                    },100);
                                }
                            }
                        }
                    }
                });
            }
        };

        Ioc.getCurrentActivity().startActivity(intent);
        Ioc.getCurrentActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    /**
     * Affects only replies added later through toComment, not rows already bound.
     */
    public void setReplyBoxVisible(boolean replyBoxVisible) {
        this.replyBoxVisible = replyBoxVisible;
    }

    /**
     * Touch listener for the content text. Every event stores its coordinates in the outer x and y
     * for the copy popup. On down and up over a ClickableSpan it consumes the event, and on up it
     * runs that span's onClick. Any other touch returns false, so the TextView's own handling, the
     * long press included, goes ahead.
     */
    public class LinkMovementMethodOverride implements View.OnTouchListener
    {
        @Override
        public boolean onTouch(View v, MotionEvent event)
        {
            x = (int) event.getX();
            y = (int) event.getY();

            TextView widget = (TextView) v;
            Object text = widget.getText();
            if (text instanceof Spanned) {
                Spanned buffer = (Spanned) text;

                int action = event.getAction();

                if (action == MotionEvent.ACTION_UP ||
                        action == MotionEvent.ACTION_DOWN) {
                    // These locals shadow the outer x and y. The point is moved into text
                    // coordinates by removing padding and adding scroll; for example a touch x of
                    // 50 with left padding 10 and scroll 0 gives 40.
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();

                    x += widget.getScrollX();
                    y += widget.getScrollY();

                    Layout layout = widget.getLayout();
                    // The line under the point and the character offset within it locate the span;
                    // only the first span found at that offset is clicked.
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);

                    ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                    if (link.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(widget);
                        }

                        return true;
                    }
                }
            }

            return false;
        }
    }
}
