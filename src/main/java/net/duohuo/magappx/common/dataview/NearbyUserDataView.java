/*
 * Shows a header and a horizontal strip of users near the device's position, each with an avatar,
 * a name and an optional certification badge. bindView only fills the header parts through three
 * helper data views. The user list comes from refreshLocation, which sends the longitude and
 * latitude held in locationBean to a server endpoint. It then swaps between a hint box and the
 * list, depending on whether any users came back. initLocation gets a fix from Baidu's
 * LocationClient, writes it into locationBean and only then calls refreshLocation, so the query
 * goes out after the coordinates are stored.
 */
package net.duohuo.magappx.common.dataview;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.LocationBean;
import net.duohuo.magappx.chat.util.PermissionsChecker;
import net.duohuo.magappx.common.dataview.model.BaseModuleItem;
import net.duohuo.magappx.common.dataview.model.NearByUserItem;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;

public class NearbyUserDataView extends DataView<BaseModuleItem> {

    @BindView(R.id.location_icon)
    ImageView locationIconV;

    @BindView(R.id.location_text)
    TextView locationTextV;

    @BindView(R.id.location_hint_box)
    LinearLayout locationHintBoxV;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private RecyclerCommonAdapter recyclerCommonAdapter;
    private LocationClient mLocationClient;
    /**
     * Holds the coordinates sent by refreshLocation; the location listener fills it, and it starts
     * as a fresh LocationBean until a fix arrives.
     */
    private LocationBean locationBean = new LocationBean();
    private TopBlankDataView topBlankDataView;
    private TitleMoreDataView titleMoreDataView;
    private BottomBlankDataView bottomBlankDataView;

    @BindColor(R.color.text_link)
    int textLink;

    /**
     * Result of the location permission check, taken once when the view is built.
     */
    private boolean request;

    private int radius;
    private int width;

    public NearbyUserDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.location_recyclerview, null);
        setView(view);

        topBlankDataView = new TopBlankDataView(context, view.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context, view.findViewById(R.id.title_more_box));
        bottomBlankDataView = new BottomBlankDataView(context, view.findViewById(R.id.bottom_blank));

        radius = IUtil.dip2px(context, 5);
        width = IUtil.dip2px(context, 140);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Horizontal orientation puts the users in a single row that scrolls sideways.
        mRecyclerview.setLayoutManager(linearLayoutManager);

        //判断权限
        request = isRequest();
    }

    @Override
    public void bindView(BaseModuleItem item) {
        topBlankDataView.setData(item.getTop_blank());
        // The bottom spacer is set only when the hosting adapter reports a wrap layout id of 0.
        if (getAdapter() != null && getAdapter().getWrapLayoutId() == 0) {
            bottomBlankDataView.setData("2");
        }
        titleMoreDataView.setData(new TitleMoreItem(item.getTitle(), item.getMore_link(), item.isMore_show(), item.isTitle_show(), false));
    }

    /**
     * 判断是否有权限
     */
    public boolean isRequest() {
        // Passes both the fine and coarse location permissions to PermissionsChecker and returns
        // its verdict.
        return new PermissionsChecker(context).judgePermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public void refreshLocation() {

        Net net = Net.url("https://app.example/mag/user/v1/UserNotify/userNearbyList");
        // No progress dialog is shown, since the list loads inside the page.
        net.showProgress(false);
        net.param("lng", locationBean.getLongitude());
        net.param("lat", locationBean.getLatitude());
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // An empty result swaps the list for the hint box with the no-user icon and
                // message; a non-empty result does the reverse.
                if (result.getList().isEmpty()) {
                    locationIconV.setImageResource(R.drawable.exception_no_user);
                    locationTextV.setText("定位的附近没有用户哦！");
                    locationHintBoxV.setVisibility(View.VISIBLE);
                    mRecyclerview.setVisibility(View.GONE);
                } else {
                    locationHintBoxV.setVisibility(View.GONE);
                    mRecyclerview.setVisibility(View.VISIBLE);
                    List<NearByUserItem> items = SafeJsonUtil.parseList(result.getList().toJSONString(), NearByUserItem.class);
                    // The adapter is created on the first non-empty result and attached to the
                    // RecyclerView; later results replace its data and notify it instead of
                    // building a new adapter.
                    if (recyclerCommonAdapter == null) {
                        recyclerCommonAdapter = new RecyclerCommonAdapter<NearByUserItem>(context, R.layout.item_nearby_user, items) {
                            @Override
                            protected void convert(RecyclerViewHolder holder, NearByUserItem item, int position) {
                                holder.setText(R.id.username, item.getName());
                                holder.loadView(R.id.head, item.getHead(), R.drawable.default_avatar, true);
                                // The badge view is shown only when the item carries a
                                // certification picture URL; otherwise it is hidden, so a recycled
                                // holder does not keep a badge from an earlier user.
                                if (TextUtils.isEmpty(item.getCert_pic_url())) {
                                    holder.getView(R.id.head_tag).setVisibility(View.GONE);
                                } else {
                                    holder.getView(R.id.head_tag).setVisibility(View.VISIBLE);
                                    holder.loadView(R.id.head_tag, item.getCert_pic_url(), R.color.image_def);
                                }
                            }
                        };
                        mRecyclerview.setAdapter(recyclerCommonAdapter);
                    } else {
                        recyclerCommonAdapter.setmDatas(items);
                        recyclerCommonAdapter.notifyDataSetChanged();
                    }
                    // The click listener is set again on every result, so its captured items list
                    // matches the data now in the adapter and each position maps to the right user
                    // id.
                    recyclerCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            UrlSchemeProxy.userHome(context).userId(items.get(position).getUser_id()).go();
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            // Returning false leaves long presses unhandled.
                            return false;
                        }
                    });
                }
            }

        });
    }

    /**
     * 百度
     */
    private void initLocation() {
        // If creation fails with no earlier client, the list is queried without a fix.
        try {
            mLocationClient = new LocationClient(context);
        } catch (Exception e) {
            // If creation throws while an earlier client exists, setup carries on with that
            // earlier client.
            if (mLocationClient == null) {
                refreshLocation();
                return;
            }
        }

        LocationClientOption locationOption = new LocationClientOption();
        locationOption.setOpenGps(true);// 打开gps

        locationOption.setCoorType("bd09ll"); // 设置坐标类型

        mLocationClient.setLocOption(locationOption);

        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {

                // A null location is ignored; the client is not stopped and nothing is refreshed.
                if (bdLocation == null) {

                    return;
                }

                if (bdLocation.getLatitude() == Double.MIN_VALUE || bdLocation.getLongitude() == Double.MIN_VALUE) {
                    locationBean.setLatitude(bdLocation.getLatitude());
                }

                locationBean.setLongitude(bdLocation.getLongitude());

                //刷新数据
                refreshLocation();

                // The client is stopped only after the fix has been stored and the list query
                // sent.
                mLocationClient.stop();
            }
        });

        // start begins the asynchronous lookup, and results arrive through the listener registered
        // above, so the options and listener must be in place before this call.
        mLocationClient.start();
    }

    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

}
