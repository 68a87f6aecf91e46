/*
 * Renders a job-recommendation block by filling a fixed set of pre-inflated rows from a
 * JobRecommend model. The constructor inflates the layout and wraps the top-blank and title/more
 * sub-areas in their own data views. bindView then sets section visibility from string flags,
 * fills one row per item and hides the rows left over. setInShowDetial switches on the detail-page
 * header and padding, and the "more" link opens the bound model's more_link.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.info.model.JobRecommend;

/**
 * 招聘推荐
 */
public class JobRecommendDataView extends DataView<JobRecommend> {

    @BindView(R.id.box)
    LinearLayout boxV;
    @BindView(R.id.more_link)
    View moreLinkV;

    private TopBlankDataView topBlankDataView;
    private TitleMoreDataView titleMoreDataView;

    @BindView(com.haodanku.sdk.R.id.layout)
    View layout;
    @BindView(R.id.detail_title)
    View detail_title;
    @BindView(R.id.detail_top_padding)
    View detail_top_padding;

    /**
     * Detail mode flag; it is only read inside bindView, so setInShowDetial must be called before
     * binding for it to take effect.
     */
    boolean inDetial = false;


    public JobRecommendDataView(Context context) {
        super(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.dataview_job_recommend,null);
        setView(rootView);
        topBlankDataView = new TopBlankDataView(context,rootView.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context,rootView.findViewById(R.id.title_more_box));

    }

    /**
     * Turns detail mode on for good; there is no way to turn it back off.
     */
    public void setInShowDetial(){
        inDetial = true;
    }

    @Override
    public void bindView(JobRecommend data) {
        // The outer layout shows only when is_open is exactly the string "1"; any other value,
        // null included, hides it, because equals is called on the literal.
        layout.setVisibility("1".equals(data.is_open) ? View.VISIBLE : View.GONE);
        topBlankDataView.setData(data.getTop_blank());
        titleMoreDataView.setData(new TitleMoreItem(data.getTitle(), data.getMore_link(),
                data.isMore_show(), data.isTitle_show(), false));
        detail_top_padding.setVisibility(inDetial ? View.VISIBLE : View.GONE);
        // The detail title needs both detail mode and at least one item, so data.items must not be
        // null here.
        detail_title.setVisibility(inDetial && data.items.size() > 0 ? View.VISIBLE : View.GONE);
        moreLinkV.setVisibility("1".equals(data.more_link_open) ? View.VISIBLE : View.GONE);
        // The number of rows comes from boxV's children in the layout, not from the data. With 3
        // children and 5 items, only the first 3 items show; with 3 children and 2 items, the
        // third row is hidden.
        for (int i = 0; i < boxV.getChildCount(); i++) {
            ViewGroup item = (ViewGroup) boxV.getChildAt(i);
            if (i < data.items.size()) {
                JobRecommend.ItemsBean itemsBean = data.items.get(i);
                item.setVisibility(View.VISIBLE);
                FrescoImageView top = item.findViewById(com.haodanku.sdk.R.id.top);
                FrescoImageView newD = item.findViewById(R.id.newd);
                FrescoImageView hurry = item.findViewById(R.id.hurry);
                TextView title = item.findViewById(R.id.title);
                TextView money = item.findViewById(R.id.money);
                TextView unit = item.findViewById(R.id.unit);
                TextView area = item.findViewById(R.id.area);

                title.setText(itemsBean.title);
                money.setText(itemsBean.money_num);
                unit.setText(itemsBean.money_str);

                // Each badge is shown, and its icon loaded, only when its flag is set: is_urgent
                // and is_new must equal 1, while is_hurry is a boolean.
                top.setVisibility(itemsBean.is_urgent == 1 ? View.VISIBLE : View.GONE);
                if(itemsBean.is_urgent == 1){
                    top.loadView(itemsBean.is_urgent_icon, R.color.image_def);
                }
                newD.setVisibility(itemsBean.is_new == 1 ? View.VISIBLE : View.GONE);
                if(itemsBean.is_new == 1){
                    newD.loadView(itemsBean.is_new_icon, R.color.image_def);
                }
                hurry.setVisibility(itemsBean.is_hurry ? View.VISIBLE : View.GONE);
                if(itemsBean.is_hurry){
                    hurry.loadView(itemsBean.is_hurry_icon, R.color.image_def);
                }
                area.setText(itemsBean.area_show);
                // The area text is hidden when area_show is null or empty.
                area.setVisibility(TextUtils.isEmpty(itemsBean.area_show) ? View.GONE : View.VISIBLE);

                // The listener is replaced on every bind and captures this row's item, so a reused
                // row always opens the latest link.
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UrlScheme.toUrl(getContext(), itemsBean.link);
                    }
                });
            } else {
                item.setVisibility(View.GONE);
            }
        }

    }

    /**
     * getData() is read at click time, so the link comes from whatever model was bound last.
     */
    @OnClick(R.id.more_link)
    public void toMore(View view){
        UrlScheme.toUrl(getContext(),getData().getMore_link());
    }
}
