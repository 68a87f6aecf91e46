/*
 * Binds one JSON feed item into a staggered-grid card, showing either a content card or a picture
 * ad. The constructor inflates the card, works out three fixed picture heights from the screen
 * width and builds click listeners that every bind reuses. bindValue chooses the card kind, then
 * calls updatePicLayout to pick picture or text-only layout and bindApplaudView to draw the like
 * state. Each clickable view carries the bound JSONObject as its tag, and the listeners read it
 * back on click. The applaud listener changes that same object in place, so the card and the item
 * data stay in step.
 */
package net.duohuo.magappx.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.FrescoUtils;
import net.duohuo.magappx.circle.OperationHelper;
import net.duohuo.magappx.circle.show.dataview.AssembleScrollDataView;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.video.videoplay.VideoPlayActivity;

/**
 * 瀑布流内容通用
 *
 */
public abstract class StaggeredViewHolder extends DataPageRecycleAdapter.MagViewHolder<JSONObject> {
    @BindView(R.id.content_box)
    ViewGroup contentBoxV;
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.title)
    TextView titleV;
    @BindView(R.id.padding_view)
    View paddingViewV;
    @BindView(R.id.des)
    TextView desV;
    @BindView(R.id.iv_article)
    View ivArticleV;
    @BindView(R.id.icon_play)
    ImageView playV;
    @BindView(R.id.content)
    TextView contentV;
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.click)
    TextView clickV;
    @BindView(R.id.layout)
    View layoutV;
    @BindView(R.id.num)
    ImageView numV;
    @BindView(R.id.applaud_layout)
    LinearLayout applaudV;
    @BindView(R.id.applaud_icon)
    ImageView applaudIconV;
    @BindView(R.id.head_tag)
    FrescoImageView headTagV;
    @BindView(R.id.content_layout)
    View contentLayoutV;
    View.OnClickListener itemClick;
    View.OnClickListener adClick;
    View.OnClickListener onplaudClick;
    protected Context mcontext;
    AssembleScrollDataView assembleScrollDataView;
    @BindView(R.id.article_group)
    View articleGroup;
    @BindView(R.id.cover)
    View coverV;

    /**
     * The parent int is passed only to the AssembleScrollDataView built at the end.
     */
    public StaggeredViewHolder(Context context, int parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_staggeredgrid_dataview, null));
        // Card width is half of what remains after 45 dp of spacing. For example, a 1080 px screen
        // where 45 dp is 135 px gives (1080 - 135) / 2 = 472.
        picWidth = (IUtil.getDisplayWidth() - IUtil.dip2px(Ioc.getApplicationContext(), 45))
            / 2;
        // The three heights keep fixed ratios of 247, 220 and 124 over 165 of the width. At width
        // 472 that gives 706, 629 and 354 after truncation.
        maxHeight = (int) (picWidth * 247f / 165);
        middleHeight = (int) (picWidth * 220f / 165);
        minHeight = (int) (picWidth * 124f / 165);
        // The tag decides the target: video_url opens the video player by content id, else a
        // non-empty link is opened, else the show view is opened by id.
        itemClick = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                JSONObject json = (JSONObject) view.getTag();
                if (!TextUtils.isEmpty(SafeJsonUtil.getString(json, "video_url"))) {
                    Intent intent = new Intent(mcontext,
                        VideoPlayActivity.class);
                    intent.putExtra("contentId", SafeJsonUtil.getInteger(json, "id"));
                    mcontext.startActivity(intent);
                } else {
                    if (!TextUtils.isEmpty(SafeJsonUtil.getString(json, "link"))) {
                        UrlScheme.toUrl(mcontext, SafeJsonUtil.getString(json, "link"));
                    } else {
                        UrlSchemeProxy.showView(mcontext).id(SafeJsonUtil.getString(json, "id")).go();
                    }

                }
            }
        };
        // Ad cards always follow their link, with no fallback to id.
        adClick = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                JSONObject json = (JSONObject) view.getTag();
                UrlScheme.toUrl(mcontext, SafeJsonUtil.getString(json, "link"));
            }
        };
        // Like toggling needs a logged-in user and casts mcontext to Activity, so the holder must
        // be built with an Activity context.
        onplaudClick = new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                UserApi.afterLogin((Activity) mcontext, new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        JSONObject tag = (JSONObject) view.getTag();
                        boolean is_applaud = SafeJsonUtil.getBoolean(tag, "is_applaud");
                        // The local update runs before the request. For example, 4 likes with
                        // is_applaud false becomes 5 and true; the reverse gives 3 and false.
                        tag.put("applaud_count", SafeJsonUtil.getInteger(tag, "applaud_count") + (is_applaud ? -1 : 1));
                        tag.put("is_applaud", !is_applaud);
                        bindApplaudView(tag);
                        // The endpoint is chosen from the value before the flip: not liked yet
                        // posts the add call, otherwise the cancel call. The result is ignored, so
                        // the local state stays as it is whatever the server answers.
                        Net request = Net.url(!is_applaud ? "https://app.example/mag/circle/v1/show/contentAddApplaud" : "https://app.example/mag/circle/v1/show/contentCancelApplaud");
                        request.param("content_id", SafeJsonUtil.getString(tag, "id"));
                        request.showProgress(false);
                        request.post(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                            }
                        });
                    }
                });
            }
        };
        // mcontext is set after the listeners are built, which works because they read it only
        // when clicked.
        mcontext = context;
        // The tag strip lives in the assemble_box child of this card and is refilled or cleared on
        // every bind.
        assembleScrollDataView = new AssembleScrollDataView(context,
            itemView.findViewById(R.id.assemble_box), parent);
    }
    /**
     * Set once in the constructor and read by updatePicLayout to bucket every picture height.
     */
    int picWidth;
    int maxHeight;
    int middleHeight;
    int minHeight;

    @Override
    public void bindValue(final JSONObject jsonObject, int position) {
        // Any exception while binding is swallowed, which can leave the card partly bound.
        try {
            // Rounded backgrounds are applied again on every bind.
            ShapeUtil.shapeRect(contentBoxV, IUtil.dip2px(mcontext, 10), "#F5F5F5");
            ShapeUtil.shapeRect(ivArticleV, IUtil.dip2px(mcontext, 10), "#66000000");
            // The cover shows only when p_circle is 1. It uses the link when present, else the
            // show view by id, and never the video route.
            coverV
                .setVisibility(SafeJsonUtil.getInteger(jsonObject, "p_circle") == 1 ? View.VISIBLE : View.GONE);
            coverV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(SafeJsonUtil.getString(jsonObject, "link"))) {
                        UrlScheme.toUrl(mcontext, SafeJsonUtil.getString(jsonObject, "link"));
                    } else {
                        UrlSchemeProxy.showView(mcontext).id(SafeJsonUtil.getString(jsonObject, "id")).go();
                    }
                }
            });
            // Any _type other than pic_ad is treated as a content card.
            if (!"pic_ad".equals(SafeJsonUtil.getString(jsonObject, "_type"))) {
                contentLayoutV.setVisibility(View.VISIBLE);
                // These are reset to visible because a recycled holder may have hidden them in the
                // ad branch. updatePicLayout and the voice/video/picture-count check below then
                // narrow them down.
                numV.setVisibility(View.VISIBLE);
                playV.setVisibility(View.VISIBLE);
                contentV.setVisibility(View.VISIBLE);
                assembleScrollDataView.setData(OperationHelper.getAssembleTags(jsonObject));
                updatePicLayout(jsonObject, position);
                nameV.setText(SafeJsonUtil.getString(jsonObject, "user.name"));
                // VIP status needs the string "1". VIP users get their own name color, bold text
                // and otherwise grey normal text.
                boolean is_vip = "1".equals(SafeJsonUtil.getString(jsonObject, "user.is_vip"));
                String vip_name_color = SafeJsonUtil.getString(jsonObject, "user.vip_name_color");
                nameV.setTextColor(is_vip ? SafeJsonUtil.parseColor(vip_name_color) : ContextCompat.getColor(mcontext, R.color.grey_light));
                nameV.setTypeface(Typeface.defaultFromStyle("1".equals(SafeJsonUtil.getString(jsonObject, "user.is_vip")) ? Typeface.BOLD : Typeface.NORMAL));
                headV.loadCircleView(SafeJsonUtil.getString(jsonObject, "user.head"), R.color.image_def, true);
                layoutV.setOnClickListener(itemClick);
                layoutV.setTag(jsonObject);
                // The multi-picture marker is hidden for voice or video items and when there is at
                // most one picture.
                if (!TextUtils.isEmpty(SafeJsonUtil.getString(jsonObject, "voice")) || !TextUtils.isEmpty(SafeJsonUtil.getString(jsonObject, "video_url")) || SafeJsonUtil.getJSONArray(jsonObject, "pics_arr").size() <= 1) {
                    numV.setVisibility(View.GONE);
                } else {
                    numV.setVisibility(View.VISIBLE);
                }
                // The tag set below is the same object the applaud listener changes, so clicks
                // redraw from current data.
                bindApplaudView(jsonObject);
                applaudV.setOnClickListener(onplaudClick);
                applaudV.setTag(jsonObject);
                // The certification badge shows only when a badge URL is present.
                if (!TextUtils.isEmpty(SafeJsonUtil.getString(jsonObject, "user.cert_pic_url"))) {
                    headTagV.loadView(SafeJsonUtil.getString(jsonObject, "user.cert_pic_url"), R.color.image_def);
                    headTagV.setVisibility(View.VISIBLE);
                } else {
                    headTagV.setVisibility(View.GONE);
                }
            } else {
                // Layout runs first because it may make the play icon and content visible, and the
                // lines after it hide them again for ads.
                updatePicLayout(jsonObject, position);
                contentLayoutV.setVisibility(View.GONE);
                headTagV.setVisibility(View.GONE);
                contentV.setVisibility(View.GONE);
                numV.setVisibility(View.GONE);
                playV.setVisibility(View.GONE);
                articleGroup.setVisibility(View.GONE);
                layoutV.setOnClickListener(adClick);
                layoutV.setTag(jsonObject);
                // Passing null clears tags left over from a recycled content card.
                assembleScrollDataView.setData(null);
            }
        } catch (Exception e) {
        }
    }

    protected void updatePicLayout(JSONObject jsonObject, int position) {
        // Starts empty, so items with neither array fall through to the text-only branch. When
        // both keys exist, pics_arr wins; only the first picture is used.
        JSONObject pic = new JSONObject();
        if (jsonObject != null) {
            if (jsonObject.containsKey("pics_arr")) {
                JSONArray pics = SafeJsonUtil.getJSONArray(jsonObject, "pics_arr");
                pic = SafeJsonUtil.getJSONObject(pics, "0");
            } else if (jsonObject.containsKey("pic_arr")) {
                JSONArray pics = SafeJsonUtil.getJSONArray(jsonObject, "pic_arr");
                pic = SafeJsonUtil.getJSONObject(pics, "0");
            }
        }

        // A null or empty first picture also selects the text-only layout.
        if (pic != null && pic.size() > 0) {
            picV.setVisibility(View.VISIBLE);
            playV.setVisibility(View.VISIBLE);
            titleV.setVisibility(View.GONE);
            desV.setVisibility(View.GONE);
            paddingViewV.setVisibility(View.GONE);

            int picW = SafeJsonUtil.getInteger(pic, "width");
            int picH = SafeJsonUtil.getInteger(pic, "height");
            // A missing or zero width or height keeps the smallest bucket.
            int h = minHeight;
            if (picW > 0 && picH > 0) {
                h = (int) ((picWidth / (float) picW) * picH);
            }
            // Scaled height snaps to one of three sizes. At width 472: a 1000x2000 picture scales
            // to 944 and gets 706; a 1000x1000 picture scales to 472 and gets 629; a 1600x900
            // picture scales to 265 and gets 354.
            if (h <= minHeight) {
                h = minHeight;
            } else if (h < maxHeight) {
                h = middleHeight;
            } else {
                h = maxHeight;
            }

            // The box height is fixed to the bucket so the grid cell does not depend on image
            // loading.
            ViewGroup.LayoutParams layoutParams = contentBoxV.getLayoutParams();
            layoutParams.height = h;
            contentBoxV.setLayoutParams(layoutParams);

            picV.setWidthAndHeight(picWidth, h);
            picV.setAnim(true);

            FrescoUtils.setBorder(picV);
            // The real pixel size is passed, not the bucket size, so the loaded picture keeps its
            // own dimensions.
            picV.setImageSize(picW, picH);
            picV.loadView(API.fixUrl(SafeJsonUtil.getString(pic, "url")), R.color.image_def);

            String content_type = SafeJsonUtil.getString(jsonObject, "show_content_type");
            // Content types 2 and 3 show the article marker over the picture.
            if ("3".equals(content_type) || "2".equals(content_type)) {
                articleGroup.setVisibility(View.VISIBLE);
            } else {
                articleGroup.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(SafeJsonUtil.getString(jsonObject, "content"))) {
                contentV.setVisibility(View.GONE);
            } else {
                contentV.setVisibility(View.VISIBLE);
                contentV.setText(TextFaceUtil.parseFace(TextFaceUtil.removeALabel(SafeJsonUtil
                    .getString(jsonObject, "content"))));
            }
            TextFaceUtil.stripUnderlines(contentV);
            // With voice, the icon stays visible (set earlier) and switches to the audio icon.
            // Without voice, the play icon shows only when a video URL exists.
            if (TextUtils.isEmpty(SafeJsonUtil.getString(jsonObject, "voice"))) {
                playV.setImageResource(R.drawable.staggered_icon_play);
                playV.setVisibility(TextUtils.isEmpty(SafeJsonUtil.getString(jsonObject, "video_url")) ? View.GONE : View.VISIBLE);
            } else {
                playV.setImageResource(R.drawable.icon_audio_waterfall);
            }
        } else {
            // 图片没有.文字优先展示文字.
            playV.setVisibility(View.GONE);
            // Content text is hidden here because in this layout the content goes into the title
            // view instead.
            contentV.setVisibility(View.GONE);

            paddingViewV.setVisibility(View.VISIBLE);
            picV.setVisibility(View.GONE);

            ViewGroup.LayoutParams layoutParams = contentBoxV.getLayoutParams();
            // Wrap content lets the text set the card height when there is no picture.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            contentBoxV.setLayoutParams(layoutParams);

            titleV.setVisibility(View.VISIBLE);
            desV.setVisibility(View.VISIBLE);
            articleGroup.setVisibility(View.GONE);
            if (TextUtils.isEmpty(SafeJsonUtil.getString(jsonObject, "content"))) {
                titleV.setVisibility(View.GONE);
            } else {
                titleV.setVisibility(View.VISIBLE);
                String content_type = SafeJsonUtil.getString(jsonObject, "show_content_type");
                // Types 2 and 3 get 2 lines of title, everything else 5.
                titleV.setMaxLines(("3".equals(content_type) || "2".equals(content_type)) ? 2 : 5);
                titleV.setText(TextFaceUtil.parseFace(TextFaceUtil.removeALabel(SafeJsonUtil
                    .getString(jsonObject, "content"))));
            }
            // The description shows only in this text-only branch.
            if (TextUtils.isEmpty(SafeJsonUtil.getString(jsonObject, "des"))) {
                desV.setVisibility(View.GONE);
            } else {
                desV.setVisibility(View.VISIBLE);
                desV.setText(TextFaceUtil.parseFace(TextFaceUtil.removeALabel(SafeJsonUtil
                    .getString(jsonObject, "des"))));
            }
            TextFaceUtil.stripUnderlines(titleV);
            TextFaceUtil.stripUnderlines(desV);
        }
    }

    protected void bindApplaudView(JSONObject json) {
        // Counts below 1, including a missing count read as 0, show the fixed label instead of a
        // number. For example, 0 shows the label and 3 shows "3".
        clickV.setText(SafeJsonUtil.getInteger(json, "applaud_count") < 1 ? "赞" : "" + SafeJsonUtil.getInteger(json, "applaud_count"));
        applaudIconV.setImageResource(SafeJsonUtil.getBoolean(json, "is_applaud") ? R.drawable.list_waterfall_icon_praise_f : R.drawable.list_waterfall_icon_praise_n);
    }
}
