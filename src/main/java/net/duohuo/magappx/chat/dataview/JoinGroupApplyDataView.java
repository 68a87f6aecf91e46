/*
 * Renders one request to join a chat group as a swipeable list row, and lets the viewer approve or
 * delete that request through server calls. The constructor inflates the row layout and passes it
 * to setView, and the annotated fields are then used by bindView. bindView paints the avatar, an
 * optional certification badge, the name, the reason and an approve button whose look depends on
 * the request status. Approving changes the bound item's status and calls notifyChange. Deleting
 * closes the swipe menu and removes the row from the adapter at the position captured when the
 * delete was tapped.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupApplyBean;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class JoinGroupApplyDataView extends DataView<GroupApplyBean> {


    @BindView(R.id.avatar)
    FrescoImageView avatarV;

    @BindView(R.id.head_tag)
    FrescoImageView headTag;

    @BindView(R.id.name)
    TextView nameV;

    @BindView(net.duohuo.core.R.id.content)
    TextView contentV;

    @BindView(R.id.tv_agree)
    Button agreeV;

    @BindView(R.id.tvDelete)
    TextView deleteV;

    @BindView(R.id.swipe_menu_layout)
    SwipeMenuLayout swipeMenuLayoutV;


    public JoinGroupApplyDataView(Context context) {
        super(context);

        View view = View.inflate(context, R.layout.dataview_join_group_apply, null);
        setView(view);
    }

    @Override
    public void bindView(GroupApplyBean data) {
        avatarV.loadView(data.getHead(),R.drawable.default_avatar,true);

        // The badge is hidden when the URL is null or empty, and is made visible again otherwise,
        // because a reused row may still carry the state of a previous item.
        if (TextUtils.isEmpty(data.getCertPicUrl())){
            headTag.setVisibility(View.GONE);
        }else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(data.getCertPicUrl(), R.color.image_def);
        }
        nameV.setText(data.getName());
        contentV.setText(data.getReason());
        // Only status 0 shows the filled, clickable button. Every other value, including the 2
        // written after a successful approval, shows grey right-aligned text that cannot be
        // clicked.
        if (data.getStatus()==0){//未同意
            agreeV.setBackgroundResource(R.drawable.btn_round_link_n);
            agreeV.setTextColor(getContext().getResources().getColor(R.color.white));
            agreeV.setGravity(Gravity.CENTER);
            agreeV.setText("同意");
            agreeV.setClickable(true);
        }else {//已同意
            agreeV.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
            agreeV.setTextColor(getContext().getResources().getColor(R.color.grey_light));
            agreeV.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
            agreeV.setText("已同意");
            agreeV.setClickable(false);
        }

    }

    @OnClick(R.id.tv_agree)
    public void agreeClick(View view){
        Net request = Net.url("https://app.host.example/mag/easemob/ChatGroups/agreedApplyJoinMember");
        // The id is sent as a form parameter; the server result is the only signal of success.
        request.param("id", getData().getId());
        // The item is held in a final local so that the callback updates the request that was
        // tapped, not whatever getData returns after the row is rebound.
        final GroupApplyBean data = getData();
        request.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()){
                    // The item is changed in place, so the next bindView takes the non-zero branch
                    // and shows the agreed state. A failed result changes nothing.
                    data.setStatus(2);
                    notifyChange();
                }
            }
        });
    }

    @OnClick(R.id.tvDelete)
    public void deleteClick(View view){
        Net request = Net.url("https://app.host.example/mag/easemob/ChatGroups/deleteApplyJoinMember");
        request.param("id", getData().getId());
        final int position = getPosition();
        request.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()){
                    // A failed result leaves both the row and the open swipe menu as they are.
                    swipeMenuLayoutV.quickClose();
                    // The position is read when the delete is tapped, so it points at the row
                    // that was tapped even if this view has been recycled since.
                    getAdapter().remove(position);
                    getAdapter().notifyDataSetChanged();
                }
            }
        });
    }
}
