/*
 * Renders one user in the people-search results: the avatar, the name and a medal image. All three
 * come from the User passed to bindView, after the constructor has inflated the row layout.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.User;

/**
 * 搜索用户结果项
 */
public class SearchPeopleDataView extends DataView<User> {
    @BindView(R.id.people_search_avatar)
    SimpleDraweeView peopleSearchAvatar;
    @BindView(R.id.people_search_name)
    TextView peopleSearchName;
    @BindView(R.id.search_item)
    LinearLayout searchItem;
    /**
     * Shows the user's medal picture, loaded by URL in the same way as the avatar.
     */
    @BindView(R.id.level)
    SimpleDraweeView levelV;

    public SearchPeopleDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.dataview_search_people, null));
    }

    @Override
    public void bindView(User data) {
        peopleSearchAvatar.setImageURI(data.getHead());
        peopleSearchName.setText(data.getName());
        // The medal URL goes straight to the view, with no check here for an empty value.
        levelV.setImageURI(data.getMedalPicUrl());
    }
}
