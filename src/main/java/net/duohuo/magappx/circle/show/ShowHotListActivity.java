/*
 * Lists hot show items for one circle, with four time-range tabs as the list header. Each tab
 * picks a "type" request parameter and reloads the list. circleId and title come from intent
 * extras, and title falls back to a fixed label. The adapter starts with type 3, which matches the
 * first tab.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Result;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.dataview.ShowListHeadTab;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

public class ShowHotListActivity extends MagBaseActivity implements ShowListHeadTab.OnTabChangeListener{

	DataPageAdapter adapter;
	@BindView(R.id.listview)
	MagListView listview;
	@BindView(R.id.tabs_box)
	ViewGroup tabsLayout;
	
	@Extra
	String circleId;
	@Extra(def="热门推荐")
	String title;
	ShowListHeadTab tabs;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_list_hot);
		setTitle(title);
		// The tab labels are at indexes 0 to 3, and onTabChange maps those same indexes to request
		// types.
		tabs = new ShowListHeadTab(getActivity(), "24小时","本周",  "本月", "全部");
		tabs.setOnTabChangeListener(this);
		tabs.tabsAddTo(tabsLayout);
		listview.addHeaderView(tabs.getRootView());
		listview.setBackgroundResource(R.color.white);
		adapter=new DataPageAdapter(getActivity(), "https://app.example/mag/circle/v1/show/contentHotv2", "show_item");
		adapter.set("voice", "1");
		adapter.param("circle_id",circleId);
		// The initial type 3 matches tab 0, which is assumed selected at start.
		adapter.param("type",3);
		adapter.setDataBuilder(new DataPage.DataBuilder() {
			@Override
			public List buildList(Result result, int next) {
				if (result.success()) {
					JSONArray array = result.json().getJSONArray("list");
					if (array.size() > 0) {
						// Only the first page's first item sets the wrap layout: "pintu" wraps the
						// adapter and any other style clears it with (0, 0).
						if (next == 1) {
							JSONObject content = array.getJSONObject(0);
							if (content.getString("style_type") != null && content.getString("style_type").equals("pintu")) {
								content.put("_type", "pintu");
								adapter.setWrapLayout(R.layout.dataview_wrap_layout, com.haodanku.sdk.R.id.container);
							} else {
								adapter.setWrapLayout(0, 0);
							}
						}

						for (int i = 0; i < array.size(); i++){
							JSONObject content = array.getJSONObject(i);
							if (content.getString("style_type") != null && content.getString("style_type").equals("pintu")) {
								content.put("_type", "pintu");
							}
						}
						List collect = TypeBean.parseList(array.toJSONString(), ShowItem.class);
						return collect;
					}
				}
				// A failed result or an empty list returns null.
				return null;
			}
		});
		adapter.refresh();
		listview.setAdapter(adapter);
		
	}

	@Override
	public void onTabChange(int to) {
		if(to==0){
			adapter.param("type", 3);
		} else if(to==1){
			adapter.param("type", 2);
		}else if(to==2){
			adapter.param("type", 1);
		}else if(to==3){
			adapter.param("type", null);
		}
		listview.autoRefresh();
		// With one header the selection is headerViewsCount - 1 = 0, which puts the tab header
		// back at the top after the reload.
		listview.setSelection(listview.getHeaderViewsCount() - 1);
	}
	
}
