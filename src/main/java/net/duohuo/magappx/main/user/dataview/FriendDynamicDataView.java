/*
 * Binds one friend-activity feed entry into an inflated row, handing each sub-area (voice cover,
 * attachments, outside link, goods, article pictures, picture grid, vote list, assemble tags) to a
 * child DataView built once in the constructor and refilled on each bindView. bindView sets
 * visibility per entry, so most branches also reset what an earlier entry may have shown. Click
 * handlers read the current bean through getData and either open its link, toggle its read-all
 * flag, or send a request whose success edits the bean and calls notifyChange to rebind. A nested
 * lifecycle observer on the hosting activity forwards resume and stop to the audio cover and,
 * while resumed, listens for "update_vote" events, patching matching vote content through the
 * static adapter.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dataview.TypeBean;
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
import net.duohuo.magapp.R;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.activity.NearByActivity;
import net.duohuo.magappx.circle.show.NewPostSquareActivity;
import net.duohuo.magappx.circle.show.dataview.ArticlePicDataView;
import net.duohuo.magappx.circle.show.dataview.AssembleScrollDataView;
import net.duohuo.magappx.circle.show.dataview.AudioCoverDataView;
import net.duohuo.magappx.circle.show.dataview.GoodsContentDataView;
import net.duohuo.magappx.circle.show.dataview.OutSideLinkDataView;
import net.duohuo.magappx.circle.show.dataview.ShowItemDataView;
import net.duohuo.magappx.circle.show.dataview.ShowPicBoxDataView;
import net.duohuo.magappx.circle.show.dataview.TotalFileDataView;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.circle.vote.dataview.VoteListDataView;
import net.duohuo.magappx.circle.vote.mode.VoteListItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.textview.QMUISpanTouchFixTextView;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.FriendDynamicActivity;
import net.duohuo.magappx.main.user.UserHomeActivity;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;

public class FriendDynamicDataView extends DataView<FriendDynamicBean> {

    @BindView(R.id.user_name)
    TextView nameV;
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.content_desc)
    QMUISpanTouchFixTextView contentDescV;
    @BindView(R.id.content_more)
    TextView contentMoreV;
    @BindView(R.id.friend_dynamic_box)
    View friendDynamicBoxV;
    @BindView(R.id.time)
    TextView timeV;
    @BindView(R.id.title)
    TextView titleV;
    @BindView(R.id.digest)
    View digestV;
    @BindView(R.id.typeinfor)
    TextView typeinforV;
    @BindView(R.id.comment_count)
    TextView commentCountV;
    @BindView(R.id.longcontent)
    TextView longcontentV;
    @BindView(R.id.pic_box_show)
    View picBox;
    @BindView(R.id.audio_no_pic_box)
    LinearLayout audioNoPicBoxV;
    @BindView(R.id.audio_pic_box)
    LinearLayout audioPicBoxv;
    @BindView(R.id.cover)
    View coverV;
    @BindView(R.id.goods_content_box)
    View goodsContentBoxV;
    @BindView(R.id.voice_padding)
    View voicePaddingV;

    @BindView(R.id.audio_cover_box)
    View audioCoverBoxV;

    User user = new User();

    /**
     * Taken from Ioc when the view is built; the vote observer uses it to register and unregister
     * its listener.
     */
    EventBus bus = Ioc.get(EventBus.class);
    AudioCoverDataView audioCoverDataView;
    int width;
    TotalFileDataView totalFileDataView;
    UserNameDataView nameDataView;

    OutSideLinkDataView outSideLinkDataView;

    GoodsContentDataView goodsContentDataView;

    ArticlePicDataView articlePicDataView;
    ShowPicBoxDataView picBoxDataView;
    VoteListDataView voteListDataView;
    private final AssembleScrollDataView assembleScrollDataView;

    public FriendDynamicDataView(Context context) {
        super(context);
        // Inflated with a null parent, so the layout's own root layout params are not applied
        // here; the children below are built on sub-boxes found in this tree.
        View convertView = LayoutInflater.from(context).inflate(R.layout.friend_dynamic_item, null);

        nameDataView = new UserNameDataView(context, convertView.findViewById(R.id.name_box));
        voteListDataView=new VoteListDataView(context,convertView.findViewById(R.id.vote_box));
        audioCoverDataView = new AudioCoverDataView(context, convertView.findViewById(R.id.audio_cover_box), false);
        totalFileDataView = new TotalFileDataView(context, convertView.findViewById(R.id.total_file_box));
        outSideLinkDataView=new OutSideLinkDataView(context, convertView.findViewById(R.id.outside_link_box));

        goodsContentDataView = new GoodsContentDataView(context, convertView.findViewById(R.id.goods_content_box));

        articlePicDataView = new ArticlePicDataView(context, convertView.findViewById(R.id.article_pic_box));

        VoteObserver voteObserver = new VoteObserver();
        // The context must be an activity: anything that is neither a MagBaseActivity nor a
        // FragmentActivity fails the cast with ClassCastException. Each constructed row adds its
        // own observer, so the activity holds one per row.
        if (context instanceof MagBaseActivity) {
            ((MagBaseActivity)context).getLifecycle().addObserver(voteObserver);
        } else {
            ((FragmentActivity)context).getLifecycle().addObserver(voteObserver);
        }

        setView(convertView);
        picBoxDataView = new ShowPicBoxDataView(context, convertView.findViewById(R.id.pic_box_show));
        // Pictures span the display width less 20 dp converted to pixels by dip2px.
        picBoxDataView.width(IUtil.getDisplayWidth() - IUtil.dip2px(context, 20.0F));

        assembleScrollDataView = new AssembleScrollDataView(context, convertView.findViewById(R.id.assemble_box));

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) goodsContentBoxV.getLayoutParams();
        // Only the right margin of the goods box is changed; the other layout params come from the
        // layout.
        layoutParams.rightMargin = IUtil.dip2px(context, 10.0F);
        goodsContentBoxV.setLayoutParams(layoutParams);

    }

    /**
     * Static, so every row shares one reference, and the last row bound sets it; the vote listener
     * reads it to reach all items in the list.
     */
    private static BeanAdapter adapter;

    @Override
    public void bindView(final FriendDynamicBean showItem) {
        // A null bean returns at once and leaves whatever the view showed before.
        if (showItem == null) {
            return;
        }


        // The cover overlay is shown only when getPcircle is true.
        coverV.setVisibility(showItem.getPcircle() ? View.VISIBLE : View.GONE);

        audioNoPicBoxV.setVisibility(View.GONE);
        audioPicBoxv.setVisibility(View.GONE);
        // Voice counts as present only when the JSON object is non-null and has at least one key;
        // both voice hosts are hidden first so only one of them can end up visible.
        if (showItem.getVoice()!=null&&showItem.getVoice().size()>0) {
            voicePaddingV.setVisibility(View.VISIBLE);
            audioCoverDataView.set("voice", get("voice"));
            audioCoverDataView.setFragment(getFragment());
            audioCoverDataView.setAdapter(getAdapter());
            audioCoverBoxV.setVisibility(View.VISIBLE);


            JSONObject jsonObject = showItem.getVoice();

            // The item id is written as a string into the bean's own voice JSON, so the audio
            // cover receives it together with the voice fields.
            jsonObject.put("id", showItem.getId()+"");

            ((ViewGroup)audioCoverBoxV.getParent()).removeView(audioCoverBoxV);
            // The cover box is detached from its current parent just above, because addView throws
            // IllegalStateException for a view that still has a parent. An empty pic_url puts it
            // in the no-picture host and keeps the voice padding; a picture puts it in the picture
            // host and hides the padding.
            if (TextUtils.isEmpty(SafeJsonUtil.getString(jsonObject, "pic_url"))) {
                audioNoPicBoxV.removeAllViews();
                audioNoPicBoxV.setVisibility(View.VISIBLE);
                audioPicBoxv.setVisibility(View.GONE);
                audioNoPicBoxV.addView(audioCoverBoxV);
            } else {
                audioPicBoxv.removeAllViews();
                audioNoPicBoxV.setVisibility(View.GONE);
                audioPicBoxv.setVisibility(View.VISIBLE);
                audioPicBoxv.addView(audioCoverBoxV);

                voicePaddingV.setVisibility(View.GONE);
            }

            audioCoverDataView.setData(jsonObject);
        } else {
            voicePaddingV.setVisibility(View.GONE);
            audioCoverBoxV.setVisibility(View.GONE);
        }
        // Attachment info is passed only when getIsAttach is true; otherwise null is passed.
        if(showItem.getIsAttach()) {
            totalFileDataView.setData(showItem.getAttachInfoBean());
        }else{
            totalFileDataView.setData(null);
        }
        outSideLinkDataView.setData(showItem.getRelArtcleInfoBean());


        nameDataView.setData(showItem.getUser());

        adapter = getAdapter();
        // The digest view is made visible only when the "isShowDigest" extra is a true Boolean; an
        // absent extra leaves it as it is.
        if (get("isShowDigest") != null && (boolean) get("isShowDigest")) {
            digestV.setVisibility(View.VISIBLE);
        }
        if(showItem.getUser() != null){
            headV.loadView(showItem.getUser().getHead(), R.color.image_def, true);
        }
        // A null user, like an empty cert picture, hides the head tag.
        if (showItem.getUser() == null || TextUtils.isEmpty(showItem.getUser().getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
        } else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(showItem.getUser().getCertPicUrl(), R.color.image_def);
        }

        // The long-content view is hidden for every entry and shown nowhere in this class.
        longcontentV.setVisibility(View.GONE);
        // Title line cap: 2 for a "show" entry bound with type extra "newPost", 5 in all other
        // cases.
        if("show".equals(showItem.getType())){
            String type = (String) get("type");
            if(type != null && type.equals("newPost")){
                titleV.setMaxLines(2);

            }else{
                titleV.setMaxLines(5);
            }
        }else{
            titleV.setMaxLines(5);
        }


        titleV.setOnTouchListener(new ShowItemDataView.LinkMovementMethodOverride());
        // The top flag goes in as 1 when isTop is true and -1 otherwise.
        titleV.setText(TextFaceUtil.parseTopicDigestAndTop(showItem.getTitle(), showItem.getDigest(), showItem.isTop() ? 1 : -1));
        titleV.setVisibility(TextUtils.isEmpty(showItem.getTitle())?View.GONE:View.VISIBLE);


        // getClick is used as given, so it must carry its own label; only an empty value becomes
        // "0阅读". Example: empty click, null comment count, 3 applauds gives "0阅读 0评论 3点赞".
        commentCountV.setText((TextUtils.isEmpty(showItem.getClick()) ? "0阅读" : showItem.getClick()) + " " + (showItem.getCommentCount() == null ? 0 : showItem.getCommentCount()) + "评论 " + showItem.getApplaudCount() + "点赞");
        // Links are added before underlines are stripped, so the new link spans are among those
        // that lose their underline.
        TextFaceUtil.addLinks(titleV);
        TextFaceUtil.stripUnderlines(titleV);

        // A status text replaces the time and hides the type info. Without one, the time is shown
        // and type info is set only inside the four listed activities; elsewhere typeinforV keeps
        // its previous visibility.
        if (!TextUtils.isEmpty(showItem.getStatusTxt())) {
            timeV.setText(showItem.getStatusTxt());
            typeinforV.setVisibility(View.GONE);
        } else {
            timeV.setText(showItem.getCreateTimeStr());
            if (context instanceof UserHomeActivity || context instanceof FriendDynamicActivity || context instanceof NearByActivity || context instanceof NewPostSquareActivity) {
                typeinforV.setText(showItem.getType_info());
                typeinforV.setVisibility(TextUtils.isEmpty(showItem.getType_info()) ? View.GONE : View.VISIBLE);
            }
        }
        // 生成缩略图
        String videoUrl = showItem.getVideoUrl();
        // When a video URL exists, every picture is given it as its video thumbnail source.
        if (!TextUtils.isEmpty(videoUrl)) {
            List<Pic> pics = showItem.pics;
            if (pics != null && pics.size() > 0) {
                for (int i = 0; i < pics.size(); i++) {
                    Pic thumbnail = pics.get(i);
                    thumbnail.setVideoThumbnail(videoUrl);
                }
            }
        }


        picBoxDataView.fullWidth(true);
        picBoxDataView.setContentId(showItem.getId());
        picBoxDataView.setUserName(showItem.getUser() == null ? null : showItem.getUser().getName());
        // The title is read back from titleV after parsing, so the picture box gets the displayed
        // text, not the raw title.
        picBoxDataView.setTitle(titleV.getText().toString());
        picBoxDataView.setLink(showItem.getLink());
        picBoxDataView.setType(showItem.getType());


        // Article style shows the article picture box and the description text; the other branch
        // shows the picture grid and hides the description.
        if (showItem.isShowArticleStyle()) {
            picBoxDataView.getRootView().setVisibility(View.GONE);
            articlePicDataView.getRootView().setVisibility(View.VISIBLE);
            articlePicDataView.setData(showItem.getArticlePicBean());
            contentDescV.setMovementMethodDefault();
            contentDescV.setNeedForceEventToParent(true);
            contentDescV.setVisibility(TextUtils.isEmpty(showItem.getContentDesc()) ? View.GONE : View.VISIBLE);
            CharSequence spannableStr = TextFaceUtil.parseFaceLink(showItem.getContentDesc());

            // 超过85个字符截断
            if (!TextUtils.isEmpty(spannableStr) && spannableStr.length() >= 85) {
                spannableStr = spannableStr.subSequence(0, 85) + "…";
            }

            contentDescV.setText(spannableStr);
            // Posted so it runs after layout, when getLayout and line counts exist; with no layout
            // yet the more-toggle is hidden.
            contentDescV.post(new Runnable() {
                @Override
                public void run() {
                    if (contentDescV.getLayout() != null) {

                        // An ellipsis on the last line means the text ran past its max lines.
                        // isReadAll picks expanded (100 lines, toggle "收起") or collapsed (5 lines
                        // ending in an ellipsis, toggle "全文").
                        if (contentDescV.getLayout().getEllipsisCount(contentDescV.getLineCount() - 1) > 0) {
                            contentMoreV.setVisibility(View.VISIBLE);
                            if (showItem.isReadAll()) {
                                contentDescV.setMaxLines(100);
                                contentMoreV.setText("收起");
                            } else {
                                contentDescV.setMaxLines(5);
                                contentDescV.setEllipsize(TextUtils.TruncateAt.END);
                                contentMoreV.setText("全文");
                            }
                        } else {
                            // No ellipsis but more than 5 lines happens once the text was
                            // expanded; the toggle stays so it can collapse again. Five lines or
                            // fewer hides the toggle.
                            if (contentDescV.getLayout().getLineCount() > 5) {
                                contentMoreV.setVisibility(View.VISIBLE);

                                if (showItem.isReadAll()) {
                                    contentDescV.setMaxLines(100);
                                    contentMoreV.setText("收起");
                                } else {
                                    contentDescV.setMaxLines(5);
                                    contentMoreV.setText("全文");
                                }
                            } else {
                                contentMoreV.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        contentMoreV.setVisibility(View.GONE);
                    }
                }
            });


        } else {
            // In the non-article layout the picture box is hidden, then shown again by setData
            // when the item has pictures.
            picBoxDataView.getRootView().setVisibility(View.GONE);
            picBoxDataView.setData(showItem.pics);
            articlePicDataView.getRootView().setVisibility(View.GONE);
            contentDescV.setVisibility(View.GONE);
            // Same toggle logic as the article branch, applied to the title, since this layout
            // hides the description.
            titleV.post(new Runnable() {
                @Override
                public void run() {
                    if (titleV.getLayout() != null) {
                        if (titleV.getLayout().getEllipsisCount(titleV.getLineCount() - 1) > 0) {
                            contentMoreV.setVisibility(View.VISIBLE);
                            if (showItem.isReadAll()) {
                                titleV.setMaxLines(100);
                                contentMoreV.setText("收起");
                            } else {
                                titleV.setMaxLines(5);
                                titleV.setEllipsize(TextUtils.TruncateAt.END);
                                contentMoreV.setText("全文");
                            }
                        } else {
                            if (titleV.getLayout().getLineCount() > 5) {
                                contentMoreV.setVisibility(View.VISIBLE);

                                if (showItem.isReadAll()) {
                                    titleV.setMaxLines(100);
                                    contentMoreV.setText("收起");
                                } else {
                                    titleV.setMaxLines(5);
                                    contentMoreV.setText("全文");
                                }
                            } else {
                                contentMoreV.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        contentMoreV.setVisibility(View.GONE);
                    }
                }
            });
        }


        // A null vote content still calls setData(null) so the vote box gets no vote data for this
        // entry.
        if(showItem.getVoteContent()!= null){

            voteListDataView.set("isDetail","flase");
            voteListDataView.setData(showItem.getVoteContent());

        }else{
            voteListDataView.setData(null);
        }


        // 商品信息
        JSONObject goodsInfo = SafeJsonUtil.parseJSONObject(showItem.getGoodsInfo());
        if (goodsInfo != null && goodsInfo.size() > 0) {
            goodsContentBoxV.setVisibility(View.VISIBLE);
            goodsContentDataView.setData(goodsInfo);
        } else {
            goodsContentBoxV.setVisibility(View.GONE);
        }
        // This runs after the picture box was filled, so a voice entry with a cover picture hides
        // the grid whatever setData showed.
        if (!TextUtils.isEmpty(SafeJsonUtil.getString(showItem.getVoice(), "pic_url"))) {
            picBox.setVisibility(View.GONE);
        }

        // 装配标签
        assembleScrollDataView.setData(showItem.getAssembleTags());
    }


    /**
     * Flips the bean's read-all flag and rebinds; the posted layout check then applies the new max
     * lines and toggle text.
     */
    @OnClick(R.id.content_more)
    public void contentMoreClicl() {
        getData().setReadAll(!getData().isReadAll());
        notifyChange();
    }


    /**
     * The outer box and the title share this handler. An entry with no link does nothing;
     * otherwise the visit is recorded with the title before the link is opened.
     */
    @OnClick({R.id.friend_dynamic_box,R.id.title })
    public void friendDynamicBoxClick() {
        FriendDynamicBean listItem = getData();
        if (listItem == null) {
            return;
        }
        String url = listItem.getLink();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        BrowseRecords.browseRecords(listItem.getTitle(), url);
        UrlScheme.toUrl(context, url);
    }

    /**
     * Opens the author's home page, passing the user id as a string through the scheme proxy.
     */
    @OnClick(R.id.head_box)
    public void headBoxClick(){

        FriendDynamicBean listItem = getData();
        if (listItem == null) {
            return;
        }
        String userId = listItem.getUser().getId() + "";
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        UrlSchemeProxy.userHome(context).userId(userId).go();
    }


    /**
     * The current applaud state picks cancel or add, and the type picks the endpoint; any type
     * other than punchCard, forum or show sends nothing.
     */
    public void onApplaud() {

        if (getData().is_applaud()) {
            if ("punchCard".equals(getData().getType())) {
                addApplaud("https://app.service.example/mag/circle/v1/PunchCard/contentCancelApplaud");
            } else if ("forum".equals(getData().getType())) {
                addApplaud("https://app.service.example/mag/circle/v1/Forum/contentCancelApplaud");
            } else if ("show".equals(getData().getType())) {
                addApplaud("https://app.service.example/mag/circle/v1/show/contentCancelApplaud");
            }
        } else {
            if ("punchCard".equals(getData().getType())) {
                addApplaud("https://app.service.example/mag/circle/v1/PunchCard/contentAddApplaud");
            } else if ("forum".equals(getData().getType())) {
                addApplaud("https://app.service.example/mag/circle/v1/Forum/contentAddApplaud");
            } else if ("show".equals(getData().getType())) {
                addApplaud("https://app.service.example/mag/circle/v1/show/contentAddApplaud");
            }
        }

    }

    /**
     * Opens the entry link with no empty check, unlike the box click.
     */
    @OnClick(R.id.time)
    public void toDetail(View view) {
        UrlScheme.toUrl(context, getData().getLink());
    }

    /**
     * The sheet holds one item whose text follows the current top state; choosing it opens a
     * confirm dialog.
     */
    @OnClick(R.id.digest)
    public void onDigest() {
        ActionSheet actionSheet = new ActionSheet(getContext());
        actionSheet.setItems(getData().isTop() ? "取消置顶" : "置顶", true);

        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer integer) {
                IDialog iDialog = Ioc.get(IDialog.class);
                iDialog.showDialog(getContext(), "提示", getData().isTop() ? "是否取消该条内容的置顶" : "是否置顶该条内容", new DialogCallBack() {
                    @Override
                    public void onClick(int w) {
                        // Only a dialog result of -1 sends the request. Forum entries send tid as
                        // type_value, others send id; on success the adapter, cast to
                        // DataPageAdapter, refreshes and "refresh_dynamic_userhome" is fired.
                        if (w == -1) {
                            Net net = Net.url(getData().isTop() ? "https://app.service.example/mag/user/v2/User/cancelUserTopRecord" : "https://app.service.example/mag/user/v2/User/userTopRecord");
                            net.param("type", getData().getType());
                            net.param("type_value","forum".equals(getData().getType()) ? getData().getTid(): getData().getId());
                            net.get(new Task<Result>() {
                                @Override
                                public void onResult(Result r) {
                                    if (r.success()) {
                                        ((DataPageAdapter) getAdapter()).refresh();
                                        Ioc.get(EventBus.class).fireEvent("refresh_dynamic_userhome");

                                    }
                                }
                            });
                        }
                    }
                });
            }
        });
        actionSheet.show((Activity) getContext());
    }


    /**
     * Only forum entries are checked: when the logged-in user id equals the author id, a toast is
     * shown and true is returned, so addApplaud sends nothing.
     */
    public boolean isSelf(String type) {
        if ("forum".equals(type) && Ioc.get(UserPreference.class).getUserId() == getData().getUser().getId()) {
            Toast.makeText(context, "不能给自己点赞", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * content_id follows the same rule as the top request: tid for forum entries, id otherwise.
     */
    private void addApplaud(final String url) {
        if(isSelf(getData().getType())){
            return;
        }
        Net net = Net.url(url);
        net.param("content_id", "forum".equals(getData().getType()) ? getData().getTid() : getData().getId());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result r) {
                if (r.success()) {
                    // The flag is flipped only after the server reports success, and the count
                    // moves with it: 4 applauds, not yet applauded, becomes applauded with 5;
                    // undoing gives 4 again.
                    getData().setIs_applaud(!getData().is_applaud());
                    if (getData().is_applaud()) {
                        getData().setApplaudCount(getData().getApplaudCount() + 1);
                    } else {
                        getData().setApplaudCount(getData().getApplaudCount() - 1);
                    }
                    notifyChange();
                }
            }
        });
    }


    /**
     * Registration in onResume and removal in onStop both use the simple name of VoteObserver as
     * the listener tag, so the two calls match.
     */
    public class VoteObserver implements LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {

            if (audioCoverDataView != null) {
                audioCoverDataView.onResume();
            }


            if(bus != null) {
                bus.registerListener("update_vote", getClass().getSimpleName(), new OnEventListener() {
                    @Override
                    public boolean doInUI(Event event) {
                        try {
                            // With no shared adapter yet or no event params, the event goes to the
                            // default handling unchanged.
                            if (adapter == null || event.getParams().length == 0) {
                                return super.doInUI(event);
                            }
                            // The first event param must be a VoteListItem; a failed cast, or a
                            // list value whose data is not a ShowItem, is caught by the
                            // surrounding catch and the event still reaches the default handling.
                            VoteListItem voteListItemresult = (VoteListItem) event.getParams()[0];


                            List typeBeans = adapter.getValues();

                            // Only the first item whose vote content id equals the event's is
                            // replaced, and the whole adapter is redrawn once.
                            for (int i = 0; i < typeBeans.size(); i++) {
                                ShowItem showItemExist = (ShowItem) ((TypeBean) typeBeans.get(i)).getData();
                                VoteListItem optionsJsonArray = showItemExist.getVoteContent();
                                if (optionsJsonArray != null &&voteListItemresult != null &&
                                        voteListItemresult.getContentId().equals(optionsJsonArray.getContentId())) {
                                    showItemExist.setVoteContent(voteListItemresult);
                                    adapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        } catch (Exception e) {

                        }
                        return super.doInUI(event);
                    }
                });
            }
        }

        /**
         * The listener is removed and the audio cover stopped together, so updates are not handled
         * while the activity is stopped.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void onStop() {
            if(bus != null) {
                bus.unregisterListener("update_vote", this.getClass().getSimpleName());
            }
            if (audioCoverDataView != null) {
                audioCoverDataView.onStop();
            }
        }
    }
}
