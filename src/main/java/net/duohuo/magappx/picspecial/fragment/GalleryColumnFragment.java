/*
 * Shows the pictures of one column as a paged list, keyed by the columnId argument. The first
 * successful page supplies a totalList array. Before each later page loads, FilterUtil derives a
 * picsIds value from that array and the page number, and the value is set as a request parameter.
 * Page 1 sends an empty picsIds instead.
 */
package net.duohuo.magappx.picspecial.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.util.FilterUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.picspecial.bean.PhotosItem;
import net.duohuo.magappx.picspecial.dataview.PhotosDataView;

@FragmentSchemeName("galleryColumn")
public class GalleryColumnFragment extends TabFragment {

    View view;
    @BindView(R.id.listview)
    MagListView listview;

    /**
     * Set from the totalList field of the page 1 result and read when requesting later pages; it
     * stays null until page 1 succeeds.
     */
    private JSONArray totalArray;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            getArguments().getString("_page");
            view = inflater.inflate(R.layout.include_listview, null);
            view = wrapRootView(inflater, view);
            ButterKnife.bind(this, view);
            ProxyTool.inject(this);
            DataPageAdapter adapter = new DataPageAdapter(getActivity(), "https://app.example/mag/info/v1/pics/columnDetail", PhotosItem.class, PhotosDataView.class);
            adapter.param("column_id", getArguments().getString("columnId"));
            listview.setAdapter(adapter);
            adapter.next();
            adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
                @Override
                public void onLoadSuccess(Task task, int page) {
                    if (task.getResult().success()) {
                        if (page == 1) {
                            // Only page 1 provides the list used for later page ids; a failed
                            // result leaves totalArray as it was.
                            totalArray = (JSONArray) task.getResult().get("totalList");
                        }
                    }
                }
            });
            adapter.setOnLoadPageListener(new DataPage.OnLoadPageListener() {
                @Override
                public void onLoadPageListener(int page) {
                    if (page != 1) {
                        // With no total list yet, picsIds is not touched, and the page request
                        // goes out with whatever value the adapter already holds.
                        if (totalArray != null && totalArray.size() > 0) {
                            String picsIds = FilterUtil.filterVideoIds(page, totalArray);
                            adapter.param("picsIds", picsIds);
                        }
                    } else {
                        // Resetting to an empty string keeps ids computed for a later page out of
                        // a fresh first-page request.
                        adapter.param("picsIds", "");
                    }

                }
            });

        }
        return view;

    }
}
