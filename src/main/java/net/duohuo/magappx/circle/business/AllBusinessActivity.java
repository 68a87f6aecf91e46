/*
 * Shows a single-page list of merchants in one circle, filtered by category and sorted by a chosen
 * order. onCreate requests location permission, adds two dropdown filters to the navigator, and
 * creates the paged adapter with circle_id and order 1. The first load waits for a location fix.
 * That fix adds lat and lng, converted first when a Google Maps key is configured, or a null fix
 * loads without coordinates. Choosing a dropdown entry changes one adapter parameter and
 * refreshes. An empty-state view appears when no merchant matches.
 */
package net.duohuo.magappx.circle.business;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindColor;
import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.business.dataview.AllMerchantDataView;
import net.duohuo.magappx.circle.business.model.AllMerchantBean;
import net.duohuo.magappx.circle.show.model.GpsItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.DropBean;
import net.duohuo.magappx.common.util.LocationCmp;
import net.duohuo.magappx.common.util.PermissionChecker;
import net.duohuo.magappx.common.util.PositionUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.popup.DropdownButton;

/**
 * 全部商家
 */
@Deprecated
public class AllBusinessActivity extends MagBaseActivity {
    private DataPageAdapter adapter;
    @BindView(R.id.listview)
    MagListView listView;
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * Circle whose merchants are listed, sent as circle_id.
     */
    @Extra
    String circleId;
    /**
     * Matched against requestCode in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    @BindColor(R.color.grey_bg)
    int grey_bg;
    @BindColor(R.color.white)
    int white;

    /**
     * True when the googleMapKey string resource is non-empty. It selects whether the fix's
     * coordinates are converted before being sent.
     */
    private boolean hasGoogleMapKey = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);

        listView.setBackgroundColor(grey_bg);

        // Requested before the location lookup below.
        getPermission();
        View head = LayoutInflater.from(this).inflate(R.layout.tab_select_head, null);
        // The header holding both dropdowns goes into the navigator bar, not into the list.
        getNavigator().addView(head);
        initSomeData(head);

        setTitle("全部商家");
        listView.addHeaderView(LayoutInflater.from(this).inflate(R.layout.listv_item_line, null));

        // The initial order "1" matches index 1 of the sort dropdown, which initSomeData
        // preselects.
        adapter = new DataPageAdapter(this, API.Business.businessAllBusiness, AllMerchantBean.class, AllMerchantDataView.class);
        adapter.param("circle_id",circleId);
        adapter.param("order","1");
        listView.setAutoLoad();
        adapter.singlePage();
        listView.setAdapter(adapter);

        //拿到Google Map的key  有,转换经纬度
        hasGoogleMapKey = !TextUtils.isEmpty(getResources().getString(R.string.googleMapKey));
        // 获取地址
        Ioc.get(LocationCmp.class).getLocation(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Without a fix, the list loads with circle_id and order only.
                if(location == null ){
                    adapter.next();
                    return;
                }
                double lat = location.getLatitude();
                double lng = location.getLongitude();
                if (hasGoogleMapKey) {
                    // The adapter receives the converted GpsItem's Wg values in place of the raw
                    // fix, e.g. when the key resource is set.
                    GpsItem gpsItem = PositionUtil.convertLatLongFromBD(hasGoogleMapKey, lat, lng);
                    lat = gpsItem.getWgLat();
                    lng = gpsItem.getWgLon();
                }
                adapter.param("lng", lng);
                adapter.param("lat", lat);
                adapter.next();
            }
        });


        //获取无内容视图
        ((ViewStub) findViewById(R.id.empty_box)).inflate();
        View emptyView = findViewById(R.id.listview_empty);
        ImageView emptyImage = findViewById(R.id.list_empty_image);
        TextView emptyText = emptyView.findViewById(R.id.list_empty_text);
        emptyImage.setImageResource(R.drawable.exception_no_search_results);
        emptyText.setText("没有符合条件的商家");
        listView.setEmptyView(emptyView);


    }

    /**
     * 初始化筛选
     *
     * @param head
     */
    private void initSomeData(View head) {
        // The first dropdown starts with an "all merchants" entry without an id, followed by
        // categories fetched from the server. The second holds three fixed sort orders.
        DropdownButton dropdownButtonFirstV = head.findViewById(R.id.btn_menu_first);
        DropdownButton dropdownButtonSecondV = (DropdownButton) head.findViewById(R.id.btn_menu_second);

        final List<DropBean> firstnames = new ArrayList<>();
        final List<DropBean> secondorders = new ArrayList<>();
        firstnames.add(new DropBean("全部商家"));

        Net net = Net.url(API.Business.getAllClassification);
        net.showProgress(false);
        // Runs asynchronously with no progress dialog. A failed request still sets the single
        // "all" entry. A successful but empty or missing list returns before setData.
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if(result.success()){
                    //分类
                    JSONArray classArray = result.getList();
                    if(classArray == null || classArray.isEmpty()){
                        return;
                    }
                    JSONObject itemObj = null;
                    for (int i = 0; i < classArray.size(); i++) {
                        itemObj = classArray.getJSONObject(i);
                        firstnames.add(new DropBean(itemObj.getString("name"),itemObj.getString("id")));
                    }
                    dropdownButtonFirstV.setData(firstnames);
                }else{
                    dropdownButtonFirstV.setData(firstnames);
                }
            }
        });




        dropdownButtonFirstV.setOnDropItemSelectListener(new DropdownButton.OnDropItemSelectListener() {
            @Override
            public void onDropItemSelect(int position) {
                if (adapter != null) {
                    // position indexes firstnames, so index 0 sends the id of the id-less "all"
                    // entry and each later index sends a category id.
                    adapter.param("class_id", firstnames.get(position).getId());
                    adapter.refresh();
                }
            }
        });

        //排序
        secondorders.add(new DropBean("默认排序"));
        secondorders.add(new DropBean("离我最近", "1"));
        secondorders.add(new DropBean("最热", "2"));

        // Preselects index 1, the entry with id "1", matching the order already passed to the
        // adapter.
        dropdownButtonSecondV.setData(secondorders,1);
        dropdownButtonSecondV.setOnDropItemSelectListener(new DropdownButton.OnDropItemSelectListener() {
            @Override
            public void onDropItemSelect(int position) {
                if (adapter != null) {
                    adapter.param("order", secondorders.get(position).getId());
                    adapter.refresh();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = true;

        // Fails when the code is not ours or any result is denied. The outcome only decides
        // whether a toast is shown.
        if (requestCode != PERMISSION_REQUEST_CODE || !hasAllPermissionsGranted(grantResults)) {
            granted = false;
        }
        if(!granted ){
            showToast("权限获取失败！");
        }
    }

    /**
     * An empty results array counts as all granted.
     */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The outcome returns through onRequestPermissionsResult under PERMISSION_REQUEST_CODE.
     */
    private void getPermission() {
        PermissionChecker m = new PermissionChecker(this);
        m.hasLocationPermission(PERMISSION_REQUEST_CODE);
    }
}
