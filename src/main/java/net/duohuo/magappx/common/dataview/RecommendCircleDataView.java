/*
 * Renders a recommended-circles block. The header pieces (top blank, title/more bar, bottom blank)
 * are delegated to child data views bound over sub-views of one inflated layout. Below them, each
 * item becomes a row in a LinearLayout with a rounded icon, a name and a description. Rows are
 * inflated on demand and cached in views so later binds reuse them. Each row carries its bean as
 * its tag, and onClick reads it back to report the click and open the bean's link.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.RecommendCircleItem;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;

public class RecommendCircleDataView extends DataView<RecommendCircleItem> implements View.OnClickListener {

    private List mDatas = new ArrayList();
    /**
     * Cache of inflated item rows, indexed by item position. It grows to the largest item count
     * seen and never shrinks.
     */
    private List<View> views = new ArrayList<>();
    @BindView(R.id.circle_box)
    LinearLayout circleBoxV;

    private TopBlankDataView topBlankDataView;
    private TitleMoreDataView titleMoreDataView;

    private BottomBlankDataView bottomBlankDataView;

    private int radius;
    public RecommendCircleDataView(Context context){
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.box_recommend_circle,null);
        setView(view);
        topBlankDataView = new TopBlankDataView(context,view.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context,view.findViewById(R.id.title_more_box));
        bottomBlankDataView = new BottomBlankDataView(context,view.findViewById(R.id.bottom_blank));
        // Corner radius for the icons: 5dp converted to pixels once for this context.
        this.radius = IUtil.dip2px(context,5f);

    }


    @Override
    public void bindView(RecommendCircleItem data) {
        topBlankDataView.setData(data.getTop_blank());
        // The bottom blank is set to "2" only when the adapter has no wrap layout (id 0);
        // otherwise it keeps its earlier state.
        if(getAdapter() != null && getAdapter().getWrapLayoutId() == 0){
            bottomBlankDataView.setData("2");
        }
        titleMoreDataView.setData(new TitleMoreItem(data.getTitle(),data.getMore_link(), data.isMore_show(), data.isTitle_show(),false));
        // Clearing first lets cached rows be added again; adding a view that still has a parent
        // would throw IllegalStateException.
        circleBoxV.removeAllViews();
        View  view;
        // With null or empty items the box stays empty, since all rows were removed above.
        if(data.getItems() != null && !data.getItems().isEmpty()){
            for (int i = 0; i < data.getItems().size(); i++) {
                // reuse previously inflated item views
                if(i < views.size()){
                    view = views.get(i);
                }else{
                    view = LayoutInflater.from(context).inflate(R.layout.item_recommend_circle,null);
                    views.add(view);
                }
                FrescoImageView icon = (FrescoImageView) view.findViewById(R.id.icon);
                icon.asCircle(radius);
                RecommendCircleItem.ItemsBean bean = data.getItems().get(i);
                // true marks the item as displayed; onClick passes false for a click.
                bean.uploadUmengEvent(true);
                icon.loadView(bean.getIcon_url(),R.color.image_def);
                view.setOnClickListener(this);
                // onClick casts this tag back to ItemsBean, so every row given this listener must
                // carry one.
                view.setTag(data.getItems().get(i));
                TextView name = (TextView)view.findViewById(R.id.name);
                TextView des = (TextView)view.findViewById(R.id.des);
                name.setText(bean.getName());
                des.setText(bean.getSimple_des());
                circleBoxV.addView(view);
            }

            for (int i = data.getItems().size() ;  i < circleBoxV.getChildCount(); i++) {
                circleBoxV.getChildAt(i).setVisibility(View.GONE);
            }
        }


    }

    @Override
    public void onClick(View v) {
        // Only rows set up in bindView use this listener, so the tag is always an ItemsBean.
        RecommendCircleItem.ItemsBean bean = (RecommendCircleItem.ItemsBean)v.getTag();
        bean.uploadUmengEvent(false);
        UrlScheme.toUrl(context,bean.getLink());
    }
}
