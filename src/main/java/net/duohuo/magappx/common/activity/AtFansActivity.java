/*
 * Paged picker of users to @. A DataPageAdapter loads API.User.fansList for user_id, renders
 * "_head" rows with AtFansHeadView and fan rows with AtFansShowDataView. The data builder puts
 * cached recent picks and section titles ahead of the first page's results.
 */
package net.duohuo.magappx.common.activity;

import android.os.Bundle;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Result;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.AtFansHeadView;
import net.duohuo.magappx.common.dataview.AtFansShowDataView;
import net.duohuo.magappx.common.dataview.model.AtFansData;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.view.MagListView;

/**
 * 选择要 @ 的人: 最近 @ 过的人(本地缓存)在前, 其后是 user_id 的粉丝; 点选一行返回 atName / atUerId.
 */
public class AtFansActivity extends MagBaseActivity {
    @BindView(R.id.listview)
    MagListView listView;

    @Extra
    String user_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("选择提醒的人");
        // Rows whose type is not "_head" are parsed as AtFansData and shown with
        // AtFansShowDataView.
        DataPageAdapter adapter = new DataPageAdapter(getActivity(), API.User.fansList, AtFansData.class, AtFansShowDataView.class);
        adapter.setDataView("_head", AtFansHeadView.class);
        // user_id may be "" when the launching intent had none, because the proxy turns a missing
        // value into "".
        adapter.param("user_id", user_id);
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int page) {
                List list = new ArrayList();
                // The section titles and the recent ones go before the first page only.
                if (page == 1) {
                    // Recent picks are read from local cache under CacheUtils.addAtUsers, not from
                    // the server response.
                    List<AtFansData> recent = SafeJsonUtil.parseList(CacheUtils.getString(getActivity(), CacheUtils.addAtUsers), AtFansData.class);
                    // With no cached picks, the "最近@过的人" title is left out too, so page 1 then
                    // starts with the "我的粉丝" title.
                    if (!recent.isEmpty()) {
                        list.add(new TypeBean("_head", "最近@过的人"));
                        list.addAll(recent);
                    }
                    list.add(new TypeBean("_head", "我的粉丝"));
                }
                // Runs for every page. Page 1 therefore holds up to two title rows, any recent
                // picks, and then the fans; later pages hold only fans.
                list.addAll(SafeJsonUtil.parseList(result.getList(), AtFansData.class));
                return list;
            }
        });
        listView.setAdapter(adapter);
        // Called after the params and the data builder are set, so the first request already
        // carries user_id and goes through buildList.
        adapter.next();
    }
}
