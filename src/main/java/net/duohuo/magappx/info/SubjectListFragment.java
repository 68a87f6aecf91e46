/*
 * Shows a topic page: a header filled from subject details, server-configured operational views,
 * an optional category tab strip and a paged info list. onCreateView builds the view once and
 * requests the subject; on success the header and operational views are filled, init configures
 * the list, and a share action is put on the navigator. When the subject has categories, init sets
 * list parameters, a data builder that reshapes each page and a page listener; without them a
 * placeholder adapter only re-requests the subject on refresh. onLoadSuccess keeps page 1's
 * totalList for later content_id filters and turns off the cache-first flag after a network
 * result.
 */
package net.duohuo.magappx.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.navibar.NavigatorBar;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.dataview.TopBlankDataView;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.PicAd;
import net.duohuo.magappx.common.dataview.model.Tab;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.util.FilterUtil;
import net.duohuo.magappx.common.util.ReadRecordUtil;
import net.duohuo.magappx.common.util.SwitchAnimationUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.SecTabView;
import net.duohuo.magappx.info.dataview.SubjectListHeadDataView;
import net.duohuo.magappx.info.model.InfoItem;
import net.duohuo.magappx.main.FragmentDisplayActivity;
import net.duohuo.magappx.main.indextab.TabFragment;

@FragmentSchemeName("subjectlist")
public class SubjectListFragment extends TabFragment implements DataPage.OnLoadSuccessCallBack{

    /**
     * Created in onCreateView but attached to the list only by init, and only when the subject has
     * categories.
     */
    DataPageAdapter adapter;

    @BindView(R.id.listview)
    MagListView listview;

    private SubjectListHeadDataView headDataView;

    private String subjectId;

    /**
     * Set from page 1's totalList; it is null until then.
     */
    private JSONArray totalArray;//资讯列表

    public boolean showNavi = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in the field below, so a recreated view returns the same tree
        // and headers are not added twice.
        if(view == null) {

            final String _page = getArguments().getString("_page");
            view = inflater.inflate(R.layout.subject_fragment, null);
            view = wrapRootView(inflater,view);
            view.setBackgroundResource(R.color.white);
            ButterKnife.bind(this, view);
            ProxyTool.inject(this);
            headDataView = new SubjectListHeadDataView(getActivity());
            // Header order sets display order: subject header, operational views, tab strip, then
            // the top blank.
            listview.addHeaderView(headDataView.getRootView());

            topLayout = new LinearLayout(getActivity());
            topLayout.setOrientation(LinearLayout.VERTICAL);
            listview.addHeaderView(topLayout);

            LinearLayout tabView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.tab_view, null);
            tabsBox = (SecTabView) tabView.findViewById(R.id.tabs);
            // Hidden until init finds more than one category.
            tabsBox.setVisibility(View.GONE);
            listview.addHeaderView(tabView);

            TopBlankDataView topblank = new TopBlankDataView(getActivity(), LayoutInflater.from(getActivity()).inflate(R.layout.top_blank, null));
            //列表居顶样式 2
            topblank.setData("2");
            listview.addHeaderView(topblank.getRootView());

            adapter = new DataPageAdapter(getActivity(), "https://app.portal.example/mag/info/v3/info/infoListByCatId", "info_item",
                    this);
            adapter.param("is_app_first",1);//请求默认优先请求缓存
            Net subject_net = Net.url("https://app.portal.example/mag/info/v1/Info/infoSubject");
            subject_net.showProgress(false);
            subjectId = getArguments().getString("subjectId");
            subject_net.param("subject_id", subjectId);
            // Everything after the header depends on this request: if it fails, init never runs
            // and the list gets no adapter.
            subject_net.get(new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    if (result.success()) {
                        headDataView.setData(result.getData());
                        JSONArray operateArray = SafeJsonUtil.getJSONArray(result.jo,"operate_config");
                        //首页运营配置
                        DataViewUtil.addView(topLayout,operateArray);
                        init(result.getData());
                        // showSharePopup returns early when parsing yields null.
                        showSharePopup(JSON.parseObject(result.getData().getString("sharedata"), Share.class));
                    }

                }
            });

            /** 广告ad:index_floating */
            if(!TextUtils.isEmpty(_page)) {
                // The floating ad is set up only when the _page argument is present.
                floatAdV = (FrescoImageView) view.findViewById(R.id.float_ad);
                loadAd();
                listview.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView arg0, int state) {
                        // The ad is switched in when scrolling stops and out while the list moves.
                        if (state == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                            SwitchAnimationUtil.switchView(getActivity(), true, floatAdV, true);
                        } else {
                            SwitchAnimationUtil.switchView(getActivity(), false, floatAdV, true);
                        }
                    }

                    @Override
                    public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {

                    }
                });
            }

        }

        return view;
    }
    View view;
    /**
     * Puts a more icon on the navigator that opens a share popup; it does nothing unless the share
     * is non-null and the activity is a FragmentDisplayActivity with a navigator and an action
     * view.
     */
    public void showSharePopup(final Share share){
        if(share == null){
            return;
        }
        if(getActivity() == null){
            return;
        }
        if(getActivity() instanceof FragmentDisplayActivity == false){
            return;
        }
        NavigatorBar navi = ((FragmentDisplayActivity)getActivity()).getNavigator();
        if(navi == null){
            return;
        }
        if(navi.getNaviActionV() == null){
            return;
        }
        if(share.platforms == null){
            // Platforms default to ALL when the server sends none.
            share.platforms = "ALL";
        }
        share.shareType = share.shareChatCard;
        share.typeText = "专题";
        // Chat link back to this page, e.g. subjectId 12 gives a link ending in
        // ://subjectlist?subjectId=12.
        share.toChatUrl = UrlScheme.appcode+"://subjectlist?subjectId="+subjectId;
        navi.setAction(R.drawable.navi_icon_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each tap, with share card, other functions and copy link
                // hidden.
                SharePopWindow popWindow = new SharePopWindow(getActivity());
                popWindow.setShare(share);
                popWindow.hideShareCard();
                popWindow.hideOtherFunction();
                popWindow.hideCopyLink();
                popWindow.show(getActivity());
            }
        });
    }

    FrescoImageView floatAdV;
    ConfigService configService = Ioc.get(ConfigService.class);
    public void loadAd() {
        // Uses only the first picture of the first ad; an empty list returns early and any
        // exception, such as an ad with no pictures, leaves the view unchanged.
        configService.loadAd("index_floating", new Task<List<PicAd>>() {

            @Override
            public void onResult(List<PicAd> ads) {
                if(ads == null || ads.size() <= 0){
                    return;
                }
                try {
                    final PicAd ad = ads.get(0);
                    final Pic pic = ad.getPics().get(0);
                    if (floatAdV == null) {
                        return;
                    }
                    floatAdV.loadView(pic.getUrl(), R.color.transparent);
                    floatAdV.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            UrlScheme.toUrl(getActivity(), ad.getLink());
                        }
                    });
                } catch (Exception e) {

                }
            }

        });
    }

    SecTabView tabsBox;
    /**
     * Categories currently shown in the tab strip.
     */
    List<Tab> tabs = new ArrayList<Tab>();
    /**
     * JSON of the last applied info_cat, compared in init to skip unchanged categories.
     */
    String tabstring = "";
    /**
     * Sets the title from name, then either configures category tabs and the paged list or, when
     * info_cat is missing or empty, installs a placeholder adapter.
     */
    public void init(JSONObject json) {
        try {
            // The title is set only when the host is a MagBaseActivity; a failed cast is
            // swallowed.
            MagBaseActivity activity = (MagBaseActivity) getActivity();
            activity.setTitle(SafeJsonUtil.getString(json,"name"));
        } catch (Exception e) {
        }
        JSONArray ja = json.getJSONArray("info_cat");
        if(ja != null && !ja.isEmpty()) {
            String jsonstring = ja.toJSONString();
            if(TextUtils.isEmpty(jsonstring)) {
                return;
            }

            // Equal MD5 digests mean the same categories as last time, so tabs are not added again
            // and the list is not reset; tabstring starts empty, so the first non-empty list
            // passes.
            if(tabstring != null && StrUtil.md5(jsonstring).equals(StrUtil.md5(tabstring))) {
                return;
            }
            tabstring = jsonstring;

            tabs =	JSON.parseArray(jsonstring,Tab.class);

            tabsBox.addTabs(tabs);
            // Shown only with two or more categories; a single category loads without a strip.
            tabsBox.setVisibility(tabs.size() > 1 ? View.VISIBLE : View.GONE);
            tabsBox.setOnTabClickListener(new SecTabView.OnTabClickListener() {

                @Override
                public void onTab(Tab tab, int position) {
                    // Tapping a tab swaps cat_id and reloads the list.
                    adapter.param("cat_id", tab.id);
                    adapter.refresh();
                }
            });

            // The first category is the default.
            adapter.param("cat_id", tabs.get(0).id);

            // uniqid and position are sent only as a pair, and only when uniqid is present.
            if(!TextUtils.isEmpty(getArguments().getString("uniqid"))) {
                adapter.param("uniqid", getArguments().getString("uniqid"));
                adapter.param("tab", getArguments().getString("position"));
            }

            adapter.cache();
            // Turns each raw page into typed rows; a failed or empty page yields null.
            adapter.setDataBuilder(new DataPage.DataBuilder() {
                @Override
                public List buildList(Result result, int page) {
                    if (result.success()) {
                        JSONArray list = result.json().getJSONArray("list");
                        String style = result.json().getString("style");
                        if (list != null && list.size() > 0) {
                            // Taken before operational items are prepended, so the card style is
                            // decided by the first real item.
                            JSONObject firstObj = list.getJSONObject(0);
                            //第一页数据
                            if (page == 1){
                                JSONArray operateArr = result.json().getJSONArray("operate_config");
                                if (operateArr != null && operateArr.size() > 0) {
                                    // Operational items from page 1 go in front of the list.
                                    list.addAll(0,operateArr);
                                }
                                adapter.setWrapLayout(R.layout.dataview_wrap_layout_q, R.id.container);
                            }
                            if ("kapian".equals(firstObj.getString("style_type"))) {
                                JSONArray datas = new JSONArray();
                                // On later pages, if the last row so far holds a single card, the
                                // first new item completes that pair and is dropped from the list;
                                // any exception here skips the merge.
                                if (page > 1) {
                                    try {
                                        if(adapter.getValues().size()>0){
                                            if(((TypeBean) adapter.getTItem(adapter.getCount()-1)).getData() instanceof ShowItem &&
                                                    ((ShowItem)((TypeBean) adapter.getTItem(adapter.getCount()-1)).getData()).getWetherFallyItems().size() ==1 ){
                                                ((ShowItem)((TypeBean) adapter.getTItem(adapter.getCount()-1)).getData()).getWetherFallyItems().add(JSON.parseObject(list.getJSONObject(0).toJSONString(),ShowItem.WetherFallyItem.class));
                                                list.remove(0);
                                            }
                                        }
                                    }
                                    catch (Exception e){

                                    }
                                }

                                // fallyNum equals list.size(), so the extra loop term is 0 and the
                                // loop steps through pairs: with 5 items it builds rows [0,1],
                                // [2,3] and [4].
                                int fallyNum = list.size();
                                for (int i = 0; i < list.size()+(list.size()-fallyNum)%2; i = i + 2) {
                                    JSONObject fallyData = new JSONObject();
                                    JSONArray fallys = new JSONArray();
                                    datas.add(fallyData);
                                    fallyData.put("_type", "show_waterfally");
                                    fallyData.put("show_item", fallys);
                                    fallys.add(list.getJSONObject(i));
                                    if (i+1 < list.size()) {
                                        fallys.add(list.getJSONObject(i + 1));
                                    }
                                }
                                // The page now consists of show_waterfally rows, each holding one
                                // or two cards.
                                list = datas;
                            }
                            // Assigns _type by style_type or style; rows built above have neither,
                            // so they fall to the last branch with the other items.
                            for (int i = 0; i < list.size(); i++) {
                                JSONObject data = list.getJSONObject(i);
                                if ("pintu".equals(data.getString("style_type"))) {
                                    data.put("_type", "pintu");
                                } else if ("normal".equals(data.getString("style_type"))) {
                                    data.put("_type", "show_item");
                                }else if("weibo".equals(data.getString("style_type")) || "weibo_des".equals(data.getString("style_type")) || "weibo".equals(data.getString("style")) || "weibo_des".equals(data.getString("style"))){
                                    data.put("_type", "weibo_from_circle_forum");
                                }else {
                                    //如果不是缓存设置已读状态
                                    if(!result.isCache()) {
                                        // Read state is looked up only for network results, not
                                        // cached ones.
                                        data.put("isReadContent", ReadRecordUtil.isReadRecord(data.getString("id"),"info_item"));
                                    }
                                }
                            }
                            return TypeBean.parseList(list.toJSONString(), InfoItem.class);
                        }
                    }
                    return null;
                }
            });
            listview.setAdapter(adapter);
            listview.setAutoLoad();
            // Registered before next() starts loading, so the first result reaches onLoadSuccess.
            adapter.addOnLoadSuccessCallBack(this);
            adapter.next();
            adapter.setOnLoadPageListener(new DataPage.OnLoadPageListener() {

                @Override
                public void onLoadPageListener(int page) {
                    // Later pages send a content_id derived from the page number and page 1's
                    // totalArray.
                    if (page != 1) {
                        String idString = FilterUtil.filterVideoIds(page, totalArray);
                        adapter.param("content_id", idString);
                    }
                }
            });
            // Skips the placeholder adapter below.
            return;
        }
        // Placeholder used when the subject has no categories: next() does nothing, so there is no
        // paging, and refresh re-requests the subject.
        listview.setAdapter(new DataPageAdapter(getActivity(),"") {
            public void refresh(){
                Net subject_net = Net.url("https://app.portal.example/mag/info/v1/Info/infoSubject");
                subject_net.showProgress(false);
                subjectId = getArguments().getString("subjectId");
                subject_net.param("subject_id",subjectId);
                subject_net.get(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if(result.success()){
                            headDataView.setData(result.getData());
                            // init is called again only once categories appear, replacing this
                            // placeholder with the real list.
                            if(result.getData().getJSONArray("info_cat") != null && result.getData().getJSONArray("info_cat").size() > 0) {
                                init(result.getData());
                            }
                            showSharePopup(JSON.parseObject(result.getData().getString("sharedata"), Share.class));
                            // Ends the top refresh state only on success.
                            listview.onTopBack(true, "刷新完成");
                        }
                    }
                });
            }
            public void next(){

            }
        });
    }

    @Override
    public void onLoadSuccess(Task task, int page) {
        // Null tasks, null results and failed results are ignored.
        if(task != null && task.getResult() != null && task.getResult().success()){
            if (page == 1){
                totalArray = (JSONArray) task.getResult().get("totalList");//保存刷新资讯的id
            }
            //如果请求的不是缓存
            if(!task.getResult().isCache()) {
                adapter.param("is_app_first",-1);//不是第一次再请求
            }
        }
    }
    LinearLayout topLayout;
}
