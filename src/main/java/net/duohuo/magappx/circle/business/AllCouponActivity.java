/*
 * Lists coupons on a single page under a fixed welcome header, optionally limited to a circle
 * and/or a user. Each extra defaults to an empty string and is sent only when non-empty, so with
 * neither set the request carries no filter. Loading starts as soon as the adapter is configured.
 */
package net.duohuo.magappx.circle.business;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.business.dataview.CouponDataView;
import net.duohuo.magappx.circle.business.model.CouponItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * 所有优惠活动
 */
public class AllCouponActivity extends MagBaseActivity {

    private DataPageAdapter adapter;

    @BindView(R.id.listview)
    MagListView listView;
    /**
     * The "" default means a missing extra and a blank one are both skipped by the isEmpty checks
     * below.
     */
    @Extra(def = "")
    String userId;
    @Extra(def = "")
    String circleId;
    @BindColor(R.color.grey_bg)
    int grey_bg;
    @BindColor(R.color.white)
    int white;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);

        listView.setBackgroundColor(grey_bg);
        View head = LayoutInflater.from(this).inflate(R.layout.data_view_panel_title, null);
        TextView titleName = head.findViewById(R.id.title);
        titleName.setBackgroundColor(white);
        titleName.setText("欢迎大家领取卡券");

        listView.addHeaderView(head);

        setTitle("所有优惠");

        adapter = new DataPageAdapter(this, API.Business.businessAllCoupon, CouponItem.class, CouponDataView.class);
        if(!TextUtils.isEmpty(circleId)){//非必传值  有则加入
            adapter.param("circle_id",circleId);
        }
        if(!TextUtils.isEmpty(userId)){//非必传值  有则加入
            adapter.param("user_id",userId);
        }
        // Starts the first load here, before singlePage and setAdapter are applied.
        adapter.next();
        adapter.singlePage();
        listView.setAutoLoad();

        listView.setAdapter(adapter);
    }
}
