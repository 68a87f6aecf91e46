/*
 * Shows one user's fans or the users they follow, in a paged list backed by DataPageAdapter. When
 * no user is given, the signed-in user is shown. onCreate decides which list to load: it uses
 * action_name, or defaultAction() when action_name is empty. That choice sets the title, the
 * endpoint and the "status" value handed to each row. The first successful page then updates the
 * shared "isSpeicalOpen" flag through onLoadSuccess.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.FansData;
import net.duohuo.magappx.chat.dataview.FansFollowsDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * A user's fans ("fanslist", action_name "fans") or whom he follows ("followlist", action_name
 * "follow"); without user_id the signed-in user's own, whose rows carry the follow buttons.
 */
public class FansFollowsActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack {
    @BindView(R.id.listview)
    MagListView listView;

    @Extra
    String user_id;
    @Extra
    String fans_count;
    @Extra
    String action_name;

    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        // The signed-in id as a string. It is used both as the fallback user and to decide isSelf.
        String myId = Ioc.get(UserPreference.class).getUserId() + "";
        if (TextUtils.isEmpty(user_id)) {
            user_id = myId;
        }
        // A caller without action_name gets the list of the page name it opened.
        boolean follow = "follow".equals(TextUtils.isEmpty(action_name) ? defaultAction() : action_name);
        // Example: follow false and fans_count "12" give the title "粉丝(12)". An empty count leaves
        // just "粉丝".
        setTitle((follow ? "关注" : "粉丝") + (TextUtils.isEmpty(fans_count) ? "" : "(" + fans_count + ")"));
        adapter = new DataPageAdapter(getActivity(), follow ? API.User.followList : API.User.fansList, FansData.class, FansFollowsDataView.class);
        adapter.param("user_id", user_id);
        // Rows get isSelf true only when the listed user is the signed-in user. An empty user_id
        // becomes myId above, so that case counts as self too.
        adapter.set("isSelf", myId.equals(user_id));
        adapter.set("status", follow ? "follow" : "fans");
        // Starts false for every load. Only a successful first page can turn it on.
        adapter.set("isSpeicalOpen", false);
        // Registered before next(), so the response to the very first page also reaches
        // onLoadSuccess.
        adapter.addOnLoadSuccessCallBack(this);
        listView.setAdapter(adapter);
        // Requests page 1 with the user_id parameter set above.
        adapter.next();
    }

    /**
     * Package-private so FollowListActivity can return "follow" and open the follows list when the
     * caller gives no action_name.
     */
    String defaultAction() {
        return "fans";
    }

    @Override
    public void onLoadSuccess(Task task, int page) {
        // Only page 1 updates the flag. A failed first page leaves it false, and later pages never
        // change it.
        if (task.getResult().success() && page == 1) {
            adapter.set("isSpeicalOpen", task.getResult().json().getBooleanValue("specialRelationOpen"));
        }
    }
}
