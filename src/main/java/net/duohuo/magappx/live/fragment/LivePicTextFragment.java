/*
 * Shows the picture-and-text timeline of a live broadcast. When the tab is first lazily loaded, it
 * creates an adapter on the live content list endpoint for contentId. Its data builder flattens
 * each returned group into a "_head" row followed by one "_text" or "_pic" row per content item.
 * Each item is tagged with "isfirst" and "islast" so the row views can place a spacer after a
 * group. After the first load, the adapter refreshes again each time the tab becomes visible.
 */
package net.duohuo.magappx.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Result;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.base.BaseFragment;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.live.dataview.LivePicTextHeadDataView;
import net.duohuo.magappx.live.dataview.LivePicTextImageDataView;
import net.duohuo.magappx.live.dataview.LivePicTextWordDataView;
import net.duohuo.magappx.main.indextab.TabFragment;

public class LivePicTextFragment extends TabFragment {

    @BindView(R.id.listview)
    MagListView listV;
    IncludeEmptyAdapter adapter;
    String contentId;
    public LivePicTextFragment() {
    }

    /**
     * contentId is stored in the arguments because onCreateView reads it from there, including
     * after re-creation through the empty constructor.
     */
    public LivePicTextFragment(String contentId) {
        this.contentId = contentId;
        Bundle args = new Bundle();
        args.putString("contentId", contentId);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pictext, null);
        ButterKnife.bind(this,view);
        contentId = getArguments().getString("contentId");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();


        adapter = new IncludeEmptyAdapter(getActivity(), API.Video.liveContentList, "info_item");
        adapter.param("live_id",contentId);
        adapter.setDataView("_head", LivePicTextHeadDataView.class);
        adapter.setDataView("_pic", LivePicTextImageDataView.class);
        adapter.setDataView("_text", LivePicTextWordDataView.class);
        adapter.set("EMPTY_KEY_HINT", "暂无内容");
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int pos) {
                if (result.success()) {
                    List<TypeBean> list = new ArrayList<>();
                    // Each element of the result list is a group whose "contents" array holds the
                    // actual text and picture items.
                    JSONArray jsonArray = result.getList();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject object = SafeJsonUtil.getJSONObjectFromArray(jsonArray, i);
                        JSONArray jsonArray1 = SafeJsonUtil.getJSONArray(object,"contents");
                        // A head row is added only for groups with contents, so an empty group
                        // produces no rows.
                        if(jsonArray1.size()>0){
                            list.add(new TypeBean("_head",object));
                        }
                        for(int j=0;j<jsonArray1.size();j++){
                            JSONObject s = SafeJsonUtil.getJSONObjectFromArray(jsonArray1,j);
                            // For example, with three contents: item 0 gets isfirst true, item 2
                            // gets islast true, and item 1 gets neither. With a single content,
                            // both flags are true.
                            s.put("isfirst",(j==0));
                            s.put("islast",(j==(jsonArray1.size()-1)));
                            String type = SafeJsonUtil.getString(s,"type");
                            // Any type other than "text" is shown as a picture row.
                            if("text".equals(type)){
                                list.add(new TypeBean("_text",s));
                            }else{
                                list.add(new TypeBean("_pic",s));
                            }

                        }


                    }
                    return list;
                }
                // A failed result yields an empty list instead of null.
                return new ArrayList<TypeBean>();
            }
        });
        listV.setAdapter(adapter);
        adapter.refresh();
    }

    @Override
    public void setOnUserVisibleHint(BaseFragment.OnUserVisibleHint onUserVisibleHint) {
        super.setOnUserVisibleHint(onUserVisibleHint);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // adapter is null until lazyLoad has run, so this refresh applies only to later visits to
        // the tab.
        if(adapter!=null && isVisibleToUser){
            adapter.refresh();
        }
    }
}
