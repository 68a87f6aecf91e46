/*
 * Builds a paged list of circle show posts. onCreateView inflates the layout once, reads the JSON
 * arguments, resolves the circle id and then calls init. init points a DataPageAdapter at the
 * contentNewv3 endpoint, adds the optional header views and starts loading the first page. The
 * adapter's data builder gives each item a _type that selects its row view; in grid style it pairs
 * items into two-item rows and tops up a half-filled last row from the next page. A "show_post"
 * event between onResume and onStop, or an OK activity result, refreshes the list.
 */
package net.duohuo.magappx.circle.show;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.circle.circle.dataview.ActiveUserDataView;
import net.duohuo.magappx.circle.circle.dataview.CircleBasicInfomationDataView;
import net.duohuo.magappx.circle.circle.dataview.CircleInfoCoverDataView;
import net.duohuo.magappx.circle.show.model.ShowCircleFriendInfo;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

@FragmentSchemeName("showMultiplelist")
public class ShowMultipleFragment extends TabFragment {

    String[] apis = {"https://app.site.example/mag/circle/v1/show/contentNew","https://app.site.example/mag/circle/v1/show/contentHotv2"};
    View view;
    @BindView(R.id.listview)
    MagListView listview;
    DataPageAdapter adapter;
    String circleId;

    @BindView(R.id.tabs_box)
    ViewGroup tabsLayout;
    LayoutInflater inflater;
    @BindView(R.id.navi_action)
    ImageView naviAction;
    @BindView(R.id.floatButton)
    ImageView floatAdV;
    @BindView(R.id.navi_action_second)
    ImageView shareV;
    @BindView(R.id.navi_action_third)
    ImageView details;
    private JSONObject circleInfomation;
    private JSONObject activeUser;
    private JSONArray componentArray;
    private JSONObject circleTopForum;
    private JSONObject circleIndexConfig;
    private String card_style;
    private List<ShowCircleFriendInfo> lists;
    private JSONObject params;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so this setup runs once per fragment instance. Later calls
        // return the same tree, which keeps init from adding its headers a second time.
        if (view == null) {
            view = inflater.inflate(R.layout.include_list_tab_activity, null);
            View backButton = view.findViewById(R.id.navi_back);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
            view.setBackgroundResource(R.color.white);
            view.findViewById(R.id.navigator_bar).setVisibility(View.GONE);
            ButterKnife.bind(this, view);
            // Each argument arrives as a JSON string and is parsed here. init later reads these
            // fields to decide which headers to show.
            params = SafeJsonUtil.parseJSONObject(getArguments().getString("multiple_params"));
            circleInfomation = SafeJsonUtil.parseJSONObject(getArguments().getString("circle_basic_information"));
            activeUser = SafeJsonUtil.parseJSONObject(getArguments().getString("circle_active_list"));
            circleTopForum = SafeJsonUtil.parseJSONObject(getArguments().getString("circle_top_forum"));
            componentArray = SafeJsonUtil.parseJSONArray(getArguments().getString("circle_index_assembly"));
            circleIndexConfig = SafeJsonUtil.parseJSONObject(getArguments().getString("circle_index_config"));
            card_style = getArguments().getString("style_type");
            // The circle id comes from the host activity's intent. When it is empty, the fragment
            // acts as a tab: the id falls back to the site config's tabcontent circle_id and then
            // to the literal "tab_circle_id", the title is set to the tab name, and the back
            // button is removed.
            circleId = getActivity().getIntent().getStringExtra("circleId");
            if(TextUtils.isEmpty(circleId)){
                SiteConfig siteConfig = Ioc.get(SiteConfig.class);
                if(null != siteConfig.tabcontent){
                    circleId = siteConfig.tabcontent.getString("circle_id");
                }
                if(TextUtils.isEmpty(circleId)){
                    circleId = "tab_circle_id";
                }
                TextView title = view.findViewById(R.id.navi_title);
                title.setText(getResources().getString(R.string.tab_mid));
                ViewGroup viewGroup = (ViewGroup) backButton.getParent();
                viewGroup.removeView(backButton);
            }
            // init needs the ButterKnife-bound views and the parsed fields, so it must run after
            // both.
            init();
        }
        return view;
    }

    public void init() {
        floatAdV.setVisibility(View.GONE);
        listview.setBackgroundResource(R.color.white);
        // Rows default to the "show_item" type. The passed params are copied into the request
        // first, and circle_id is added after them.
        adapter = new DataPageAdapter(getActivity(), "https://app.site.example/mag/circle/v1/show/contentNewv3", "show_item", this);
        //拼接的参数
        if (params != null && params.size() > 0) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                adapter.param(entry.getKey(), entry.getValue());
            }
        }
        adapter.param("circle_id", circleId);
        adapter.setDataBuilder(new DataPage.DataBuilder() {

            @Override
            public List buildList(Result result, int pageIndex) {
                if (result.success()) {
                    JSONArray array = result.json().getJSONArray("list");
                    if (array.size() > 0) {
                        // On the first page only, the first item decides the wrap layout. If its
                        // style_type is "pintu", every row is wrapped in dataview_wrap_layout's
                        // container; otherwise wrapping is turned off with (0,0).
                        if (pageIndex == 1) {
                            JSONObject temp = array.getJSONObject(0);
                            if (temp.getString("style_type") != null && temp.getString("style_type").equals("pintu")) {
                                temp.put("_type", "pintu");
                                adapter.setWrapLayout(R.layout.dataview_wrap_layout, R.id.container);
                            }else{
                                adapter.setWrapLayout(0,0);
                            }
                        }
                        // In non-grid style, style_type maps to _type as follows: pintu to
                        // "pintu", friends to "show_friends", info to "info_show_item". Any other
                        // style keeps the default row type.
                        if(!"grid".equals(card_style)){
                            for (int i = 0; i < array.size(); i++) {
                                JSONObject temp = array.getJSONObject(i);
                                if (temp.getString("style_type") != null && temp.getString("style_type").equals("pintu")) {
                                    temp.put("_type", "pintu");
                                }
                                if (temp.getString("style_type") != null && temp.getString("style_type").equals("friends")) {
                                    temp.put("_type", "show_friends");
                                }
                                if (temp.getString("style_type") != null && temp.getString("style_type").equals("info")) {
                                    temp.put("_type", "info_show_item");
                                }
                            }
                        }else{
                            JSONArray grouped = new JSONArray();
                            // On later pages, if the adapter's last row is a ShowItem holding
                            // exactly one waterfall item, the first new item is parsed into a
                            // WetherFallyItem and added to that row. It is then removed from the
                            // page so it is not shown twice. Any exception is swallowed, and the
                            // page is grouped as it stands.
                            if(pageIndex > 1){
                                try{
                                    if(adapter.getValues().size() > 0 && ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData()  instanceof ShowItem && ((ShowItem) ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData()) .getWetherFallyItems().size() == 1){
                                        ((ShowItem) ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData()).getWetherFallyItems().add(JSON.parseObject(array.getJSONObject(0).toJSONString(), ShowItem.WetherFallyItem.class));
                                        array.remove(0);
                                    }

                                }catch(Exception e){

                                }
                            }

                            // Because left equals the array size, the extra term in the loop bound
                            // is zero and the loop steps by two over the page. For example, 5
                            // items give rows [0,1], [2,3] and [4]; the single-item last row is
                            // the one the next page tops up.
                            int left = array.size();
                            for (int i = 0; i < array.size() + (array.size() - left)%2; i = i+2) {
                                JSONObject newTemp = new JSONObject();
                                JSONArray newArray = new JSONArray();
                                grouped.add(newTemp);
                                newTemp.put("show_item", newArray);
                                // Each pair becomes one "show_waterfally" row, with its items
                                // stored under the "show_item" key.
                                newTemp.put("_type", "show_waterfally");
                                newArray.add(array.getJSONObject(i));
                                if((i + 1) <  array.size()){
                                    newArray.add(array.getJSONObject(i + 1));
                                }

                            }
                            array = grouped;
                        }
                        return TypeBean.parseList(array.toJSONString(), ShowItem.class);
                    }
                }
                return null;
            }
        });
        // Each header is enabled only by the string "1" in circleIndexConfig. A blank spacer goes
        // in first when the basic-information or active-list header is enabled.
        boolean showBasicInformation = "1".equals(SafeJsonUtil.getString(circleIndexConfig,"basic_information"));
        boolean showActiveList = "1".equals(SafeJsonUtil.getString(circleIndexConfig,"active_list"));
        if(showBasicInformation || showActiveList){
            listview.addHeaderView(View.inflate(getActivity(), R.layout.data_view_blank, null));
        }
        // Each header needs both a non-empty data object and its config flag.
        if (circleInfomation != null && circleInfomation.size() > 0 && showBasicInformation) {
            //圈子基本信息
            CircleBasicInfomationDataView circleInfo = new CircleBasicInfomationDataView(getActivity());
            circleInfo.setData(circleInfomation);
            listview.addHeaderView(circleInfo.getRootView());
        }
        if (activeUser != null && activeUser.size() > 0 && showActiveList) {
            //达人秀活跃用户
            ActiveUserDataView activeDataView = new ActiveUserDataView(getActivity());
            // The active-user view receives type "show" and the circle id through its data object,
            // so these keys must be set before setData.
            activeUser.put("type", "show");
            activeUser.put("circle_id", circleId);
            activeDataView.setData(activeUser);
            listview.addHeaderView(activeDataView.getRootView());
        }
        if (circleTopForum != null && circleTopForum.size() > 0 && "1".equals(SafeJsonUtil.getString(circleIndexConfig,"top_forum"))) {
            //置顶帖子
            CircleInfoCoverDataView circleInfoCoverDataView = new CircleInfoCoverDataView(getActivity());
            // The top-forum cover is sized from the cover_pic_width and cover_pic_height found in
            // the basic-information object, not in the top-forum object.
            circleInfoCoverDataView.setParams(SafeJsonUtil.getInteger(circleInfomation,"cover_pic_width"), SafeJsonUtil.getInteger(circleInfomation,"cover_pic_height"));
            circleInfoCoverDataView.setData(circleTopForum);
            listview.addHeaderView(circleInfoCoverDataView.getRootView());
        }
        // Index components are rendered by DataViewUtil into a vertical LinearLayout added as one
        // header.
        if(componentArray != null && componentArray.size() > 0){
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            listview.addHeaderView(linearLayout);
            linearLayout.removeAllViews();
            DataViewUtil.addView(linearLayout, componentArray);
        }
        // A trailing spacer is always added. All headers are in place before the adapter is
        // attached below.
        listview.addHeaderView(View.inflate(getActivity(), R.layout.data_view_blank, null));
        listview.setAutoLoad();
        adapter.cache();
        // next requests the first page, and buildList handles the response.
        adapter.next();
        listview.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is keyed by event name and the host activity's simple class name. onStop
        // removes it with the same key, so each onResume registers it again.
        Ioc.get(EventBus.class).registerListener("show_post", getActivity().getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapter.refresh();
                return super.doInUI(event);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        Ioc.get(EventBus.class).unregisterListener("show_post", getActivity().getClass().getSimpleName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a reload. The progress indicator is hidden before refreshing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        adapter.hideProgress();
        adapter.refresh();
    }

    @OnClick(R.id.navi_bar)
    public void naviBarClick() {
        // listview is null once the bindings are cleared, so the scroll-to-top is skipped then.
        if (listview != null)
            listview.smoothScrollToPosition(0);
    }
}
