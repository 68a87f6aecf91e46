/*
 * Shows one chat room with its picture, group name and description, and opens it on tap. toGroup
 * branches on the bean's joined flag. A joined room opens the chat screen directly, with the group
 * id, a group-chat marker and the name. For any other room, the group's intro page is opened
 * through UrlSchemeProxy with its id, name, description and picture.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.ChatRoomBean;
import net.duohuo.magappx.openimui.chat.ChatView;

public class ChatRoomDataView extends DataView<ChatRoomBean> {

    @BindView(R.id.head)
    FrescoImageView headV;

    @BindView(R.id.name)
    TextView nameV;

    @BindView(R.id.sign)
    TextView signV;


    @BindView(R.id.itemlayout)
    View itemlayout;


    public ChatRoomDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_chat_room, null));
    }


    @Override
    public void bindView(ChatRoomBean data) {
        // The avatar is set to 50dp converted to pixels on every bind, for example 150 px at a
        // screen density of 3.
        headV.setWidthAndHeight(IUtil.dip2px(context, 50), IUtil.dip2px(context, 50));
        headV.loadView(data.getPicUrl(), R.color.image_def);
        nameV.setText(data.getGroupname());
        signV.setText(data.getDesc());
    }

    @OnClick(R.id.itemlayout)
    public void toGroup() {
        if (getData().isJoined()) {
            Intent intent = new Intent(context, ChatView.class);
            // The chat screen receives getGroupid(), while the intro page below receives getId();
            // these are two separate fields of the bean.
            intent.putExtra("id", getData().getGroupid());
            intent.putExtra("group", true);
            intent.putExtra("name", getData().getGroupname());
            context.startActivity(intent);
        } else {
            UrlSchemeProxy.groupchatindex(context).id(getData().getId()).name(getData().getGroupname()).des(getData().getDesc()).picUrl(getData().getPicUrl()).go();
        }

    }


}
