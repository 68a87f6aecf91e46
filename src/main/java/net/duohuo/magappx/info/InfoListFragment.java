/*
 * Shows one category's paged, refreshable item list inside a tab, with a top header card, an
 * optional page header and a floating corner button. onCreateView builds the view once and calls
 * init, which sets up a DataPageAdapter: a page listener fills content_id before each request, a
 * data builder turns each JSON response into typed rows, and two load-success callbacks keep
 * totalArray and is_app_first current and fill the header from page 1. In the default column,
 * loadAd fetches a floating ad and falls back to quickPost when none comes back. Both paths go
 * through updateFloatAdLayout, which also installs the fling listener that slides the float view
 * in and out.
 */
package net.duohuo.magappx.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.List;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.dataview.PageDataViews;
import net.duohuo.magappx.common.dataview.TopBlankDataView;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.PicAd;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.util.FilterUtil;
import net.duohuo.magappx.common.util.ReadRecordUtil;
import net.duohuo.magappx.common.util.UmengEventUtil;
import net.duohuo.magappx.common.view.ChannelRelativeLayout;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.info.dataview.InfoHeadDataView;
import net.duohuo.magappx.info.model.InfoHeadItem;
import net.duohuo.magappx.info.model.InfoItem;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.video.util.MagAnimationHelper;

@FragmentSchemeName("infolist")
public class InfoListFragment extends TabFragment implements  DataPage.OnLoadSuccessCallBack {
    public boolean showNavi = false;

    @BindView(R.id.listview)
    MagListView listview;

    @BindView(R.id.channel_box)
    ChannelRelativeLayout channelRelativeLayout;

    /**
     * start is the hidden offset (minus 50dp in pixels) and end the shown offset (0). Both are set
     * in setScrollListener and used as the animator ranges.
     */
    private int start;
    private int end;
    DataPageAdapter adapter;

    InfoHeadDataView infoHeadDataView;
    TopBlankDataView topBlankDataView;

    View view;
    FrescoImageView floatAdV;
    private ValueAnimator showAnimator;
    private ValueAnimator hideAnimator;
    private boolean defaultColumn  = false;
    /**
     * Style codes for updateFloatAdLayout. Only QUICK_POST_STYLE is tested there, so any other
     * value, including INDEX_FLOAT_AD, gets the 100dp ad layout.
     */
    private int QUICK_POST_STYLE = 3;
    /**
     * The "totalList" from the last successful page 1. The page listener uses it to derive
     * content_id for later pages.
     */
    private JSONArray totalArray;
    private int  INDEX_FLOAT_AD = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup group, Bundle savedInstanceState) {
        // The inflated view is kept in a field, so a later onCreateView call returns it as is and
        // does not run init or start another load.
        if (view == null) {
            String largeTitle = getArguments().getString("_page");
            defaultColumn = getArguments().getBoolean("defaultColumn");
            view = inflater.inflate(R.layout.info_with_ad_list, null);
            floatAdV = view.findViewById(R.id.float_ad);
            view.setBackgroundResource(R.color.white);
            // Binding has to come before init, because init uses listview right away.
            ButterKnife.bind(this, view);
            ProxyTool.inject(this);
            init();
            // A non-empty "_page" adds a page header below the other headers. onLoadSuccess also
            // clears the top header card in this case.
            if(!TextUtils.isEmpty(largeTitle)){
                PageDataViews pageDataViews = new PageDataViews(getActivity(), largeTitle);
                listview.addHeaderFromBottom(pageDataViews.getRootView());
            }
            // Only the default column asks for a floating ad. An empty ad list falls back to the
            // quick-post button.
            if(defaultColumn){
                loadAd(new AdvertCallBack() {
                    @Override
                    public void onLoadAdvertCallBack(boolean success) {
                        if(!success){
                            quickPost();
                        }
                    }
                });
            }
        }
        return view;
    }

    
    public void init() {
        infoHeadDataView = new InfoHeadDataView(getActivity());
        listview.addHeaderView(infoHeadDataView.getRootView());
        topBlankDataView = new TopBlankDataView(getActivity(), LayoutInflater.from(getActivity()).inflate(R.layout.top_blank, null));
        // The blank row's data depends on how many children the list's header view holds once the
        // info header is added: more than one gives "1", otherwise "2".
        topBlankDataView.setData(listview.getHeadView().getChildCount() > 1 ? "1" : "2");
        // Pull-to-refresh stays on when the "refreshable" argument is missing.
        listview.isRefreshAble(getArguments().getBoolean("refreshable",true));
        listview.addHeaderView(topBlankDataView.getRootView());

        adapter = new DataPageAdapter(getActivity(), "https://app.newsportal.example/mag/info/v3/info/infoListByCatId", "info_item", this);
        // uniqid and position are sent only as a pair, and only when uniqid is non-empty.
        if(!TextUtils.isEmpty(getArguments().getString("uniqid"))){
            adapter.param("uniqid",getArguments().getString("uniqid"));
            adapter.param("tab",getArguments().getString("position"));
        }
        // is_app_first starts at 1. The callback below switches it to -1 after the first
        // successful non-cached response, so only requests before that carry 1.
        adapter.param("is_app_first",1);

        adapter.param("cat_id", getArguments().getString("cat_id"));
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack(){
            @Override
            public void onLoadSuccess(Task task, int page) {
                if (task.getResult().success()) {
                    if (page == 1) {
                        // totalList is taken from page 1 only, so every later page derives its ids
                        // from the same full list.
                        totalArray = task.getResult().get("totalList");
                    }
                   if(!task.getResult().isCache()){
                       adapter.param("is_app_first",-1);
                   }
                }
            }
        });
        adapter.setOnLoadPageListener(new DataPage.OnLoadPageListener() {
            @Override
            public void onLoadPageListener(int page) {
                // Page 1 clears content_id, so it is sent without it. Pages 2 and up carry the ids derived from
                // totalArray, which stays null if page 1 never succeeded.
                if(page!=1) {
                    String videoIds = FilterUtil.filterVideoIds(page, totalArray);
                    adapter.param("content_id", videoIds);
                } else {
                    adapter.param("content_id", "");
                }
            }
        });

        adapter.setDataBuilder(new DataPage.DataBuilder() {
            // Returns null for a failed result. Otherwise it reshapes "list" according to the
            // response's "style" and parses it into typed rows.
            public java.util.List buildList(Result result, int page) {
                if (result.success()) {
                    JSONArray listArray = result.json().getJSONArray("list");
                    String style = result.json().getString("style");
                    // A missing "list" counts as empty, so the loops below run zero times and an
                    // empty row list is returned.
                    if (listArray == null) {
                        listArray = new JSONArray();
                    }
                    if("kapian".equals(style)){
                        //处理瀑布流数据返回特殊格式数据
                        JSONArray tempListArray = new JSONArray();
                        if(page > 1) {
                            // Any exception in this borrowing step is swallowed, and the page is
                            // then paired exactly as received.
                            try {
                                //上一页最后一行只有一张图时，用本页第一条补齐
                                if (adapter.getValues().size() > 0) {
                                    //判断加载出来list中上一个数据类型是否为ShowItem
                                    if (adapter.<TypeBean>getTItem(adapter.getCount() - 1).getData() instanceof ShowItem) {
                                        //判断加载出来list中最后一个数据是否只有一张图
                                        if (((ShowItem) adapter.<TypeBean>getTItem(adapter.getCount() - 1).getData()).getWetherFallyItems().size() == 1) {
                                            ((ShowItem) adapter.<TypeBean>getTItem(adapter.getCount() - 1).getData()).getWetherFallyItems().add(JSON.parseObject(listArray.getJSONObject(0).toJSONString(), ShowItem.WetherFallyItem.class));
                                            listArray.remove(0);
                                        }
                                    }
                                }
                            }catch (Exception e){
                            }
                        }
                        // Pairs items two per row. For 5 items the rows are [0,1], [2,3] and [4];
                        // a one-picture last row like [4] is what the next page's first item
                        // fills.
                        for(int i = 0; i < listArray.size(); i = i + 2){
                            JSONObject newObject = new JSONObject();
                            JSONArray picArray = new JSONArray();
                            tempListArray.add(newObject);
                            newObject.put("show_item", picArray);
                            newObject.put("_type", "show_waterfally");
                            //左图
                            picArray.add(listArray.getJSONObject(i));
                            //右图
                            if (i + 1 < listArray.size()){
                                picArray.add(listArray.getJSONObject(i + 1));
                            }
                        }
                        listArray = tempListArray;
                    }else {
                        // The wrap layout is set on page 1 only, and only for the non-"kapian"
                        // layout.
                        if (page == 1) {
                            adapter.setWrapLayout(R.layout.dataview_wrap_layout_q, R.id.container);
                        }
                        for (int i = 0; i < listArray.size(); i++) {
                            JSONObject json = listArray.getJSONObject(i);
                            String infoStyleType = json.getString("style_type");
                            if ("pintu".equals(infoStyleType)) {
                                json.put("_type", "pintu");
                            } else if ("normal".equals(infoStyleType)) {
                                json.put("_type", "show_item");
                            } else if ("weibo".equals(infoStyleType) || "weibo_des".equals(infoStyleType) || "weibo".equals(json.getString("style")) || "weibo_des".equals(json.getString("style"))) {
                                json.put("_type", "weibo_from_circle_forum");
                            } else if (!result.isCache()) {
                                json.put("isReadContent", ReadRecordUtil.isReadRecord(json.getString("id"), "info_item"));
                            }
                        }
                    }
                    // The "_type" values set above stay on each object, because the array is
                    // serialised again before it is parsed.
                    return TypeBean.parseList(listArray.toJSONString(), InfoItem.class);
                }
                return null;
            };
        });
        // The fragment is registered after the anonymous callback and handles the header and title
        // on page 1.
        adapter.addOnLoadSuccessCallBack(this);
        // Caching is turned on before the first next(), so page 1 can come from cache. This is why
        // the callbacks and the builder check isCache.
        adapter.cache();
        listview.setAdapter(adapter);
        listview.setAutoLoad();
        adapter.next();
    }

    public void loadAd(final AdvertCallBack advertCallBack){
        // Asks ConfigService for the "index_floating" ads.
        Ioc.get(ConfigService.class).loadAd("index_floating", new Task<List<PicAd>>(){
            @Override
            public void onResult(final List<PicAd> picAds) {
                // If floatAdV is null, the method returns without calling the callback, so no
                // quick-post fallback happens.
                if (floatAdV == null){
                    return;
                }
                if(picAds == null || picAds.size() <= 0){
                    if(advertCallBack != null) advertCallBack.onLoadAdvertCallBack(false);
                    return;
                }
                // Success is reported before the view is set up. If the setup below throws, for
                // example on an ad with no pictures, the exception is swallowed and the float view
                // stays unconfigured.
                if(advertCallBack != null) advertCallBack.onLoadAdvertCallBack(true);
                try {
                    updateFloatAdLayout(INDEX_FLOAT_AD);
                    final PicAd ad = picAds.get(0);
                    Pic pic = ad.getPics().get(0);
                    floatAdV.setAnim(true);
                    floatAdV.loadView(pic.getUrl(), R.color.transparent);
                    // The event is sent with true when the ad is shown and with false when it is
                    // clicked.
                    UmengEventUtil.uploadEvent(true,getContext(),ad.um_evnet);
                    floatAdV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UrlScheme.toUrl(getActivity(), ad.getLink());
                            UmengEventUtil.uploadEvent(false,getContext(),ad.um_evnet);
                        }
                    });
                } catch (Exception e) {

                }
            }
        });
    }

    public void quickPost() {
        SiteConfig siteConfig = Ioc.get(SiteConfig.class);
        // The button appears only when globalQuickPublishConfig is exactly "1"; otherwise the
        // float view is left untouched.
        if("1".equals(siteConfig.globalQuickPublishConfig)) {
            updateFloatAdLayout(QUICK_POST_STYLE);
            floatAdV.loadView("", R.drawable.news_btn_post);
            floatAdV.setBackgroundResource(R.drawable.fbt_circle_link_n);
            final MagAnimationHelper animationHelper = new MagAnimationHelper(getActivity());
            floatAdV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button turns 45 degrees while the popup is open and turns back to 0 when
                    // it is dismissed.
                    animationHelper.creatAnimator(floatAdV, 200, "rotation", 0, 45).start();
                    InfoQuickPostWindow window = new InfoQuickPostWindow(getActivity());
                    window.show();
                    window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            animationHelper.creatAnimator(floatAdV, 200, "rotation", 45, 0).start();
                        }
                    });
                }
            });
        }
    }

    /**
     * Quick-post style is 48x48dp with 20dp right and 48dp bottom margins. Any other style is
     * 100x100dp with no margins. Every call also replaces the animators and the fling listener,
     * and exceptions are swallowed.
     */
    public void updateFloatAdLayout(int style){
        try {
            setScrollListener();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) floatAdV.getLayoutParams();
            if(QUICK_POST_STYLE == style){
                layoutParams.width = IUtil.dip2px(getActivity(),48);;
                layoutParams.height = IUtil.dip2px(getActivity(), 48);
                layoutParams.setMargins(0, 0, IUtil.dip2px(getActivity(), 20), IUtil.dip2px(getActivity(), 48));
            }else{
                layoutParams.width = IUtil.dip2px(getActivity(), 100);
                layoutParams.height = IUtil.dip2px(getActivity(), 100);
                layoutParams.setMargins(0, 0, 0, 0);
            }
            floatAdV.setLayoutParams(layoutParams);
        }catch (Exception e){
        }
    }


    public void setScrollListener() {
        // The hidden offset is 50dp in pixels, negated. At a density of 2 it is -100: show runs
        // -100 to 0, hide runs 0 to -100, and since translationX = -value*3, the hidden position
        // is 300px to the right and the shown one is 0.
        start = -IUtil.dip2px(getActivity(), 50);
        end = 0;
        showAnimator = ValueAnimator.ofFloat(start, 0);
        hideAnimator = ValueAnimator.ofFloat(end, start);
        channelRelativeLayout.setOnFlingListener(new ChannelRelativeLayout.OnFlingListener() {
            @Override
            public void onFlingListener(boolean flag) {
                // A fling reporting true shows the float view; false hides it.
                if (flag) {
                    showFloatAd();
                } else {
                    hideFloatAd();
                }
            }
        });
    }

    public void showFloatAd() {
        // Returns when a show is already running or the fragment is detached, so repeated flings
        // don't restart the animation.
        if (showAnimator.isRunning() || isDetached()) {
            return;
        }
        LogUtil.d("zexu", "show float");
        showAnimator.setTarget(floatAdV);
        showAnimator.setDuration(300).start();
        showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        showAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                ViewHelper.setTranslationX(floatAdV, -value * 3);
            }
        });
    }

    public void hideFloatAd() {
        // Same guard as showFloatAd, for the hide animator.
        if (hideAnimator.isRunning() || isDetached()) {
            return;
        }
        LogUtil.d("zexu", "hide float");
        hideAnimator.setTarget(floatAdV);
        hideAnimator.setDuration(300).start();
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        hideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                ViewHelper.setTranslationX(floatAdV, -value * 3);
            }
        });
    }

    @Override
    public void onLoadSuccess(Task task, int page) {
        // A null task, a null result or a failed result is ignored.
        if (task == null || task.getResult() == null || !task.getResult().success()) {
            return;
        }
        if (page == 1) {
            JSONObject result = task.getResult().json();
            if (result == null) {
                return;
            }
            if (result.containsKey("toppics")) {
                List<InfoHeadItem> datas = JSON.parseArray(result.getString("toppics"), InfoHeadItem.class);
                String largeTitle = getArguments().getString("_page");
                // Only the first top item is shown. The card is cleared when the list is empty or
                // when a "_page" header is in use.
                if (datas == null || datas.size() <= 0 || !TextUtils.isEmpty(largeTitle)) {
                    infoHeadDataView.setData(null);
                } else {
                    infoHeadDataView.setData(datas.get(0));
                }
            }
            // The title is set from "cat_name" on page 1 only.
            setFragmentTitle(page, SafeJsonUtil.getString(result, "cat_name"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // infoHeadDataView exists only after init has run, hence the null check.
        if (infoHeadDataView != null) {
            infoHeadDataView.removeAllMsg();
        }
    }

    @Override
    public DataPageAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void refresh() {
        super.refresh();
    }

}
