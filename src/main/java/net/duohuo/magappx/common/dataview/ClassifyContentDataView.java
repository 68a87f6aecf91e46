/*
 * Shows a titled block of content entries grouped into categories: a tab row of categories and,
 * under it, a vertical list of the selected category's entries built directly as child views.
 * bindView sets the top spacing and title bar, then calls buildNavi, which clamps currentIndex,
 * and then addItem, which reads it. A tab click stores its position in currentIndex and calls
 * notifyChange so the block is drawn again for that category. Tapping an entry opens its link
 * through UrlScheme.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.ClassifyContentBean;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.util.ShapeUtil;

public class ClassifyContentDataView extends DataView<ClassifyContentBean> {

    @BindView(R.id.navi)
    LinearLayout naviLayout;
    @BindView(R.id.container)
    LinearLayout containerV;

    /**
     * Selected category, shared by buildNavi and addItem. It survives rebinds and is reset to 0
     * when it lies past the end of the new list.
     */
    private int currentIndex = 0;
    private TopBlankDataView topBlankDataView;
    private TitleMoreDataView titleMoreDataView;

    public ClassifyContentDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.dataview_classify_content,null));
        topBlankDataView = new TopBlankDataView(context,getRootView().findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context,getRootView().findViewById(R.id.title_more_box));
    }

    @Override
    public void bindView(ClassifyContentBean obj) {
        topBlankDataView.setData(obj.getTopBlank());
        titleMoreDataView.setData(new TitleMoreItem(obj.getTitle(),obj.getMoreLink(),obj.isMoreShow(),obj.isTitleShow(),false));
        buildNavi();
        addItem();
    }

    private void addItem(){
        // The container is cleared first, so each bind shows only the current category's entries.
        // With no categories, 0 > 0 fails and the container stays empty.
        containerV.removeAllViews();
        // Example: with 3 categories and index 2, 3 > 2 holds, so the third category's list is
        // shown.
        if(getData().getItems().size()>currentIndex){
            List<ClassifyContentBean.ItemsBean.ListBean> list = getData().getItems().get(currentIndex).getList();
            for(int i=0;i<list.size();i++){
                ClassifyContentBean.ItemsBean.ListBean item =list.get(i);
                LinearLayout itemV = (LinearLayout)  LayoutInflater.from(getContext()).inflate(R.layout.dataview_classify_content_item, null);
                IUtil.touchAlpha(itemV);
                containerV.addView(itemV);
                ((TextView)itemV.findViewById(R.id.des)).setText(item.getTitle());
                TextView sort = itemV.findViewById(R.id.sort);
                sort.setText(item.getSortName());
                ShapeUtil.shapeRectStroke(sort,IUtil.dip2px(getContext(),2),1,"#999999","#ffffff");
                // Entries without a sort name hide the label instead of showing an empty outlined
                // box.
                if(TextUtils.isEmpty(item.getSortName())){
                    sort.setVisibility(View.GONE);
                }else{
                    sort.setVisibility(View.VISIBLE);
                }
                TextView tag = itemV.findViewById(R.id.tag);
                tag.setText(item.getTags());
                tag.setVisibility(TextUtils.isEmpty(item.getTags())?View.GONE:View.VISIBLE);
                ((TextView)itemV.findViewById(R.id.click)).setText(item.getClickNum());
                ((TextView)itemV.findViewById(R.id.time)).setText(item.getCreateTimeStr());
                ((FrescoImageView)itemV.findViewById(R.id.pic)).loadView(item.getPic(),R.color.image_def);
                // The link is kept as the view's tag, so the click listener reads it from the view
                // it receives.
                itemV.setTag(item.getLink());
                itemV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UrlScheme.toUrl(getContext(),(String) v.getTag());
                    }
                });

                // The divider under the last entry is hidden; in a 4-entry list only index 3 loses
                // it.
                if(list.size()-1==i){
                    itemV.findViewById(R.id.line).setVisibility(View.GONE);
                }
            }
        }
    }

    //构建导航
    private void buildNavi(){
        // Same steps as the business block: clear the tabs, clamp the index, and hide the row when
        // there are fewer than two categories.
        naviLayout.removeAllViews();
        if(currentIndex> getData().getItems().size()-1){
            currentIndex = 0;
        }
        naviLayout.setVisibility(getData().getItems().size()<2?View.GONE:View.VISIBLE);
        for(int i=0;i<getData().getItems().size();i++){
            ClassifyContentBean.ItemsBean item = getData().getItems().get(i);
            LinearLayout classifyTitleView =  (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_classify_title,null);
            if(i==0){
                classifyTitleView.findViewById(R.id.line).setVisibility(View.INVISIBLE);
            }
            TextView title = classifyTitleView.findViewById(R.id.title);
            title.setText(item.getName());
            // The selected tab gets white text on the link-colour background, and the others get
            // light grey text on #FAFAFA.
            title.setTextColor( ContextCompat.getColor(getContext(),i==currentIndex? R.color.white:R.color.grey_light));
            ShapeUtil.shapeRect(title,IUtil.dip2px(getContext(),2),i==currentIndex?"#"+getContext().getString(R.string.link):"#FAFAFA");
            naviLayout.addView(classifyTitleView);
            // The position stored as the tag is what the click listener copies into currentIndex.
            classifyTitleView.setTag(i);
            classifyTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentIndex = (int) v.getTag();
                    notifyChange();
                }
            });
        }
    }
}
