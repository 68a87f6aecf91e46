/*
 * Renders one user entry in a list: avatar with an optional certification badge, a badge for the
 * first three positions, name, level icon, description, up to four square thumbnails and a follow
 * button. The constructor inflates the layout, adds listeners that reveal each thumbnail's tag
 * once an animated image arrives, and sizes the four thumbnail cells. bindView then fills the row
 * from a ShowCircleFriendInfo and sets up the follow request. Rows are reused, so it first resets
 * every state those listeners may have turned on. Tapping the row body opens the user's home page.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.NewsContentPics;
import net.duohuo.magappx.circle.show.model.ShowCircleFriendInfo;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.main.login.UserApi;

public class ShowCircleFriendDataView extends DataView<ShowCircleFriendInfo> implements View.OnClickListener {
    @BindView(R.id.iv_avatar)
    FrescoImageView ivAvatar;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.name)
    TextView name;
    @BindView(net.duohuo.core.R.id.content)
    TextView content;
    @BindView(R.id.level)
    SimpleDraweeView level;
    @BindView(R.id.btn_focus)
    TextView btnFocus;
    @BindView(R.id.btn_chat)
    TextView btnChat;
    @BindView(R.id.item_view)
    LinearLayout itemView;
    @BindView(R.id.pic_layout)
    LinearLayout picLayout;
    @BindView(R.id.circle_friends)
    ImageView circleFriends;

    /**
     * Scratch reference reused by the thumbnail loop in bindView; it holds the slot currently
     * being filled.
     */
    private FrescoImageView iconFriend;
    /**
     * Four thumbnail slots. Index i lines up with tags[i], picLayoutSinglePlays[i], layouts[i] and
     * picture i of the model.
     */
    @BindViews({R.id.icon_friend1, R.id.icon_friend2, R.id.icon_friend3, R.id.icon_friend4})
    FrescoImageView[] iconFriends;
    /**
     * Copy of the model's joined flag from the last bindView; it decides whether the follow button
     * shows.
     */
    private boolean isJoined = false;

    /**
     * Scratch reference for the play overlay of the slot being filled, set alongside iconFriend.
     */
    private ImageView picLayoutSinglePlay;


    @BindViews({R.id.pic_layout_single_play1, R.id.pic_layout_single_play2, R.id.pic_layout_single_play3, R.id.pic_layout_single_play4})
    ImageView[] picLayoutSinglePlays;

    private TextView tag;
    @BindViews({R.id.tag1, R.id.tag2, R.id.tag3, R.id.tag4})
    TextView[] tags;


    @BindViews({R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4})
    RelativeLayout[] layouts;


    public ShowCircleFriendDataView(Context context) {
        super(context);
        // The bound view arrays are read right after setView, so the layout must be set before
        // anything below it.
        setView(LayoutInflater.from(context).inflate(R.layout.showcirclefriend_view, null));
        // Fresco passes a non-null Animatable to onFinalImageSet only for an animated image, so
        // slot 0's tag appears just for animated pictures. The next three listeners do the same
        // for slots 1 to 3, and bindView hides all four again before each rebind.
        iconFriends[0].setControllerListener(new ControllerListener() {
            @Override
            public void onSubmit(String id, Object callerContext) {

            }

            @Override
            public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                if (animatable != null) {
                    tags[0].setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onIntermediateImageSet(String id, Object imageInfo) {

            }

            @Override
            public void onIntermediateImageFailed(String id, Throwable throwable) {

            }

            @Override
            public void onFailure(String id, Throwable throwable) {

            }

            @Override
            public void onRelease(String id) {

            }
        });

        iconFriends[1].setControllerListener(new ControllerListener() {
            @Override
            public void onSubmit(String id, Object callerContext) {

            }

            @Override
            public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                if (animatable != null) {
                    tags[1].setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onIntermediateImageSet(String id, Object imageInfo) {

            }

            @Override
            public void onIntermediateImageFailed(String id, Throwable throwable) {

            }

            @Override
            public void onFailure(String id, Throwable throwable) {

            }

            @Override
            public void onRelease(String id) {

            }
        });

        iconFriends[2].setControllerListener(new ControllerListener() {
            @Override
            public void onSubmit(String id, Object callerContext) {

            }

            @Override
            public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                if (animatable != null) {
                    tags[2].setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onIntermediateImageSet(String id, Object imageInfo) {

            }

            @Override
            public void onIntermediateImageFailed(String id, Throwable throwable) {

            }

            @Override
            public void onFailure(String id, Throwable throwable) {

            }

            @Override
            public void onRelease(String id) {

            }
        });

        iconFriends[3].setControllerListener(new ControllerListener() {
            @Override
            public void onSubmit(String id, Object callerContext) {

            }

            @Override
            public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                if (animatable != null) {
                    tags[3].setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onIntermediateImageSet(String id, Object imageInfo) {

            }

            @Override
            public void onIntermediateImageFailed(String id, Throwable throwable) {

            }

            @Override
            public void onFailure(String id, Throwable throwable) {

            }

            @Override
            public void onRelease(String id) {

            }
        });
        /**
         * 一行去四个图片
         */
        int imgWidth = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 35)) / 4;
        // The four cells share the width left after 35dp of spacing. On a 1080px screen at density
        // 3, (1080 - 105) / 4 = 243px per square cell, with integer division dropping the
        // remainder.
        setWidth(imgWidth);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void bindView(final ShowCircleFriendInfo showCircleFriendInfo) {
        // Rows are recycled and the image listeners only ever make tags visible, so all four are
        // hidden here before new images load.
        tags[0].setVisibility(View.GONE);
        tags[1].setVisibility(View.GONE);
        tags[2].setVisibility(View.GONE);
        tags[3].setVisibility(View.GONE);
        ivAvatar.loadView(showCircleFriendInfo.getUser_head(),R.color.image_def, true);
        // Without a certification picture URL the badge is removed from layout; otherwise it is
        // shown and loaded.
        if (TextUtils.isEmpty(showCircleFriendInfo.getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
        } else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(showCircleFriendInfo.getCertPicUrl(),R.color.image_def, true);
        }
        // Positions 0, 1 and 2 each get their own drawable; any later position hides the badge.
        if (getPosition() == 0) {
            circleFriends.setImageResource(R.drawable.circle_friends_first);
            circleFriends.setVisibility(View.VISIBLE);
        } else if (getPosition() == 1) {
            circleFriends.setImageResource(R.drawable.circle_friends_second);
            circleFriends.setVisibility(View.VISIBLE);
        } else if (getPosition() == 2) {
            circleFriends.setImageResource(R.drawable.circle_friends_third);
            circleFriends.setVisibility(View.VISIBLE);
        } else {
            circleFriends.setVisibility(View.GONE);
        }
        name.setText(showCircleFriendInfo.getUser_name());
        FrescoResizeUtil.loadPic(level, showCircleFriendInfo.getGroup_ico_src());
        // Users already joined get no follow button. The click handler below writes the flag back
        // to the model, so a later rebind keeps the button hidden.
        isJoined = showCircleFriendInfo.isjoined();
        if (isJoined) {
            btnFocus.setVisibility(View.GONE);
        } else {
            btnFocus.setVisibility(View.VISIBLE);
        }
        content.setText(showCircleFriendInfo.getInfo());

        // Slots are filled from the picture list in order. With two pictures, slots 0 and 1 load
        // them and slots 2 and 3 turn INVISIBLE, which keeps their space so the row keeps its
        // width. A null list empties all four slots.
        List<NewsContentPics> new_content_pics = showCircleFriendInfo.getNew_content_pics();
        for (int i = 0; i < iconFriends.length; i++) {
            iconFriend = iconFriends[i];
            picLayoutSinglePlay = picLayoutSinglePlays[i];
            if (new_content_pics != null && new_content_pics.size() > i) {
                String video_url = new_content_pics.get(i).getVideo_url();
                String pic = new_content_pics.get(i).getPic();

                iconFriend.loadView(pic, R.color.image_def);
                // A non-empty video URL marks the picture as a video and shows the slot's play
                // overlay.
                if (TextUtils.isEmpty(video_url)) {
                    picLayoutSinglePlay.setVisibility(View.GONE);
                } else {
                    picLayoutSinglePlay.setVisibility(View.VISIBLE);
                }
                iconFriend.setVisibility(View.VISIBLE);
                // Attaches the picture model to the slot view as its tag.
                iconFriend.setTag(new_content_pics.get(i));
            } else {
                iconFriend.setVisibility(View.INVISIBLE);
                picLayoutSinglePlay.setVisibility(View.GONE);
            }
        }
        // A new listener is set on each bind so that it closes over the model currently shown.
        btnFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users are sent to the login screen instead, and no request is made.
                if (UserApi.checkLogin()) {
                    Net net = Net.url("https://api.example/mag/user/v1/UserRelation/fansAdd");
                    // The user id comes from getData(), the bound model, at the moment of the
                    // click.
                    net.param("user_id", getData().getUser_id());
                    net.get(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            // Only a successful reply updates the model, hides the button and
                            // shows the toast. Any other reply leaves everything as it was.
                            if (result.success()) {
                                showCircleFriendInfo.setIsjoined(true);
                                btnFocus.setVisibility(View.GONE);
                                Ioc.get(IDialog.class).showToastShort(context, "关注成功");
                            }
                        }
                    });
                } else {
                    UrlSchemeProxy.login(context).go();
                }
            }
        });
    }

    /**
     * Tapping the row body opens the home page of the bound user.
     */
    @OnClick(R.id.item_view)
    public void toUserHome() {
        UrlSchemeProxy.userHome(context).userId(getData().getUser_id()).go();
    }

    /**
     * Makes each of the four cells a w by w square by sizing both the image and its
     * RelativeLayout. layouts and iconFriends must have the same length, because one index walks
     * both.
     */
    public void setWidth(int w){
        for (int i = 0; i < layouts.length; i++) {
            RelativeLayout rl = layouts[i];
            ViewGroup.LayoutParams params = rl.getLayoutParams();
            iconFriends[i].setWidthAndHeight(w,w);
            params.height = w;
            params.width = w;
            rl.setLayoutParams(params);
        }
    }
}
