/*
 * Shows one member row: it loads the avatar, shows the certification badge only when its URL is
 * non-empty, passes the name line to a UserNameDataView built on the same row view, and opens the
 * member's home page when the row is clicked.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.ShowMember;
import net.duohuo.magappx.common.dataview.UserNameDataView;

public class ShowMemberDataView extends DataView<ShowMember> {
    @BindView(R.id.sex)
    ImageView sexV;
    @BindView(R.id.user_name)
    TextView nameV;
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.item_member)
    View itemV;

    UserNameDataView nameDataView;

    /**
     * The row is inflated without a parent, and nameDataView receives the same view, so both work
     * on one row.
     */
    public ShowMemberDataView(Context context) {
        super(context);
        View memberView = View.inflate(context, R.layout.circle_member_item, null);
        nameDataView = new UserNameDataView(context, memberView);
        setView(memberView);
    }

    @Override
    public void bindView(ShowMember data) {

        headV.loadView(data.getHead(), R.color.grey_bg, true);

        // Both branches set visibility, so a row bound again for another member does not keep the
        // previous badge state.
        if (TextUtils.isEmpty(data.getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
        }else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(data.getCertPicUrl(), R.color.image_def);
        }

        nameDataView.setData(data);
    }

    /**
     * Reads the member from getData(), so a click acts on the member last bound.
     */
    @OnClick(R.id.item_member)
    public void memberClick(View iv) {
        IUtil.touchAlpha(iv);
        UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
    }
}
