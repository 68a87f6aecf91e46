/*
 * Renders one user-feed post as a list row and handles taps on it. The constructor sizes the
 * picture views once. bindView fills the text, the picture layout and the applaud state from a
 * FriendDynamicBean each time the row is bound. A tap on the row opens the post's link. A tap on
 * the applaud box posts an add or cancel request chosen by the post's type and current state. A
 * tap on the digest control offers a top/untop action confirmed by a dialog. Network results
 * update the bound bean and then call notifyChange or refresh the adapter, so the row redraws from
 * data instead of being edited directly.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;

public class UserForumDataView extends DataView<FriendDynamicBean> {


	@BindView(R.id.applaudicon)
	ImageView applaudiconV;

    @BindView(R.id.applaudbox)
    View applaudboxV;

    @BindView(R.id.theme)
    TextView themeV;

    @BindView(R.id.time)
    TextView timeV;

    @BindView(R.id.title)
    TextView titleV;

    @BindView(R.id.comment_count)
    TextView commentCountV;

    @BindView(R.id.applauds_count)
    TextView applaudsCountV;

    @BindView(R.id.friend_dynamic_box)
    View friendDynamicBoxV;

    /**
     * bindView can make this control visible when the row's isShowDigest extra is true; tapping it
     * opens the top/untop sheet.
     */
    @BindView(R.id.digest)
    View digestV;

    /**
     * Holds the three-picture grid; bindView fills only its first three children.
     */
    @BindView(R.id.picboxs)
    LinearLayout picBoxs;

    /**
     * The single picture, used when the post has one or two pictures; videoPlayV sits over it for
     * video posts.
     */
    @BindView(R.id.pic)
    FrescoImageView picV;

    @BindView(R.id.video_play)
    View videoPlayV;
	public UserForumDataView(Context context) {
		super(context);
		setView(LayoutInflater.from(context).inflate(R.layout.user_forum_item, null));
        // Splits the screen width minus 30dp into three equal columns. For example, 1080px wide at
        // density 3 gives (1080 - 90) / 3 = 330px per picture.
        int imgWidth = (IUtil.getDisplayWidth()  - IUtil.dip2px(context,30)) / 3;
        // The single picture's layout box is 7/10 as tall as it is wide, so 330px wide gives
        // 231px, while the grid cells below stay square.
        layoutPic(picV, imgWidth, (int) (imgWidth / 10f * 7));
        picV.setWidthAndHeight(imgWidth, imgWidth);
        picV.setControllerListener(new GifsControllerListener(picV,context));
        // Every child of picBoxs is cast to FrescoImageView, so that container in the layout must
        // hold only those views.
        for (int i = 0; i < picBoxs.getChildCount(); i++) {
            FrescoImageView frescoImageView =  (FrescoImageView) picBoxs.getChildAt(i);
            frescoImageView.setWidthAndHeight(imgWidth,imgWidth);
            frescoImageView.setControllerListener(new GifsControllerListener(frescoImageView,context));
            layoutPic(frescoImageView, imgWidth, imgWidth);
        }

	}

    /**
     * Changes the view's existing layout params instead of creating new ones, so the view must
     * already have params from inflation.
     */
    public void layoutPic(FrescoImageView pic, int w, int h) {
        ViewGroup.LayoutParams pl = pic.getLayoutParams();
        pl.width = w;
        pl.height = h;
        pic.setLayoutParams(pl);
    }


	@Override
	public void bindView(FriendDynamicBean d) {
		if(d==null){
			return ;
		}
        // The extra is read by key and must be a Boolean when present; bindView only ever sets
        // this control to visible.
        if(get("isShowDigest")!=null && (Boolean)get("isShowDigest")){
            digestV.setVisibility(View.VISIBLE);
        }
        titleV.setMaxLines(2);

        //布局图片
        if (d.pics.size() >= 3) {
            viewController(View.VISIBLE, View.GONE, View.GONE);
            for (int i = 0; i < 3; i++) {
                FrescoImageView pic = (FrescoImageView) picBoxs.getChildAt(i);
                PicSetUitl.picWithRadius(pic);
                pic.loadView(API.fixUrl(d.pics.get(i).getUrlSmall()), R.color.image_def);
            }
        } else if (d.pics.size() > 0) {
            viewController(View.GONE, View.VISIBLE, View.GONE);
            PicSetUitl.picWithRadius(picV);
            picV.loadView(API.fixUrl(d.pics.get(0).getUrlSmall()), R.color.image_def);
            // The play marker depends on the post having a non-empty video URL, not on the picture
            // itself.
            videoPlayV.setVisibility(TextUtils.isEmpty(d.getVideoUrl()) ? View.GONE : View.VISIBLE);
        } else {
            viewController(View.GONE, View.GONE, View.GONE);
        }
        themeV.setText(d.getForumName());
        // Shows the click text as it is, or a fixed zero-count label when it is empty, then a
        // separator and the comment count, with a null count shown as 0.
        commentCountV.setText((TextUtils.isEmpty(d.getClick()) ? "0阅读" : d.getClick()) + "·" + (d.getCommentCount() == null ? 0 : d.getCommentCount()) + "评论");
        // A zero applaud count shows a word label instead of the number.
        applaudsCountV.setText(d.getApplaudCount() == 0 ? "赞" : d.getApplaudCount() + "");
        // The third argument is 1 for a top post and -1 otherwise; the next line hides the title
        // view when the title is empty.
        titleV.setText(TextFaceUtil.parseTopicAndTopLink(d.getTitle(), -1, d.isTop()?1:-1));
        titleV.setVisibility(TextUtils.isEmpty(d.getTitle()) ? View.GONE : View.VISIBLE);
        timeV.setText(d.getCreateTimeStr());

        //给Pic 数据设置视频缩略图的url
        String videoUrl = d.getVideoUrl();
        // Copies the video URL into every Pic of the post; nothing changes when there is no video
        // URL or no picture.
        if (!TextUtils.isEmpty(videoUrl)) {
            List<Pic> mPics = d.pics;
            if (mPics != null && mPics.size() > 0) {
                for (int i = 0; i < mPics.size(); i++) {
                    mPics.get(i).setVideoThumbnail(videoUrl);
                }
            }
        }
        // The colour and the icon both follow is_applaud, so after addApplaud flips the flag and
        // calls notifyChange, the row shows the new state.
        applaudsCountV.setTextColor(context.getResources().getColor(d.is_applaud() ? R.color.link : R.color.grey_light));
        applaudiconV.setImageResource(d.is_applaud() ?R.drawable.list_weibo_icon_praise_f: R.drawable.list_weibo_icon_praise_n);
	}

    /**
     * Sets all three picture areas in one call, so every branch of bindView leaves each of them in
     * a known state.
     */
    public void viewController(int picBoxsVi, int picVi, int videoPlayVi) {
        picBoxs.setVisibility(picBoxsVi);
        picV.setVisibility(picVi);
        videoPlayV.setVisibility(videoPlayVi);
    }
    @OnClick(R.id.friend_dynamic_box)
    public void friendDynamicBoxClick(){
        // Does nothing without bound data or a link; otherwise it records the visit with the title
        // and link before navigating.
        FriendDynamicBean d = getData();
        if(d==null){
            return;
        }
        String linkV = d.getLink();
        if(TextUtils.isEmpty(linkV)){
            return ;
        }
		BrowseRecords.browseRecords(d.getTitle(), linkV);
        UrlScheme.toUrl(context,linkV);
    }
	@OnClick(R.id.applaudbox)
	public void onApplaud(){
		// The current flag chooses cancel or add, and the type chooses one of three endpoints; any
		// type other than punchCard, forum or show sends no request.
		if(getData().is_applaud()){
            if ("punchCard".equals(getData().getType())) {
                addApplaud("https://app.forum.example/mag/circle/v1/PunchCard/contentCancelApplaud");
            } else if ("forum".equals(getData().getType())) {
                addApplaud("https://app.forum.example/mag/circle/v1/Forum/contentCancelApplaud");
            }else if ("show".equals(getData().getType())) {
                addApplaud("https://app.forum.example/mag/circle/v1/show/contentCancelApplaud");
            }
		}else{
            if ("punchCard".equals(getData().getType())) {
                addApplaud("https://app.forum.example/mag/circle/v1/PunchCard/contentAddApplaud");
            }else if ("forum".equals(getData().getType())) {
                addApplaud("https://app.forum.example/mag/circle/v1/Forum/contentAddApplaud");
            }else if ("show".equals(getData().getType())) {
                addApplaud("https://app.forum.example/mag/circle/v1/show/contentAddApplaud");
            }
		}
	}

    @OnClick(R.id.digest)
    public void onDigest(){
        ActionSheet actionSheet = new ActionSheet(getContext());
        // The sheet has a single item whose label depends on whether the post is already on top,
        // so any selection leads to the same confirmation dialog.
        actionSheet.setItems( getData().isTop()?"取消置顶":"置顶" ,true);
        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer item) {
                Ioc.get(IDialog.class).showDialog(getContext(), "提示", getData().isTop()?"是否取消该条内容的置顶":"是否置顶该条内容", new DialogCallBack() {
                    @Override
                    public void onClick(int i) {
                        // Only callback index -1 sends the request, and isTop, read at that
                        // moment, chooses the cancel or the set endpoint.
                        if(i==-1){
                            Net net = Net.url(getData().isTop()? "https://app.forum.example/mag/user/v2/User/cancelUserTopRecord":"https://app.forum.example/mag/user/v2/User/userTopRecord");
                            net.param("type", getData().getType());
                            // Forum posts are identified by tid and other types by id, the same
                            // rule addApplaud uses for content_id.
                            net.param("type_value", "forum".equals(getData().getType())? getData().getTid() : getData().getId());
                            net.get(new Task<Result>() {
                                @Override
                                public void onResult(Result result) {
                                    // On success the adapter, cast to DataPageAdapter, reloads its
                                    // page and an event named refresh_dynamic_userhome is fired; a
                                    // failure changes nothing.
                                    if(result.success()){
                                        ((DataPageAdapter)getAdapter()).refresh();
                                       Ioc.get(EventBus.class).fireEvent("refresh_dynamic_userhome");
                                    }
                                }
                            });
                        }
                    }
                });
            }
        });
        // The context is cast to Activity, so the row must be created with an Activity context.
        actionSheet.show((Activity) getContext());
    }
    private void addApplaud(String url) {
        Net net = Net.url(url);
        net.param("content_id", "forum".equals(getData().getType())? getData().getTid() : getData().getId());
		net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // The bean changes only after the server reports success. The flag flips and the
                // count moves by one in the same direction, so not applauded with 4 becomes
                // applauded with 5, and notifyChange then re-binds the row.
                if (result.success()) {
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

}
