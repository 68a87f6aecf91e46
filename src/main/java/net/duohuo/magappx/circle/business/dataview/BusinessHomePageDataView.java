/*
 * Builds a merchant's home page: a list whose header views stack shop info, a two-tab bar, an HTML
 * details web view and an empty-state panel. Switching tabs goes through handler, which swaps the
 * list between a placeholder adapter (details) and a paged feed of the merchant's activity
 * (dynamics). The follow button and the shop-circle and consultation buttons read the bound
 * BusinessHomeBean, and follow changes are written back into it after the server confirms. The
 * constructor must run before bindView, which creates the tab bar and web view that onScroll,
 * handler and MagWebViewClient rely on.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.ioc.IocContainer;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.BuildConfig;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.business.ShopPopuView;
import net.duohuo.magappx.circle.business.model.BusinessHomeBean;
import net.duohuo.magappx.circle.business.model.BusinessShopInfoBean;
import net.duohuo.magappx.circle.show.dataview.ShowListHeadTab;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.web.WebObj;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.dataview.FriendDynamicDataView;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;

public class BusinessHomePageDataView extends DataView<BusinessHomeBean> implements ShowListHeadTab.OnTabChangeListener, AbsListView.OnScrollListener {

    @BindView(R.id.listview)
    MagListView listView;


    /**
     * Not bound by annotation: this and the other empty-state views come from include_list_empty,
     * inflated in bindView, so they are null until bindView runs.
     */
    ImageView listEmptyImage;
    View listEmptyView;
    @BindView(R.id.bottom_view)
    View bottomView;
    @BindView(R.id.pic_error_view)
    ViewGroup errorView;
    TextView listEmptyText;
    @BindView(R.id.attention_text)
    TextView attentionTextV;
    ViewGroup emptyView;
    @BindView(R.id.attention_img)
    ImageView attentionImg;
    @BindView(R.id.shop_circle)
    View shopCircleV;
    @BindView(R.id.tabs_box)
    ViewGroup tabsLayout;
    MagBaseActivity activity;
    WebView webView;
    /**
     * Kept across load callbacks: only a successful page-1 load or a failed load changes it, so
     * later pages keep page 1's verdict.
     */
    boolean isEmptyShow = false;
    ShowListHeadTab tabs;
    BusinessShopInfoBean shopInfoBean;
    BusinessHomePageListDataView businessHomePageListDataView;
    /**
     * Placeholder adapter shown with the details tab; its refresh and next only close the list's
     * top and bottom loading indicators.
     */
    DataPageAdapter adapter;
    View paddingView;
    String userId;
    /**
     * Pages the merchant's activity feed; it becomes the list's adapter only when the dynamics tab
     * is selected.
     */
    private DataPageAdapter pageAdapter;
    /**
     * When true, the dynamics tab loads the feed; when false it shows privacyDes instead.
     */
    boolean isHomeShow;
    String privacyDes;
    /**
     * Sets up visibility only; data-dependent headers are added later in bindView.
     */
    public BusinessHomePageDataView(Context context, String status, BusinessShopInfoBean shopInfoBean, String userId, boolean isHomeShow, String privacyDes) {
        super(context);
        setView(View.inflate(context, R.layout.business_home_page_layout, null));
        this.activity = (MagBaseActivity) context;
        // A null status counts like "1" and shows normal content; any other value shows the error
        // view and hides the bottom bar.
        if(status != null && !"1".equals(status)){
            hide();
        }else {
            display();
        }
        this.shopInfoBean = shopInfoBean;
        this.userId = userId;
        this.isHomeShow = isHomeShow;
        this.privacyDes  = privacyDes;
        // The stored user id is turned into a string to compare with userId; when viewing one's
        // own page the bottom bar is hidden, which overrides display() above.
        if ((Ioc.get(UserPreference.class).getUserId() + "").equals(userId)) {
            bottomView.setVisibility(View.GONE);
        }else {
            // Lifts the list 48dp so its last rows are not covered by the bottom bar.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) listView.getLayoutParams();
            layoutParams.bottomMargin = IUtil.dip2px(context,48);
            listView.setLayoutParams(layoutParams);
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


    @Override
    public void bindView(final BusinessHomeBean data) {
        // Only visitors have the shop-circle button hidden when the merchant has zero circles; on
        // one's own page its visibility is left as the layout sets it.
        if (!(Ioc.get(UserPreference.class).getUserId() + "").equals(userId)) {
            shopCircleV.setVisibility(data.getBusinessCircleNumber() == 0 ? View.GONE : View.VISIBLE);
        }
        bindView(data.getRelationStatus());
        businessHomePageListDataView = new BusinessHomePageListDataView(context, shopInfoBean);
        listView.setBackgroundResource(R.color.white);
        // Created with an empty URL, so it fetches nothing; it only gives the details tab an
        // adapter that ends the list's loading states.
        adapter = new DataPageAdapter(activity, "") {
            @Override
            public void refresh() {
                listView.onTopBack(true, "刷新完成");
            }

            @Override
            public void next() {
                listView.onUpdateBottom(0);
            }
        };

        // Header order matters: shop info at index 0, tabs at 1, details at 2, empty state at 3;
        // onScroll and setSelection(3) rely on this count.
        listView.addHeaderView(businessHomePageListDataView.getRootView());
        businessHomePageListDataView.setData(data);
        tabs = new ShowListHeadTab(activity, "商家详情", "商家动态");

        tabs.setOnTabChangeListener(this);
        listView.addHeaderView(tabs.getRootView());
        View view = LayoutInflater.from(activity).inflate(R.layout.business_home_details, null);
        listView.addHeaderView(view);
        webView = (WebView) view.findViewById(R.id.webView);
        paddingView = view.findViewById(R.id.padding_view);
        initWebView();
        // Exposes a WebObj to page scripts as MagAndroidClient, with getLocation overridden to do
        // nothing.
        webView.addJavascriptInterface(new WebObj(activity) {
            @JavascriptInterface
            @Override
            public void getLocation() {
            }
        }, "MagAndroidClient");
        // Empty content leaves the web view blank rather than loading anything.
        if (!TextUtils.isEmpty(data.getContent())) {
            webView.loadDataWithBaseURL("https://app.example/", data.getContent(), "text/html", "utf-8", null);
        }
        listEmptyView = LayoutInflater.from(activity).inflate(R.layout.include_list_empty, null);
        emptyView = (ViewGroup) listEmptyView.findViewById(R.id.listview_empty);
        listEmptyImage = (ImageView) listEmptyView.findViewById(R.id.list_empty_image);
        listEmptyText = (TextView) listEmptyView.findViewById(R.id.list_empty_text);
        listView.addHeaderView(listEmptyView);
        // Starts collapsed, so the empty-state header takes no space until the dynamics tab needs
        // it.
        hideListEmptyView();
        pageAdapter = new DataPageAdapter(activity, "https://app.example/mag/user/v1/User/userActivityPage", FriendDynamicBean.class, FriendDynamicDataView.class);
        // Asks for the activity of the page's user, type 1.
        pageAdapter.param("user_id", userId);
        pageAdapter.param("type", 1);
        // Requests the first page up front, while the list still shows the placeholder adapter.
        pageAdapter.next();
        pageAdapter.hideProgress();
        listView.setAdapter(adapter);
        listView.setAutoLoad();
        listView.setOnScrollListener(this);
    }


    /**
     * The parameter hides the field of the same name. true: 20dp bottom padding, an 80dp square
     * no-permission image and privacyDes as text; false: 90dp top and bottom padding, no image and
     * the no-dynamics message.
     */
    private void showListEmptyView(boolean isHomeShow) {
        if (isHomeShow) {
            emptyView.setPadding(0,0,0, IUtil.dip2px(activity,20));
            int size = IUtil.dip2px(activity,80);
            ViewGroup.LayoutParams layoutParams = listEmptyImage.getLayoutParams();
            layoutParams.width = size;
            layoutParams.height = size;
            listEmptyImage.setLayoutParams(layoutParams);
        }else {
            emptyView.setPadding(0, IUtil.dip2px(getContext(), 90), 0, IUtil.dip2px(getContext(), 90));
        }
        emptyView.setVisibility(View.VISIBLE);
        listEmptyImage.setImageResource(R.drawable.exception_no_permission);
        listEmptyImage.setVisibility(isHomeShow ? View.VISIBLE: View.GONE);
        listEmptyText.setVisibility(View.VISIBLE);
        listEmptyText.setText(isHomeShow?privacyDes:"还没有商家动态哦~");
        listView.setBackgroundResource(R.color.grey_bg);

    }

    private void hideListEmptyView() {
        // Padding is reset so the collapsed header leaves no gap.
        emptyView.setPadding(0, 0, 0, 0);
        emptyView.setVisibility(View.GONE);
        listEmptyImage.setVisibility(View.GONE);
        listEmptyText.setVisibility(View.GONE);
        listView.setBackgroundResource(R.color.grey_bg);
    }


    /**
     * A relation status of -1 means not followed; any other value shows the followed text and
     * icon.
     */
    private void bindView(int relationStatus) {
        isNoAttention = -1 == relationStatus;
        attentionTextV.setText(isNoAttention ? "关注" : "已关注");
        attentionImg.setImageResource(isNoAttention ? R.drawable.merchant_ciecle_icon_guanzhu3x : R.drawable.merchant_ciecle_icon_yiguanzhu3x);
    }

    private boolean isNoAttention;
    /**
     * Requires login first, then follows directly or asks for confirmation before unfollowing.
     */
    public void guanzhu() {
        UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // Re-reads the status from the bean because the login step may happen between the
                // tap and this callback.
                isNoAttention = -1 == getData().getRelationStatus();
                if(isNoAttention){
                    attentionToNet("https://app.example/mag/user/v1/UserRelation/fansAdd", false, -1);
                }else {
                    IocContainer.getShare().get(IDialog.class).showDialog(context, "", "是否要取消关注？", "否", "是", new DialogCallBack() {
                        @Override
                        public void onClick(int which) {
                            // Only a which of -1 unfollows; any other button leaves the relation
                            // as it is.
                            if (which == -1) {// 取消关注
                                attentionToNet("https://app.example/mag/user/v1/UserRelation/removeRelation", true, 0);
                            }
                        }
                    });
                }
            }
        });
    }
    /**
     * Sends the relation request for the merchant; remove_his is added only when his is true. The
     * UI and bean change only on success, so a failed request leaves the button as it was.
     */
    public void attentionToNet(String url, boolean his, final int mark) {
        Net request = Net.url(url);
        if (his) {
            request.param("remove_his", mark);
        }
        request.param("user_id", getData().getMerchantId());
        request.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // mark -1 is the follow path: status becomes 0 and the button reads followed;
                    // the unfollow path (mark 0) sets status back to -1.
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


    /**
     * Set after the first page finishes; until then the web view handles its own navigation.
     */
    boolean loadFinished = false;
    @OnClick({R.id.shop_circle, R.id.guanzhu_layout, R.id.consultation})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.guanzhu_layout:
                guanzhu();
                break;
            case R.id.consultation:
                new ShopPopuView(getContext(), getData()).showAtLocation(bottomView, Gravity.CENTER, 0, 0);
                break;
            case R.id.shop_circle:
                // With exactly one circle, opens it directly by fid and circle id; with any other
                // count, opens the merchant's circle listing by user id.
                if(getData().getBusinessCircleNumber() == 1){
                    UrlSchemeProxy.businessCircle(context).fid(getData().getFid()).circleId(getData().getCircleId()).go();
                }
              else {
                    UrlSchemeProxy.business_circle(context).userId(getData().getMerchantId()).go();
                }
                break;
        }
    }

    @Override
    public void onTabChange(int position) {
        // Routes the tab change through handler, whose message what is the tab position: 1 for
        // dynamics, anything else for details.
        handler.sendEmptyMessageAtTime(position, 100);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // Pins the tab bar into tabsLayout once it has left its parent or the list has scrolled
        // past all headers. With four headers, firstVisibleItem 4 gives 5 > 4 and pins;
        // firstVisibleItem 3 gives 4 > 4 and resets.
        if (tabs.isOutParent() || firstVisibleItem + 1 > listView.getHeaderViewsCount()) { // 就是标签
            tabs.tabsAddTo(tabsLayout);
        } else {
            tabs.resetTabs();
        }

    }

    /**
     * Handles tab switches on the main thread; the web view, padding and empty panel are toggled
     * to match the chosen tab.
     */
    Handler handler =  new Handler(){
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){
                if(isHomeShow){
                    listView.setAdapter(pageAdapter);
                    pageAdapter.refresh();
                    // Decides, after each load, whether the empty panel shows. Example: a
                    // successful page 1 with an empty or null list sets isEmptyShow true and shows
                    // the no-dynamics panel; a successful page 2 leaves it unchanged.
                    pageAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
                        @Override
                        public void onLoadSuccess(Task task, int page) {
                            if(task.getResult().success()){
                                if (page == 1) {
                                    if(task.getResult().getList() ==  null || task.getResult().getList().size() == 0){
                                        isEmptyShow = true;
                                    }else {
                                        isEmptyShow = false;
                                    }
                                }
                            }else {
                                isEmptyShow = true;
                            }
                            if(isEmptyShow){
                                showListEmptyView(false);
                            }else {
                                hideListEmptyView();
                            }

                            // The details content is hidden whenever the feed has loaded, empty or
                            // not.
                            webView.setVisibility(View.GONE);
                            paddingView.setVisibility(View.GONE);

                        }
                    });
                }else {
                    // Feed is not shown here: data is cleared and the privacy panel with
                    // privacyDes appears instead.
                    pageAdapter.clear();
                    showListEmptyView(true);
                }

            }else {
                // Details tab: restores the placeholder adapter and the web view and collapses the
                // empty panel.
                listView.setAdapter(adapter);
                webView.setVisibility(View.VISIBLE);
                paddingView.setVisibility(View.VISIBLE);
                hideListEmptyView();
            }
            // Jumps to list position 3, the empty-state header, the fourth of the headers added in
            // bindView.
            listView.setSelection(3);
        }
    };


    /**
     * Keeps the first content load inside the web view and sends later link taps to the app's URL
     * scheme handler.
     */
    public class MagWebViewClient  extends WebViewClient{
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the web view from loading the URL itself once UrlScheme has
            // taken it.
            if (loadFinished) {
                UrlScheme.toUrl(activity, url);
                return true;
            }
            return false;
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            // Re-enables image loading that initWebView turns off on versions before KitKat, so
            // images load only after the page text is done.
            if (!(BusinessHomePageDataView.this.webView.getSettings().getLoadsImagesAutomatically())) {
                BusinessHomePageDataView.this.webView.getSettings().setLoadsImagesAutomatically(true);
            }
            loadFinished = true;
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {

        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {

        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            if (BuildConfig.foreignMarket) {
                Ioc.get(IDialog.class).showDialog(activity, "提示", "该网站https证书存在问题,是否继续？", "停止", "继续", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        if (which == -1) {
                            handler.proceed();
                        } else {
                            handler.cancel();
                        }
                    }
                });
            } else {
                handler.cancel();
            }
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        MagWebViewClient webViewClient = new MagWebViewClient();
        this.webView.setWebViewClient(webViewClient);
        // Images load with the page on KitKat and later; earlier versions defer them until
        // onPageFinished.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            this.webView.getSettings().setLoadsImagesAutomatically(false);
        }
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin,
                                                           final GeolocationPermissionsCallback callback) {
                // Asks the user each time; the page gets location access only if the dialog
                // returns -1.
                Ioc.get(IDialog.class).showDialog(activity, "提示", origin + " 请求获取您的位置，是否允许？", "拒绝", "允许", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        callback.invoke(origin, which == -1, false);//注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住
                    }
                });
            }
        };
        this.webView.setWebChromeClient(webChromeClient);
        this.webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Consuming the long press stops the web view's default long-press handling.
                return true;
            }
        });
        WebSettings wbs = this.webView.getSettings();
        // Exceptions from enabling plugins are swallowed so the remaining settings still apply.
        try {
            wbs.setPluginState(WebSettings.PluginState.ON);
        } catch (Exception e) {
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wbs.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        wbs.setJavaScriptEnabled(true);
        wbs.setLoadWithOverviewMode(true);
        wbs.setDomStorageEnabled(true);
        wbs.setDatabaseEnabled(true);
        wbs.setAppCacheMaxSize(8 * 1024 * 1024L);
        // 文件缓存的路径
        wbs.setAppCachePath(FileUtil.getCacheDir().getPath());
        wbs.setAllowFileAccess(true);
        wbs.setAppCacheEnabled(true);
        wbs.setCacheMode(WebSettings.LOAD_DEFAULT);
        wbs.setGeolocationEnabled(true);
        // One cache directory serves as the database path and the geolocation database path.
        String dir = FileUtil.getCacheDir().getPath();
        wbs.setDatabasePath(dir);
        wbs.setGeolocationDatabasePath(dir);
    }
}
