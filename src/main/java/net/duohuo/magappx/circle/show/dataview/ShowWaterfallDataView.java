/*
 * Fills one row of a two-column waterfall feed from a ShowItem, showing at most the first two
 * entries of its waterfall list as a pair of cards. Every view array holds two elements, card 0
 * then card 1. bindView, the click handlers and addApplaud all use that position as the index into
 * getWetherFallyItems(). Tapping a card's picture, text or cover opens a video player, a link or a
 * detail page, and tapping its avatar or name opens the author's home. Tapping its applaud icon or
 * count toggles the applaud on the server and then updates the local item.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videoplay.VideoPlayActivity;

public class ShowWaterfallDataView extends DataView<ShowItem> {

    View v = null;
    /**
     * Element 0 of this and every array below belongs to the first card, and element 1 to the
     * second; bindView and the handlers index them by item position.
     */
    @BindViews({R.id.covermap, R.id.covermap_two})
    FrescoImageView[] picVs;

    @BindViews({R.id.cover_one, R.id.cover_two})
    View[] covers;

    @BindViews({R.id.pic_number, R.id.pic_number_two})
    TextView[] picNumberVs;

    @BindViews({R.id.head, R.id.head_two})
    FrescoImageView[] headVs;

    @BindViews({R.id.user_name, R.id.user_name_two})
    TextView[] userNameVs;

    @BindViews({R.id.applaudicon, R.id.applaudicon_two})
    ImageView[] applaudiconVs;

    @BindViews({R.id.applauds_count, R.id.applauds_count_two})
    TextView[] applaudsCountVs;

    @BindViews({R.id.des, R.id.des2})
    TextView[] des;

    @BindViews({R.id.head_tag, R.id.head_tag_two})
    FrescoImageView[] headTag;

    @BindViews({R.id.icon_play1, R.id.icon_play2})
    ImageView[] iconPlays;


    /**
     * Holds the second card; for a one-item list it is made INVISIBLE rather than GONE, so it
     * keeps its place in the row.
     */
    @BindView(R.id.big_pic_list_two)
    View bigPicListTwoV;


    UserPreference preference;
    Context contextV;
    MagBaseActivity activity;

    private int width;

    public ShowWaterfallDataView(Context context) {
        super(context);
        contextV = context;
        // This cast, and the Activity casts in the applaud handlers, need an activity context; any
        // other Context throws ClassCastException here.
        activity = (MagBaseActivity) context;
        v = LayoutInflater.from(context).inflate(R.layout.item_waterfall_dataview, null);
        setView(v);
        width = (int) (IUtil.getDisplayWidth() * 0.44F);

        for (FrescoImageView picV : picVs) {
            // Pictures keep a 165:220 ratio based on 44% of the display width: on a 1080-pixel
            // display the width is 475 and the height is 475*220/165 = 633 after integer division.
            picV.setWidthAndHeight(width, width * 220 / 165);
            picV.setControllerListener(new GifsControllerListener(picV, context));
        }
    }

    /**
     * Returns before touching any view when the item or its list is null or empty, so the views
     * keep whatever they last showed.
     */
    @Override
    public void bindView(ShowItem resultItem) {
        if (resultItem == null || resultItem.getWetherFallyItems() == null || resultItem.getWetherFallyItems().size() == 0) {
            return;
        }
        List<ShowItem.WetherFallyItem> wetherFallyItems = resultItem.getWetherFallyItems();
        // Entries past the second are ignored: a list of 3 gives size 2, while a list of 1 gives
        // size 1 and the second card is neither filled nor shown.
        int size = wetherFallyItems.size() > 2 ? 2 : wetherFallyItems.size();
        if (wetherFallyItems.size() == 1) {
            bigPicListTwoV.setVisibility(View.INVISIBLE);
        } else {
            bigPicListTwoV.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < size; i++) {

            ShowItem.WetherFallyItem wetherFallyItem = wetherFallyItems.get(i);
            // Without a user, the avatar and name are not updated and only the certification badge
            // is hidden; with a user, the badge appears only for a non-empty certification picture
            // URL.
            if (wetherFallyItem.getUser() != null) {
                headVs[i].loadView(wetherFallyItem.getUser().getHead(), R.drawable.default_avatar, Boolean.valueOf(true));
                userNameVs[i].setText(wetherFallyItem.getUser().getName());
                String certPicUrl = wetherFallyItem.getUser().getCertPicUrl();
                if (TextUtils.isEmpty(certPicUrl)) {
                    headTag[i].setVisibility(View.GONE);
                } else {
                    headTag[i].setVisibility(View.VISIBLE);
                    headTag[i].loadView(wetherFallyItem.getUser().getCertPicUrl(), R.color.image_def);
                }
            } else {
                headTag[i].setVisibility(View.GONE);
            }

            // A non-empty voice value switches to the audio play icon; whether the icon is visible
            // is settled later from the pictures, voice and video URL.
            if (TextUtils.isEmpty(wetherFallyItem.getVoice())) {
                iconPlays[i].setImageResource(R.drawable.icon_play);
            } else {
                iconPlays[i].setImageResource(R.drawable.list_audio_play);
            }
            des[i].setText(TextFaceUtil.parseTopicLink(wetherFallyItem.getContent()));


            // Zero applauds shows the fixed label 赞 instead of a number; a count of 7 shows "7".
            if (wetherFallyItem.getApplaudCount() == 0) {
                applaudsCountVs[i].setText("赞");
            } else {
                applaudsCountVs[i].setText("" + wetherFallyItem.getApplaudCount());
            }
            if (wetherFallyItem.isApplaud()) {
                applaudiconVs[i].setImageResource(R.drawable.list_waterfall_icon_praise_f);
            } else {
                applaudiconVs[i].setImageResource(R.drawable.list_waterfall_icon_praise_n);
            }
            // The cover overlay follows getPcircle; itemToDetail uses the same flag to keep such
            // items away from the video player.
            covers[i].setVisibility(wetherFallyItem.getPcircle() ? View.VISIBLE : View.GONE);
            // Without a picture list, the picture, the count label and the play-icon visibility of
            // this card are left unchanged.
            if (wetherFallyItem.getPics() == null) {
                continue;
            }

            // The count label appears only for two or more pictures; 3 pictures show 3图.
            if (wetherFallyItem.getPics().size() <= 1) {
                picNumberVs[i].setVisibility(View.GONE);
            } else {
                picNumberVs[i].setText(wetherFallyItem.getPics().size() + "图");
                picNumberVs[i].setVisibility(View.VISIBLE);
            }

            // itemSize reduces the count to 0, 1 or 2. Both non-zero branches load just the first
            // picture as a static frame and show the play icon when a voice value exists, or
            // otherwise only when the item has a video URL. An empty list loads nothing.
            int itemSize = resultItem.getWetherFallyItems().get(i).getPics().size() > 1 ? 2 : resultItem.getWetherFallyItems().get(i).getPics().size();

            if (itemSize > 1) {
                picVs[i].setForceStaticImage(true);
                picVs[i].loadView(resultItem.getWetherFallyItems().get(i).getPics().get(0).getUrl(), R.color.image_def);

                if (TextUtils.isEmpty(wetherFallyItem.getVoice())) {
                    iconPlays[i].setVisibility(TextUtils.isEmpty(resultItem.getWetherFallyItems().get(i).getVideoUrl()) ? View.GONE : View.VISIBLE);
                } else {
                    iconPlays[i].setVisibility(View.VISIBLE);
                }
            } else if (itemSize == 1) {
                picVs[i].setForceStaticImage(true);
                picVs[i].loadView(resultItem.getWetherFallyItems().get(i).getPics().get(0).getUrl(), R.color.image_def);
                if (TextUtils.isEmpty(wetherFallyItem.getVoice())) {
                    iconPlays[i].setVisibility(TextUtils.isEmpty(resultItem.getWetherFallyItems().get(i).getVideoUrl()) ? View.GONE : View.VISIBLE);
                } else {
                    iconPlays[i].setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @OnClick({R.id.covermap, R.id.des, R.id.cover_one})
    public void itemClick() {
        itemToDetail(0);
    }

    @OnClick({R.id.covermap_two, R.id.des2, R.id.cover_two})
    public void itemTwoClick() {
        itemToDetail(1);
    }

    /**
     * Records the browse, then picks one destination: the video player when the item has a video
     * URL and is not a pcircle item, else its link through UrlScheme, else the detail page by id.
     * Only a null ShowItem is checked, so index must lie within the waterfall list.
     */
    private void itemToDetail(int index) {

        if (getData() == null)
            return;

        ShowItem.WetherFallyItem bean = getData().getWetherFallyItems().get(index);
        // Concatenating with "" turns a null content into the string "null" instead of passing
        // null.
        BrowseRecords.browseRecords("" + bean.getContent(), bean.getLink());
        if (!TextUtils.isEmpty(bean.getVideoUrl()) && !bean.getPcircle()) {//视频类型：视频
            Intent intent = new Intent(context, VideoPlayActivity.class);
            intent.putExtra("contentId", getData().getWetherFallyItems().get(index).getId());
            context.startActivity(intent);
        } else {
            if (!TextUtils.isEmpty(bean.getLink())) {
                UrlScheme.toUrl(context, bean.getLink());
            } else {
                UrlSchemeProxy.showView(context)
                        .id(getData().getWetherFallyItems().get(index).getId()).go();
            }
        }
    }

    @OnClick({R.id.head, R.id.head_tag, R.id.user_name})
    public void headClick() {
        headToHome(0);
    }

    @OnClick({R.id.head_two, R.id.head_tag_two, R.id.user_name_two})
    public void headTwoClick() {
        headToHome(1);
    }

    /**
     * Opens the author's home for the card at index; nothing happens when the data or that item's
     * user is null.
     */
    private void headToHome(int index) {

        if (getData() == null)
            return;

        if (getData().getWetherFallyItems().get(index).getUser() != null)
            UrlSchemeProxy.userHome(context).userId(getData().getWetherFallyItems().get(index).getUser().getId()).go();
    }

    /**
     * Each applaud handler runs its work through UserApi.afterLogin, drops the tap when
     * OnClickUtil reports a fast double click, and then toggles card 0 here or card 1 below.
     */
    @OnClick({R.id.applaudicon, R.id.applauds_count})
    public void applaudboxClick() {
        UserApi.afterLogin((Activity) contextV, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                if (OnClickUtil.isFastDoubleClick()) {
                    return;
                }
                addApplaud(0);
            }
        });


    }

    @OnClick({R.id.applaudicon_two, R.id.applauds_count_two})
    public void applaudboxTwoClick() {
        UserApi.afterLogin((Activity) contextV, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                if (OnClickUtil.isFastDoubleClick()) {
                    return;
                }
                addApplaud(1);
            }
        });
    }

    /**
     * Toggles the applaud on the server: a card already applauded is cancelled, otherwise
     * applauded; the local state is updated only when the request succeeds.
     */
    private void addApplaud(final int index) {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Net net;
                // The endpoint is chosen from the flag before the request: an applauded card posts
                // to the cancel endpoint and any other card to the add endpoint, both with
                // content_id set to the item id.
                if (getData().getWetherFallyItems().get(index).isApplaud()) {//表示已点赞
                    net = Net.url("https://app.example/mag/circle/v1/show/contentCancelApplaud");
                } else {
                    net = Net.url("https://app.example/mag/circle/v1/show/contentAddApplaud");
                }
                net.param("content_id", getData().getWetherFallyItems().get(index).getId());
                net.showProgress(false);
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (!result.success()) {
                            return;
                        }

                        // The flag is read again on the reply to pick the direction: an applauded
                        // item with 5 applauds becomes 4 and not applauded, otherwise 5 becomes 6
                        // and applauded.
                        final boolean preApplaud = getData().getWetherFallyItems().get(index).isApplaud();

                        getData().getWetherFallyItems().get(index).setApplaudCount(getData().getWetherFallyItems().get(index).getApplaudCount() + (preApplaud ? -1 : 1));
                        if (preApplaud) {
                            getData().getWetherFallyItems().get(index).cancelMyApplaud();
                            applaudiconVs[index].setImageResource(R.drawable.btn_praise_w_f);
                            getData().getWetherFallyItems().get(index).setApplaud(false);
                        } else {
                            getData().getWetherFallyItems().get(index).addMyApplaud();
                            applaudiconVs[index].setImageResource(R.drawable.btn_praise_w_n);
                            getData().getWetherFallyItems().get(index).setApplaud(true);
                        }
                        notifyChange();
                    }
                });
            }
        });
    }
}
