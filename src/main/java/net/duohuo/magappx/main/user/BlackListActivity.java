/*
 * Shows the current user's blacklist as a paged list with an empty-state view. The static
 * initBlackList fetches the same URL silently and rewrites the BlacklistHelper cache, storing each
 * listed user under the current user's id. Both paths share URL, so the screen and the cache read
 * the same server list.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.BlacklistHelper;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.BlackAlls;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.dataview.UserBlackListDataView;

/**
 * The signed-in user's blacklist; initBlackList refills the local blacklist cache from the server.
 */
public class BlackListActivity extends MagBaseActivity {
    /**
     * Shared by the paged list and by initBlackList.
     */
    private static final String URL = API.fixUrl("mag/user/v1/User/blackList");

    @BindView(R.id.group_black_list_lv)
    MagListView listV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_black_list);
        setTitle("黑名单");
        DataPageAdapter adapter = new DataPageAdapter(this, URL, BlackAlls.class, UserBlackListDataView.class);
        adapter.setSkipBlack();
        listV.setAdapter(adapter);
        // Requests the first page; later pages are left to the adapter.
        adapter.next();
        // A ViewStub can be inflated only once, which fits here because onCreate runs once per
        // activity instance.
        View emptyView = ((ViewStub) findViewById(R.id.empty_box)).inflate();
        ((ImageView) emptyView.findViewById(R.id.list_empty_image)).setImageResource(R.drawable.blacklist);
        ((TextView) emptyView.findViewById(R.id.list_empty_text)).setText("暂无黑名单用户");
        listV.setEmptyView(emptyView);
    }

    public static void initBlackList() {
        Net net = Net.url(URL);
        // No progress or toast is shown, since this refresh can run while no blacklist screen is
        // visible.
        net.showProgress(false);
        net.showToast(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // The cache is cleared only on success, so a failed request keeps the old
                    // entries. A successful empty list leaves the cache empty.
                    BlacklistHelper.clearBlacklistUser();
                    JSONArray list = result.getList();
                    // The current user id is read once and applied to every entry.
                    int userId = Ioc.get(UserPreference.class).userId;
                    for (int i = 0; list != null && i < list.size(); i++) {
                        // Each entry's "user_id" is stored as a string.
                        BlacklistHelper.saveBlacklistUser(userId, SafeJsonUtil.getString(list.getJSONObject(i), "user_id"));
                    }
                }
            }
        });
    }
}
