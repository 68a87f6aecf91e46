/*
 * Shows a strip of notices in a ViewFlipper that pushes upward from one page to the next. The
 * notices come either from the bound item's own list or, when the item names a source, from a
 * category request. The constructor inflates the layout and prepares the shared request and the
 * push-up animations. When the context is a MagBaseActivity, it also ties flipping to that
 * activity's pause and resume. bindView picks the source and hands the notices to toOneConstruct
 * or toTwoConstruct, which rebuild the flipper's pages from a cache of inflated rows; onClick
 * reads the notice stored in each text view's tag.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.NoticeItem;
import net.duohuo.magappx.common.dataview.model.RollingNoticeItem;

/**
 * 滚动公告
 */
public class RollingNoticeDataView extends DataView<RollingNoticeItem> implements View.OnClickListener {

    /**
     * Holds one page per notice or per notice pair; its children are removed and added again on
     * every build.
     */
    @BindView(R.id.adline)
    ViewFlipper adline;
    @BindView(R.id.rolling_notice_layout)
    View rollingLayoutV;
    @BindView(R.id.adimg)
    FrescoImageView adImgV;

    /**
     * Category id from the last bound item; a value above zero means the notices came from the
     * request, and it also changes where onClick navigates.
     */
    private int catId = -1;
    /**
     * Inflated rows kept across binds and reused by position, so a rebind inflates only rows
     * beyond those already cached; the one-line and two-line builds share this cache.
     */
    List<View> itemViews = new ArrayList<View>();
    private LayoutInflater inflater;
    TopBlankDataView topBlankDataView;
    /**
     * Built once and reused for every bind, so parameters set earlier stay on it and cat_id is
     * overwritten each time.
     */
    private Net net;
    private boolean isRemove;
    /**
     * 60dp in pixels; at a density of 2 this is 120.
     */
    private int adWidth;


    /**
     * Assigned only in the request callback; the resume observer reads it to decide whether to
     * restart flipping.
     */
    private List<NoticeItem> noticeItems;


    /**
     * The lifecycle observer is registered only when the context is a MagBaseActivity; with any
     * other context, flipping is not paused with the screen.
     */
    public RollingNoticeDataView(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        setView(inflater.inflate(R.layout.rolling_layout, null));
        View sourceView = getRootView();
        topBlankDataView = new TopBlankDataView(context, sourceView.findViewById(R.id.top_blank));
        net = Net.url("https://app.example/mag/info/v3/info/infoListByCatId");

        net.param("is_insert_ad", -1);
        net.showProgress(false);
        adWidth = IUtil.dip2px(context,60f);
        RollingObserver rollingObserver = new RollingObserver();
        if (context instanceof MagBaseActivity) {
            ((MagBaseActivity) context).getLifecycle().addObserver(rollingObserver);
        }
        adline.setInAnimation(AnimationUtils.loadAnimation(context,R.anim.push_up_in));
        adline.setOutAnimation(AnimationUtils.loadAnimation(context,R.anim.push_up_out));
    }

    /**
     * A null item hides the whole strip and returns; the local flag named visible is true in
     * exactly that case. A source above zero fetches that category's notices, with limit capping
     * the pages. Otherwise the item's own list is shown in full. A count of 2 selects two notices
     * per page; any other count gives one per page.
     */
    @Override
    public void bindView(RollingNoticeItem rollItem) {
        boolean visible = (rollItem == null);
        rollingLayoutV.setVisibility(visible ? View.GONE : View.VISIBLE);
        if (visible) {
            return;
        }

        catId = rollItem.getSource();
        topBlankDataView.setData(rollItem.getTopBlank());
        boolean adImgEmpty = TextUtils.isEmpty(rollItem.getPicTburl());
        adImgV.setVisibility(adImgEmpty ? View.GONE : View.VISIBLE);
        // The height is adWidth shifted right by two bits, a quarter of the width: 120px wide
        // gives 30px tall.
        adImgV.setWidthAndHeight(adWidth,adWidth>>2);
        adImgV.loadView(rollItem.getPicTburl(), R.color.image_def);
        if (rollItem.getSource() > 0) {
            // A limit of zero would build no pages, so it is raised to one.
            if (rollItem.getLimit() == 0) {
                rollItem.setLimit(1);
            }
            if(net == null){
                return;
            }
            net.param("cat_id", rollItem.getSource());
            net.showToast(false);
            net.cache();
            net.get(new Task<Result>() {
                @Override
                public void onResult(final Result rt) {
                    if (rt.success()) {
                        // The result list is serialised back to JSON text and then parsed into
                        // NoticeItem objects.
                        List<NoticeItem> temp = JSON.parseArray(rt.getList().toJSONString(), NoticeItem.class);
                        noticeItems = temp;
                        // An empty or missing result hides the strip rather than leaving an empty
                        // flipper.
                        if (noticeItems == null || noticeItems.size() == 0) {
                            rollingLayoutV.setVisibility(View.GONE);
                        } else {
                            rollingLayoutV.setVisibility(View.VISIBLE);
                            if (rollItem.getCount() == 1) {
                                toOneConstruct(temp, rollItem.getLimit());
                            } else if ((rollItem.getCount() == 2) && rollItem.getLimit() != 1) {
                                toTwoConstruct(temp, rollItem.getLimit());
                            } else {
                                toOneConstruct(temp, rollItem.getLimit());
                            }
                        }

                    } else {
                        rollingLayoutV.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            if (rollItem.getItems() != null && rollItem.getItems().size() > 0) {
                if (rollItem.getCount() == 1) {
                    toOneConstruct(rollItem.getItems(), rollItem.getItems().size());
                } else if ((rollItem.getCount() == 2) && rollItem.getItems().size() > 1) {
                    toTwoConstruct(rollItem.getItems(), rollItem.getItems().size());
                } else {
                    toOneConstruct(rollItem.getItems(), rollItem.getItems().size());
                }
            }
        }

    }

    /**
     * Builds one page per notice, up to count pages; for example, count 5 with 3 items gives 3
     * pages. Animations on the old children are cleared before they are removed, so none keeps
     * running on a detached view.
     */
    private void toOneConstruct(List<NoticeItem> items, int count) {
        for (int i = 0; i < adline.getChildCount(); i++) {
            View v = adline.getChildAt(i);
            v.clearAnimation();
        }
        adline.removeAllViews();
        count = count > items.size() ? items.size() : count;
        for (int i = 0; i < count; i++) {
            View itemView = null;
            if (itemViews.size() > i) {
                itemView = itemViews.get(i);
            } else {
                itemView = inflater.inflate(R.layout.info_ad_line_item, null);
                itemViews.add(itemView);
            }
            TextView adtext_first = (TextView) itemView.findViewById(R.id.adtext_first);
            NoticeItem firstNBean = items.get(i);
            // Called with true when a notice is shown; onClick calls it with false.
            firstNBean.uploadUmengEvent(true);
            adtext_first.setText(firstNBean.getTitle());


            //修改广告图的大小
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                    adImgV.getLayoutParams();
            // The ad image becomes 35dp tall and twice as wide (64/32); at density 2 that is 70px
            // tall and 140px wide.
            layoutParams.height = IUtil.dip2px(context,35);
            layoutParams.width = layoutParams.height*64/32;
            adImgV.setLayoutParams(layoutParams);
            adtext_first.setPadding(5, 0, 0, 0);
            adtext_first.setOnClickListener(this);
            // The tag carries the notice to onClick, which does nothing for a view without one.
            adtext_first.setTag(firstNBean);
            adline.addView(itemView);

        }

        // Whether flipping starts depends on the list size, not on how many pages were added.
        if (items.size() > 1) {
            adline.startFlipping();
        }
    }

    /**
     * Builds pages of two notices each, where count is the number of pages, so at most count*2
     * notices are used. The loop stops one index early so j+1 stays in range, which leaves an odd
     * final notice unshown. Example: 5 items with count 3 gives ct 5, j takes 0 and 2, and two
     * pages cover items 0 to 3.
     */
    private void toTwoConstruct(List<NoticeItem> items, int count) {
        for (int i = 0; i < adline.getChildCount(); i++) {
            View v = adline.getChildAt(i);
            v.clearAnimation();
        }
        adline.removeAllViews();
        // 两行
        View itemView = null;


        int ct = Math.min(items.size(), count * 2);
        for (int j = 0; j < ct - 1; j = j + 2) {
            // The cache is indexed by j, the position of the pair's first notice, not by page
            // number.
            if (itemViews.size() > j) {
                itemView = itemViews.get(j);
            } else {
                itemView = inflater.inflate(R.layout.info_ad_line_item, null);
                itemViews.add(itemView);
            }
            TextView tvFirst = (TextView) itemView.findViewById(R.id.adtext_first);
            TextView tvSecond = (TextView) itemView.findViewById(R.id.adtext_second);
            // The second line is made visible explicitly because rows are shared with the one-line
            // build.
            tvSecond.setVisibility(View.VISIBLE);
            NoticeItem firstNBean = items.get(j);
            firstNBean.uploadUmengEvent(true);
            NoticeItem secondNBean = items.get(j + 1);
            secondNBean.uploadUmengEvent(true);
            tvFirst.setPadding(5, 0, 0, 0);
            tvSecond.setPadding(5, 0, 0, 0);

            tvFirst.setText(firstNBean.getTitle() + "");
            tvSecond.setText(secondNBean.getTitle() + "");


            //修改广告图的大小
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                    adImgV.getLayoutParams();
            // In this mode the image is a 70dp square, sized for two rows of text.
            layoutParams.height = IUtil.dip2px(context,70);
            layoutParams.width = layoutParams.height;
            adImgV.setLayoutParams(layoutParams);
            tvFirst.setOnClickListener(this);
            tvFirst.setTag(firstNBean);

            tvSecond.setOnClickListener(this);
            tvSecond.setTag(secondNBean);

            adline.addView(itemView);
        }
        if (items.size() > 1) {
            adline.startFlipping();
        }
    }


    @Override
    public void onClick(View view) {
        NoticeItem nBean = (NoticeItem) view.getTag();
        if (nBean == null) {
            return;
        }

        // Items without a category open the link on the bound data; category items open that
        // category's notice list and report the click.
        if (catId <= 0) {
            UrlScheme.toUrl(context, getData().link);
        } else {
            UrlSchemeProxy.rollingNotice(context)
                    .catId(catId).go();
            nBean.uploadUmengEvent(false);
        }
    }


    /**
     * Flipping stops on pause. On resume it restarts only when data is bound and the fetched list
     * holds more than one notice.
     */
    public class RollingObserver implements LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void onPause() {
            adline.stopFlipping();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            if (getData() != null && noticeItems != null && noticeItems.size() > 1) {
                adline.startFlipping();
            }
        }

    }

}
