/*
 * Shows one group's picture and name in a list row and, when the row is tapped, opens either a
 * chat screen or a group info page. Each bind also writes the group id and name pair to a shared
 * preferences helper got from Ioc. The click handler reads the bound bean through getData(), so it
 * relies on bindView having already run for this row.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupListBean;
import net.duohuo.magappx.openimui.chat.ChatView;
import net.duohuo.magappx.video.videorecord.util.SharedPreferencesUtil;

public class GroupListDataView extends DataView<GroupListBean> {

    @BindView(R.id.group_avatar)
    SimpleDraweeView groupAvatar;
    @BindView(R.id.group_name)
    TextView groupName;
    @BindView(R.id.group_list_layout)
    LinearLayout groupListLayout;



    public GroupListDataView(final Context context) {
        super(context);
        // The row layout is inflated without a parent, and setView takes it as the row's view.
        View view = LayoutInflater.from(context).inflate(R.layout.dataview_group_list,null);
        setView(view);


    }

    @Override
    public void bindView(GroupListBean data) {
        groupAvatar.setImageURI(data.getPic_tburl());
        groupName.setText(data.getGroupName());
        // This runs on every bind, including rebinds of a recycled row, so the stored name follows
        // the latest bean for that group id.
        Ioc.get(SharedPreferencesUtil.class).setGroupName(data.getGroupId(),data.getGroupName());
    }
    
    @OnClick(R.id.group_list_layout)
    void onclick(){
        if (TextUtils.isEmpty(getData().getGroupId())) {
            // No chat group id yet: show the group info page instead
            UrlSchemeProxy.groupInfoCheck(context).id(getData().getId()).go();
            return ;
        }
        // The chat screen gets three extras: the group id under "id", a true "group" flag and the
        // display name. All three are read from the bound bean at click time.
        Intent intent = new Intent(context,ChatView.class);
        intent.putExtra("id",getData().getGroupId());
        intent.putExtra("group",true);
        intent.putExtra("name",getData().getGroupName());
        context.startActivity(intent);
    }



}
