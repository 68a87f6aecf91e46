/*
 * Shows one forum member row: name and sex go through a UserNameDataView built on the name_box
 * view, the avatar is loaded with rounded corners, and tapping the row opens that member's home
 * page.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.model.ForumMemberItem;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.User;

public class ForumMemeberDataView extends DataView<ForumMemberItem> {


    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.sex)
    ImageView sexV;
    UserNameDataView nameDataView;
    /**
     * One User object is reused and refilled on every bind.
     */
    User user = new User();

    public ForumMemeberDataView(Context context) {
        super(context);
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.circle_member_item, null);
        setView(viewGroup);
        nameDataView = new UserNameDataView(context, viewGroup.findViewById(R.id.name_box));

    }

    /**
     * Uses getData at tap time, so it follows the most recently bound member.
     */
    @OnClick(R.id.item_member)
    public void memberClick(View view){
        IUtil.touchAlpha(view);
        UrlSchemeProxy.userHome(context)
                .userId(getData().getUserId())
                .go();
    }


    @Override
    public void bindView(ForumMemberItem item) {
        // A null item returns at once and leaves the row showing whatever was bound before.
        if (item == null) {
            return;
        }
        user.setName(item.getName());
        user.setSex(item.getSex());
        nameDataView.setData(user);
        // Round corners are set on every bind before loading, with the image_def color as
        // placeholder.
        headV.asCircle(10);
        headV.loadView(item.getHead(), R.color.image_def);
    }
}
