/*
 * Lists pictures related to one album entry, two per row, under a fixed header, and shows a
 * placeholder view when the first page is empty. The adapter is queried with the album_id and
 * pics_content_id arguments. Its data builder turns each flat result list into JSONArray rows of
 * one or two objects for PicSpecialDataView. As in the column list, page 1 stores totalList, and
 * each later page request carries picsIds computed from it by FilterUtil.
 */
package net.duohuo.magappx.picspecial.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.util.FilterUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.picspecial.PicSpecialDataView;

public class RelatedGalleryFragment extends TabFragment {


    View view;
    @BindView(R.id.listview)
    MagListView listview;
    @BindView(R.id.default_view)
    View defaultView;

    /**
     * Holds totalList from the first successful page; it is null before then.
     */
    private JSONArray totalArray;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.view_related_gallery, null);
            ButterKnife.bind(this, view);
            ProxyTool.inject(this);
            View header = inflater.inflate(R.layout.header_gallery_related_view, null);
            DataPageAdapter dataPageAdapter = new DataPageAdapter(getActivity(), "https://app.example/mag/info/v1/pics/relatedPicList", JSONArray.class, PicSpecialDataView.class);
            dataPageAdapter.param("albumId", getArguments().getString("album_id"));
            dataPageAdapter.param("pics_content_id", getArguments().getString("pics_content_id"));
            // The header is added before setAdapter, the order ListView needs for header views on
            // older Android versions.
            listview.addHeaderView(header);
            listview.setAdapter(dataPageAdapter);
            listview.getHead().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
            listview.getFootV().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
            // group the flat result list into rows of two items
            dataPageAdapter.setDataBuilder(new DataPage.DataBuilder() {
                @Override
                public List buildList(Result r, int index) {
                    List data = new ArrayList();
                    if (r.success()) {
                        JSONArray ary = r.getList();
                        // The row count rounds up: 5 items give 5 / 2 + 5 % 2 = 3 rows, holding
                        // items 0-1, 2-3 and 4; an unsuccessful result yields an empty list.
                        int size = ary.size() / 2 + ary.size() % 2;
                        for (int i = 0; i < size; i++) {
                            JSONArray item = new JSONArray();
                            item.add(SafeJsonUtil.getJSONObjectFromArray(ary, i * 2));
                            // An odd item count leaves the last row with a single item, so the
                            // second index is checked before it is read.
                            if (i * 2 + 1 < ary.size()) {
                                item.add(SafeJsonUtil.getJSONObjectFromArray(ary, i * 2 + 1));
                            }
                            data.add(item);
                        }
                    }
                    return data;
                }
            });
            dataPageAdapter.next();
            dataPageAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
                @Override
                public void onLoadSuccess(Task task, int page) {

                    if (task.getResult().success()) {
                        if (page == 1) {
                            // Emptiness is tested on the raw result list, before pairing, and only
                            // on page 1; later pages never change the placeholder.
                            if (task.getResult().getList().size() == 0) {
                                defaultView.setVisibility(View.VISIBLE);
                            } else {
                                defaultView.setVisibility(View.GONE);
                            }
                            totalArray = (JSONArray) task.getResult().get("totalList");
                        }
                    }
                }
            });

            dataPageAdapter.setOnLoadPageListener(new DataPage.OnLoadPageListener() {
                @Override
                public void onLoadPageListener(int page) {
                    if (page != 1) {
                        // totalArray is passed as it is stored, including null when page 1 did not
                        // succeed.
                        String picsIds = FilterUtil.filterVideoIds(page, totalArray);
                        dataPageAdapter.param("picsIds", picsIds);
                    } else {
                        // An empty value on page 1 keeps ids from an earlier later-page request
                        // out of the first-page request.
                        dataPageAdapter.param("picsIds", "");
                    }

                }
            });

        }
        return view;
    }
}
