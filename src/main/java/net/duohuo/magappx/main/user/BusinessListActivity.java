/*
 * Shows a paged merchant list under a header that holds an ad banner, a category tab strip filled
 * from the server and a fixed three-tab sort strip (hottest, newest, nearest). One shared
 * IncludeEmptyAdapter does all filtering: each tab click rewrites one of its query parameters
 * (classify_id, sort, lng, lat) and refreshes, so a category change keeps the current sort and the
 * reverse. The nearest sort needs a device location, obtained once through a permission check and
 * a Baidu LocationClient whose callback sets the coordinates and reloads the list. The share
 * button in the navigation bar only appears after the category request succeeds.
 */
package net.duohuo.magappx.main.user;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.bean.LocationBean;
import net.duohuo.magappx.chat.util.CustomerDialog;
import net.duohuo.magappx.chat.view.dialog.NearByBottomDialog;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.util.PermissionChecker;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.BusinessItemDataView;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class BusinessListActivity extends MagBaseActivity {

    /**
     * Passed to PermissionChecker when location permission is checked, and compared again in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Injected by BusinessListActivity$$Proxy. It becomes the initial classify_id and is
     * overwritten with the id of each category tab that is clicked.
     */
    @Extra(def = "0")
    String cateId;
    @BindView(R.id.listview)
    MagListView listview;
    IncludeEmptyAdapter adapter;
    MagicIndicator magicIndicator;
    MagicIndicator topmagicIndicator;
    LocationClientOption option;
    /**
     * Recreated on every initLocation call; the client stops itself after its first location
     * callback.
     */
    private LocationClient mLocationClient;
    /**
     * Holds the last fix. The nearest tab reads it on every later click without asking for a new
     * location.
     */
    private LocationBean locationBean = new LocationBean();
    private NearByBottomDialog dialog;
    /**
     * Set true on the first click of the nearest tab, before any location has arrived. From then
     * on, clicks reuse locationBean instead of requesting a new location.
     */
    boolean hasLocation = false;
    /**
     * Loading dialog shown while a location is requested. It is closed in the location callback or
     * when the client cannot be created.
     */
    private CustomerDialog mDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_business_list);
        mDialog = new CustomerDialog(getActivity(), "加载中...");

        findViewById(R.id.navigator_bar).setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparent));
        findViewById(R.id.blank_for_statue).setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparent));
        setTitle("商家列表");
        View head = LayoutInflater.from(getActivity()).inflate(R.layout.head_shop_business_list, null);
        topmagicIndicator = head.findViewById(R.id.topmagicIndicator);
        //广告
        final FrescoImageView picV = head.findViewById(R.id.pic);
        // The banner keeps a 343:90 width-to-height ratio over the width left after 32dp of
        // margins. For example, a 1080px screen at density 3 gives (1080 - 96) * 90 / 343 = 258px.
        picV.getLayoutParams().height = (int) ((IUtil.getDisplayWidth() - IUtil.dip2px(getActivity(), 32)) * 90.0f / 343.0f);
        float r = IUtil.dip2px(getActivity(), 16);
        // The first four radius entries are 16dp and the last four are 0, so only some corners of
        // the white box are rounded.
        float[] rad = {r, r, r, r, 0, 0, 0, 0};
        ShapeUtil.shapeRect(head.findViewById(R.id.box), rad, "#FFFFFF");
        listview.addHeaderView(head);
        // One adapter serves every tab. Its parameters persist between refreshes, so each click
        // only replaces the value it changes.
        adapter = new IncludeEmptyAdapter(this, "https://app.magsite.example/mag/user/v1/merchant/businessPage", JSONObject.class, BusinessItemDataView.class);
        adapter.set("EMPTY_KEY_HINT", "暂无内容");
        adapter.set("EMPTY_KEY_PIC", R.drawable.exception_empty);
        // The initial sort "1" matches tab index 0, which is selected by default. classify_id
        // starts from the injected cateId, which is "0" when none was passed.
        adapter.param("sort", "1");
        adapter.param("classify_id", cateId);
        adapter.refresh();
        listview.setAdapter(adapter);
        magicIndicator = (MagicIndicator) head.findViewById(R.id.magicIndicator);
        // Sort strip with three fixed titles and no pager behind them, so the click listeners
        // drive the selection by hand.
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                if (index == 0) {
                    simplePagerTitleView.setText("最热");
                } else if (index == 1) {
                    simplePagerTitleView.setText("最新");
                } else {
                    simplePagerTitleView.setText("距离最近");
                }
                simplePagerTitleView.setNormalSize(16);
                simplePagerTitleView.setSelectedSize(18);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.grey_dark_3));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.grey_dark));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no pager, the indicator is moved here by hand. notifyDataSetChanged
                        // on this navigator adapter then rebuilds the title views for the new
                        // selection.
                        magicIndicator.onPageSelected(index);
                        notifyDataSetChanged();
                        if (index == 0) {
                            adapter.param("sort", "1");
                            adapter.refresh();
                        } else if (index == 1) {
                            adapter.param("sort", "2");
                            adapter.refresh();
                        } else {
                            // Nearest sets sort to "3" at once, but the list only reloads once
                            // coordinates are available. On the first click the permission check
                            // and location request start, and the refresh happens in the location
                            // callback; if no fix arrives, the list keeps its old content.
                            adapter.param("sort", "3");
                            if (!hasLocation) {
                                getPermission();
                                hasLocation = true;
                            } else {
                                // A coordinate equal to 0 or Double.MIN_VALUE (4.9E-324) is
                                // treated as no fix and sent as an empty string; any other value
                                // is sent as the number.
                                adapter.param("lng", locationBean.getLongitude() != Double.MIN_VALUE && locationBean.getLongitude() != 0 ? locationBean.getLongitude() : "");
                                adapter.param("lat", locationBean.getLatitude() != Double.MIN_VALUE && locationBean.getLatitude() != 0 ? locationBean.getLatitude() : "");
                                adapter.refresh();
                            }
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(getActivity(), R.color.link));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);


        // Category request. On success it fills the ad banner, builds the category strip and adds
        // the share action. On failure none of these are set up, and the list keeps filtering by
        // the injected cateId.
        Net.url("https://app.magsite.example//mag/user/v1/merchant/businessClassify").get(new Task<Result>() {
            @Override
            public void onResult(final Result result) {
                if (result.success()) {
                    //广告
                    picV.loadView(SafeJsonUtil.getString(result.json(), "top_ad.pic"));
                    // SafeJsonUtil reads the dotted path "top_ad.pic"; the banner is hidden when
                    // that picture address is empty.
                    picV.setVisibility(TextUtils.isEmpty(SafeJsonUtil.getString(result.json(), "top_ad.pic")) ? View.GONE : View.VISIBLE);
                    picV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The link is read at click time from the same result this callback
                            // captured.
                            UrlScheme.toUrl(getActivity(), SafeJsonUtil.getString(result.json(), "top_ad.ad_link"));
                        }
                    });
                    CommonNavigator commonNavigator2 = new CommonNavigator(getActivity());
                    commonNavigator2.setScrollPivotX(0.65f);
                    commonNavigator2.setAdapter(new CommonNavigatorAdapter() {
                        @Override
                        public int getCount() {
                            // There is one tab per entry of the response list, so an empty list
                            // gives an empty strip.
                            return result.getList().size();
                        }

                        @Override
                        public IPagerTitleView getTitleView(final Context context, final int index) {
                            // Each title captures its own category object, whose "id" is used when
                            // that title is clicked.
                            final JSONObject jsonObject = SafeJsonUtil.getJSONObjectFromArray(result.getList(), index);
                            SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                            simplePagerTitleView.setText(SafeJsonUtil.getString(jsonObject, "name"));
                            simplePagerTitleView.setNormalSize(16);
                            simplePagerTitleView.setSelectedSize(18);
                            simplePagerTitleView.setNormalColor(getResources().getColor(R.color.grey_dark_3));
                            simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.grey_dark));
                            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    topmagicIndicator.onPageSelected(index);
                                    notifyDataSetChanged();
                                    // Only classify_id changes here; sort and any coordinates
                                    // already set stay in force for the reload. cateId is kept in
                                    // step with the selected category.
                                    adapter.param("classify_id", SafeJsonUtil.getString(jsonObject, "id"));
                                    cateId = SafeJsonUtil.getString(jsonObject, "id");
                                    adapter.refresh();
                                }
                            });
                            return simplePagerTitleView;
                        }

                        @Override
                        public IPagerIndicator getIndicator(Context context) {
                            LinePagerIndicator indicator = new LinePagerIndicator(context);
                            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                            indicator.setLineHeight(UIUtil.dip2px(context, 2));
                            indicator.setLineWidth(UIUtil.dip2px(context, 20));
                            indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                            indicator.setStartInterpolator(new AccelerateInterpolator());
                            indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                            indicator.setColors(ContextCompat.getColor(getActivity(), R.color.link));
                            return indicator;
                        }
                    });
                    topmagicIndicator.setNavigator(commonNavigator2);
                    // The share button opens a popup built from the "sharedata" object of the
                    // category response, mapping picurl, title, des and linkurl to the Share
                    // fields.
                    getNavigator().setAction(R.drawable.navi_icon_more, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JSONObject tempJson = SafeJsonUtil.getJSONObject(result.json(), "sharedata");
                            Share share = new Share();
                            share.platforms = "ALL";
                            share.pic = SafeJsonUtil.getString(tempJson, "picurl");
                            share.title = SafeJsonUtil.getString(tempJson, "title");
                            share.description = SafeJsonUtil.getString(tempJson, "des");
                            share.url = SafeJsonUtil.getString(tempJson, "linkurl");
                            SharePopWindow sharePopWindow = new SharePopWindow(getActivity());
                            sharePopWindow.setShare(share);
                            sharePopWindow.setTopicStyle();
                            sharePopWindow.hidewWordOfCommand();
                            sharePopWindow.setCallBack(new SharePopWindow.CallBack() {
                                @Override
                                public void onShareSuccess(String platform) {
                                }

                                @Override
                                public void onRefresh() {
                                }

                                @Override
                                public void onReport() {
                                }
                            });
                            sharePopWindow.show(getActivity());
                        }
                    });

                }
            }
        });
    }

    /**
     * Location starts right away only when PermissionChecker reports the permission as held.
     * Otherwise initLocation is reached only through onRequestPermissionsResult.
     */
    private void getPermission() {
        PermissionChecker checker = new PermissionChecker(getActivity());
        if (checker.hasLocationPermission(PERMISSION_REQUEST_CODE)) {
            initLocation();
        }
    }

    //百度地图定位回调
    private void initLocation() {
        // The loading dialog is shown here and dismissed when a location callback arrives.
        mDialog.show();
        // If the client cannot be created, the dialog is closed and no location is requested.
        // hasLocation stays true, so later nearest clicks use locationBean as it is.
        try {
            mLocationClient = new LocationClient(this);
        } catch (Exception e) {
            mDialog.dismiss();
            return;
        }

        option = new LocationClientOption();
        option.setOpenGps(true);
        // 将option设置给LocationClient
        option.setCoorType("bd09ll");
        mLocationClient.setLocOption(option);

        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // The dialog is closed before the null check, so it never stays open after a
                // callback.
                mDialog.dismiss();
                if (location == null) {
                    return;
                }
                locationBean.setLatitude(location.getLatitude());
                locationBean.setLongitude(location.getLongitude());
                adapter.param("lng", locationBean.getLongitude() != Double.MIN_VALUE && locationBean.getLongitude() != 0 ? locationBean.getLongitude() : "");
                adapter.param("lat", locationBean.getLatitude() != Double.MIN_VALUE && locationBean.getLatitude() != 0 ? locationBean.getLatitude() : "");
                LogUtil.i("devtag", "initLocation");
                adapter.refresh();
                // Stopping after the first callback makes each request one-shot; a new fix needs
                // another initLocation call.
                mLocationClient.stop();
            }
        });
        mLocationClient.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A toast is shown when the request code differs or any permission is denied. initLocation
        // is still called in every case, after the toast.
        if (requestCode != PERMISSION_REQUEST_CODE || !hasAllPermissionsGranted(grantResults)) {
            showToast("位置权限已被禁止");
        }
        initLocation();
    }

    /**
     * Returns false at the first PERMISSION_DENIED entry. An empty array, which Android delivers
     * when the request is interrupted, counts as granted.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
}
