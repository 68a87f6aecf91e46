/*
 * Shows a list of friends' show items in a tab through an IncludeEmptyAdapter, with no circle
 * parameter. onViewCreated sets up the item parser and the empty states, attaches the adapter and
 * loads it. refresh either pulls to refresh when the list is already at the top, or scrolls back
 * to row 0. getAdapter returns null until onViewCreated has run.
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

public class ShowFrendFragment extends TabFragment {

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
        // Pull-to-refresh stays on unless the "refreshable" argument is false; arguments must be
        // present.
        listView.isRefreshAble(getArguments().getBoolean("refreshable", true));
        adapter = new IncludeEmptyAdapter(getActivity(), "https://app.example/mag/circle/v2/show/contentFriend", "show_item", this) {
            @Override
            public void refresh() {
                super.refresh();
            }
        };
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int next) {
                if (result.success()) {
                    JSONArray array = result.json().getJSONArray("list");
                    if (array.size() > 0) {
                        // On the first page the first item decides the adapter's wrap layout:
                        // "pintu" wraps it and anything else clears it. This check does not tag
                        // the item; the loop below adds "_type" to every "pintu" item, including
                        // the first.
                        if (next == 1) {
                            JSONObject content = array.getJSONObject(0);
                            if (content.getString("style_type") != null && content.getString("style_type").equals("pintu")) {
                                adapter.setWrapLayout(R.layout.dataview_wrap_layout, com.haodanku.sdk.R.id.container);
                            } else {
                                adapter.setWrapLayout(0, 0);
                            }
                        }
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
                // A failed result or an empty list gives null instead of an empty list.
                return null;
            }
        });
        adapter.cache();
        // The same drawable is passed twice, with two messages; IncludeEmptyAdapter decides which
        // message to show.
        adapter.setEmptyResId(R.drawable.exception_no_user, R.drawable.exception_no_user,"您还没有好友哦~", "您还没有登录哦~");
        adapter.refresh();
        listView.setAdapter(adapter);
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
            // Once the smooth scroll has had 900 ms, setSelection(0) forces the list onto row 0.
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.setSelection(0);
                }
            }, 900);
        }
    }
}
