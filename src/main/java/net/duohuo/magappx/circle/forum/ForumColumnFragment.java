/*
 * Tab fragment that lists a forum's threads through a paging adapter for the fid and circle_id
 * arguments. The data builder turns each page into TypeBean items. Outside "flow" mode, each item
 * gets a "_type" from its style_type. In "flow" mode, items are grouped two per row, and a
 * one-item row left at the end of the previous page is topped up first. The first page also picks
 * the wrap layout from its first item.
 */
package net.duohuo.magappx.circle.forum;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

@FragmentSchemeName("forumColumn")
public class ForumColumnFragment extends TabFragment {


    String fid;
    @BindView(R.id.listview)
    MagListView listview;
    /**
     * Paging adapter shared with the data builder, which reads its current items and changes its
     * wrap layout.
     */
    DataPageAdapter adapter;
    EventBus bus;
    String circleId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.view_forum_multiple_fragment,null);
        ButterKnife.bind(this,view);

        ProxyTool.inject(this);
        // The title is set on the host activity's navi_title view when that activity has one.
        TextView textView = (TextView) getActivity().findViewById(R.id.navi_title);


        if(textView!=null){
            textView.setText("置顶");
        }


        // getArguments() must be non-null here, so the fragment has to be created with arguments.
        fid = getArguments().getString("fid");
        circleId = getArguments().getString("circle_id");
        getArguments().getString("cateId");
        getArguments().getString("typeId");
        getArguments().getString("sortId");
        // Each page is fetched from API.Forum.threadMultiple, and its items are shown with
        // FroumDataView as ForumDataItem.
        adapter = new DataPageAdapter(getActivity(), API.Forum.threadMultiple,ForumDataItem.class, FroumDataView.class);
        adapter.param("circle_id",circleId);
        adapter.param("fid",fid);
        adapter.setDataBuilder(new DataPage.DataBuilder() {

            @Override
            public List buildList(Result jr, int page) {
                // null is returned when the call fails or the list is empty.
                if(jr.success()) {
                    JSONObject json = jr.json();
                    JSONArray traderArray = json.getJSONArray("list");
                    if (traderArray.size() > 0) {
                        // Only on page 1, and only when the first item has no "_type": a weibo or
                        // weibo_des style forces "_type" to weibo and uses dataview_wrap_layout_q.
                        // Any other style clears the wrap layout with 0,0.
                        if (page == 1) {
                            JSONObject firstJson = traderArray.getJSONObject(0);
                            if(firstJson.getString("_type")==null){
                                if(firstJson.getString("style_type")!=null && (firstJson.getString("style_type").equals("weibo") || firstJson.getString("style_type").equals("weibo_des")) ){
                                    firstJson.put("_type","weibo");
                                    adapter.setWrapLayout(R.layout.dataview_wrap_layout_q, R.id.container);
                                }else{
                                    adapter.setWrapLayout(0,0);
                                }
                            }
                        }
                        // The response-level style_type picks the mode. Here, items that already
                        // have a "_type" keep it.
                        if(!json.getString("style_type").equals("flow")){
                            for(int i = 0;i<traderArray.size();i ++){
                                JSONObject object = traderArray.getJSONObject(i);
                                if(object.getString("_type")==null){
                                    String styleType = SafeJsonUtil.getString(object,"style_type");
                                    switch (styleType){
                                        case "weibo":
                                        case "weibo_des":
                                            object.put("_type","weibo");
                                            break;
                                        case "normal":
                                        case "title_des":
                                            object.put("_type","normal");
                                            break;
                                        case "friends":
                                            object.put("_type","friends");
                                            break;
                                        case "friends_comment":
                                            object.put("_type","friends_comment");
                                            break;
                                        // Unlisted style types fall back to the normal row type.
                                        default:
                                            object.put("_type","normal");
                                            break;
                                    }
                                }
                            }
                        }else{
                            // Flow mode replaces the item list with rows, each holding up to two
                            // items under "flow_item".
                            JSONArray array = new JSONArray();
                            // Example: the last loaded row holds one item, so the first new item
                            // is moved into it and removed from this page. Any exception in that
                            // check is swallowed, and the page is used unchanged.
                            if (page > 1) {
                                try {
                                    // fill up the last half-filled row of the previous page first
                                    if (adapter.getValues().size() > 0 &&
                                    ((TypeBean) adapter.getTItem(adapter.getCount()-1)).getData() instanceof ForumDataItem &&
                                    ((ForumDataItem)((TypeBean) adapter.getTItem(adapter.getCount()-1)).getData()).getFlowItem().size()==1){
                                        ((ForumDataItem)((TypeBean) adapter.getTItem(adapter.getCount()-1)).getData()).getFlowItem().add(JSON.parseObject(traderArray.getJSONObject(0).toJSONString(), ForumDataItem.FlowItemBean.class));
                                        traderArray.remove(0);
                                    }

                                } catch (Exception e) {
                                }
                            }
                            // from stays 0 whenever items remain. Only an empty array sets from to
                            // its size, and the loop then makes no rows.
                            int from = 0;
                            if (traderArray.size()>0){
                                traderArray.getJSONObject(0);
                            }else {
                                from = traderArray.size();
                            }


                            // group the items two per row
                            for (int i = from; i < traderArray.size() + (traderArray.size() - from) % 2; i += 2) {
                                JSONObject object1 = new JSONObject();
                                JSONArray flowItem = new JSONArray();
                                array.add(object1);
                                object1.put("flow_item", flowItem);
                                flowItem.add(traderArray.getJSONObject(i));
                                if (i + 1 < traderArray.size()) {
                                    flowItem.add(traderArray.getJSONObject(i + 1));
                                }
                            }
                            // The rows replace the items, so parseList below builds one
                            // ForumDataItem per row.
                            traderArray = array;
                        }
                        return TypeBean.parseList(traderArray.toJSONString(), ForumDataItem.class);
                    }
                }


                return null;
            }
        });
        listview.setBackgroundResource(R.color.white);
        // next() requests the first page before auto-loading is enabled and the adapter is
        // attached.
        adapter.next();
        listview.setAutoLoad();
        listview.setAdapter(adapter);
        return view;
    }
}
