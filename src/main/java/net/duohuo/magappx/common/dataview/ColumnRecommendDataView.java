/*
 * Shows a column-recommendation block in one of three layouts (list, grid or horizontal scroll),
 * chosen by the bean's list type. The constructor creates all three child views once and stacks
 * their roots inside this view's root. bindView calls setStyle, which passes this view's adapter
 * to all three children and shows only the matching one, then hands the bean to the chosen child.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.ColumnRecommendBean;

/**
 * 栏目推荐组件
 */

public class ColumnRecommendDataView extends DataView<ColumnRecommendBean> {

    /**
     * Values compared with getListType. Any other value hides all three children in setStyle.
     */
    private final String TYPE_LIST = "1";
    private final String TYPE_GRID = "2";
    private final String TYPE_SCROLL = "3";

    public ColumnRecommendDataView(Context context) {
        super(context,R.layout.dataview_column_recommend);
        recommendColumnListDataView = new RecommendColumnListDataView(getContext());
        recommendColumnGridDataView = new RecommendColumnGridDataView(getContext());
        recommendColumnScrollDataView = new RecommendColumnScrollDataView(getContext());
        addView(recommendColumnListDataView.getRootView());
        addView(recommendColumnGridDataView.getRootView());
        addView(recommendColumnScrollDataView.getRootView());
    }

    /**
     * Children are attached only when the inflated root is a ViewGroup; otherwise they are created
     * but never displayed.
     */
    private void addView(View rootView){
        if(getRootView() instanceof ViewGroup){
            ((ViewGroup) getRootView()).addView(rootView);
        }
    }

    RecommendColumnListDataView recommendColumnListDataView;
    RecommendColumnGridDataView recommendColumnGridDataView;
    RecommendColumnScrollDataView recommendColumnScrollDataView;

    @Override
    public void bindView(ColumnRecommendBean obj) {
        // A null bean leaves the previous layout and data in place.
        if(obj==null)return;
        // Visibility is switched before the data is set, so a change of type hides the old layout.
        // Any type other than list or grid sends the data to the scroll view.
        setStyle(obj.getListType());
        if(TYPE_LIST.equals(obj.getListType())){
            recommendColumnListDataView.setData(obj);
        }else if(TYPE_GRID.equals(obj.getListType())){
            recommendColumnGridDataView.setData(obj);
            recommendColumnListDataView.setAdapter(getAdapter());
        }else{
            recommendColumnScrollDataView.setData(obj);
        }
    }

    public void setStyle(String listType) {
        recommendColumnListDataView.setAdapter(getAdapter());
        recommendColumnScrollDataView.setAdapter(getAdapter());
        recommendColumnGridDataView.setAdapter(getAdapter());
        recommendColumnListDataView.getRootView().setVisibility(TYPE_LIST.equals(listType)?View.VISIBLE:View.GONE);
        recommendColumnGridDataView.getRootView().setVisibility(TYPE_GRID.equals(listType)?View.VISIBLE:View.GONE);
        recommendColumnScrollDataView.getRootView().setVisibility(TYPE_SCROLL.equals(listType)?View.VISIBLE:View.GONE);
    }
}
