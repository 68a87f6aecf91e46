/*
 * Shows one channel's content as a paged list whose category tabs, top banners and floating button
 * all come from a channel config request. init builds a paging adapter and then fetches the
 * config; its callback adds headers, sets the title, picks the first category and calls
 * updateCatId, which sets cat_id and refreshes the adapter so pages load. Each page's JSON is
 * reshaped into typed rows before parsing: either paired into two-per-row waterfall cells or
 * tagged with a _type from its style fields. The floating view shows an index ad, a config button
 * or a quick post button, and once a scroll listener is set it slides out while the list scrolls
 * and back when it stops. Tab changes post a Handler message that sets the tab param and reloads
 * with the new channel id as cat_id.
 */
package net.duohuo.magappx.info;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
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
import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.dataview.TopBlankDataView;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.PicAd;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.common.util.FilterUtil;
import net.duohuo.magappx.common.util.ReadRecordUtil;
import net.duohuo.magappx.common.util.UmengEventUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.NavibarView;
import net.duohuo.magappx.common.view.NetTabHeadView;
import net.duohuo.magappx.info.model.ChanelItem;
import net.duohuo.magappx.info.model.InfoItem;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.video.util.MagAnimationHelper;

public class ChanelListFragment extends TabFragment implements NetTabHeadView.OnStringTabChangeListener {


    @BindView(R.id.listview)
    MagListView listview;
    @BindView(R.id.navibar)
    NavibarView navibarView;
    @BindView(R.id.float_ad)
    FrescoImageView floatAdV;

    /**
     * Root view kept across onCreateView calls, so the layout, bindings and list are built only
     * once per fragment instance.
     */
    View view;

    /**
     * Channel id from the arguments; onTabStringChange overwrites it, and the Handler then sends
     * it as cat_id.
     */
    String channelId;

    DataPageAdapter adapter;

    AppPreference appPreference;

    LinearLayout topLayout;

    /**
     * Categories parsed from info_config; null until the first config callback, and the tab header
     * is shown only when it holds more than one entry.
     */
    List<ChanelItem> listItem;


    private NetTabHeadView tabs;

    public boolean showNavi = false;
    TopBlankDataView topBlankDataView;

    BeanAdapter headAdapter;

    /**
     * True while the next config callback may pick the first category and reload; cleared after
     * that, and set again by every cached config result.
     */
    private boolean isLoadList = true;


    private boolean indexDefault = false;
    private boolean serverConfigIndexDefault = false;


    /**
     * totalList from the first page's result, used to build content_id for later pages.
     */
    private JSONArray totalArray;

    /**
     * Category currently loaded; while it is empty, the adapter's refresh only ends the pull
     * gesture and requests nothing.
     */
    String catId = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Everything is built only on the first call; later calls, such as after the fragment's
        // view is recreated, return the same root.
        if (view == null) {
            String page = getArguments().getString("_page");
            indexDefault = SafeJsonUtil.getBoolean(getArguments().getString("indexDefault"));
            serverConfigIndexDefault = SafeJsonUtil.getBoolean(getArguments().getString("serverConfigIndexDefault"));
            view = inflater.inflate(R.layout.info_with_ad_list, null);
            view.setBackgroundResource(R.color.white);
            ButterKnife.bind(this, view);
            ProxyTool.inject(this);
            init();

            // && binds tighter than ||, so this reads (page set and not serverConfigIndexDefault)
            // or indexDefault; for example, indexDefault true loads the ad even with no _page.
            if(!TextUtils.isEmpty(page) && !serverConfigIndexDefault || indexDefault){
                loadAd();
                setListviewScroll();
            }
        }
        return view;
    }

    public void setListviewScroll() {
        // Any non-idle scroll state hides the floating view and idle brings it back; isScrolling
        // records the latest state so that an animation which ends can catch up with it.
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    switchIn();
                    isScrolling = false;
                } else {
                    switchOut();
                    isScrolling = true;
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * Animation state of the floating view: isSwitchShow is true when it rests on screen, and the
     * two -ing flags block a second animation while one runs.
     */
    boolean isSwitchining = false;
    boolean isSwitchOuting = false;
    boolean isSwitchShow = true;
    boolean isScrolling = false;
    /**
     * Tells the config callback that an index ad already owns the floating view.
     */
    boolean isIndexAdShow = false;

    /**
     * Returns early if the view is already shown, either animation is running, or the fragment is
     * detached.
     */
    public void switchIn() {
        if (isSwitchShow) {
            return;
        }
        if (isSwitchOuting) {
            return;
        }
        if (isSwitchining) {
            return;
        }
        if (isDetached()) {
            return;
        }
        isSwitchining = true;
        // Animates from -50dp to 0, and the update listener sets translationX to minus three times
        // the value, so the view moves from 150dp right of its place back to it; at density 3,
        // 50dp is 150px and the start offset is 450px.
        ValueAnimator animator = ValueAnimator.ofFloat(-IUtil.dip2px(getActivity(), 50), 0);
        animator.setTarget(floatAdV);
        animator.setDuration(300).start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isSwitchShow = true;
                isSwitchining = false;
                // If scrolling resumed during the slide-in, the view hides again at once so it
                // ends in the state the list is in.
                if (isScrolling) {
                    switchOut();
                }
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewHelper.setTranslationX(floatAdV, -(float) animation.getAnimatedValue() * 3);
            }
        });
    }

    public void switchOut() {
        if (isDetached()) {
            return;
        }
        if (!isSwitchShow) {
            return;
        }
        if (isSwitchining) {
            return;
        }
        if (isSwitchOuting) {
            return;
        }
        isSwitchOuting = true;
        // Mirror of switchIn: translation goes from 0 to three times 50dp to the right, taking the
        // view off its place.
        ValueAnimator animator = ValueAnimator.ofFloat(
                0, -IUtil.dip2px(getActivity(), 50));
        animator.setTarget(floatAdV);
        animator.setDuration(300).start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isSwitchShow = false;
                isSwitchOuting = false;
                // If the list went idle while the view slid out, it comes straight back.
                if (!isScrolling) {
                    switchIn();
                }
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewHelper.setTranslationX(floatAdV, -(float) animation.getAnimatedValue() * 3);
            }
        });
    }


    public void loadAd() {
        // Requests ads for the index_floating slot; only the first picture of the first ad is
        // shown.
        Ioc.get(ConfigService.class).loadAd("index_floating", new Task<List<PicAd>>() {
            @Override
            public void onResult(final List<PicAd> list) {
                // The callback can arrive after unbind has nulled the bound views, so it stops
                // when the view is gone.
                if (floatAdV == null) {
                    return;
                }
                if (list == null || list.size() <= 0) {

                } else {
                    // Set before the picture is read; when _page is set, it makes the config
                    // callback skip its own button.
                    isIndexAdShow = true;
                    try {
                        final PicAd ad = list.get(0);
                        Pic pic = ad.getPics().get(0);
                        floatAdV.setAnim(true);
                        floatAdV.loadView(pic.getUrl(), R.color.transparent);
                        // The ad's um_evnet is reported with true when the ad is shown and with
                        // false on each click.
                        UmengEventUtil.uploadEvent(true,getContext(),ad.um_evnet);
                        floatAdV.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UrlScheme.toUrl(getActivity(),ad.getLink());
                                UmengEventUtil.uploadEvent(false,getContext(),ad.um_evnet);
                            }
                        });
                    } catch (Exception e) {

                    }

                }
            }
        });

    }

    public void init() {

        // A non-negative homePosition shows the navigation bar set to that position; -1 is the
        // default when the argument is absent.
        if (getArguments().getInt("homePosition", -1) >= 0) {
            navibarView.setData(getArguments().getInt("homePosition", -1));
            navibarView.setVisibility(View.VISIBLE);
        } else {
            navibarView.setVisibility(View.GONE);
        }


        channelId = getArguments().getString("channel_id");

        // Vertical container added as the list's first header; both config callbacks fill it with
        // operative_config views.
        topLayout = new LinearLayout(getActivity());
        topLayout.setOrientation(LinearLayout.VERTICAL);
        tabs = new NetTabHeadView(getActivity());
        tabs.setOnStringTabChangeListener(this);
        listview.addHeaderView(topLayout);
        // Wrap layout that the config callback adds as a header, removing it first so that a
        // repeated callback does not add a second copy.
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dataview_wrap_layout_q, null);

        adapter = new DataPageAdapter(getActivity(), "https://app.portal.example/mag/info/v3/info/infoListByCatId", "info_item", this) {
            // Replaces the adapter's refresh: without a category it only ends the pull-to-refresh;
            // otherwise it makes sure cat_id is set, reloads page one and refetches the channel
            // config without cache to rebuild the top banners.
            public void refresh() {
                if (TextUtils.isEmpty(catId)) {
                    listview.onTopBack(true, "");
                } else {
                    if (!adapter.params.containsKey("cat_id")) {
                        adapter.param("cat_id", catId);
                    }
                    super.refresh();

                    // Only the banner header is rebuilt here; tabs, title and the floating view
                    // stay as the first config result left them.
                    Net configNet = Net.url("https://app.portal.example/mag/info/v3/channel/channelConfigById");
                    configNet.showProgress(false);
                    configNet.param("channel_id", getArguments().getString("channel_id"));
                    configNet.get(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            if (result.success()) {
                                JSONArray topBanner = result.getData().getJSONArray("operative_config");
                                topLayout.removeAllViews();
                                if (topBanner == null || topBanner.size() <= 0) {
                                    return;
                                }
                                DataViewUtil.addView(topLayout, topBanner);
                            }
                        }
                    });
                }

            };

        };
        String uniqid = getArguments().getString("uniqid");
        if (!TextUtils.isEmpty(uniqid)) {
            adapter.param("uniqid", uniqid);
            adapter.param("tab", getArguments().getString("position"));
        }
        adapter.param("channel_id", channelId);
        // is_app_first stays 1 until the first successful load that is not from cache, after which
        // later requests send -1.
        adapter.param("is_app_first", 1);
        adapter.cache();
        adapter.hideProgress();
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int current) {
                if (task.getResult().success()) {
                    if (current == 1) {
                        // totalList from page one is kept so that later pages can compute
                        // content_id from it.
                        totalArray = (JSONArray) task.getResult().get("totalList");
                    }
                    if (!task.getResult().isCache()) {
                        adapter.param("is_app_first", -1);
                    }
                }
            }
        });
        adapter.setOnLoadPageListener(new DataPage.OnLoadPageListener() {
            @Override
            public void onLoadPageListener(int current) {
                // Page one sends an empty content_id; page N sends FilterUtil.filterVideoIds(N,
                // totalArray), so later pages rely on what page one stored.
                if (current != 1) {
                    String Ids = FilterUtil.filterVideoIds(current, totalArray);
                    adapter.param("content_id", Ids);
                } else {
                    adapter.param("content_id", "");
                }
            }
        });
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int current) {
                // Returns null for a failed result; otherwise the reshaped list is parsed into
                // TypeBean rows of InfoItem.
                if (result.success()) {
                    JSONArray list = result.json().getJSONArray("list");
                    String style = result.json().getString("style");
                    if (list == null) {
                        list = new JSONArray();
                    }
                    // In the kapian style, items are paired into show_waterfally rows, each
                    // holding a show_item array of one or two entries.
                    if("kapian".equals(style)){
                        JSONArray tempArray = new JSONArray();
                        if(current > 1){
                            try {
                                // On later pages, if the last row already in the adapter is a
                                // ShowItem with a single waterfall item, the first new item fills
                                // it and is removed from the list. For example, page one with 5
                                // items leaves a row of one, and page two's first item completes
                                // it. Any exception here is ignored, and the list is then grouped
                                // as it is.
                                if(adapter.getValues().size()>0  && ((TypeBean)adapter.getTItem(adapter.getCount() -1)).getData() instanceof ShowItem && ((ShowItem)((TypeBean)adapter.getTItem(adapter.getCount()-1)).getData()).getWetherFallyItems().size() ==1){
                                    ((ShowItem)((TypeBean)adapter.getTItem(adapter.getCount()-1)).getData()).getWetherFallyItems().add(JSON.parseObject(list.getJSONObject(0).toJSONString(),ShowItem.WetherFallyItem.class));
                                    list.remove(0);
                                }
                            }catch (Exception e){
                            }
                        }


                        // Group items two per row for the waterfall layout
                        int temp = list.size();
                        // temp equals list.size() at this point, so the bound is list.size() and i
                        // runs 0, 2, 4; with 5 items that gives rows [0,1], [2,3] and [4].
                        for(int i = 0;i<list.size() + ((list.size()-temp)%2);i+=2){
                            JSONObject object = new JSONObject();
                            JSONArray array = new JSONArray();
                            tempArray.add(object);
                            object.put("show_item",array);
                            object.put("_type","show_waterfally");
                            array.add(list.getJSONObject(i));
                            if(i+1 < list.size()){
                                array.add(list.getJSONObject(i + 1));
                            }

                        }
                        list = tempArray;
                    }else {
                        // Non-kapian pages set the wrap layout on page one, then give each item a
                        // _type from style_type or style; items matching none keep their JSON as
                        // is, and only fresh network results are stamped with isReadContent from
                        // the read records.
                        if(current == 1){
                            adapter.setWrapLayout(R.layout.dataview_wrap_layout_q, R.id.container);
                        }
                        for (int i = 0; i < list.size(); i++) {
                            JSONObject object = list.getJSONObject(i);
                            if ("pintu".equals(object.getString("style_type"))) {
                                object.put("_type", "pintu");
                            } else if ("normal".equals(object.getString("style_type"))) {
                                object.put("_type", "show_item");
                            } else if ("weibo".equals(object.getString("style_type")) || "weibo_des".equals(object.getString("style_type")) ||
                                    "weibo".equals(object.getString("style")) || "weibo_des".equals(object.getString("style"))) {
                                object.put("_type", "weibo_from_circle_forum");
                            } else {
                                if (!result.isCache()) {
                                    object.put("isReadContent", ReadRecordUtil.isReadRecord(object.getString("id"), "info_item"));
                                }
                            }
                        }

                    }

                    return TypeBean.parseList(list.toJSONString(), InfoItem.class);
                }
                return null;
            }
        });
        listview.setAdapter(adapter);
        // Initial config request for the channel; unlike the one in refresh, this one also builds
        // the tabs, the title and the floating view.
        Net configNet = Net.url("https://app.portal.example/mag/info/v3/channel/channelConfigById");
        configNet.showProgress(false);
        configNet.cache();
        configNet.param("channel_id", channelId);
        // This first request may be answered from cache, unlike the one in refresh.
        configNet.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success()) {
                    return;
                }
                JSONArray topBanner = result.getData().getJSONArray("operative_config");
                topLayout.removeAllViews();
                if (topBanner == null || topBanner.size() <= 0) {

                } else {
                    DataViewUtil.addView(topLayout, topBanner);
                }
                JSONArray infoConfig = result.getData().getJSONArray("info_config");
                if (infoConfig == null) {
                    infoConfig = new JSONArray();
                }
                listItem = JSON.parseArray(infoConfig.toJSONString(), ChanelItem.class);

                // Remove-then-add keeps one copy of each header when this callback runs again.
                listview.removeHeaderView(view);
                listview.addHeaderView(view);
                listview.removeHeaderView(tabs.getRootView());
                // The tab strip is shown only with two or more categories; with one category, the
                // list just loads it.
                if (listItem.size() > 1) {
                    listview.addHeaderView(tabs.getRootView());
                }
                if(getActivity() instanceof MagBaseActivity){
                    ((MagBaseActivity)getActivity()).setTitle(SafeJsonUtil.getString(result.getData(),"channel_name"));
                }

                // A cached result always re-arms the first-category load; a fresh result only
                // loads if no earlier callback already did.
                if (result.isCache()) {
                    isLoadList = true;
                }

                // Picks the first category, refreshes the adapter with it and fills the tabs; with
                // an empty info_config nothing loads and catId stays empty.
                if (isLoadList && listItem.size() > 0) {
                    catId = listItem.get(0).getCatId();
                    updateCatId(listItem.get(0).getCatId());
                    tabs.chanelSetTabs(listItem);
                    isLoadList = false;
                }
                // Without _page, the config's button wins when is_open_button is 1; otherwise
                // quick post appears only if indexDefault is set.
                if(TextUtils.isEmpty(getArguments().getString("_page"))){
                    final JSONObject channelConfigJo = SafeJsonUtil.getJSONObject(result.getData(),"channel_config");

                    if(SafeJsonUtil.getInteger(channelConfigJo,"is_open_button")==1){
                        floatAdV.setAnim(true);
                        floatAdV.loadView(SafeJsonUtil.getString(channelConfigJo,"button_src"), R.color.transparent);
                        floatAdV.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UrlScheme.toUrl(getActivity(),SafeJsonUtil.getString(channelConfigJo,"jump_url"));
                            }
                        });
                        setListviewScroll();
                    }else{
                        if(indexDefault){
                            quickPost();
                        }

                    }
                }else{
                    // With _page set, an index ad takes precedence, and the config button or quick
                    // post is used only when no ad was shown; quick post here needs
                    // serverConfigIndexDefault false or indexDefault true.
                    if(!isIndexAdShow){
                        final JSONObject channelConfigJo = SafeJsonUtil.getJSONObject(result.getData(), "channel_config");

                        if(SafeJsonUtil.getInteger(channelConfigJo,"is_open_button")==1) {
                            floatAdV.setAnim(true);
                            floatAdV.loadView(SafeJsonUtil.getString(channelConfigJo,"button_src"), R.color.transparent);
                            floatAdV.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UrlScheme.toUrl(getActivity(),SafeJsonUtil.getString(channelConfigJo,"jump_url"));
                                }
                            });
                            setListviewScroll();
                        }else if(!serverConfigIndexDefault||indexDefault){
                            quickPost();
                        }
                    }
                }

            }
        });
        listview.setAutoLoad();
    }

    private void quickPost(){
        // Runs only when the site's globalQuickPublishConfig is "1".
        if("1".equals(Ioc.get(SiteConfig.class).globalQuickPublishConfig)){
            try {
                // Resizes the floating view to a 48dp square placed 20dp from the right and 48dp
                // from the bottom. If its layout params are not RelativeLayout params, the cast
                // throws and the size is left as it is, while the icon and click handler are still
                // set.
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) floatAdV.getLayoutParams();
                params1.width = IUtil.dip2px(getActivity(),48);
                params1.height =IUtil.dip2px(getActivity(),48);
                params1.setMargins(0,0,IUtil.dip2px(getActivity(),20),IUtil.dip2px(getActivity(),48));
                floatAdV.setLayoutParams(params1);
            }catch (Exception e){

            }
            final MagAnimationHelper animationHelper = new MagAnimationHelper(getActivity());
            floatAdV.loadView("", R.drawable.news_btn_post);
            floatAdV.setBackgroundResource(R.drawable.fbt_circle_link_n);
            floatAdV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The button turns 45 degrees while the quick post window is open and turns
                    // back when the window is dismissed.
                    animationHelper.creatAnimator(floatAdV,200,"rotation",0,45).start();

                    final InfoQuickPostWindow window = new InfoQuickPostWindow(getActivity());
                    window.show();
                    window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            animationHelper.creatAnimator(floatAdV,200,"rotation",45,0).start();
                        }
                    });

                }
            });

        }
    }

    /**
     * Sets cat_id and reloads from page one through the overridden refresh, which checks the catId
     * field rather than this argument.
     */
    public void updateCatId(String cat_id) {
        adapter.param("cat_id", cat_id);
        adapter.refresh();
    }

    /**
     * Runs tab changes on the main thread: message 0 sends tab 0 and any other message sends tab
     * 2, then the list reloads with the current channelId as cat_id.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                adapter.param("tab", 0);
            } else {
                adapter.param("tab", 2);
            }
            updateCatId(channelId);
        }
    };


    @Override
    public void onTabStringChange(int position, String channel_id) {
        // channelId is updated even with a single tab, but a reload is posted only when there are
        // several.
        channelId = channel_id;
        if (listItem.size() > 1) {
            // The second argument is an absolute uptime in milliseconds, so 100 is already past
            // and the message is handled as soon as the queue reaches it.
            handler.sendEmptyMessageAtTime(position, 100);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending tab messages so that none reaches the adapter after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }


}
