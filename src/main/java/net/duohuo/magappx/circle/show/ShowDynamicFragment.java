/*
 * Shows a paged list of show items for one circle inside a tab, loaded through an
 * IncludeEmptyAdapter that is bound to the list view. onCreateView inflates and binds the list.
 * onViewCreated sets the adapter's request parameter, item parser and empty state, then starts the
 * first load. refresh either pulls to refresh or scrolls back to the top. The adapter field is
 * only assigned in onViewCreated, so getAdapter returns null until the view has been created.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Result;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

public class ShowDynamicFragment extends TabFragment{

    IncludeEmptyAdapter adapter;
    @BindView(R.id.listview)
    MagListView listView;
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	    View contentView = inflater.inflate(R.layout.include_listview, null);
	    ButterKnife.bind(this, contentView);
		return contentView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Pull-to-refresh stays on unless the arguments set "refreshable" to false; the fragment
		// must be created with arguments, or this line throws.
		listView.isRefreshAble(getArguments().getBoolean("refreshable", true));
		adapter = new IncludeEmptyAdapter(getActivity(), "https://app.example/mag/circle/v2/show/contentNew", "show_item", this){
			@Override
			public void refresh() {
				super.refresh();
			}
		};
		// The "circle_id" argument is sent with every page request made by this adapter.
		adapter.param("circle_id", getArguments().getString("circle_id"));
		adapter.setDataBuilder(new DataPage.DataBuilder() {
			@Override
			public List buildList(Result result, int page) {
				// Items whose style_type is "pintu" are tagged with "_type" before the array is
				// parsed into ShowItem beans. For example, with
				// [{style_type:"pintu"},{style_type:"text"}] only the first item gets the tag. A
				// failed result or an empty list returns null, not an empty list.
				if (result.success()) {
					JSONArray array = result.json().getJSONArray("list");
					if (array.size() > 0) {
						for (int i = 0; i < array.size(); i++) {
							JSONObject content = array.getJSONObject(i);
							if (content.getString("style_type") != null && content.getString("style_type").equals("pintu")) {
								content.put("_type", "pintu");
							}
						}
						List collect = TypeBean.parseList(array.toJSONString(), ShowItem.class);
						return collect;
					}
				}
				return null;
			}
		});
		listView.setAdapter(adapter);
		adapter.setEmptyResId(R.drawable.exception_no_content,"还没有动态内容哦~");
		adapter.set("isShowLine","true");
		// Caching is enabled before the first refresh, so that load can use the cache setting.
		adapter.cache();
		adapter.refresh();
   }

	@Override
	public DataPageAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void refresh() {
		super.refresh();
		// Already at the top: pull to refresh; otherwise scroll back to the top first
		boolean top = false;
		MagListView view1 = listView;
		int scrolly = 0;
		if (view1.getFirstVisiblePosition() == 0) {
			View firstView = view1.getChildAt(0);
			if (firstView != null && firstView.getTop() == scrolly) {
				top = true;
			}
		}
		if (top) {
			listView.autoRefresh();
		} else {
			listView.smoothScrollToPosition(0);
			// After the smooth scroll has had 900 ms to run, setSelection(0) jumps straight to row
			// 0.
			listView.postDelayed(new Runnable() {
				@Override
				public void run() {
					listView.setSelection(0);
				}
			}, 900);
		}
	}


}
