/*
 * Row view for the finished-users list. It shows the user's avatar and a line made of the user
 * name and optional description, and the whole row opens that user's home page through
 * UrlSchemeProxy.
 */
package net.duohuo.magappx.circle.clockin.dataview;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.clockin.model.ClockInRankLists;

import butterknife.BindView;

/**
 * 已完成打卡任务的人
 */
public class FinishListDataView extends DataView<ClockInRankLists> {
    @BindView(R.id.iv_avatar)
    SimpleDraweeView ivAvatar;
    @BindView(R.id.re_avatar)
    RelativeLayout reAvatar;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.re_parent)
    RelativeLayout reParent;

    public FinishListDataView(Context context) {
        super(context, R.layout.finish_list_item);
    }

    @Override
    public void bindView(final ClockInRankLists data) {
        ivAvatar.setImageURI(data.getUser_head());
        // A null description becomes an empty string, so the text is the name, a space, then the
        // description; for example name A with description 已完成 reads "A 已完成".
        tvContent.setText(data.getUser_name() + " " + (data.getDes() == null ? "" : data.getDes()));
        // The listener captures the item from this bind call, so when the row view is reused it
        // opens the user of its latest data.
        reParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlSchemeProxy.userHome(context).userId(data.getUserid()).go();
            }
        });
    }
}
