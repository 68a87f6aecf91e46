/*
 * Inflates the gift box layout and sets its title by comparing the logged-in user's id with the
 * profile's id. Each bind rebuilds a row of at most five 50dp gift pictures from the bean's list.
 * Tapping the layout follows the bean's link, and does nothing while no data has been set.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.model.GiftBean;

/**
 * Profile box with the gifts the user has received; tapping it opens the gift list.
 */
public class GiftBoxDataView extends DataView<GiftBean> {
    @BindView(R.id.title)
    TextView titleV;
    @BindView(R.id.gifts)
    LinearLayout giftsV;

    public GiftBoxDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.gift_box_data_view, null));
    }

    public void setUserid(String userid) {
        // Appending an empty string turns the stored id into text before the comparison. A
        // matching id shows the first-person gifts title; any other id shows the third-person one.
        titleV.setText((Ioc.get(UserPreference.class).getUserId() + "").equals(userid) ? "我收到的礼物" : "TA收到的礼物");
    }

    @Override
    public void bindView(GiftBean data) {
        // The old pictures are removed first, so a rebind replaces the row instead of appending to
        // it.
        giftsV.removeAllViews();
        int size = IUtil.dip2px(getContext(), 50);
        // A null list draws nothing; with eight gifts, only indices 0 to 4 are drawn.
        for (int i = 0; data.getList() != null && i < data.getList().size() && i < 5; i++) {
            JSONObject gift = data.getList().get(i);
            FrescoImageView picV = new FrescoImageView(getContext());
            picV.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            picV.loadView(SafeJsonUtil.getString(gift, "pic"), R.color.image_def);
            giftsV.addView(picV);
        }
    }

    @OnClick(R.id.layout)
    public void onClick() {
        if (getData() != null) {
            UrlScheme.toUrl(getContext(), getData().getLink());
        }
    }
}
