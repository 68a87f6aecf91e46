/*
 * Shows one group manager in a swipeable row with an avatar, an optional certification tag and a
 * name. Tapping the member layout opens that user's home page. The cancel action posts a request
 * to take away the member's manager role, using the group id found under the adapter extra
 * "group_id". Only after a successful reply does the row close its swipe menu and leave the
 * adapter.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupMemberBean;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class GroupSetManagerDataView extends DataView<GroupMemberBean> {

    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.cancel)
    TextView cancelV;
    @BindView(R.id.swipe_menu_layout)
    SwipeMenuLayout swipeMenuLayoutV;


    public GroupSetManagerDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.item_set_manager,null);
        setView(view);

    }

    @Override
    public void bindView(GroupMemberBean data) {
        headV.loadView(data.getHead(), R.color.image_def, true);
        if (TextUtils.isEmpty(data.getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
        }else {
            // This branch sets VISIBLE, so a reused row whose tag was hidden earlier shows it
            // again.
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(data.getCertPicUrl(), R.color.image_def);
        }
        // The name is set as plain text here, with no role suffix or HTML parsing.
        nameV.setText(data.getName());

    }

    @OnClick(R.id.memberlayout)
    public void layoutClick(){
        UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
    }

    @OnClick(R.id.cancel)
    public void cancelClick() {
        Net n = Net.url("https://app.example/mag/easemob/ChatGroups/removeGroupsManager");
        n.param("id", get("group_id"));
        n.param("user_id", getData().getUserId());
        // No confirmation dialog is shown first. A failed reply leaves the swipe menu open and the
        // row in place.
        n.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    swipeMenuLayoutV.quickClose();
                    // The row is removed through the adapter's own remove, at the position read
                    // when the response arrives, and then the list is refreshed.
                    getAdapter().remove(getPosition());
                    getAdapter().notifyDataSetChanged();
                }
            }
        });
    }
}
