/*
 * Shows a paged, cached list of one user's activity entries, loaded from the server and rendered
 * with FriendDynamicDataView, with a message shown when the list is empty. The proxy supplies
 * title and userId. When title is empty a default title is shown, and when userId is empty the
 * logged-in user's id is used.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.dataview.FriendDynamicDataView;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;

public class FriendDynamicActivity extends MagBaseActivity {

    @Extra String title;
    @Extra String userId;
    @BindColor(R.color.grey_bg)
    int grey_bg;

    @BindView(R.id.listview)
    MagListView listView;
    List list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle(TextUtils.isEmpty(title)?"好友动态":title);
        listView.setBackgroundColor(grey_bg);
        if (TextUtils.isEmpty(userId)){
            // Runs only when no userId extra was passed. Adding an empty string turns the stored
            // id into text whatever its type.
            userId=Ioc.get(UserPreference.class).getUserId()+"";
        }
        DataPageAdapter adapter = new DataPageAdapter(this, "https://app.portal.example/mag/user/v1/User/userActivityPage", FriendDynamicBean.class, FriendDynamicDataView.class);
        // user_id decides whose entries the server returns.
        adapter.param("user_id", userId);
        adapter.set("voice", "1");
        adapter.param("type",2);
        // Caching is turned on before next requests the first page.
        adapter.cache();
        adapter.next();
        listView.setAdapter(adapter);

        ((ViewStub)findViewById(R.id.empty_box)).inflate();
        // The empty-state views exist only after the stub above is inflated, so these lookups must
        // follow that inflate.
        View view = findViewById(R.id.listview_empty);

        ImageView imageView = findViewById(R.id.list_empty_image);
        TextView textView = view.findViewById(R.id.list_empty_text);
        imageView.setImageResource(R.drawable.exception_no_content);
        textView.setText("还没有任何好友动态 ");
        listView.setEmptyView(view);

    }
}
