/*
 * Renders the image ads in a post detail. bindView rebuilds the root LinearLayout with one image
 * per ad that has a picture. It stacks them one per row, or two per row when setStyle(true) was
 * called before binding. Each ad reports an exposure event when bound and a click event before
 * opening its link.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.ShowDetailTopAd;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.util.UmengEventUtil;

import java.util.List;

/**
 * 动态详情中的图片广告: 每条一张图, 点击打开 link; style 为 true 时两条一行
 */
public class ShowDetailTopAdDataView extends DataView<List<ShowDetailTopAd>> {

    /**
     * False by default, so ads are stacked one per row unless setStyle(true) is called before
     * bindView.
     */
    private boolean twoInLine;

    public ShowDetailTopAdDataView(Context context) {
        super(context, R.layout.dataview_show_detail_top_ad);
    }

    public void setStyle(boolean twoInLine) {
        this.twoInLine = twoInLine;
    }

    @Override
    public void bindView(List<ShowDetailTopAd> data) {
        LinearLayout box = (LinearLayout) rootView;
        box.removeAllViews();
        // A null or empty list hides the module; an empty list still runs the loop, which adds
        // nothing.
        box.setVisibility(data == null || data.isEmpty() ? View.GONE : View.VISIBLE);
        if (data == null) return;
        int gap = IUtil.dip2px(context, 10);
        // With a 1080px display and a 30px gap, two per row gives (1080 − 90) / 2 = 495px each,
        // and one per row gives 1080 − 60 = 1020px.
        int width = twoInLine ? (IUtil.getDisplayWidth() - gap * 3) / 2 : IUtil.getDisplayWidth() - gap * 2;
        LinearLayout row = null;
        for (int i = 0; i < data.size(); i++) {
            ShowDetailTopAd ad = data.get(i);
            // Ads without a picture are skipped and do not take a slot in a two-per-row line.
            if (ad.getPic_arr() == null || ad.getPic_arr().isEmpty()) continue;
            Pic pic = ad.getPic_arr().get(0);
            // Height keeps the first picture's ratio in integer pixels: 1000×500 at width 495
            // gives 247. A width of 0 falls back to a third of the width.
            int height = pic.getWidth() > 0 ? width * pic.getHeight() / pic.getWidth() : width / 3;
            FrescoImageView picV = new FrescoImageView(context);
            picV.setWidthAndHeight(width, height);
            picV.loadView(pic.getUrl(), R.color.image_def);
            // The exposure event is sent on every bind, so rebinding the same ads reports them
            // again.
            UmengEventUtil.uploadEvent(true, context, ad.um_event);
            picV.setOnClickListener(v -> {
                UmengEventUtil.uploadEvent(false, context, ad.um_event);
                UrlScheme.toUrl(context, ad.getLink());
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
            // In two-per-row mode only left margins are used: 30 + 495 + 30 + 495 = 1050, leaving
            // one 30px gap on the right.
            lp.setMargins(gap, gap / 2, twoInLine ? 0 : gap, gap / 2);
            // A new row starts for every image in single mode, and for the first image or after
            // two in two-per-row mode.
            if (!twoInLine || row == null || row.getChildCount() == 2) {
                row = new LinearLayout(context);
                box.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            row.addView(picV, lp);
        }
    }
}
