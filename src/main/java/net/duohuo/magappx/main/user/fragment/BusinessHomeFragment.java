/*
 * Shows a merchant's home page: a header with merchant info, a two-tab strip, a details web view
 * and a paged activity list, plus a bottom bar to follow, consult or open the merchant's circle.
 * onActivityCreated reads the arguments, parses the merchant JSON and calls
 * bindView(BusinessHomeBean), which builds the headers and both adapters. A tab switch posts a
 * message to the main-thread handler, which swaps between a placeholder adapter for the details
 * tab and the activity adapter. Follow state lives in the bean's relation status, where -1 means
 * not followed.
 */
package net.duohuo.magappx.main.user.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.ioc.IocContainer;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.MagBizWebView;
import net.duohuo.magappx.circle.business.ShopPopuView;
import net.duohuo.magappx.circle.business.dataview.BusinessHomePageListDataView;
import net.duohuo.magappx.circle.business.model.BusinessHomeBean;
import net.duohuo.magappx.circle.business.model.BusinessShopInfoBean;
import net.duohuo.magappx.circle.show.dataview.ShowListHeadTab;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.web.WebObj;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.dataview.FriendDynamicDataView;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;

public class BusinessHomeFragment extends TabFragment implements ShowListHeadTab.OnTabChangeListener, AbsListView.OnScrollListener, WebObj.WebObjCapable {

    @BindView(R.id.listview)
    MagListView listView;
    @BindView(R.id.bottom_view)
    View bottomView;
    @BindView(R.id.pic_error_view)
    ViewGroup errorView;
    @BindView(R.id.attention_text)
    TextView attentionTextV;
    @BindView(R.id.attention_img)
    ImageView attentionImg;
    @BindView(R.id.shop_circle)
    View shopCircleV;
    @BindView(R.id.tabs_box)
    ViewGroup tabsLayout;
    @BindView(R.id.layout)
    View layoutV;
    Activity activity;

    BusinessHomePageListDataView businessHomePageListDataView;
    BusinessHomeBean businessHomeBean;
    /**
     * Placeholder adapter used while the details tab shows; it fetches nothing and only ends the
     * list's pull states.
     */
    DataPageAdapter adapter;

    BusinessShopInfoBean shopInfoBean;
    boolean isHomeShow;
    private IncludeEmptyAdapter pageAdapter;

    private boolean isNoAttention;//是否未关注

    boolean loadFinished = false;
    MagBizWebView webView;
    View paddingView;

    /**
     * Profile owner's id from the arguments, compared as text with the logged-in user's id to
     * decide whether the visitor bottom bar appears.
     */
    String userId;

    ShowListHeadTab tabs;

    String privacyDes;

    /**
     * Runs on the main looper so a tab switch can touch views; msg.what carries the tab position
     * passed from onTabChange.
     */
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // tab 1 shows the merchant activity list, the other tab the detail web page
            if(msg.what == 1) {
                if(isHomeShow){
                    listView.setAdapter(pageAdapter);
                    pageAdapter.refresh();
                    // Once an activity page has loaded, the details web view and its padding are
                    // hidden so the entries follow the tab strip.
                    pageAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
                        @Override
                        public void onLoadSuccess(Task task, int cnt) {
                            webView.setVisibility(View.GONE);
                            paddingView.setVisibility(View.GONE);
                        }
                    });
                }else{
                    // Without isHomeShow the activity list is emptied and the list keeps whatever
                    // adapter it had.
                    pageAdapter.clear();
                }
            }else{
                listView.setAdapter(adapter);
                webView.setVisibility(View.VISIBLE);
                paddingView.setVisibility(View.VISIBLE);
            }
            // bindView(BusinessHomeBean) adds three headers (merchant info, tabs, details), and
            // after every switch the list jumps to position 3.
            listView.setSelection(3);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.business_home_page_layout, null);
        ButterKnife.bind(this, result);
        return result;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        String openBusinessHome = getArguments().getString("openBusinessHome");
        userId = getArguments().getString("userId");
        isHomeShow = getArguments().getBoolean("isHomeShow");
        privacyDes = getArguments().getString("privacyDes");

        // From KitKat on, the root is padded down by the status bar height so content does not sit
        // under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            layoutV.setPadding(0, IUtil.getStatusHeight(), 0, 0);
        }

        // The data argument is a JSON object: its merchant key becomes the bean and its optional
        // xyg_shop_info key feeds the list header.
        JSONObject object = SafeJsonUtil.parseJSONObject(getArguments().getString("data"));
        if (object != null) {
            businessHomeBean = SafeJsonUtil.parseBean(object.getJSONObject("merchant").toJSONString(), BusinessHomeBean.class);
            // With no merchant bean the bottom bar is hidden and setup stops here, skipping the
            // open/hidden and own-profile checks below.
            if (businessHomeBean == null) {
                bottomView.setVisibility(View.GONE);
                return;
            }
            // Shop info is parsed only when the object is present and non-empty; otherwise
            // shopInfoBean stays null when the header is built.
            if (object.getJSONObject("xyg_shop_info") != null && object.getJSONObject("xyg_shop_info").size() > 0) {
                shopInfoBean = SafeJsonUtil.parseBean(object.getJSONObject("xyg_shop_info").toJSONString(), BusinessShopInfoBean.class);
            }
            bindView(businessHomeBean);
        }

        // A missing or empty flag, or 1, shows the page; any other value, such as 0, shows the
        // error view and hides the bottom bar.
        if (!TextUtils.isEmpty(openBusinessHome) && !"1".equals(openBusinessHome)) {
            hide();
        } else {
            display();
        }

        // The logged-in id is turned into a string for the comparison, so id 42 matches a userId
        // argument of "42"; the bottom bar is hidden on one's own page.
        if (("" + Ioc.get(UserPreference.class).getUserId()).equals(userId)) {
            bottomView.setVisibility(View.GONE);
        } else {
            // Visitors see the bottom bar, so the list gets a 48dp bottom margin to keep its last
            // rows above it.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) listView.getLayoutParams();
            lp.bottomMargin = IUtil.dip2px(activity, 48);
            listView.setLayoutParams(lp);
        }

    }

    private void display() {
        errorView.setVisibility(View.GONE);
        bottomView.setVisibility(View.VISIBLE);
    }

    private void hide() {
        errorView.setVisibility(View.VISIBLE);
        bottomView.setVisibility(View.GONE);
    }

    public void bindView(BusinessHomeBean bean) {
        if (bean == null) return;
        // For visitors the shop-circle button is hidden at a circle count of 0 and shown
        // otherwise.
        if (!("" + Ioc.get(UserPreference.class).getUserId()).equals(userId)) {
            shopCircleV.setVisibility(bean.getBusinessCircleNumber() == 0 ? View.GONE : View.VISIBLE);
        }
        bindView(bean.getRelationStatus());

        businessHomePageListDataView = new BusinessHomePageListDataView(getActivity(), shopInfoBean);
        listView.setBackgroundResource(R.color.white);

        // With an empty URL this adapter never loads; refresh only closes the pull-down with a
        // completion message and next only resets the bottom loader.
        adapter = new DataPageAdapter(activity, "") {
            @Override
            public void refresh() {
                listView.onTopBack(true, "刷新完成");
            }

            @Override
            public void next() {
                listView.onUpdateBottom(0f);
            }
        };

        // Header order matters: merchant info, tab strip, then details; the handler's
        // setSelection(3) and the onScroll check depend on these headers.
        listView.addHeaderView(businessHomePageListDataView.getRootView());
        businessHomePageListDataView.setData(bean);

        tabs = new ShowListHeadTab(activity, "商家详情", "商家动态");
        tabs.setOnTabChangeListener(this);
        listView.addHeaderView(tabs.getRootView());

        View detailsView = LayoutInflater.from(activity).inflate(R.layout.business_home_details, null);
        listView.addHeaderView(detailsView);
        webView = (MagBizWebView) detailsView.findViewById(com.umeng.R.id.webView);
        paddingView = detailsView.findViewById(R.id.padding_view);
        initWebView();
        // Page script reaches WebObj under the name MagAndroidClient; the interface is added
        // before any content is loaded.
        webView.addJavascriptInterface(new WebObj((MagBaseActivity) activity, this), "MagAndroidClient");
        if (!TextUtils.isEmpty(bean.getContent())) {
            webView.loadDataWithBaseURL("https://app.example/", bean.getContent(), "text/html", "utf-8", null);
        }

        // Activity feed for this user, filtered with type 1; its empty state shows privacyDes when
        // isHomeShow is set and a default text otherwise.
        pageAdapter = new IncludeEmptyAdapter(activity, "https://app.example/mag/user/v1/User/userActivityPage", FriendDynamicBean.class,
                FriendDynamicDataView.class, this);

        pageAdapter.setEmptyResId(R.drawable.exception_no_permission, isHomeShow ? privacyDes : "还没有商家动态哦~");
        pageAdapter.param("user_id", userId);
        pageAdapter.param("type", 1);
        pageAdapter.hideProgress();

        // The details tab is the starting view, so the placeholder adapter is set while next()
        // already requests the first activity page.
        listView.setAdapter(adapter);
        listView.setAutoLoad();
        pageAdapter.next();

        listView.setOnScrollListener(this);
    }

    private void bindView(int relationStatus) {
        // Only -1 counts as not followed; any other status, for example 0, shows the followed text
        // and icon.
        isNoAttention = -1 == relationStatus;
        attentionTextV.setText(isNoAttention ? "关注" : "已关注");
        attentionImg.setImageResource(isNoAttention ? R.drawable.merchant_ciecle_icon_guanzhu3x : R.drawable.merchant_ciecle_icon_yiguanzhu3x);
    }


    public BusinessHomeBean getData() {
        return businessHomeBean;
    }


    @OnClick({R.id.shop_circle, R.id.consultation, R.id.guanzhu_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.guanzhu_layout:
                guanzhu();
                break;
            case R.id.consultation:
                new ShopPopuView(getContext(), getData()).showAtLocation(bottomView, Gravity.CENTER, 0, 0);
                break;
            case R.id.shop_circle:
                // With exactly one circle the button opens it by fid and circleId; otherwise it
                // opens the business_circle route for the merchant id.
                if (getData().getBusinessCircleNumber() == 1) {
                    UrlSchemeProxy.businessCircle(activity).fid(getData().getFid()).circleId(getData().getCircleId()).go();
                } else {
                    UrlSchemeProxy.business_circle(activity).userId(getData().getMerchantId()).go();
                }
                break;
        }

    }

    public void guanzhu() {
        UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // Status is re-read from the bean, which attentionToNet updates, so the choice
                // reflects the last successful request.
                isNoAttention = -1 == getData().getRelationStatus();
                if (isNoAttention) {
                    attentionToNet("https://app.example/mag/user/v1/UserRelation/fansAdd", false, -1);
                } else {
                    IocContainer.getShare().get(IDialog.class).showDialog(activity, "", "是否要取消关注？", "否", "是", new DialogCallBack() {
                        @Override
                        public void onClick(int which) {
                            // Only which == -1 sends the removal; any other answer leaves the
                            // follow in place.
                            switch (which) {
                                case -1:
                                    attentionToNet("https://app.example/mag/user/v1/UserRelation/removeRelation", true, 0);
                                    break;
                            }
                        }
                    });
                }
            }
        });

    }

    /**
     * mark encodes the outcome: -1 is a follow, after which status becomes 0; 0 is a removal, also
     * sent as remove_his=0, after which status becomes -1. A failed result changes nothing.
     */
    public void attentionToNet(String attentionUrl, boolean isRemove, final int mark) {
        Net request = Net.url(attentionUrl);
        if (isRemove) {
            request.param("remove_his", mark);
        }
        request.param("user_id", getData().getMerchantId());
        request.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if(result.success()){
                    if (mark == -1) {
                        bindView(0);
                        getData().setRelationStatus(0);
                    } else {
                        bindView(-1);
                        getData().setRelationStatus(-1);
                    }
                }
            }
        });
    }

    @Override
    public void onTabChange(int position) {
        // position becomes msg.what; the time is absolute uptime in milliseconds, so 100 is
        // already past and the message is handled on the next loop pass.
        handler.sendEmptyMessageAtTime(position, 100);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Tabs are pinned into tabsLayout once they leave their slot or the first visible row lies
        // past all headers; with a header count of 3, first item 3 gives 4 > 3 and pins them.
        if (tabs.isOutParent() || firstVisibleItem + 1 > listView.getHeaderViewsCount()) {
            tabs.tabsAddTo(tabsLayout);
        } else {
            tabs.resetTabs();
        }
    }

    @Override
    public MagBizWebView getWebView() {
        return webView;
    }

    @Override
    public String getBaseUrl() {
        return webView.getBaseUrl();
    }

    @Override
    public void getLocation() {

    }

    @Override
    public void setRefreshAble(boolean toInt) {

    }

    /**
     * Called from bindView(BusinessHomeBean) before the JavaScript interface is added.
     */
    public void initWebView() {

    }
}
