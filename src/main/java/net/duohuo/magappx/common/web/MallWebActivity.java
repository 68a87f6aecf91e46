/*
 * Shows a mall web page inside a navigator that has more, close-all, close and home buttons, and
 * registers itself in MallHelper's activity stack. onCreate loads the page, wires the buttons to
 * MallHelper's close and cut-back operations, and applies styling flags found in the URL.
 * showWindow builds the share sheet from the page config held by webobj, including collect,
 * manage, report, forum-manage and publish-goods entries. The publish entry starts a circle
 * picker, and onActivityResult turns that result into a new post. backToIndex and
 * onWebPageLoadFinished work as a pair to reset history when a page becomes the new root.
 */
package net.duohuo.magappx.common.web;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.AllCircleActivity;
import net.duohuo.magappx.circle.show.ShowPostActivity;
import net.duohuo.magappx.common.comp.share.Collect;
import net.duohuo.magappx.common.comp.share.ManageComp;
import net.duohuo.magappx.common.comp.share.ReportComp;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.util.Constants;
import net.duohuo.magappx.common.util.PermissionChecker;
import net.duohuo.magappx.main.login.UserApi;

public class MallWebActivity extends BaseWebActivity {
    @Extra
    String url;

    @BindView(R.id.navi_close_text)
    View naviCloseText;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.navi_action)
    View naviActionV;
    @BindView(R.id.navi_home)
    ImageView naviHomeV;

    /**
     * Set by backToIndex and read once by the next onWebPageLoadFinished.
     */
    boolean isIndex = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_webview_activity);
        addWebObj(new WebObj(this, this, null, this));
        // Runs after setContentView so the refresh layout is bound; it returns early if that view,
        // the web view or url is missing.
        loadMoreMessage(false);
        loadUrl(url);

        // The lifecycle callback already added this activity during super.onCreate. A size below 2
        // therefore means this is the only tracked mall page, with nothing to go back to.
        if(MallHelper.list.size() < 2){
            findViewById(R.id.navi_back).setVisibility(View.INVISIBLE);
        }

        getNavigator().setAction(R.drawable.navi_web_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share sheet is not opened directly. The page script is asked to share, and
                // that can lead back to showWindow.
                webView.loadUrl("javascript:window.MagAndroidClient.share('ALL');");
            }
        });
        getNavigator().setSecondAction(R.drawable.navi_web_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before removeAll so that every closeWin it triggers sees
                // finishWithDownAnim as true.
                MallHelper.isAllClose = true;
                MallHelper.removeAll();
            }
        });

        naviCloseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeWin();
            }
        });

        if(!TextUtils.isEmpty(url)){
            if(url.contains(Constants.MAG_NAVI_TRANSPARENT)){
                // Forces a fully transparent bar with white (style 1) icons. transparency 0
                // becomes alpha 0 in updateNavigationStyle.
                updateNavigationStyle(SafeJsonUtil.parseJSONObject("{\"navi_transparent\":1,\"navi_transparency\":0,\"navi_style\":1}"));
            }

            if(url.contains("mag_hide_more=1")){
                // Same dimmed, unclickable state that hideMore produces.
                naviActionV.setClickable(false);
                naviActionV.setAlpha(0.5f);
            }
        }

        findViewById(R.id.navi_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Finishes every tracked activity above the first one, then calls goBackIndex
                    // on this activity's web view.
                    MallHelper.removeToLast();
                    webView.goBackIndex();
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        });
    }

    public void showWindow(Share share) {
        SharePopWindow sharePopWindow = new SharePopWindow(getActivity());
        // All three share URLs use the page currently shown, not the url extra the activity was
        // started with.
        share.toChatUrl = webView.getUrl();
        share.originalUrl = webView.getUrl();
        sharePopWindow.setShare(share);
        sharePopWindow.hideShareCard();
        sharePopWindow.showWordOfCommand();
        sharePopWindow.setChatShareUrl(webView.getUrl());
        // With no key in the page config, the page url serves as the collect key and the category
        // is a fixed label. In the other branch, title and picture come from shareData when it is
        // present.
        if(webobj.getConfigJo() == null || TextUtils.isEmpty(webobj.getConfigJo().getString("key"))){
            Collect collect = new Collect();
            collect.setTitle(share.title);
            collect.setLink(webView.getUrl());
            collect.setCatName("网页");
            collect.setKey(webView.getUrl());
            collect.setPic(share.pic);
            sharePopWindow.setCollect(collect);
        }else {
            Collect collect = new Collect();
            JSONObject shareDataJo = webobj.getConfigJo().getJSONObject("shareData");
            collect.setTitle(SafeJsonUtil.getString(shareDataJo, "title"));
            collect.setLink(webView.getUrl());
            collect.setCatName(webobj.getConfigJo().getString("cateName"));
            collect.setKey(webobj.getConfigJo().getString("key"));
            collect.setPic(SafeJsonUtil.getString(shareDataJo, "picurl"));
            collect.setUserId(webobj.getConfigJo().getString("toUserId"));


            sharePopWindow.setCollect(collect);
        }

        // A manage entry appears only when shouldmanage is the string "1" and managedata is
        // present. managedata is read again at click time, so it uses the config as it stands
        // then.
        if (webobj.getConfigJo() != null && "1".equals(webobj.getConfigJo().getString("shouldmanage")) && webobj.getConfigJo().getJSONObject("managedata") != null) {
            sharePopWindow.setManageCallBack(new SharePopWindow.ManageCallBack() {
                @Override
                public void onManage() {
                    JSONObject manageDataJo = webobj.getConfigJo().getJSONObject("managedata");
                    ManageComp.manageWap(getActivity(), manageDataJo);
                }
            });
        }

        sharePopWindow.setCallBack(new SharePopWindow.CallBack() {
            @Override
            public void onShareSuccess(String type) {
                webobj.jsCallBack("shareSuccess", type);
            }

            @Override
            public void onRefresh() {
                // Refresh reloads the current page URL, not the starting url.
                loadUrl(webView.getUrl());
            }

            @Override
            public void onShareCancle(String type) {
                webobj.jsCallBack("shareFailed", type);
            }

            @Override
            public void onReport() {
                UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        JSONObject dataJo = webobj.getConfigJo();
                        // Defaults to "3" when the config or its type is absent. Only type "1"
                        // reports a thread using circleId and contentId. Every other type reports
                        // the starting url.
                        String type = "3";
                        if (dataJo != null && !TextUtils.isEmpty(dataJo.getString("type"))) {
                            type = dataJo.getString("type");
                        }
                        if ("1".equals(type)) {
                            new ReportComp(getActivity(), dataJo.getString("toUserId")).reportThreadDetail(dataJo.getString("circleId"), dataJo.getString("contentId"));

                        } else {
                            new ReportComp(getActivity(), null).reportWeb(url, type, null);
                        }
                    }
                });

            }

            @Override
            public void onCard() {

            }
        });

        sharePopWindow.setCollectCallBack(new SharePopWindow.CollectCallBack() {
            @Override
            public void onCollect() {
                // Both collect and uncollect fire the same event, so listeners cannot tell them
                // apart from the event name.
                Ioc.get(EventBus.class).fireEvent("collect");
            }

            @Override
            public void onUnColect() {
                Ioc.get(EventBus.class).fireEvent("collect");
            }
        });

        if (webobj.getConfigJo() != null) {
            JSONArray actionJaTmp = webobj.getConfigJo().getJSONArray("actionlist");
            if (actionJaTmp != null && actionJaTmp.size() > 0) {
                for (int m = 0; m < actionJaTmp.size(); m++) {
                    // Declared final so that each forum-manage callback keeps its own action entry
                    // and opens that entry's link.
                    final JSONObject actionJoaTmp = actionJaTmp.getJSONObject(m);
                    if ("threadmanage".equals(actionJoaTmp.getString("identifier"))) {
                        sharePopWindow.addForumManage(new SharePopWindow.ForumManageCallBack() {
                            @Override
                            public void onForumManageCallBack() {
                                UrlScheme.toUrl(getActivity(), actionJoaTmp.getString("link"));
                            }
                        });
                    }
                }
            }
        }
        String goods = SafeJsonUtil.getString(webobj.getConfigJo(), "goods");
        boolean canPostGoods = SafeJsonUtil.getBoolean(webobj.getConfigJo(), "can_post_goods");

        // Publishing needs both a non-empty goods value and can_post_goods set to true. The picker
        // result comes back under request code 2999.
        if (!TextUtils.isEmpty(goods) && canPostGoods) {
            sharePopWindow.setOnPublishCommodityListener(new SharePopWindow.OnPublishCommodityListener() {
                @Override
                public void onPublishCommodityListener() {
                    Intent intent = new Intent(MallWebActivity.this.getActivity(), AllCircleActivity.class);
                    intent.putExtra("goods", goods);
                    startActivityForResult(intent, 2999);
                }
            });
        }


        sharePopWindow.show(getActivity());
    }

    public void loadMoreMessage(boolean forceRefresh) {
        if (swipeRefreshLayout == null || webView == null || TextUtils.isEmpty(url)){
            return;
        }
        // Pull-to-refresh is off by default and only turned back on for matching pages. For
        // example, a URL with mag_need_refresh=1 enables it even when forceRefresh is false.
        swipeRefreshLayout.setEnabled(false);
        if (url.contains("mag_need_refresh=1") || url.contains("/mag/circle/v1/forum/threadViewPage") || forceRefresh) {
            swipeRefreshLayout.setEnabled(true);
            swipeRefreshLayout.setColorSchemeResources(R.color.link, R.color.blue, R.color.yellow, R.color.red);
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    Handler handler = new Handler();
                    final Runnable r = new Runnable() {
                        public void run() {
                            webView.reload();
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    };

                    // Reload runs 600 ms after the pull, and the spinner is stopped in the same
                    // runnable.
                    handler.postDelayed(r, 600);
                }
            });
        }
    }

    public void backToIndex(String url) {
        loadUrl(url);
        // Set after loadUrl starts, so the history reset happens when the new index page finishes
        // loading.
        isIndex = true;
    }

    @Override
    public void onWebPageLoadFinished() {
        super.onWebPageLoadFinished();
        setNaviBackIsShow();
        if(isIndex){
            // Clearing both the web view history and loadHistoryUrls stops the back button from
            // returning to pages from before the index.
            webView.clearHistory();
            loadHistoryUrls.clear();
        }
        // Reset after every finished load, so only the load that follows backToIndex clears
        // history.
        isIndex = false;
    }

    private void setNaviBackIsShow(){
        // Acts only when exactly one page is tracked. It shows or hides that first page's back
        // button according to whether its web view can go back.
        if(MallHelper.list.size() < 2){
           if(MallHelper.list.size() == 1 && ((MallWebActivity)MallHelper.list.get(0)).webView != null && ((MallWebActivity)MallHelper.list.get(0)).findViewById(R.id.navi_back) != null){
               if(((MallWebActivity)MallHelper.list.get(0)).webView.canGoBack()){
                   ((MallWebActivity)MallHelper.list.get(0)).findViewById(R.id.navi_back).setVisibility(View.VISIBLE);
               }else {
                   ((MallWebActivity)MallHelper.list.get(0)).findViewById(R.id.navi_back).setVisibility(View.INVISIBLE);
               }
           }
        }
    }

    @Override
    public void getLocation() {
        super.getLocation();
        PermissionChecker permissionChecker = new PermissionChecker(getActivity());
        // 4000 is passed through to the permission check. The location flag on webobj is set only
        // when permission is already held.
        if (permissionChecker.hasLocationPermission(4000)) {
            webobj.setLocation(true);
        }
    }


    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void closeWin() {
        super.closeWin();
        // When closing all, or with fewer than two tracked pages, the exit uses fade-in plus
        // push-to-bottom instead of the default transition.
        if(MallHelper.finishWithDownAnim()){
            overridePendingTransition(R.anim.alpha_in,R.anim.push_bottom_out);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored before data is read.
        if (resultCode != RESULT_OK) {
            return;
        }

        // 2999 is the publish-goods flow started from showWindow. The picked circle's id and
        // title, together with the current config's goods value as predata, open a new post.
        if (requestCode == 2999) {
            String title = data.getStringExtra("title");
            String circleId = data.getStringExtra("circleId");

            JSONObject postItem1 = new JSONObject();
            String goods = SafeJsonUtil.getString(webobj.getConfigJo(), "goods");

            postItem1.put("goods", goods);


            Intent intent = new Intent();
            intent.setClass(getActivity(), ShowPostActivity.class);
            intent.putExtra("circle_id", circleId);
            intent.putExtra("circleTitle", title);
            intent.putExtra("predata", postItem1.toJSONString());

            startActivity(intent);

        }
    }

    @Override
    public void updateNavigationStyle(JSONObject jsonObject){
        super.updateNavigationStyle(jsonObject);

        try {
            // style 1 selects white icons, white title and white button background for dark or
            // transparent bars. Any other value selects the default dark set.
            int transparent = SafeJsonUtil.getInteger(jsonObject, "navi_transparent");
            int style = SafeJsonUtil.getInteger(jsonObject, "navi_style");
            getNavigator().getNaviActionV().setImageResource(style==1?R.drawable.navi_web_more_white:R.drawable.navi_web_more);
            getNavigator().getNaviSecondActionV().setImageResource(style==1?R.drawable.navi_web_close_white:R.drawable.navi_web_close);
            getNavigator().getNaviIconBackV().setImageResource(style==1?R.drawable.navi_icon__white_back:R.drawable.navi_icon_back);
            getNavigator().getTitleView().setTextColor(1 == style ? getResources().getColor(R.color.white) : getResources().getColor(R.color.navigator_title));
            getActivity().findViewById(R.id.ll_btn_bg).setBackgroundResource(1 == style ? R.drawable.bg_mall_navi_btn_white : R.drawable.bg_mall_navi_btn);
            getActivity().findViewById(R.id.mall_line).setBackgroundColor(1 == style ? getResources().getColor(R.color.white) : getResources().getColor(R.color.list_line));
            if(naviHomeV != null){
                naviHomeV.setImageResource(style==1?R.drawable.navi_icon_home_white:R.drawable.navi_icon_home);
            }

            // Only when transparent is 1 does navi_transparency set the alpha of the bar
            // background, the status spacer and the divider, and the web view layout is updated
            // with true.
            if(transparent == 1){
                float alpha = SafeJsonUtil.getFloat(jsonObject, "navi_transparency");
                getActivity().findViewById(R.id.bg).setAlpha(alpha);
                getActivity().findViewById(R.id.blank_for_statue).setAlpha(alpha);
                getActivity().findViewById(R.id.navi_line).setAlpha(alpha);
                updateWebViewLayout(true);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //设置停留在这个页面时的状态栏字体（包括内置webview），
                if (style == 1) {
                    // Without SYSTEM_UI_FLAG_LIGHT_STATUS_BAR the status bar icons stay light, to
                    // match the white style. The else branch adds the flag for dark icons.
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                } else {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        }catch (Exception e){

        }
    }

    @Override
    public void hideMore() {
        super.hideMore();
        // The button stays visible in both states. Only clickability and alpha (0.5 hidden, 1
        // shown) change.
        naviActionV.setVisibility(View.VISIBLE);
        naviActionV.setClickable(false);
        naviActionV.setAlpha(0.5f);
    }

    @Override
    public void showMore() {
        super.showMore();
        naviActionV.setVisibility(View.VISIBLE);
        naviActionV.setClickable(true);
        naviActionV.setAlpha(1f);
    }
}
