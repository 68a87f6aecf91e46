/*
 * Binds a User to a name label and a sex icon, both found in a view that the caller supplies
 * rather than one inflated here.
 */
package net.duohuo.magappx.circle.clockin.dataview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.User;

import butterknife.BindView;

/**
 * 打卡内容的用户名和性别
 */
public class ClockInNameDataView extends DataView<User> {
    @BindView(R.id.user_name)
    TextView userNameV;
    @BindView(R.id.sex)
    ImageView sexV;

    public ClockInNameDataView(Context context, View view) {
        super(context, view);
    }

    @Override
    public void bindView(User data) {
        userNameV.setText(data.getName());
        // Sex "1" shows the male icon and "2" the female icon; any other value, including null,
        // hides the icon. The image is set even when hidden, and any value other than "1" selects
        // the female drawable.
        sexV.setVisibility("1".equals(data.getSex()) || "2".equals(data.getSex()) ? View.VISIBLE : View.GONE);
        sexV.setImageResource("1".equals(data.getSex()) ? R.drawable.icon_male_new : R.drawable.icon_female_new);
    }
}
