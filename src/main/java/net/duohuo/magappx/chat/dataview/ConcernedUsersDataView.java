/*
 * Renders one row of the followed-users list; the row can also act as a section header for the
 * official, mutual-follow and special-follow groups. bindView first settles the display name, with
 * a stored remark name taking priority over the original name, and passes the bean to a
 * UserNameDataView for the name box. It then picks the header text and the visible views from the
 * bean's top flags. Last, it loads the pendant, the avatar and the optional certification badge. A
 * tap on the item opens the home page of the user in the last bound bean.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.RemarkNameBox;
import net.duohuo.magappx.chat.bean.ConcernedUsers;
import net.duohuo.magappx.chat.util.FrescoUtils;
import net.duohuo.magappx.common.dataview.UserNameDataView;

public class ConcernedUsersDataView extends DataView<ConcernedUsers> implements View.OnClickListener {
    @BindView(R.id.friend_concerned_avatar)
    FrescoImageView friendConcernedAvatar;

    @BindView(R.id.head_tag)
    FrescoImageView headTag;

    @BindView(R.id.friend_concerned_classify)
    TextView friendConcernedClassify;

    @BindView(R.id.friend_concerned_tip)
    LinearLayout friendConcernedTip;

    @BindView(R.id.concerned_item)
    LinearLayout concernedItem;

    @BindView(R.id.level) SimpleDraweeView levelV;

    @BindView(R.id.medal) SimpleDraweeView medalV;

    @BindView(R.id.item_placeholder)
    LinearLayout itemPlaceholder;

    @BindView(R.id.head_pendant)
    FrescoImageView headPendant;

    @BindString(R.string.contact_each_other)
    String contactEachOther;

    @BindString(R.string.contact_special_follow)
    String contactSpecialFollow;

    /**
     * Holds the last bound bean, which onClick uses to get the user id.
     */
    private ConcernedUsers usersAll;

    /**
     * Fills the name box inside this row; it is created once, in the constructor, from the
     * inflated view.
     */
    private UserNameDataView nameDataView;

    public ConcernedUsersDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dataview_concerned_users, null);
        setView(view);
        nameDataView = new UserNameDataView(context, view.findViewById(R.id.name_box));
        // The row is its own click listener, and onClick checks the view id.
        concernedItem.setOnClickListener(this);
    }

    @Override
    public void bindView(ConcernedUsers data) {
        if (data == null) {
            return;
        }
        // The first bind copies the server name into orignName and changes the bean in place.
        // Later binds can then restore that name after a remark name has replaced it.
        if (TextUtils.isEmpty(data.getOrignName())) {
            data.setOrignName(data.getName());
        }
        // Remark names are looked up with the user id as a string, so user 42 is looked up as
        // "42".
        String remarkName = Ioc.get(RemarkNameBox.class).get(data.getUserId() + "");

        if (!TextUtils.isEmpty(remarkName)) {
            data.setName(remarkName);
        } else {
            data.setName(data.getOrignName());
        }

        nameDataView.setData(data);

        usersAll = new ConcernedUsers();
        usersAll = data;

        // The row is first reset to the normal item state, because a recycled row may last have
        // been shown as a placeholder.
        itemPlaceholder.setVisibility(View.GONE);
        concernedItem.setVisibility(View.VISIBLE);
        if(data.isOfficialTop()){
            friendConcernedClassify.setText(R.string.contact_offical);
            friendConcernedTip.setVisibility(View.VISIBLE);
        }else if (data.isUserTop()) {
            // friend_count must be stored on this view before a mutual-follow header is bound.
            // With a count of 12, the header shows the mutual-follow label followed by "(12)".
            int friend_count = (int) get("friend_count");
            friendConcernedClassify.setText(contactEachOther + "(" + friend_count + ")");
            friendConcernedTip.setVisibility(View.VISIBLE);
            itemPlaceholder.setVisibility(View.VISIBLE);
            // An id of -1 marks an empty mutual-follow section, in which only the placeholder
            // shows and the item is hidden.
            if (data.getId() == -1) {
                itemPlaceholder.setVisibility(View.VISIBLE);
                concernedItem.setVisibility(View.GONE);
            } else {
                itemPlaceholder.setVisibility(View.GONE);
                concernedItem.setVisibility(View.VISIBLE);
            }
        } else if (data.isSpecialTop()) {
            // special_count must likewise be stored before a special-follow header is bound; it is
            // appended in brackets in the same way.
            int special_count = (int) get("special_count");
            friendConcernedClassify.setText(contactSpecialFollow + "(" + special_count + ")");
            friendConcernedTip.setVisibility(View.VISIBLE);
        } else {
            // Rows that are not headers hide the section tip, so a recycled header row does not
            // keep its label.
            friendConcernedTip.setVisibility(View.GONE);
        }
        FrescoUtils.loadGifOnce(headPendant, this.data.getHeadPendantUrl());
        friendConcernedAvatar.loadView(data.getHead(), R.drawable.default_avatar, true);
        if (TextUtils.isEmpty(data.getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
        } else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(data.getCertPicUrl(), R.color.image_def, true);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.concerned_item)
        UrlSchemeProxy.userHome(context).userId(usersAll.getUserId()).go();
    }
}
