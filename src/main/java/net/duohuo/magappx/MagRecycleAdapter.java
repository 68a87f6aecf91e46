/*
 * Feeds a staggered two-column grid of posts and picture ads, each row a JSON object held in
 * vaules. Each constructor sizes three image-height tiers from the screen width, wraps the list
 * URL in a Net with the progress dialog off, and hands that Net to a paging helper; the param,
 * cache, refresh and next methods forward to the Net or the helper. addAll, remove and clear
 * change vaules under one lock and send the matching RecyclerView notifications. Binding splits
 * rows into ads and posts, with updatePicLayout choosing a tiered picture card or a text-only
 * card. Click listeners read the row's JSON back from the view tag to open a video, link or detail
 * page, or to toggle an applaud.
 */
package net.duohuo.magappx;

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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.net.cache.CachePolicy;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.util.FrescoUtils;
import net.duohuo.magappx.circle.OperationHelper;
import net.duohuo.magappx.circle.show.dataview.AssembleScrollDataView;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.video.videoplay.VideoPlayActivity;

@Deprecated
public class MagRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Paging helper built over the same Net and this adapter; singlePage, refresh, hasMore, next
     * and the callback setters all forward to it.
     */
    ReceycleDataPage dataPage;
    Net net;
    Context mcontext;
    /**
     * Guards changes to vaules in addAll, remove and clear; the notifications in remove and clear
     * are sent after the lock is released.
     */
    private final Object lock = new Object();

    /**
     * Rows in display order; getItemCount and onBindViewHolder index straight into it, so
     * positions are list indexes.
     */
    public List<JSONObject> vaules = new ArrayList<>();

    String mType;

    /**
     * Column width: half of the screen width left after 45dp of padding, e.g. a 1080px screen at
     * density 3 gives (1080 - 135) / 2 = 472.
     */
    int picWidth;
    int maxHeight;
    int middleHeight;
    int minHeight;

    /**
     * The three card heights scale picWidth by 247, 220 and 124 over 165; with picWidth 472 they
     * come to 706, 629 and 354 after truncation to int.
     */
    public MagRecycleAdapter(Context mcontext, String url) {
        int padding = IUtil.dip2px(Ioc.getApplicationContext(), 45);
        int displayWidth = IUtil.getDisplayWidth();
        this.picWidth = (displayWidth - padding) / 2;
        this.maxHeight = (int) (picWidth * 247f / 165f);// 中的最大高度
        this.middleHeight = (int) (picWidth * 220f / 165f);// 中的中间高度
        this.minHeight = (int) (picWidth * 124f / 165f);// 中的最小高度

        this.mcontext = mcontext;
        this.net = Net.url(url);
        this.net.showProgress(false);
        dataPage = new ReceycleDataPage(this.net, this);
    }

    /**
     * Same sizing and Net setup as the two-argument constructor, and it also stores mType.
     */
    public MagRecycleAdapter(Context mcontext, String url, String mType) {
        int padding = IUtil.dip2px(Ioc.getApplicationContext(), 45);
        int displayWidth = IUtil.getDisplayWidth();
        this.picWidth = (displayWidth - padding) / 2;
        this.maxHeight = (int) (picWidth * 247f / 165f);// 中的最大高度
        this.middleHeight = (int) (picWidth * 220f / 165f);// 中的中间高度
        this.minHeight = (int) (picWidth * 124f / 165f);// 中的最小高度

        this.mcontext = mcontext;
        this.net = Net.url(url);
        this.net.showProgress(false);
        dataPage = new ReceycleDataPage(this.net, this);
        this.mType = mType;
    }

    /**
     * Mirrors the request parameters, keeping only values that are non-null and not an empty
     * string.
     */
    public HashMap<String, Object> params = new HashMap<>();

    /**
     * The value always goes to net.param, even when it is null or empty; only the params mirror
     * drops such values, removing any earlier entry under that name.
     */
    public void param(String name, Object value) {
        net.param(name, value);
        if (value == null) {
            params.remove(name);
            return;
        }
        if (value instanceof String && TextUtils.isEmpty((String) value)) {

            params.remove(name);
            return;
        }
        params.put(name, value);
    }

    public void cache() {
        net.cache();
    }

    public void cache(CachePolicy policy) {
        net.cache(policy);
    }

    public void singlePage() {
        dataPage.singlePage();
    }

    public void refresh() {
        dataPage.refresh();
    }

    public Boolean hasMore() {
        return dataPage.hasMore();
    }

    public void next() {
        dataPage.next();
    }

    /**
     * The constructors already turn the progress display off, so this only matters after
     * showProgress has turned it on.
     */
    public void hideProgress() {
        this.net.showProgress(false);
    }

    public void showProgress() {
        this.net.showProgress(true);
    }

    public void addOnLoadSuccessCallBack(DataPage.OnLoadSuccessCallBack callback) {
        this.dataPage.addOnLoadSuccessCallBack(callback);
    }

    public void setTempOnLoadSuccessCallBack(DataPage.OnLoadSuccessCallBack callback) {
        this.dataPage.setTempOnLoadSuccessCallBack(callback);
    }

    public void setOnLoadPageListener(DataPage.OnLoadPageListener onLoadPageListener) {
        this.dataPage.setOnLoadPageListener(onLoadPageListener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type inflates the same staggered-grid item layout; ads and posts differ only
        // in which child views binding shows.
        RecyclerView.ViewHolder mSingleViewHolder = new CardViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_staggeredgrid_dataview, parent, false));
        return mSingleViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding is caught and dropped, so a row with bad data stays bound
        // only up to the failing step.
        try {
            JSONObject json = vaules.get(position);
            CardViewHolder viewHolder = (CardViewHolder) holder;

            // Both rounded backgrounds are reapplied on every bind, since the holder may be reused
            // from a row of the other kind.
            ShapeUtil.shapeRect(viewHolder.contentBoxV, IUtil.dip2px(mcontext, 10), "#F5F5F5");
            ShapeUtil.shapeRect(viewHolder.ivArticleV, IUtil.dip2px(mcontext, 10), "#66000000");
            // A row whose _type is pic_ad takes the ad branch; every other row is bound as a post.
            if (!"pic_ad".equals(SafeJsonUtil.getString(json, "_type"))) {
                viewHolder.contentLayoutV.setVisibility(View.VISIBLE);
                viewHolder.numV.setVisibility(View.VISIBLE);
                viewHolder.assembleScrollDataView.setData(OperationHelper.getAssembleTags(json));

                // 文章类型显示文章图标
                viewHolder.articleGroup.setVisibility(SafeJsonUtil.getInteger(json, "show_content_type") == 3 ? View.VISIBLE : View.GONE);

                // updatePicLayout runs after the articleGroup line above and sets articleGroup
                // itself, so its rule decides the final visibility of the article icon.
                updatePicLayout(json, viewHolder, false);
                // Links are added to contentV only after updatePicLayout has set its text; their
                // underlines are then removed.
                TextFaceUtil.addLinks(viewHolder.contentV);
                TextFaceUtil.stripUnderlines(viewHolder.contentV);

                viewHolder.nameV.setText(SafeJsonUtil.getString(json, "user.name"));
                boolean isVip = "1".equals(SafeJsonUtil.getString(json, "user.is_vip"));
                String vipColor = SafeJsonUtil.getString(json, "user.vip_name_color");
                viewHolder.nameV.setTextColor(isVip ? SafeJsonUtil.parseColor(vipColor) : ContextCompat.getColor(mcontext, R.color.grey_light));
                viewHolder.nameV.setTextColor(ContextCompat.getColor(mcontext, "1".equals(SafeJsonUtil.getString(json, "user.is_vip")) ? R.color.vip_color : R.color.grey_light));
                // VIP users get a bold name and everyone else gets normal weight; a recycled
                // holder therefore never keeps bold from an earlier row.
                viewHolder.nameV.setTypeface(Typeface.defaultFromStyle("1".equals(SafeJsonUtil.getString(json, "user.is_vip")) ? Typeface.BOLD : Typeface.NORMAL));

                viewHolder.headV.loadCircleView(SafeJsonUtil.getString(json, "user.head"), R.color.image_def, true);
                // The listener gets the row JSON from the view tag, so the tag must be set on
                // every bind for taps to act on the current row.
                viewHolder.layoutV.setOnClickListener(itemClick);
                viewHolder.layoutV.setTag(json);

                // The multi-picture marker is hidden for video posts and for posts whose pics_arr
                // has at most one entry, e.g. shown for three pictures and no video_url.
                if (!TextUtils.isEmpty(SafeJsonUtil.getString(json, "video_url")) || SafeJsonUtil.getJSONArray(json, "pics_arr").size() <= 1) {
                    viewHolder.numV.setVisibility(View.GONE);
                } else {
                    viewHolder.numV.setVisibility(View.VISIBLE);
                }

                // Applaud label: a count of 0 shows the placeholder text, any count of 1 or more
                // shows the number, e.g. 12 gives "12".
                viewHolder.clickV.setText(SafeJsonUtil.getInteger(json, "applaud_count") < 1 ? "赞" : "" + SafeJsonUtil.getInteger(json, "applaud_count"));
                viewHolder.applaudV.setOnClickListener(onplaudClick);
                viewHolder.applaudV.setTag(json);
                viewHolder.applaudIconV.setImageResource(SafeJsonUtil.getBoolean(json, "is_applaud") ? R.drawable.list_waterfall_icon_praise_f : R.drawable.list_waterfall_icon_praise_n);

                // The certification badge loads only when the user has a cert_pic_url, and it is
                // hidden otherwise so a reused holder drops an old badge.
                if (!TextUtils.isEmpty(SafeJsonUtil.getString(json, "user.cert_pic_url"))) {
                    viewHolder.headTagV.loadView(SafeJsonUtil.getString(json, "user.cert_pic_url"), R.color.image_def);
                    viewHolder.headTagV.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.headTagV.setVisibility(View.GONE);
                }
            } else {
                // Ads still go through updatePicLayout for the picture size, then the post-only
                // parts it may have shown are hidden.
                updatePicLayout(json, viewHolder, false);
                viewHolder.contentLayoutV.setVisibility(View.GONE);
                viewHolder.headTagV.setVisibility(View.GONE);

                viewHolder.contentV.setVisibility(View.GONE);
                viewHolder.numV.setVisibility(View.GONE);
                viewHolder.playV.setVisibility(View.GONE);
                viewHolder.articleGroup.setVisibility(View.GONE);
                viewHolder.layoutV.setOnClickListener(adClick);
                viewHolder.layoutV.setTag(json);
                // Passing null clears tags left over in a reused holder.
                viewHolder.assembleScrollDataView.setData(null);
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Picks the first picture from pics_arr or pic_arr, in that order, and sizes the card to one
     * of three heights, or builds a text-only card when no picture object is found; fixHeight is
     * not read.
     */
    public void updatePicLayout(JSONObject json, CardViewHolder viewHolder, boolean fixHeight) {
        JSONObject picJson = new JSONObject();
        if (json != null) {
            if (json.containsKey("pics_arr")) {//列表数据取第一张
                picJson = SafeJsonUtil.getJSONObject(SafeJsonUtil.getJSONArray(json, "pics_arr"), "0");
            } else if (json.containsKey("pic_arr")) {//结构数据取第一张
                picJson = SafeJsonUtil.getJSONObject(SafeJsonUtil.getJSONArray(json, "pic_arr"), "0");
            }
        }

        // A non-empty picture object leads to the picture card; a null or empty one leads to the
        // text-only card in the else branch.
        if (picJson != null && picJson.size() > 0) {

            viewHolder.picV.setVisibility(View.VISIBLE);
            viewHolder.titleV.setVisibility(View.GONE);
            viewHolder.desV.setVisibility(View.GONE);

            viewHolder.contentV.setVisibility(View.VISIBLE);
            viewHolder.paddingViewV.setVisibility(View.GONE);

            int picH = 0;
            final int pkw = SafeJsonUtil.getInteger(picJson, "width"), pkh = SafeJsonUtil.getInteger(picJson, "height");
            final int moduleH = minHeight;
            // Scales the picture height to the column width, e.g. a 1000x1200 picture in a 472px
            // column gives 1200 * 0.472 = 566. A missing or zero width or height gives minHeight.
            if (pkw > 0 && pkh > 0) {
                float scale = picWidth * 1.0f / pkw;
                picH = (int) (pkh * scale);
            } else {
                picH = moduleH;
            }
            // 按图片高度归入最小、中间、最大三档
            if (picH <= moduleH) {
                // With tiers 354, 629 and 706: a height of 566 lies between min and max, so the
                // middle tier 629 is used; 236 gives 354, and 944 gives 706.
                ViewGroup.LayoutParams params = viewHolder.contentBoxV.getLayoutParams();
                params.height = moduleH;
                viewHolder.contentBoxV.setLayoutParams(params);
                viewHolder.picV.setWidthAndHeight(picWidth, moduleH);
            } else {
                if (picH < maxHeight) {
                    ViewGroup.LayoutParams params = viewHolder.contentBoxV.getLayoutParams();
                    params.height = middleHeight;
                    viewHolder.contentBoxV.setLayoutParams(params);
                    viewHolder.picV.setWidthAndHeight(picWidth, middleHeight);
                } else {
                    ViewGroup.LayoutParams params = viewHolder.contentBoxV.getLayoutParams();
                    params.height = maxHeight;
                    viewHolder.contentBoxV.setLayoutParams(params);
                    viewHolder.picV.setWidthAndHeight(picWidth, maxHeight);
                }
            }
            // The view gets the picture's raw width and height as the image size, while the
            // displayed box keeps the tier size set above.
            viewHolder.picV.setForceStaticImage(true);
            FrescoUtils.setBorder(viewHolder.picV);
            viewHolder.picV.setImageSize(pkw, pkh);
            viewHolder.picV.loadView(API.fixUrl(SafeJsonUtil.getString(picJson, "url")), R.color.image_def);

            String showContentType = SafeJsonUtil.getString(json, "show_content_type");
            // The article icon shows for show_content_type 2 or 3, compared as strings.
            viewHolder.articleGroup.setVisibility(("3".equals(showContentType) || "2".equals(showContentType)) ? View.VISIBLE : View.GONE);
            // 正文为空时隐藏
            if (TextUtils.isEmpty(SafeJsonUtil.getString(json, "content"))) {
                viewHolder.contentV.setVisibility(View.GONE);
            } else {
                viewHolder.contentV.setVisibility(View.VISIBLE);
                viewHolder.contentV.setText(TextFaceUtil.parseFace(TextFaceUtil.removeALabel(SafeJsonUtil.getString(json, "content"))));
            }

            // A voice clip takes the play slot with the audio icon, which takes priority over a
            // video; with neither, the play icon is hidden.
            if (!TextUtils.isEmpty(SafeJsonUtil.getString(json, "voice"))) {
                viewHolder.playV.setImageResource(R.drawable.icon_audio_waterfall);
                viewHolder.playV.setVisibility(View.VISIBLE);
            } else {
                viewHolder.playV.setImageResource(R.drawable.staggered_icon_play);
                viewHolder.playV.setVisibility(TextUtils.isEmpty(SafeJsonUtil.getString(json, "video_url")) ? View.GONE : View.VISIBLE);
            }
        } else {

            // Text-only card: the box height goes back to WRAP_CONTENT so it follows the text
            // instead of a tier height left by a recycled holder.
            viewHolder.playV.setVisibility(View.GONE);
            viewHolder.paddingViewV.setVisibility(View.VISIBLE);
            viewHolder.picV.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = viewHolder.contentBoxV.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            viewHolder.contentBoxV.setLayoutParams(params);
            viewHolder.titleV.setVisibility(View.VISIBLE);
            viewHolder.desV.setVisibility(View.VISIBLE);
            viewHolder.articleGroup.setVisibility(View.GONE);
            viewHolder.contentV.setVisibility(View.GONE);

            if (TextUtils.isEmpty(SafeJsonUtil.getString(json, "content"))) {
                viewHolder.titleV.setVisibility(View.GONE);
            } else {
                viewHolder.titleV.setVisibility(View.VISIBLE);
                String showContentType = SafeJsonUtil.getString(json, "show_content_type");
                // Article types 2 and 3 limit the title to 2 lines, all other rows to 5.
                viewHolder.titleV.setMaxLines(("3".equals(showContentType) || "2".equals(showContentType)) ? 2 : 5);
                viewHolder.titleV.setText(TextFaceUtil.parseFace(TextFaceUtil.removeALabel(SafeJsonUtil.getString(json, "content"))));
            }

            if (TextUtils.isEmpty(SafeJsonUtil.getString(json, "des"))) {
                viewHolder.desV.setVisibility(View.GONE);
            } else {
                viewHolder.desV.setVisibility(View.VISIBLE);
                viewHolder.desV.setText(TextFaceUtil.parseFace(TextFaceUtil.removeALabel(SafeJsonUtil.getString(json, "des"))));
            }
            // Underlines are removed after the texts are set; rows without content or des keep
            // their hidden views unchanged.
            TextFaceUtil.stripUnderlines(viewHolder.titleV);
            TextFaceUtil.stripUnderlines(viewHolder.desV);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // 局部刷新，不全局更新
        if (payloads.isEmpty()) {
            // Only a bind with no payloads does a full rebind; when payloads are present the
            // holder is left as it is.
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return vaules.size();
    }

    /**
     * A null list is ignored; an empty list still sends a zero-length insertion.
     */
    public void addAll(List<JSONObject> datas) {
        if (datas == null) {
            return;
        }
        // The start index is read before the append, e.g. 10 rows plus 5 new gives
        // notifyItemRangeInserted(10, 5).
        int old = vaules.size();
        // 数据添加处理加锁
        synchronized (lock) {
            vaules.addAll(datas);
            notifyItemRangeInserted(old, datas.size());
        }
    }


    /**
     * Removes one row and tells RecyclerView the removal and the rebinding of the rows that moved
     * up.
     */
    public void remove(int position) {
        synchronized (lock) {
            // An out-of-range position is ignored, and no notifications are sent for it.
            if (position < vaules.size() && position >= 0) {
                vaules.remove(position);
            } else {
                return;
            }
        }
        notifyItemRemoved(position);
        // Rows after the removed one shift up and are rebound, e.g. removing index 2 of 5 leaves 4
        // and marks (2, 2) changed; removing the last index marks nothing.
        if (position != vaules.size()) { // 如果移除的是最后一个，忽略
            notifyItemRangeChanged(position, vaules.size() - position);
        }
    }

    /**
     * Empties the list and redraws everything with notifyDataSetChanged, not a range notification.
     */
    public void clear() {
        synchronized (lock) {
            vaules.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * ButterKnife fills the annotated fields from the item view, so each id must exist in the
     * inflated layout.
     */
    class CardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout)
        View layoutV;
        @BindView(R.id.head)
        FrescoImageView headV;
        @BindView(R.id.name)
        TextView nameV;
        @BindView(R.id.click)
        TextView clickV;
        @BindView(R.id.content)
        TextView contentV;
        @BindView(R.id.applaud_layout)
        LinearLayout applaudV;
        @BindView(R.id.applaud_icon)
        ImageView applaudIconV;
        @BindView(R.id.pic)
        FrescoImageView picV;
        @BindView(R.id.title)
        TextView titleV;
        @BindView(R.id.des)
        TextView desV;
        @BindView(R.id.num)
        ImageView numV;
        @BindView(R.id.content_box)
        ViewGroup contentBoxV;
        @BindView(R.id.head_tag)
        FrescoImageView headTagV;
        @BindView(R.id.icon_play)
        ImageView playV;
        @BindView(R.id.padding_view)
        View paddingViewV;
        @BindView(R.id.content_layout)
        View contentLayoutV;
        @BindView(R.id.article_group)
        View articleGroup;
        @BindView(R.id.iv_article)
        View ivArticleV;

        AssembleScrollDataView assembleScrollDataView;

        CardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The tag strip is built over the assemble_box child of the item view, with 2 passed
            // as its last argument.
            assembleScrollDataView = new AssembleScrollDataView(itemView.getContext(), itemView.findViewById(R.id.assemble_box), 2);
        }
    }

    //适配器内容区的点击事件
    View.OnClickListener itemClick = new View.OnClickListener() {

        // Checked in order: a video_url opens the video page with the numeric id, then a link is
        // opened as a URL, and otherwise the detail view opens by id.
        @Override
        public void onClick(View view) {
            JSONObject json = (JSONObject) view.getTag();
            // 有视频地址时跳转到视频页播放
            if (!TextUtils.isEmpty(SafeJsonUtil.getString(json, "video_url"))) {
                Intent intent = new Intent(mcontext, VideoPlayActivity.class);
                intent.putExtra("contentId", SafeJsonUtil.getInteger(json, "id"));
                mcontext.startActivity(intent);
                return;
            }
            // 判断是否为文章，有link链接地址跳转到h5，否则跳转到详情
            if (!TextUtils.isEmpty(SafeJsonUtil.getString(json, "link"))) {
                UrlScheme.toUrl(mcontext, SafeJsonUtil.getString(json, "link"));
                return;
            }
            UrlSchemeProxy.showView(mcontext).id(SafeJsonUtil.getString(json, "id")).go();
        }
    };
    //适配器中广告的点击事件
    View.OnClickListener adClick = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Opens the ad's link through UrlScheme; no other field of the ad is read.
            JSONObject json = (JSONObject) view.getTag();
            String url = SafeJsonUtil.getString(json, "link");
            UrlScheme.toUrl(mcontext, url);
        }
    };
//点赞按钮的点击事件
    View.OnClickListener onplaudClick = new View.OnClickListener() {

        @Override
        public void onClick(final View v) {
            // The context is cast to Activity, so this adapter must be built with an Activity for
            // applaud taps to work; the toggle runs only once the user is logged in.
            UserApi.afterLogin((Activity) mcontext, new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    JSONObject json = (JSONObject) v.getTag();
                    boolean applaudBoolean = SafeJsonUtil.getBoolean(json, "is_applaud");
                    // The count and flag change locally before the request, e.g. count 3 not
                    // applauded becomes 4 and applauded, and count 1 applauded becomes 0 and shows
                    // the placeholder text.
                    json.put("applaud_count", SafeJsonUtil.getInteger(json, "applaud_count") + (applaudBoolean ? -1 : 1));
                    json.put("is_applaud", !applaudBoolean);
                    // The label and icon are looked up inside the tapped applaud layout, so only
                    // that row's views change.
                    TextView clickV = (TextView) v.findViewById(R.id.click);
                    clickV.setText(SafeJsonUtil.getInteger(json, "applaud_count") < 1 ? "赞" : "" + SafeJsonUtil.getInteger(json, "applaud_count"));
                    ((ImageView) v.findViewById(R.id.applaud_icon)).setImageResource(SafeJsonUtil.getBoolean(json, "is_applaud") ? R.drawable.list_waterfall_icon_praise_f : R.drawable.list_waterfall_icon_praise_n);
                    // The endpoint follows the state before the toggle: the add endpoint if the
                    // row was not applauded, the cancel endpoint if it was. The result is not
                    // checked, so the local change stays whatever the server answers.
                    Net net = Net.url(!applaudBoolean ? "https://app.example/mag/circle/v1/show/contentAddApplaud" : "https://app.example/mag/circle/v1/show/contentCancelApplaud");
                    net.param("content_id", SafeJsonUtil.getString(json, "id"));
                    net.showProgress(false);
                    net.post(new Task<Result>() {

                        @Override
                        public void onResult(Result result) {
                        }
                    });
                }
            });


        }
    };
}
