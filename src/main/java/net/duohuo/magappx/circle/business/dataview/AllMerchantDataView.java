/*
 * Draws one merchant row: round-cornered head image, name, optional description, coloured tag
 * chips, address, like count and optional distance. Tapping the row opens the merchant's business
 * home. bindView sets every dynamic part from the bean each time it runs, so a reused view keeps
 * nothing from an earlier row. The click handler reads the row's bean through getData().
 */
package net.duohuo.magappx.circle.business.dataview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.business.model.AllMerchantBean;
import net.duohuo.magappx.common.view.FlowLayout;

public class AllMerchantDataView extends DataView<AllMerchantBean> {
    @BindView(R.id.businessHead)
    FrescoImageView businessHeadV;

    @BindView(butterknife.R.id.title)
    TextView titleV;

    @BindView(R.id.des)
    TextView desV;

    @BindView(R.id.topic_flow_layout)
    FlowLayout topicFlowLayoutV;

    @BindView(R.id.address)
    TextView addressV;

    @BindColor(R.color.pink)
    int pink;

    @BindColor(R.color.green)
    int green;

    @BindColor(R.color.cyan)
    int cyan;

    @BindColor(R.color.violet_stop_car)
    int violet_stop_car;

    @BindView(R.id.distance)
    TextView distanceV;

    @BindView(R.id.like)
    TextView likeV;

    /**
     * Parallel arrays: a border drawable and a text colour share each index. bindView's fallback
     * reads only index 0, the pink pair.
     */
    int[] tagBorders;

    int[] tagTextColors;

    public AllMerchantDataView(Context context) {
        super(context);
        View layout = View.inflate(context, R.layout.all_merchant_layout, null);
        setView(layout);

        tagBorders = new int[]{R.drawable.btn_round_pink_border,
                R.drawable.bg_round_green_border,
                R.drawable.btn_round_cyan_border,
                R.drawable.btn_round_purple_border};
        tagTextColors = new int[]{pink, green, cyan, violet_stop_car};
    }

    @Override
    public void bindView(AllMerchantBean allMerchantBean) {
        this.businessHeadV.loadView(allMerchantBean.getHead(), R.color.image_def);
        this.businessHeadV.asCircle(IUtil.dip2px(context, 5));
        this.titleV.setText(allMerchantBean.getName());
        // Visibility is set in both branches so that a reused view does not keep the previous
        // row's state. An empty or null description collapses the view with GONE.
        if (!TextUtils.isEmpty(allMerchantBean.getDes())) {
            this.desV.setVisibility(View.VISIBLE);
            this.desV.setText(allMerchantBean.getDes());
        }else{
            this.desV.setVisibility(View.GONE);
        }
        // Old chips are cleared first; otherwise a reused view would pile up tags from earlier
        // rows.
        topicFlowLayoutV.removeAllViews();
        if (allMerchantBean.getTags() != null && allMerchantBean.getTags().size() > 0) {
            for (int i = 0; i < allMerchantBean.getTags().size(); i++) {
                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.text_merchant, null);
                AllMerchantBean.Tags tag = allMerchantBean.getTags().get(i);
                textView.setText(tag.getName());
                // mutate() gives this chip its own drawable state, so setStroke does not change
                // other chips that share the resource. The cast requires text_merchant's
                // background to be a GradientDrawable.
                GradientDrawable drawable =  (GradientDrawable)textView.getBackground().mutate();
                if (!TextUtils.isEmpty(tag.getColor())) {
                    // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                    // IllegalArgumentException otherwise. For example, "#FF0000" gives a 2px red
                    // border and red text.
                    drawable.setStroke(2, Color.parseColor(tag.getColor()));
                    textView.setTextColor(Color.parseColor(tag.getColor()));
                } else {
                    // With no colour, the whole background is replaced by the pink border
                    // drawable, so the mutated stroke above goes unused.
                    textView.setBackgroundResource(tagBorders[0]);
                    textView.setTextColor(tagTextColors[0]);
                }
                topicFlowLayoutV.addView(textView);
            }
        }
        this.addressV.setText(allMerchantBean.getShopAddress());
        // The like count is followed directly by the suffix, so a click count of 12 shows as
        // "12喜欢".
        this.likeV.setText(allMerchantBean.getClick()+"喜欢");
        this.distanceV.setText(allMerchantBean.getDistance());
        // The distance stays hidden when the bean has none.
        distanceV.setVisibility(!TextUtils.isEmpty(allMerchantBean.getDistance()) ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.merchantLayout)
    public void merchantLayoutClick() {
        // Navigation happens only when the bean carries an openBusinessHome value. Otherwise the
        // tap does nothing.
        if(getData().getOpenBusinessHome()!=null){
            UrlSchemeProxy.userHome(context).userId(getData().getUserId()).openBusinessHome(getData().getOpenBusinessHome()).go();
        }
    }
}
