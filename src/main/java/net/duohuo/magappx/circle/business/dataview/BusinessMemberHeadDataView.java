/*
 * Renders a member header from a BusinessMemberHeadBean: the master's avatar, badge and name, one
 * row per manager, and the member count. Placeholder views switch on when the master or the
 * manager list is missing. Each bind rebuilds the manager rows from scratch.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.business.model.BusinessMemberHeadBean;
import net.duohuo.magappx.circle.show.model.ShowMember;
import net.duohuo.magappx.common.dataview.UserNameDataView;

import butterknife.BindView;

/**
 * 成员页头部: 圈主, 管理员列表, 成员数
 */
public class BusinessMemberHeadDataView extends DataView<BusinessMemberHeadBean> {
    @BindView(R.id.tops)
    LinearLayout topsV;
    @BindView(R.id.masterHead)
    FrescoImageView headV;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.user_name)
    TextView nameV;
    @BindView(R.id.sex)
    ImageView sexV;
    @BindView(R.id.withoutManager)
    View withoutManagerV;
    @BindView(R.id.withoutMaster)
    View withoutMasterV;
    @BindView(R.id.masterlayout)
    View masterlayout;
    @BindView(R.id.number)
    TextView numberV;
    @BindView(R.id.memberManager)
    View memberManagerV;

    UserNameDataView userNameDataView;

    public BusinessMemberHeadDataView(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.business_member_head_view, null);
        // Built on the inflated view before setView, so it writes the name into the same
        // masterlayout the header displays.
        userNameDataView = new UserNameDataView(context, view.findViewById(R.id.masterlayout));
        setView(view);
    }

    @Override
    public void bindView(BusinessMemberHeadBean data) {
        ShowMember master = data.getMaster();
        // With no master, the master block is hidden, the withoutMaster placeholder is shown, and
        // none of the master's fields are read.
        masterlayout.setVisibility(master == null ? View.GONE : View.VISIBLE);
        withoutMasterV.setVisibility(master == null ? View.VISIBLE : View.GONE);
        if (master != null) {
            headV.loadView(master.getHead(), R.color.grey_bg, true);
            // The badge view is hidden when the certification url is empty, but loadView still
            // runs with that url.
            headTag.setVisibility(TextUtils.isEmpty(master.getCertPicUrl()) ? View.GONE : View.VISIBLE);
            headTag.loadView(master.getCertPicUrl(), R.color.image_def);
            userNameDataView.setData(master);
        }
        // Old manager rows are removed before each bind, so binding again does not duplicate them.
        topsV.removeAllViews();
        // A null or empty manager list counts as none and shows the withoutManager placeholder.
        boolean hasManager = data.getManager() != null && data.getManager().size() > 0;
        withoutManagerV.setVisibility(hasManager ? View.GONE : View.VISIBLE);
        if (hasManager) {
            for (ShowMember manager : data.getManager()) {
                // Each manager gets its own BusinessMemberDataView, whose root view is appended to
                // the tops layout in list order.
                BusinessMemberDataView item = new BusinessMemberDataView(context);
                item.setData(manager);
                topsV.addView(item.getRootView());
            }
        }
        // Appending "" turns the count into text; for example, 25 shows as "25".
        numberV.setText(data.getMembers() + "");
    }

}
