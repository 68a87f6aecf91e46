/*
 * Shows a tab that lists the pinned threads of one forum and circle, with the whole setup done in
 * onCreateView. The adapter loads pages with fid and circle_id, and a data builder reshapes each
 * JSON page before it is parsed into rows. A "flow" page is grouped into two-item rows with no
 * pinned split. Other pages give each item a view type from its "style_type", falling back to
 * "normal". The first item of page 1 also picks the row wrapper, as in the other thread list.
 */
package net.duohuo.magappx.circle.forum;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.net.Result;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.forum.dataview.FroumDataView;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

@FragmentSchemeName("stickyList")
public class ForumTopListFragment extends TabFragment {
    @BindView(R.id.listview)
    MagListView listview;
    DataPageAdapter adapter;
    EventBus bus;
    String fid;
    String circleId;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.view_forum_multiple_fragment, null);
        ButterKnife.bind(this, v);
        ProxyTool.inject(this);
        // Sets the tab's title text.
        setFragmentTitle(1,"置顶");
        fid = getArguments().getString("fid");
        circleId = getArguments().getString("circleId");
        adapter = new DataPageAdapter(getActivity(),API.Forum.threadTopList, ForumDataItem.class, FroumDataView.class);
        // Both parameters are sent unconditionally, including null when an argument is absent.
        adapter.param("circle_id",circleId);
        adapter.param("fid",fid);
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int page) {
                if(result.success()){
                    // A failed result or an empty "list" returns null, so nothing is added.
                    JSONArray list = result.json().getJSONArray("list");

                    if(list.size()>0){
                        if(page == 1){
                            JSONObject jsonObject = list.getJSONObject(0);
                            // Only a first item without a _type changes the wrapper: "weibo" wraps
                            // rows in dataview_wrap_layout_q, and any other style clears it.
                            if(jsonObject.getString("_type")==null){
                                if(jsonObject.getString("style_type")!=null&&jsonObject.getString("style_type").equals("weibo")){
                                    jsonObject.put("_type","weibo");
                                    adapter.setWrapLayout(R.layout.dataview_wrap_layout_q,R.id.container);
                                }else{
                                    adapter.setWrapLayout(0,0);
                                }
                            }
                        }
                        if (result.json().getString("style_type").equals("flow")) {
                            JSONArray objs = new JSONArray();
                            int start = 0;
                            // On later pages, if the last adapter item is a flow row with a single
                            // entry, the page's first item completes that row and is removed.
                            // Exceptions are swallowed. If that removal empties the page, an empty
                            // list is returned instead of null.
                            if(page>1){//如果下拉更多的瀑布流类型，第一个可能是单条数据，因此需要额外处理
                                //判断是否有item 而且是 flowitem ，如果是 flowitem 只有一条数据，那么把下拉列表有首条数据加入到这个item中
                                try{
                                    if(adapter.getValues().size() > 0 &&  adapter.<TypeBean>getTItem(adapter.getCount() - 1).getData() instanceof  ForumDataItem
                                            && ((ForumDataItem) adapter.<TypeBean>getTItem(adapter.getCount() - 1).getData()).getFlowItem().size() ==1 ){
                                        ((ForumDataItem) adapter.<TypeBean>getTItem(adapter.getCount() - 1).getData()).getFlowItem().add(JSON.parseObject(list.getJSONObject(0).toJSONString(),ForumDataItem.FlowItemBean.class));
                                        list.remove(0);
                                    }
                                }catch (Exception e){}

                            }
                            // start stays 0 for a non-empty page, so every item is paired; an
                            // empty page sets start to its size and skips the loop.
                            int i = list.size();
                            if(list.size()>0){
                                JSONObject jsonObject = list.getJSONObject(0);
                            }else{
                                start = i;
                            }
                            // An odd count adds 1 to the bound so the last item gets a row of its
                            // own. For example, 3 items give bound 4, j takes 0 and 2, and the
                            // rows are [0,1] and [2].
                            for (int j = start ;j < list.size()+((list.size()-start)%2);j+=2){
                                JSONObject tt = new JSONObject();
                                JSONArray flowItem = new JSONArray();
                                objs.add(tt);
                                tt.put("flow_item",flowItem);
                                flowItem.add(list.getJSONObject(j));
                                if((j+1)<list.size())
                                    flowItem.add(list.getJSONObject(j+1));
                            }
                            list = objs;
                        }else{
                            // Only items without a _type are mapped. "title_des" and "normal" both
                            // give "normal", and any unlisted style also falls back to "normal".
                            for (int i = 0; i < list.size(); i++) {
                                JSONObject jsonObject = list.getJSONObject(i);
                                if (jsonObject.getString("_type")==null) {
                                    String styleType = SafeJsonUtil.getString(jsonObject,"style_type");
                                    switch (styleType){
                                        case "title_des":
                                        case "normal":
                                            jsonObject.put("_type","normal");
                                            break;
                                        case "friends":
                                            jsonObject.put("_type","friends");
                                            break;
                                        case "weibo":
                                            jsonObject.put("_type","weibo");
                                            break;
                                        case "friends_comment":
                                            jsonObject.put("_type","friends_comment");
                                            break;
                                        default:
                                            jsonObject.put("_type","normal");
                                            break;
                                    }
                                }
                            }
                        }


                        return TypeBean.parseList(list.toJSONString(),ForumDataItem.class);
                    }

                }
                return null;
            }
        });
        listview.setBackgroundResource(R.color.white);

        // The first page is requested before the adapter is attached to the list.
        adapter.cache();
        adapter.next();
        listview.setAdapter(adapter);
        return v;
    }

}
