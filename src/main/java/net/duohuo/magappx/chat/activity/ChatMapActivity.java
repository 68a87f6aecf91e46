/*
 * Shows a Baidu map and either lets the user pick a place to send back or views a place passed in,
 * chosen by the "isWatching" extra. onCreate sets up the navigator and checks location permission,
 * and map setup in initView runs only once permission is held. A non-zero latitude extra gets a
 * fixed marker; otherwise a progress dialog waits for the first fix from MyLocationListener. In
 * pick mode, fixes and map taps move the location marker and start a reverse geocode that fills
 * locationAddress and locationName, and the "确定" action returns them with converted coordinates.
 * bdLocation is shared by the listener, the tap handler and the confirm action, and onPause clears
 * it.
 */
package net.duohuo.magappx.chat.activity;

import android.Manifest;
import android.app.DialogFragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.AppUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.GpsItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.PermissionChecker;
import net.duohuo.magappx.common.util.PositionUtil;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.view.ActionSheet;

//分享或打开地图
public class ChatMapActivity extends MagBaseActivity {
    /**
     * Passed to the permission checker and matched again in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    final static String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION};

    private Intent intent;
    /**
     * Map controller taken from mapView in initView; every overlay and camera change goes through
     * it.
     */
    BaiduMap magMap;
    private LocationClient mLocationClient;
    private BaiDuSDKReceiver bdsReceiver;//注册的广播接收者，这里用来接收错误码等
    private DialogFragment dialog;
    /**
     * Registered with mLocationClient in initView, so each fix arrives in
     * MyLocationListener.onReceiveLocation.
     */
    private BDAbstractLocationListener myListener = new MyLocationListener();
    /**
     * watchOverlay marks the coordinates passed in the intent, locationOverlay the latest fix or
     * tapped point; showOverlay redraws whichever of the two is set.
     */
    OverlayOptions watchOverlay, locationOverlay;
    /**
     * Latest fix, later edited in place: a map tap overwrites its coordinates and a reverse
     * geocode overwrites its address; the confirm action needs it non-null with a non-empty
     * address.
     */
    BDLocation bdLocation = null;
    /**
     * True when the googleMapKey string resource is non-empty; it is passed to the coordinate
     * converters and hides the external navigation icon.
     */
    boolean hasGoogleMapKey = false;
    /**
     * Filled only by a successful reverse geocode, shown in the bottom panel and returned by the
     * confirm action.
     */
    private String locationAddress, locationName;//位置名和地址
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.map_bottom)
    RelativeLayout layout;
    @BindView(R.id.map_tips)
    TextView mapTips;
    @BindView(R.id.map_title)
    TextView mapTitle;
    @BindView(R.id.map_navigation)
    ImageView mapNavigation;
    @BindView(R.id.map_location)
    ImageView mapLocationV;
    /**
     * Read from the intent in initView; a latitude of 0 means no place was passed, so the device
     * location is used instead.
     */
    private double latitude, longitude;//打开地图的经横纬度
    private String title, des;//打开地图附加标题和描述
    /**
     * From the "isWatching" extra: true views a given place, false picks one and returns it.
     */
    private boolean isWatching;//从分享链接打开


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_map);
        // Makes the status-bar spacer fully transparent so the map shows behind it.
        findViewById(R.id.blank_for_statue).setBackgroundColor(Color.parseColor("#00000000"));
        setSwipeBackEnable(false);
        hasGoogleMapKey = !TextUtils.isEmpty(getResources().getString(R.string.googleMapKey));
        setNavigator();
        // Map setup happens here only if permission is already held; otherwise
        // onRequestPermissionsResult starts it.
        getPermission();
    }

    private void getPermission() {
        PermissionChecker permissionChecker=new PermissionChecker(this);

        if (permissionChecker.hasLocationPermission(PERMISSION_REQUEST_CODE)) {
            initView();
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A different request code or any denied permission shows a toast and closes the screen;
        // an empty result array counts as granted.
        if (requestCode == PERMISSION_REQUEST_CODE && hasAllPermissionsGranted(grantResults)) {
            initView();
        } else {
            showToast("位置权限已被禁止");
            finish();
        }
    }

    /**
     * Stops at the first PERMISSION_DENIED; an empty array returns true.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }


    /**
     * Starts a reverse geocode around the point with a search radius of 500; its result arrives in
     * onGetGeoCoderResultListener.
     */
    private void setGeoCoder(LatLng ptCenter) {
        GeoCoder geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(onGetGeoCoderResultListener);
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter).radius(500));
        geoCoder.destroy();
    }

    /**
     * Only the reverse-geocode callback does work; the forward-geocode callback is empty.
     */
    OnGetGeoCoderResultListener onGetGeoCoderResultListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {


        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // On a failed lookup the previous address and title stay as they were; only a toast is
            // shown.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                showToast("未能找到具体位置，请尝试其他位置");
                return;
            }
            // An empty address also leaves every field and label unchanged.
            if (!TextUtils.isEmpty(result.getAddress())) {
                locationAddress = result.getAddress();
                // The first nearby POI name becomes the title, and the full address becomes the
                // subtitle.
                if (result.getPoiList() != null && result.getPoiList().size() > 0) {
                    locationName = result.getPoiList().get(0).name;
                } else {
                    //若是百度地图没有 就直接使用详细的地址
                    locationName = locationAddress;
                }
                mapTips.setText(locationAddress);
                mapTitle.setText(locationName);
                // Copying the address into bdLocation lets the confirm action's non-empty address
                // check pass after a tap.
                if (bdLocation != null) {

                    bdLocation.setAddrStr(locationAddress);
                }


            }
        }
    };

    /**
     * In view mode only the back icon is shown; in pick mode the back text is shown and a styled
     * "确定" action is added.
     */
    private void setNavigator() {
        isWatching=getIntent().getBooleanExtra("isWatching",false);
        findViewById(R.id.icon_navi_back).setVisibility(isWatching?View.VISIBLE:View.GONE);
        findViewById(R.id.navi_back_text).setVisibility(isWatching?View.GONE:View.VISIBLE);
        if (!isWatching) {
            // Gives the action text a green background with 5 dp rounded corners.
            ShapeUtil.shapeRect(getNavigator().getNaviActionTextV(), IUtil.dip2px(getActivity(), 5), "#48BB5B");
            ShapeUtil.shapeRectShadow(findViewById(R.id.navigator_bar), "#80000000", "#00000000", 0, GradientDrawable.Orientation.TOP_BOTTOM);
            getNavigator().setActionText("确定", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no fix yet the tap does nothing; with a fix but no address it asks the
                    // user to retry.
                    if (bdLocation != null) {
                        if (bdLocation.getAddrStr()!=null&&!bdLocation.getAddrStr().equals("")) {
                            // Reuses the launching intent as the result, so the caller's own
                            // extras go back with the new ones.
                            Intent intent = getIntent();
                            // Latitude and longitude are returned after PositionUtil conversion of
                            // the Baidu fix, while address and title come from the reverse-geocode
                            // fields.
                            GpsItem gps = PositionUtil.convertLatLongFromBD(hasGoogleMapKey, bdLocation.getLatitude(), bdLocation.getLongitude());
                            intent.putExtra("latitude", gps.getWgLat());
                            intent.putExtra("longitude", gps.getWgLon());
                            intent.putExtra("address", locationAddress);
                            intent.putExtra("addressTitle", locationName);
                            // When the caller set "webpick", the same values are also packed into
                            // a JSON string under "mapinfor".
                            if (intent.getBooleanExtra("webpick", false)) {
                                JSONObject map = new JSONObject();
                                map.put("lat", gps.getWgLat());
                                map.put("lng", gps.getWgLon());
                                map.put("location", locationAddress);// 地点描述
                                intent.putExtra("mapinfor", map.toJSONString());
                            }

                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            Toast.makeText(ChatMapActivity.this, "定位失败，请重试！", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }
    }


    //打开地图app的时候，可以选择使用百度和高德,
    public void startMapApp() {
        // Runs only in view mode without a Google key, the same cases in which initView shows the
        // navigation icon.
        if (!isWatching || hasGoogleMapKey) {
            return;
        }
        final ActionSheet sheet = new ActionSheet(this);
        // onAction receives the item index, so 0 is the first entry and anything else is the
        // second.
        sheet.setItems(new String[]{"高德地图", "百度地图"});
        sheet.show(this);
        sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer action) {
                try {
                    if (action == 0) {
                        // Checks that the package is installed before starting it.
                        if (!AppUtil.isAppInstall("com.autonavi.minimap")) {
                            showToast("您的手机上好像还没有安装高德地图哦~");
                            return;
                        }
                        Intent navi = new Intent("android.intent.action.VIEW");
                        // This app receives the title and the raw latitude and longitude extras
                        // without conversion.
                        navi.setData(Uri.parse("androidamap://viewMap?sourceApplication=appname&poiname=" + title + "&lat=" + latitude + "&lon=" + longitude + "&dev=0"));
                        navi.setPackage("com.autonavi.minimap");
                        startActivity(navi);
                    } else {
                        if (!AppUtil.isAppInstall("com.baidu.BaiduMap")) {
                            showToast("您的手机上好像还没有安装百度地图哦~");
                            return;
                        }
                        // This app instead gets the extras after convertLatLongFromGC with a false
                        // flag.
                        GpsItem poiGps = PositionUtil.convertLatLongFromGC(false, latitude, longitude);
                        Intent intent = new Intent();
                        intent.setData(Uri.parse("baidumap://map/marker?location="+poiGps.getWgLat()+","+poiGps.getWgLon()+"&title="+title+"&content="+des+"&traffic=off"));
                        startActivity(intent);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Builds the map, configures the location client, chooses between a fixed marker and waiting
     * for a fix, registers the SDK broadcast receiver, then wires tap and button handlers by
     * isWatching.
     */
    private void initView() {

        intent = getIntent();
        // Latitude is read first; longitude is read only in the non-zero branch below.
        latitude = intent.getDoubleExtra("latitude", 0);
        magMap = mapView.getMap();
        magMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        magMap.getUiSettings().setAllGesturesEnabled(true);
        // Hides the map view's second child when it is an image or zoom control.
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);

        try{
            mLocationClient = new LocationClient(this);}catch (Exception e){
            LogUtil.i("zmh", "jfalkjfkj");
        }
        // Asks for nearby POIs, GPS, address and description every 500 ms; the listener stops the
        // client after its first fix, so the interval matters only until then.
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedLocationPoiList(true);//返回周边POI列表
        option.setOpenGps(true);//打开GPS
        // bd09ll fixes share the map's coordinate frame, so the listener draws them without
        // conversion.
        option.setCoorType("bd09ll");
        option.setScanSpan(500);//多少毫秒定位一次
        option.setIsNeedAddress(true); //返回定位结果包含地址信息
        option.setIsNeedLocationDescribe(true); //返回定位结果包含地址描述
        mLocationClient.setLocOption(option);
        //注册位置监听器
        mLocationClient.registerLocationListener(myListener);
        // The progress dialog stays up until the first fix or an SDK error broadcast dismisses it.
        if (latitude == 0) {
            mapView = new MapView(this, new BaiduMapOptions());
            showMapWithLocationClient();
        } else {

            longitude = intent.getDoubleExtra("longitude", 0);
            // Passed coordinates are converted before the marker is placed, with hasGoogleMapKey
            // given to the converter.
            GpsItem gps =PositionUtil.convertLatLongFromGC(hasGoogleMapKey,latitude,longitude);
            LatLng latLng = new LatLng(gps.getWgLat(), gps.getWgLon());
            mapView = new MapView(this, new BaiduMapOptions().mapStatus(new MapStatus.Builder().target(latLng).build()));
            // Sets watchOverlay at the converted point and zooms to level 17.
            showMap(gps.getWgLat(), gps.getWgLon());
        }

        //注册广播监听SDK key验证、网络异常
        IntentFilter iFilter = new IntentFilter();
        // BaiDuSDKReceiver handles exactly these two actions.
        iFilter.addAction("error_code");
        iFilter.addAction("network error");
       // The reference is kept so onDestroy unregisters only a receiver that was registered.
       registerReceiver(bdsReceiver = new BaiDuSDKReceiver(), iFilter);

        mapLocationV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarts the client; the listener stops it again after one fix, so each tap
                // recentres once.
                mLocationClient.start();


            }
        });
        if (!isWatching) {
            // Only in pick mode can a tap move the chosen point.
            magMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    if (latLng != null) {

                        // Stopping the client keeps a later fix from overwriting the tapped point.
                        mLocationClient.stop();
                        // Replaces locationOverlay; a watchOverlay, if set, is drawn again with it
                        // by showOverlay.
                        locationOverlay =  new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.map_pic_location)).zIndex(4).draggable(false);
                        showOverlay();
                        MapStatusUpdate status = MapStatusUpdateFactory.newLatLngZoom(latLng, 17.0f);
                        magMap.animateMapStatus(status);
                        // The address for the tapped point arrives later through
                        // onGetGeoCoderResultListener.
                        setGeoCoder(latLng);

                        // Keeps the returned coordinates equal to the tapped point; with no fix
                        // yet the tap only moves the marker and confirming still does nothing.
                        if (bdLocation != null) {
                            bdLocation.setLongitude(latLng.longitude);
                            bdLocation.setLatitude(latLng.latitude);

                        }


                    }


                }

                @Override
                public void onMapPoiClick(MapPoi mapPoi) {

                }
            });

            // Pick mode has no external navigation.
            mapNavigation.setVisibility(View.GONE);
        } else {
            // View mode shows the navigation icon unless a Google key exists, matching the early
            // return in startMapApp.
            mapNavigation.setVisibility(hasGoogleMapKey ? View.GONE : View.VISIBLE);
            title = intent.getStringExtra("title");
            des = intent.getStringExtra("des");
            // Missing extras leave the layout's own text in place.
            if (title != null) {
                mapTitle.setText(title);
            }
            if (des != null) {
                mapTips.setText(des);
            }
            mapNavigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startMapApp();
                }
            });
        }

    }

    /**
     * Sets watchOverlay at the given point, redraws both markers and animates to zoom 17.
     */
    private void showMap(double latitude, double longitude) {
            LatLng latLng = new LatLng(latitude, longitude);
            watchOverlay =  new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.map_pic_location)).zIndex(4).draggable(false);
            showOverlay();
            MapStatusUpdate status = MapStatusUpdateFactory.newLatLngZoom(latLng, 17.0f);
            magMap.animateMapStatus(status);


    }

    /**
     * The dialog is kept in a field so the location listener or the SDK receiver can dismiss it.
     */
    private void showMapWithLocationClient() {
        dialog = Ioc.get(IDialog.class).showProgress(this, "正在定位你的位置...");
    }


    /**
     * 位置监听
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        /**
         * Ignores a null fix; otherwise dismisses the progress dialog, stores the fix, moves the
         * location marker there at zoom 17 and stops the client.
         */
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation == null) {
                return;
            }

            if (dialog != null) {

                dialog.dismiss();
            }
            // 获取当前定位信息
            ChatMapActivity.this.bdLocation = bdLocation;
            magMap.clear();
            LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());

            // Geocoding runs only in pick mode with both coordinates positive: a fix at 39.9,
            // 116.4 is looked up, while one with a zero or negative coordinate is only drawn.
            if (bdLocation.getLatitude() > 0 && bdLocation.getLongitude() > 0&&!isWatching) {

                setGeoCoder(latLng);

            }

            locationOverlay =  new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.map_pic_location)).zIndex(4).draggable(false);
            showOverlay();
            MapStatusUpdate status = MapStatusUpdateFactory.newLatLngZoom(latLng, 17.0f);
            magMap.animateMapStatus(status);

            // One fix per start: the 500 ms scan would otherwise keep moving the marker.
            if (mLocationClient!=null) {
                mLocationClient.stop();
            }
        }

    }

    /**
     * Clears every overlay and adds back whichever markers are set, so either one can be changed
     * without losing the other; with both null the map is left empty.
     */
    private void showOverlay() {
        magMap.clear();
        List<OverlayOptions> options = new ArrayList<>();
        if(watchOverlay!=null){
            options.add(watchOverlay);
        }
        if (locationOverlay!=null){
            options.add(locationOverlay);
        }
        magMap.addOverlays(options);
    }

    /**
     * 构造广播监听类，监听 SDK key 验证以及网络异常广播
     */
    public class BaiDuSDKReceiver extends BroadcastReceiver {

        /**
         * Both known actions toast and dismiss any progress dialog; other actions are ignored.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String s = intent.getAction();
            if (s.equals("error_code")) {
                showToast("key验证出错");
                if (dialog != null) {
                    dialog.dismiss();
                }
            } else if (s.equals("network error")) {
                showToast("网络出错");
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }


    }


    /**
     * Stops the client, destroys the map view and unregisters the receiver only if initView
     * registered it.
     */
    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        mapView.onDestroy();
        //取消监听 SDK 广播
        if (bdsReceiver != null) {
           unregisterReceiver(bdsReceiver);
        }
        super.onDestroy();
    }

    /**
     * In pick mode each resume restarts the client, so coming back gives a fresh fix and recentres
     * the marker.
     */
    @Override
    protected void onResume() {
        mapView.onResume();
        // The client exists only after initView, which waits on permission, hence the null check.
        if (mLocationClient != null && !isWatching) {
            mLocationClient.start();
        }
        super.onResume();

    }

    @Override
    protected void onPause() {
        mapView.onPause();
        if (mLocationClient != null && !isWatching) {
            mLocationClient.stop();
        }
        super.onPause();
        // Clearing the fix after pausing makes the confirm action ignore taps until the next fix
        // arrives.
        bdLocation=null;

    }
}
