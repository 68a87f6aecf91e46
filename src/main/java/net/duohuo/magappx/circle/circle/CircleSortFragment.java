/*
 * Fragment form of the circle sort list, opened under the "grouplist" scheme name. It reads type,
 * cateId and title from its arguments in onCreateView, then builds the list in onViewCreated once
 * the views are bound. As in CircleSortActivity, type picks the hot, new or general endpoint, the
 * general one filtered by group_id, and the list loads as one cached page.
 */
package net.duohuo.magappx.circle.circle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

@FragmentSchemeName(value = "grouplist")
public class CircleSortFragment extends TabFragment {
    @BindView(R.id.listview)
    MagListView listView;

    DataPageAdapter adapter;
    String type;
    String cateId;
    String title;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_circle_sort, null);
        ButterKnife.bind(this, view);
        // Without arguments the three fields stay null, so setDataList uses the general endpoint
        // with a null group_id and sets a null title.
        if (getArguments() != null) {
            type = getArguments().getString("type");
            cateId = getArguments().getString("cateId");
            title = getArguments().getString("title");
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setDataList();
    }

    private void setDataList() {
        // Returns without building the list if the fragment is not attached to an activity.
        if (getActivity() == null) {
            return;
        }
        // Sets the title on the host activity, because the fragment has no title bar of its own.
        getActivity().setTitle(title);
        listView.setBackgroundResource(R.color.white);
        if ("hot".equals(type)) {
            adapter = new DataPageAdapter(getActivity(), "https://app.site.example/mag/circle/v1/circle/circleHotList", "circle_item");
        } else if("new".equals(type)) {
            adapter = new DataPageAdapter(getActivity(), "https://app.site.example/mag/circle/v1/circle/circleNewList", "circle_item");
        } else {
            adapter = new DataPageAdapter(getActivity(), "https://app.site.example/mag/circle/v1/circle/circleList", "circle_item");
            adapter.param("group_id",cateId);
        }
        // singlePage, cache and next are called before setAdapter, matching CircleSortActivity.
        adapter.singlePage();
        adapter.cache();
        adapter.next();
        listView.setAdapter(adapter);
        listView.hideMoreView();
    }
}
