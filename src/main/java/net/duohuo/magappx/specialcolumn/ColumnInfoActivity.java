/*
 * Shows one paid column. onCreate prepares the not-found message and a pager holding a single
 * catalog fragment for columnId, then calls load. load fetches the column and fills the header,
 * the prices and the collect label from the response's "data" object. That object is kept in data,
 * and every action returns early until it is set, so taps before the first successful load do
 * nothing. onResume reloads once data exists, so changes made on other screens show on return.
 */
package net.duohuo.magappx.specialcolumn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.RefreshScollStickyNavLayout;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.user.adapter.UserFragmentAdapter;
import net.duohuo.magappx.specialcolumn.fragment.ColumnCataLogFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 专栏主页：简介、目录，未购买时底部显示购买
 */
public class ColumnInfoActivity extends MagBaseActivity {
    /**
     * Filled by ColumnInfoActivity$$Proxy, which turns a missing extra into "" instead of null.
     */
    @Extra
    String columnId;
    ViewPager viewPager;
    RefreshScollStickyNavLayout stickyNavLayout;
    FrescoImageView coverImageV;
    MagicIndicator magicIndicator;
    TextView titleV;
    TextView simpleDesV;
    TextView countV;
    TextView onceAgainV;
    TextView studyNumberPeopleV;
    ImageView listEmptyImageV;
    TextView listEmptyTextV;
    ViewGroup topboxV;
    TextView priceV;
    TextView originalPriceV;
    TextView collectionV;
    TextView shareV;
    TextView memberFreeV;
    TextView costV;
    TextView purchaseV;
    View observerV;
    View bottomBoxV;
    View lineV;
    View listViewEmptyV;
    View btnBoxV;
    View rightBoxV;
    int f86b47;
    /**
     * The "data" object from the last successful load. It stays null until a load succeeds, and it
     * gates every click handler and the reload in onResume.
     */
    JSONObject data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_column_info);
        // The empty view is set up here but is shown only when load fails.
        listEmptyImageV.setImageResource(R.drawable.exception_no_content);
        listEmptyTextV.setText("专栏找不到了，请查看其它精彩内容");
        List<Fragment> fragments = new ArrayList<>();
        ColumnCataLogFragment catalog = new ColumnCataLogFragment();
        Bundle args = new Bundle();
        args.putString("columnId", columnId);
        catalog.setArguments(args);
        // The pager has just one page, the catalog, which receives columnId through its arguments.
        fragments.add(catalog);
        viewPager.setAdapter(new UserFragmentAdapter(getSupportFragmentManager(), fragments));
        load();
    }

    void load() {
        Net net = Net.url(API.SpecialColumn.columnView);
        net.param("id", columnId);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failure shows the empty view and returns, leaving data and the header as they
                // were; a later success hides the view again.
                listViewEmptyV.setVisibility(result.success() ? View.GONE : View.VISIBLE);
                if (!result.success()) return;
                // Replaced on every success, so the handlers always read the newest state, such as
                // the share data and links.
                data = SafeJsonUtil.getJSONObject(result.json(), "data");
                titleV.setText(SafeJsonUtil.getString(data, "title"));
                setTitle(SafeJsonUtil.getString(data, "title"));
                simpleDesV.setText(SafeJsonUtil.getString(data, "simple_des"));
                countV.setText(SafeJsonUtil.getString(data, "count_str"));
                studyNumberPeopleV.setText(SafeJsonUtil.getString(data, "click_str"));
                coverImageV.loadView(SafeJsonUtil.getString(data, "pic_cover"), R.color.image_def);
                // price_str is used twice: in the header and again in the purchase bar's cost
                // field.
                priceV.setText(SafeJsonUtil.getString(data, "price_str"));
                originalPriceV.setText(SafeJsonUtil.getString(data, "original_price_str"));
                costV.setText(SafeJsonUtil.getString(data, "price_str"));
                // The label comes from is_collect on each load; collecting does not flip it
                // locally but reloads the column.
                collectionV.setText(SafeJsonUtil.getBoolean(data, "is_collect") ? "已收藏" : "收藏");
                // 已购买（或免费）不再显示购买栏
                bottomBoxV.setVisibility(SafeJsonUtil.getBoolean(data, "need_buy") ? View.VISIBLE : View.GONE);
            }
        });
    }

    public void collectionClick() {
        // Nothing is sent before the column has loaded.
        if (data == null) return;
        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Net net = Net.url(API.SpecialColumn.columnCollect);
                net.param("id", columnId);
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // Reloads on success so the collect label shows the server's new state.
                        if (result.success()) load();
                    }
                });
            }
        });
    }

    public void shareClick() {
        if (data == null) return;
        Intent intent = new Intent(getActivity(), ColumnShareActivity.class);
        // Passes the sharedata object as a JSON string; ColumnShareActivity$$Proxy reads it back
        // under the same extra name.
        intent.putExtra("sharedata", SafeJsonUtil.getJSONObject(data, "sharedata").toJSONString());
        startActivity(intent);
    }

    public void memberFreeClick() {
        // Opens member_link through the app's URL handler, only once data is loaded.
        if (data != null) UrlScheme.toUrl(getActivity(), SafeJsonUtil.getString(data, "member_link"));
    }

    public void rightBoxClick() {
        // Opens buy_link the same way.
        if (data != null) UrlScheme.toUrl(getActivity(), SafeJsonUtil.getString(data, "buy_link"));
    }

    public void stickTopViewClick() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped on the first resume, because onCreate has already started a load and data is
        // still null at that point.
        if (data != null) load();
    }
}
